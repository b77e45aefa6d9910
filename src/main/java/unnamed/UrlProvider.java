/*
 * Holds the chosen backend and Plaid environments in memory, seeded from preferences when the
 * object is built. The setters change only the in-memory values; refresh() must be called to write
 * them back so the next construction reads them. base() derives the backend base URL from the
 * current backend environment.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.GalneVio.core.constants.PlaidEnvironment;
import com.GalneVio.core.constants.ScEnvironment;

/** The backend and Plaid environments in use (kept by refresh()) and the base URL they give. */
public class UrlProvider {

    /** Told when the environments change. */
    public interface Listener {
        void notifyChanged();
    }

    private final Context context;
    private final SharedPreferences prefs;
    private ScEnvironment scEnvironment;
    private PlaidEnvironment plaidEnvironment;
    private Listener listener;

    public UrlProvider(final Context context, final SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
        // A missing key defaults to PRODUCTION. A stored name that matches no enum constant makes
        // valueOf throw IllegalArgumentException, so construction fails.
        scEnvironment = ScEnvironment.valueOf(prefs.getString("ScEnvironment", ScEnvironment.PRODUCTION.name()));
        plaidEnvironment = PlaidEnvironment.valueOf(prefs.getString("PlaidEnvironment", PlaidEnvironment.PRODUCTION.name()));
    }

    public Context getContext() {
        return context;
    }

    public ScEnvironment getScEnvironment() {
        return scEnvironment;
    }

    public void setScEnvironment(final ScEnvironment scEnvironment) {
        this.scEnvironment = scEnvironment;
    }

    public PlaidEnvironment getPlaidEnvironment() {
        return plaidEnvironment;
    }

    public void setPlaidEnvironment(final PlaidEnvironment plaidEnvironment) {
        this.plaidEnvironment = plaidEnvironment;
    }

    public Listener getListener() {
        return listener;
    }

    /** Keeps the chosen environments for the next start. */
    public void refresh() {
        // apply() updates the preferences in memory and writes to disk in the background, instead
        // of blocking the caller the way commit() does.
        prefs.edit().putString("ScEnvironment", scEnvironment.name()).putString("PlaidEnvironment", plaidEnvironment.name()).apply();
    }

    public String base() {
        return scEnvironment.baseUrl;
    }
}
