package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Nav arguments of the screen: dependencies is the JSON of its BenefitWebData (the benefit page's tile). */
public final class BenefitWebViewArgs implements NavArgs {
    public final String dependencies;

    private BenefitWebViewArgs(String dependencies) {
        this.dependencies = dependencies;
    }

    public static BenefitWebViewArgs fromBundle(Bundle bundle) {
        return new BenefitWebViewArgs(bundle.getString("dependencies"));
    }
}
