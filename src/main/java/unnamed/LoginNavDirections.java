package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.GalneVio.RNSTRewards.R;

/** Directions from the login screen. */
public final class LoginNavDirections {

    private LoginNavDirections() {}

    /** To the forgot-password screen with the email to prefill (may be null). */
    public static NavDirections forgotPassword(final String email) {
        final Bundle arguments = new Bundle();
        arguments.putString("email", email);
        return new SimpleDirections(R.id.nav_fragment_forgot_password, arguments);
    }
}
