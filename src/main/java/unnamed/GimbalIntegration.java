package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** The app's wrapper around the Gimbal place SDK: one instance, whose listener hears place visits. */
public final class GimbalIntegration {

    private static final GimbalIntegration INSTANCE = new GimbalIntegration();

    public final PlaceListener placeListener = new PlaceListener() {
        @Override
        public void onVisitStart(final String placeName) {
            FirebaseCrashlytics.getInstance().log("NOTIFICATIONS | visit started | " + placeName);
        }
    };

    private GimbalIntegration() {}

    public static GimbalIntegration getInstance() {
        return INSTANCE;
    }

    public void init() {
        PlacesManager.getInstance().startMonitoring();
    }

    /** Starts place monitoring again, as after an environment switch. */
    public void start() {
        PlacesManager.getInstance().stopMonitoring();
        init();
    }
}
