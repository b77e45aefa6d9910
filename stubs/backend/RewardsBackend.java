/*
 * Keeps one lazily created instance for the whole run, parsed from a JSON resource on the class
 * path. signIn matches the username case-insensitively and the password exactly. It answers with
 * the member's primitive fields except the password, plus access and refresh tokens. Calls that
 * take a token find the member again by recomputing each member's access token.
 * setAvailable(false) makes the sign-in, reset and lookup calls throw a 503. The availability
 * switch and the reset list stay on the shared instance between tests.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the rewards backend (a server this code talks to): runs in process over the data file
 * rewards-backend.json beside it. It checks credentials, hands out tokens and looks records up.
 */
public final class RewardsBackend {

    private static RewardsBackend instance;

    private final JsonObject data;
    private final List<String> passwordResets = new ArrayList<>();
    private boolean available = true;

    private RewardsBackend(final JsonObject data) {
        this.data = data;
    }

    public static synchronized RewardsBackend get() {
        if (instance == null) {
            try (Reader reader = new InputStreamReader(
                    RewardsBackend.class.getResourceAsStream("/backend/rewards-backend.json"), StandardCharsets.UTF_8)) {
                instance = new RewardsBackend(JsonParser.parseReader(reader).getAsJsonObject());
            } catch (final Exception e) {
                throw new IllegalStateException("rewards-backend.json unreadable", e);
            }
        }
        return instance;
    }

    /** For tests of the failure paths: false makes every call fail as an unreachable server would. */
    public void setAvailable(final boolean available) {
        this.available = available;
    }

    public JsonObject signIn(final String username, final String password) throws BackendException {
        checkAvailable();
        for (final JsonElement element : data.getAsJsonArray("members")) {
            final JsonObject member = element.getAsJsonObject();
            if (member.get("username").getAsString().equalsIgnoreCase(username)
                    && member.get("password").getAsString().equals(password)) {
                final String accessToken = token("access", member);
                final JsonObject answer = new JsonObject();
                for (final Map.Entry<String, JsonElement> field : member.entrySet()) {
                    if (field.getValue().isJsonPrimitive() && !field.getKey().equals("password")) {
                        answer.add(field.getKey(), field.getValue());
                    }
                }
                answer.addProperty("accessToken", accessToken);
                answer.addProperty("refreshToken", token("refresh", member));
                return answer;
            }
        }
        throw new BackendException(401, "Invalid username or password");
    }

    public void resetPassword(final String email) throws BackendException {
        checkAvailable();
        for (final JsonElement element : data.getAsJsonArray("members")) {
            if (element.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) {
                passwordResets.add(email);
                return;
            }
        }
        throw new BackendException(404, "No member is registered with that email address");
    }

    public List<String> getPasswordResets() {
        return passwordResets;
    }

    public JsonObject pageContent(final String pageName) throws BackendException {
        return record("pages", pageName);
    }

    public JsonArray gridMenu(final String accessToken) throws BackendException {
        member(accessToken);
        return data.getAsJsonArray("menu");
    }

    public JsonArray badges(final String accessToken) throws BackendException {
        return member(accessToken).getAsJsonArray("badges");
    }

    public JsonArray redemptionHistory(final String accessToken) throws BackendException {
        return member(accessToken).getAsJsonArray("redemptions");
    }

    public JsonObject benefitCms(final String cmsKey) throws BackendException {
        return record("cms", cmsKey);
    }

    public JsonObject payigy(final String benefitId, final String accessToken) throws BackendException {
        member(accessToken);
        return record("payigy", benefitId);
    }

    public JsonObject notificationPreferences(final String accessToken) throws BackendException {
        return member(accessToken).getAsJsonObject("notificationPreferences");
    }

    /** A member's token stays valid across app starts, as a server's session would. */
    private static String token(final String kind, final JsonObject member) {
        return UUID.nameUUIDFromBytes((kind + ":" + member.get("username").getAsString()).getBytes(StandardCharsets.UTF_8)).toString();
    }

    private JsonObject member(final String accessToken) throws BackendException {
        checkAvailable();
        for (final JsonElement element : data.getAsJsonArray("members")) {
            if (token("access", element.getAsJsonObject()).equals(accessToken)) {
                return element.getAsJsonObject();
            }
        }
        throw new BackendException(401, "Session expired, please sign in again");
    }

    private JsonObject record(final String table, final String key) throws BackendException {
        checkAvailable();
        final JsonObject records = data.getAsJsonObject(table);
        if (key == null || !records.has(key)) {
            throw new BackendException(404, "Not found: " + key);
        }
        return records.getAsJsonObject(key);
    }

    private void checkAvailable() throws BackendException {
        if (!available) {
            throw new BackendException(503, "Service unavailable");
        }
    }
}
