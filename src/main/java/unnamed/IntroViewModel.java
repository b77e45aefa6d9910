/*
 * Holds the intro screen's one-shot navigation events and the session manager's shared
 * preferences, which are taken from the component once at construction.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The intro screen's events and the preferences that record "shownIntro". */
public final class IntroViewModel extends ViewModel {

    public final MutableLiveData<SingleEvent<NavAction>> navigationEvents = new MutableLiveData<>();
    public final SharedPreferences preferences;

    public IntroViewModel(final AppComponent component) {
        this.preferences = component.getSessionManager().prefs;
    }
}
