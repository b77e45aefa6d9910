package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.GalneVio.RNSTRewards.R;
import com.google.gson.JsonObject;

import backend.BackendException;

/** The forgot-password page's texts, and the reset request's answer as an alert (and back to login on success). */
public final class ForgotPasswordViewModel extends ViewModel implements AuthService.Listener {

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<PageContent> pageContent = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<NavAction>> navigationEvents = new MutableLiveData<>();
    public final AuthService authService = new AuthService(this);

    public ForgotPasswordViewModel() {
        try {
            pageContent.setValue(authService.getPageContent("ForgotPassword"));
        } catch (final BackendException error) {
            // The layout's own texts stay.
        }
    }

    @Override
    public void onAuthAnswer(final JsonObject answer, final BackendException error) {
        // posted, so it replaces the screen's pending isLoading = true
        isLoading.postValue(false);
        if (error != null) {
            navigationEvents.setValue(new SingleEvent<>(new AlertAction(null, error.getMessage())));
            return;
        }
        navigationEvents.setValue(new SingleEvent<>(new AlertMessage(null, R.string.alert_reset_password_sent,
                null, R.string.alert_reset_password_title, null, null, R.string.btn_ok, null, null, null, null, null, null, null, null, 32693)));
        navigationEvents.setValue(new SingleEvent<>(new NavigateAction(R.id.nav_fragment_login, null, 2)));
    }
}
