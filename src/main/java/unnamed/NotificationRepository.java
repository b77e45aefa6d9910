/*
 * Makes one synchronous call for the member's notification preferences, using the session's access
 * token. On success the listener gets the JSON object. On a BackendException the error goes to
 * Crashlytics and the listener is not called.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import backend.BackendException;
import backend.RewardsBackend;

/** Fetches the signed-in member's notification preferences from the rewards backend for its listener. */
public final class NotificationRepository {

    public interface Listener {
        void onNotificationPreferences(JsonObject preferences);
    }

    private final SessionManager session;
    private final Listener listener;

    public NotificationRepository(final SessionManager session, final Listener listener) {
        this.session = session;
        this.listener = listener;
    }

    /**
     * Runs on the caller's thread, and the listener is called on that same thread.
     */
    public void getNotificationPreferences() {
        try {
            listener.onNotificationPreferences(RewardsBackend.get().notificationPreferences(session.getAccessToken()));
        } catch (final BackendException error) {
            FirebaseCrashlytics.getInstance().recordException(error);
        }
    }
}
