/*
 * Acts as NotificationRepository's listener: it builds the repository with itself as the listener
 * and publishes the preferences it receives.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;

/** The signed-in member's notification preferences, fetched after sign-in. */
public final class PreferencesViewModel extends ViewModel implements NotificationRepository.Listener {

    public final MutableLiveData<JsonObject> notificationPreferences = new MutableLiveData<>();
    public final NotificationRepository notificationRepository;

    public PreferencesViewModel(final AppComponent component) {
        this.notificationRepository = new NotificationRepository(component.getSessionManager(), this);
    }

    @Override
    public void onNotificationPreferences(final JsonObject preferences) {
        // setValue needs the main thread, and the repository calls this synchronously, so
        // getNotificationPreferences must be started on the main thread.
        notificationPreferences.setValue(preferences);
    }
}
