package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Nav arguments of the screen: dependencies is the JSON of its PayigyDependencies (the Payigy sign-on data). */
public final class PayigyWebViewArgs implements NavArgs {
    public final String dependencies;

    private PayigyWebViewArgs(String dependencies) {
        this.dependencies = dependencies;
    }

    public static PayigyWebViewArgs fromBundle(Bundle bundle) {
        return new PayigyWebViewArgs(bundle.getString("dependencies"));
    }
}
