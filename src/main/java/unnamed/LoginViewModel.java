/*
 * Drives sign-in. login stores the credentials, sets loggingIn and starts the auth request, and
 * the auth service answers through onAuthAnswer with either the member JSON or an error. The
 * answer clears loggingIn, then the member's status picks one navigation event: activation, a
 * required password change, or, for any other status, a started session and home.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.GalneVio.RNSTRewards.R;
import com.google.gson.JsonObject;

import backend.BackendException;

/** Signs the member in through the auth service and tells the login screen where to go next. */
public final class LoginViewModel extends ViewModel implements AuthService.Listener {

    public boolean isWhiteLabel;
    public final MutableLiveData<Boolean> loggingIn = new MutableLiveData<>(false);
    public final MutableLiveData<Event<NavAction>> navigation = new MutableLiveData<>();
    private final SessionManager session;
    private final AuthService authService = new AuthService(this);
    /**
     * Kept from the last login call so that a successful answer can store them.
     */
    private String username;
    private String password;

    public LoginViewModel(final AppComponent component) {
        this.session = component.getSessionManager();
    }

    public void login(final String username, final String password) {
        this.username = username;
        this.password = password;
        loggingIn.setValue(true);
        authService.login(username, password);
    }

    @Override
    public void onAuthAnswer(final JsonObject member, final BackendException error) {
        loggingIn.setValue(false);
        if (error != null) {
            navigation.setValue(new Event<>(new ShowMessage(error.getMessage())));
            return;
        }
        final String status = member.get("status").getAsString();
        if (status.equals("NEEDS_ACTIVATION")) {
            navigation.setValue(new Event<>(new TileAction("", new ActivationPayload(member), null,
                    R.id.nav_fragment_activation_personal_info, null, 20)));
        } else if (status.equals("PASSWORD_CHANGE_REQUIRED")) {
            navigation.setValue(new Event<>(new TileAction("", null, null, R.id.nav_fragment_change_password, null, 22)));
        } else {
            // Only this branch starts a session, from the answer's access and refresh tokens. It
            // then stores the credentials under "EUN" and "EPW" and opens home.
            session.startSession(member.get("accessToken").getAsString(), member.get("refreshToken").getAsString());
            SecurePrefs.putString("EUN", username);
            SecurePrefs.putString("EPW", password);
            navigation.setValue(new Event<>(new NavigateTo(R.id.nav_fragment_home, false)));
        }
    }
}
