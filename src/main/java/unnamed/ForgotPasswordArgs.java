package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The forgot-password destination's arguments: the email to prefill, or null. */
public final class ForgotPasswordArgs implements NavArgs {

    public final String email;

    private ForgotPasswordArgs(final String email) {
        this.email = email;
    }

    public static ForgotPasswordArgs fromBundle(final Bundle bundle) {
        return new ForgotPasswordArgs(bundle.getString("email"));
    }
}
