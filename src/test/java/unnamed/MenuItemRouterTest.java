/*
 * Checks which NavAction the router builds for each menu item and for each title resource, with
 * the menu fetched from the in-process backend after a real sign-in. Setup parses every backend
 * menu entry into MenuItem2 and keys it by title, so tests pick items by name. The helpers cast
 * the result to the subtype they expect, so a wrong action type fails with ClassCastException.
 */
package unnamed;

import static org.junit.Assert.*;

import com.GalneVio.RNSTRewards.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.RewardsBackend;

/** The router's branches, over the backend's menu items (by title) for the data's member. */
@RunWith(RobolectricTestRunner.class)
public class MenuItemRouterTest {

    /**
     * putIfAbsent keeps the first item when two menu entries share a title.
     */
    private final Map<String, MenuItem2> menu = new HashMap<>();
    private SessionManager session;
    private MenuItemRouter router;

    @Before
    public void menuOfTheMember() throws Exception {
        AppComponent component = ServiceLocator.get().getAppComponent();
        session = component.getSessionManager();
        router = component.getMenuItemRouter();
        JsonObject member = RewardsBackend.get().signIn("jane.doe", "Rewards#2021");
        session.startSession(member.get("accessToken").getAsString(), member.get("refreshToken").getAsString());
        for (JsonElement item : RewardsBackend.get().gridMenu(session.getAccessToken())) {
            MenuItem2 menuItem = new Gson().fromJson(item, MenuItem2.class);
            menu.putIfAbsent(menuItem.getTitle(), menuItem);
        }
    }

    /**
     * A title missing from the menu passes null to the router.
     */
    private NavAction tile(String title) {
        return router.createTileAction(menu.get(title));
    }

    private static int destination(NavAction action) {
        return ((TileAction) action).getDestinationId();
    }

    private static Object payload(NavAction action) {
        return ((TileAction) action).fragmentDependencies;
    }

    private Object unsupported(String title) {
        return ((UnsupportedAction) tile(title)).callback;
    }

    @Test
    public void eachMenuItemType() {
        assertEquals(BenefitType.IdentityMonitoring, ((BenefitWebData) payload(tile("Identity Monitoring"))).benefitType);
        assertEquals(MerchantCategory.LOCAL, ((MerchantListAction) payload(tile("Local Deals"))).category);
        assertEquals(LaunchAction.Section.UPGRADE, ((LaunchAction) tile("Go Premium")).getSection());
        assertEquals(R.id.nav_fragment_grid_menu, destination(tile("My Benefits")));
        assertEquals("https", ((ExternalLinkAction) tile("Rewards Blog")).schema);
        assertEquals(menu.get("How It Works").getContent(), ((TileData) payload(tile("How It Works"))).url);
        assertSame(UnsupportedMenuMarker.INSTANCE, unsupported("Coming Soon"));
        assertSame(UnsupportedFeatureMarker.INSTANCE, unsupported("Wallet"));
    }

    @Test
    public void guestGetsGenericActionForPremiumBenefitsOnly() {
        // After sign-out the session is a guest one: Car Rental becomes a GenericAction, while
        // Online Shopping still routes to the merchant list.
        session.signOut();
        assertTrue(tile("Car Rental") instanceof GenericAction);
        assertEquals(R.id.nav_fragment_merchant_list, destination(tile("Online Shopping")));
    }

    @Test
    public void unknownBenefitIdIsUnsupported() {
        // Pet Insurance carries a benefit id the router does not recognize, which yields the
        // benefit marker.
        assertSame(UnsupportedBenefitMarker.INSTANCE, unsupported("Pet Insurance"));
    }

    @Test
    public void navigationBannerDependsOnBenefitsBelow() {
        // My Benefits and Connect both give a BenefitTileData, but each gets a different banner
        // drawable.
        assertEquals(R.drawable.banner_benefits, ((BenefitTileData) payload(tile("My Benefits"))).bannerRes);
        assertEquals(R.drawable.banner_connect, ((BenefitTileData) payload(tile("Connect"))).bannerRes);
    }

    @Test
    public void eachTitleResource() {
        // Pairs of title resource and expected destination id, read two at a time by the loop
        // below.
        int[] tiles = {R.string.title_rewards, R.id.nav_fragment_rewards_badges, R.string.title_savings, R.id.nav_fragment_savings_calculator,
                R.string.grid_item_manage_notifications, R.id.nav_fragment_notification_preferences, R.string.grid_item_refer_a_merchant,
                R.id.nav_fragment_merchant_referral, R.string.grid_item_dev_info, R.id.nav_fragment_dev_info,
                R.string.grid_item_postman_mocks, R.id.nav_fragment_postman_mocks};
        for (int i = 0; i < tiles.length; i += 2) {
            // For example, the first pair maps title_rewards to the rewards badges destination.
            assertEquals(tiles[i + 1], destination(router.createItemClickAction(tiles[i], "t")));
        }
        int[] launches = {R.string.grid_item_upgrade_to_premium, R.string.grid_item_call_support, R.string.grid_item_email_support};
        // Listed in the same order as launches, so index i pairs a resource with its section.
        Object[] sections = {ActionType.UPGRADE_TO_PREMIUM, ActionType.CALL_CUSTOMER_SERVICE, ActionType.EMAIL_CUSTOMER_SERVICE};
        for (int i = 0; i < 3; i++) {
            assertEquals(sections[i], ((LaunchAction) router.createItemClickAction(launches[i], null)).getSection());
        }
        // Each of these resources yields a WebLinkAction whose URL uses https.
        for (int link : new int[] {R.string.privacy_policy, R.string.grid_item_facebook, R.string.wl_sherpa_dpal}) {
            assertTrue(((WebLinkAction) router.createItemClickAction(link, null)).url.startsWith("https://"));
        }
        ((UnsupportedAction) router.createItemClickAction(R.string.sign_out, null)).callback.invoke();
        assertTrue(session.isGuestSession());
        // A title resource the router does not handle gives null.
        assertNull(router.createItemClickAction(R.string.app_name, null));
    }
}
