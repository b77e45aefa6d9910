/*
 * Loads the mock settings from the session preferences. It uses the saved JSON under
 * "POSTMAN_MOCKS_PREFS_KEY" when present, and otherwise builds one inactive "success" mock per
 * entry of METHODS. getMockList gives the mocks as a new list in the map's iteration order.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The mock settings per backend call, kept as one JSON value under "POSTMAN_MOCKS_PREFS_KEY". */
public final class PostmanMocksRepository {

    /**
     * The order here is the order of the default list.
     */
    private static final String[] METHODS = {"signIn", "resetPassword", "pageContent", "gridMenu", "badges",
            "redemptionHistory", "benefitCms", "payigy", "notificationPreferences"};

    public final SharedPreferences prefs;
    public final Mocks mocks;

    public PostmanMocksRepository(final SharedPreferences prefs) {
        this.prefs = prefs;
        final String saved = prefs.getString("POSTMAN_MOCKS_PREFS_KEY", null);
        // A saved set replaces the defaults entirely, so a method added to METHODS later does not
        // appear in a set that was already saved.
        this.mocks = saved != null ? new Gson().fromJson(saved, Mocks.class) : new Mocks(loadDefaultMocks());
    }

    /** Every call of the backend, unmocked. */
    public Map<String, PostmanMock> loadDefaultMocks() {
        final Map<String, PostmanMock> defaults = new LinkedHashMap<>();
        for (final String method : METHODS) {
            // For example "gridMenu" maps to a mock named "gridMenu" with response "success" that
            // is switched off.
            defaults.put(method, new PostmanMock(method, "success", false));
        }
        return defaults;
    }

    public List<PostmanMock> getMockList() {
        // A fresh list, so changing it leaves the map untouched.
        return new ArrayList<>(mocks.getMap().values());
    }

    /** The saved form: the mocks by method name. */
    public static final class Mocks {

        private Map<String, PostmanMock> map;

        public Mocks(final Map<String, PostmanMock> map) {
            this.map = map;
        }

        public Map<String, PostmanMock> getMap() {
            return map;
        }

        public void setMap(final Map<String, PostmanMock> map) {
            this.map = map;
        }
    }
}
