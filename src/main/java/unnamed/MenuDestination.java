/*
 * Gives each menu screen a NavDirections whose action id is the destination's id and whose
 * argument bundle is built once in the constructor. Each subclass fixes only the destination: the
 * grid and web screens take a title and optional dependencies JSON, and the rest take a title
 * alone.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.GalneVio.RNSTRewards.R;

/** Directions from home to a menu tile's screen, with its "title" and, where given, "dependencies" (JSON). */
public abstract class MenuDestination implements NavDirections {

    private final int destinationId;
    private final Bundle arguments = new Bundle();

    MenuDestination(final int destinationId, final String title, final String dependencies) {
        this.destinationId = destinationId;
        arguments.putString("title", title);
        // A null dependencies leaves the key out of the bundle entirely, while title is always
        // put, even when it is null.
        if (dependencies != null) {
            arguments.putString("dependencies", dependencies);
        }
    }

    @Override
    public int getActionId() {
        return destinationId;
    }

    @Override
    public Bundle getArguments() {
        // Returns the same bundle on every call, so a caller that edits it also changes these
        // directions.
        return arguments;
    }

    public static final class GridMenu extends MenuDestination {
        public GridMenu(final String title, final String dependencies) { super(R.id.nav_fragment_grid_menu, title, dependencies); }
    }

    public static final class BenefitWeb extends MenuDestination {
        public BenefitWeb(final String title, final String dependencies) { super(R.id.nav_fragment_benefit_web, title, dependencies); }
    }

    public static final class HotelsWeb extends MenuDestination {
        public HotelsWeb(final String title, final String dependencies) { super(R.id.nav_fragment_hotels_web, title, dependencies); }
    }

    public static final class CustomTileWeb extends MenuDestination {
        public CustomTileWeb(final String title, final String dependencies) { super(R.id.nav_fragment_custom_tile_web, title, dependencies); }
    }

    /**
     * From here on each screen passes null dependencies, so only the title reaches the bundle; for
     * example, new Fuel("Fuel") gives the fuel destination's id and a bundle holding just "title"
     * = "Fuel".
     */
    public static final class SavingsCalculator extends MenuDestination {
        public SavingsCalculator(final String title) { super(R.id.nav_fragment_savings_calculator, title, null); }
    }

    public static final class RewardsBadges extends MenuDestination {
        public RewardsBadges(final String title) { super(R.id.nav_fragment_rewards_badges, title, null); }
    }

    public static final class DevInfo extends MenuDestination {
        public DevInfo(final String title) { super(R.id.nav_fragment_dev_info, title, null); }
    }

    public static final class PostmanMocks extends MenuDestination {
        public PostmanMocks(final String title) { super(R.id.nav_fragment_postman_mocks, title, null); }
    }

    public static final class NotificationPreferences extends MenuDestination {
        public NotificationPreferences(final String title) { super(R.id.nav_fragment_notification_preferences, title, null); }
    }

    public static final class Fuel extends MenuDestination {
        public Fuel(final String title) { super(R.id.nav_fragment_fuel, title, null); }
    }
}
