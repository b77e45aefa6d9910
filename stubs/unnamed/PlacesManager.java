package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Gimbal SDK's place manager (the location-beacon SDK is not served): keeps the
 * listeners it is given and tells them of each place visit while monitoring is on.
 */
public final class PlacesManager {

    private static final PlacesManager INSTANCE = new PlacesManager();

    public final Config config = new Config();
    public final Map<PlaceListener, ListenerRegistration> registrations = new HashMap<>();
    public final Broadcaster broadcaster = new Broadcaster();

    public static PlacesManager getInstance() {
        return INSTANCE;
    }

    public void startMonitoring() {
        config.monitoring = true;
    }

    public void stopMonitoring() {
        config.monitoring = false;
    }

    /** A visit to a place, as the SDK reports it. */
    public void onPlaceEvent(final String placeName) {
        if (config.monitoring) {
            for (final ListenerRegistration registration : new ArrayList<>(broadcaster.listeners)) {
                registration.listener.onVisitStart(placeName);
            }
        }
    }

    public static final class Config {
        public boolean monitoring;
    }

    public static final class Broadcaster {
        public final List<ListenerRegistration> listeners = new ArrayList<>();
    }

    public final class ListenerRegistration {

        final PlaceListener listener;
        final Config config;

        public ListenerRegistration(final PlaceListener listener, final Config config) {
            this.listener = listener;
            this.config = config;
        }
    }
}
