/*
 * Makes one synchronous badges call with the session's access token. A BackendException goes to
 * onBadgesError. Otherwise the JSON array is parsed with Gson into RewardsBadge objects and passed
 * to onBadges.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import backend.BackendException;
import backend.RewardsBackend;

/** Fetches the signed-in member's reward badges from the rewards backend and reports them to its listener. */
public final class RewardsRepository {

    public interface Listener {
        void onBadges(ArrayList<RewardsBadge> badges);

        void onBadgesError(BackendException error);
    }

    private final SessionManager session;
    private final Listener listener;

    public RewardsRepository(final SessionManager session, final Listener listener) {
        this.session = session;
        this.listener = listener;
    }

    public void getRewardsBadges() {
        final JsonArray badges;
        try {
            badges = RewardsBackend.get().badges(session.getAccessToken());
        } catch (final BackendException error) {
            // Return at once, so onBadges is not called after an error.
            listener.onBadgesError(error);
            return;
        }
        // The TypeToken keeps the generic element type for Gson. Parsing runs outside the try, so
        // only the fetch's BackendException reaches onBadgesError.
        listener.onBadges(new Gson().<ArrayList<RewardsBadge>>fromJson(badges, new TypeToken<ArrayList<RewardsBadge>>() {}.getType()));
    }
}
