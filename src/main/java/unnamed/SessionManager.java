package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session: the app's one preferences file "BazPrefs" (also behind BaseFragment.preferences() and
 * the view models' prefs), the tokens "EAT"/"ERT" and the "SignedOut" flag.
 */
public class SessionManager {

    public static final String PREFS_FILE = "BazPrefs";

    public final SharedPreferences prefs;

    public SessionManager(final Context context) {
        prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    public void remove(final String key) {
        prefs.edit().remove(key).apply();
    }

    public String getAccessToken() {
        return prefs.getString("EAT", null);
    }

    /** A successful sign-in: keeps the tokens and clears "SignedOut". */
    public void startSession(final String accessToken, final String refreshToken) {
        prefs.edit().putString("EAT", accessToken).putString("ERT", refreshToken).putBoolean("SignedOut", false).apply();
    }

    /** Drops the tokens and sets "SignedOut". */
    public void signOut() {
        prefs.edit().remove("EAT").remove("ERT").putBoolean("SignedOut", true).apply();
    }

    /** A session without a member's access token. */
    public boolean isGuestSession() {
        return getAccessToken() == null;
    }
}
