/*
 * Runs sign-in and password reset against the rewards backend on the calling thread, and reports
 * each outcome through one listener callback. Page content is returned to the caller instead,
 * parsed by Gson.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import backend.BackendException;
import backend.RewardsBackend;

/** The app's sign-in, password-reset and page-content calls to the rewards backend. */
public final class AuthService {

    public interface Listener {
        /** The signed-in member (sign-in) or null (password reset), or the backend's refusal. */
        void onAuthAnswer(JsonObject answer, BackendException error);
    }

    private final Listener listener;

    public AuthService(final Listener listener) {
        this.listener = listener;
    }

    public void login(final String username, final String password) {
        try {
            // On success the listener gets the member and a null error. On a BackendException it
            // gets a null answer and the error. Any other exception goes to the caller with no
            // callback.
            listener.onAuthAnswer(RewardsBackend.get().signIn(username, password), null);
        } catch (final BackendException error) {
            listener.onAuthAnswer(null, error);
        }
    }

    public void resetPassword(final ResetPasswordRequest request) {
        try {
            RewardsBackend.get().resetPassword(request.email);
            // Success comes as two nulls, so the listener can tell success from failure only by
            // the error.
            listener.onAuthAnswer(null, null);
        } catch (final BackendException error) {
            listener.onAuthAnswer(null, error);
        }
    }

    /**
     * Backend failures here are thrown to the caller, not passed to the listener.
     */
    public PageContent getPageContent(final String pageName) throws BackendException {
        return new Gson().fromJson(RewardsBackend.get().pageContent(pageName), PageContent.class);
    }
}
