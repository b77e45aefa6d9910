/*
 * Holds the benefit page's two outgoing targets; each builds its argument bundle once in its
 * constructor and returns the destination's id as its action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.GalneVio.RNSTRewards.R;

/** Where the benefit page leads, with the arguments each destination reads. */
public final class BenefitWebViewDirections {

    private BenefitWebViewDirections() {}

    /**
     * Carries a title and the dependencies JSON, under the keys "title" and "dependencies".
     */
    public static final class ToHealthProviderList implements NavDirections {
        private final Bundle arguments = new Bundle();

        public ToHealthProviderList(String title, String dependencies) {
            arguments.putString("title", title);
            arguments.putString("dependencies", dependencies);
        }

        @Override
        public int getActionId() {
            return R.id.nav_fragment_health_provider_list;
        }

        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }

    public static final class ToPayigyWeb implements NavDirections {
        private final Bundle arguments = new Bundle();

        /**
         * Payigy's screen gets only the dependencies JSON and no title.
         */
        public ToPayigyWeb(String dependencies) {
            arguments.putString("dependencies", dependencies);
        }

        @Override
        public int getActionId() {
            return R.id.nav_fragment_payigy_web;
        }

        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
