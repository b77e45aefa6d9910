package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The saved credentials ("EUN", "EPW"), kept apart in a private preferences file of their own. */
public final class SecurePrefs {

    private static SharedPreferences prefs;

    private SecurePrefs() {}

    static void init(final Context context) {
        prefs = context.getSharedPreferences("BazSecurePrefs", Context.MODE_PRIVATE);
    }

    public static String getString(final String key, final String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static void putString(final String key, final String value) {
        prefs.edit().putString(key, value).apply();
    }
}
