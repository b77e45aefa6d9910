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
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.RewardsBackend;

@RunWith(RobolectricTestRunner.class)
public class MenuItemRouterTest {

    private final Map<String, MenuItem2> menu = new HashMap<>();
    private SessionManager session;
    private MenuItemRouter router;

    @Before
    public void menuFromTheBackend() throws Exception {
        final AppComponent component = ServiceLocator.get().getAppComponent();
        session = component.getSessionManager();
        router = new MenuItemRouter(session, RuntimeEnvironment.getApplication(), component.getUrlProvider(), new GeoHelper());
        final JsonObject member = RewardsBackend.get().signIn("jane.doe", "Rewards#2021");
        session.startSession(member.get("accessToken").getAsString(), member.get("refreshToken").getAsString());
        for (final JsonElement item : RewardsBackend.get().gridMenu(session.getAccessToken())) {
            final MenuItem2 menuItem = new Gson().fromJson(item, MenuItem2.class);
            menu.putIfAbsent(menuItem.getTitle(), menuItem);
        }
    }

    private NavAction tile(final String title) {
        return router.createTileAction(menu.get(title));
    }

    private static int destination(final NavAction action) {
        return ((TileAction) action).getDestinationId();
    }

    private static Object payload(final NavAction action) {
        return ((TileAction) action).fragmentDependencies;
    }

    @Test
    public void eachMenuItemTypeOfTheData() {
        final NavAction cms = tile("Identity Monitoring");
        assertEquals(R.id.nav_fragment_benefit_web, destination(cms));
        assertEquals(BenefitType.IdentityMonitoring, ((BenefitWebData) payload(cms)).benefitType);
        assertEquals(MerchantCategory.LOCAL, ((MerchantListAction) payload(tile("Local Deals"))).category);
        assertEquals(R.id.nav_fragment_hotels_web, destination(tile("Hotels")));
        assertEquals(R.id.nav_fragment_fuel, destination(tile("Fuel Rewards")));
        assertEquals(MerchantCategory.FAVORITES, ((MerchantListAction) payload(tile("Favorite Deals"))).category);
        assertEquals(LaunchAction.Section.UPGRADE, ((LaunchAction) tile("Go Premium")).getSection());
        assertEquals("https", ((ExternalLinkAction) tile("Rewards Blog")).schema);
        assertEquals(menu.get("How It Works").getContent(), ((TileData) payload(tile("How It Works"))).url);
        assertSame(UnsupportedMenuMarker.INSTANCE, ((UnsupportedAction) tile("Coming Soon")).callback);
        assertSame(UnsupportedFeatureMarker.INSTANCE, ((UnsupportedAction) tile("Wallet")).callback);
    }

    @Test
    public void unknownBenefitIdIsUnsupported() {
        assertSame(UnsupportedBenefitMarker.INSTANCE, ((UnsupportedAction) tile("Pet Insurance")).callback);
    }

    @Test
    public void guestGetsGenericActionForPremiumBenefitsOnly() {
        session.signOut();
        assertTrue(tile("Car Rental") instanceof GenericAction);
        assertTrue(tile("Pharmacy Savings") instanceof GenericAction);
        assertEquals(R.id.nav_fragment_merchant_list, destination(tile("Online Shopping")));
    }

    @Test
    public void navigationBannerDependsOnBenefitsBelow() {
        assertEquals(R.drawable.banner_benefits, ((BenefitTileData) payload(tile("My Benefits"))).bannerRes);
        assertEquals(R.drawable.banner_connect, ((BenefitTileData) payload(tile("Connect"))).bannerRes);
    }

    @Test
    public void eachTitleResourceOfTheAppsOwnItems() {
        final int[][] tiles = {
                {R.string.title_rewards, R.id.nav_fragment_rewards_badges}, {R.string.title_savings, R.id.nav_fragment_savings_calculator},
                {R.string.grid_item_manage_notifications, R.id.nav_fragment_notification_preferences},
                {R.string.grid_item_refer_a_merchant, R.id.nav_fragment_merchant_referral},
                {R.string.grid_item_dev_info, R.id.nav_fragment_dev_info}, {R.string.grid_item_postman_mocks, R.id.nav_fragment_postman_mocks}};
        for (final int[] tile : tiles) {
            assertEquals(tile[1], destination(router.createItemClickAction(tile[0], "t")));
        }
        assertEquals(LaunchAction.Section.UPGRADE, ((LaunchAction) router.createItemClickAction(R.string.grid_item_upgrade_to_premium, null)).getSection());
        assertEquals(ActionType.CALL_CUSTOMER_SERVICE, ((LaunchAction) router.createItemClickAction(R.string.grid_item_call_support, null)).getSection());
        assertEquals(ActionType.EMAIL_CUSTOMER_SERVICE, ((LaunchAction) router.createItemClickAction(R.string.grid_item_email_support, null)).getSection());
        for (final int link : new int[] {R.string.privacy_policy, R.string.grid_item_facebook, R.string.wl_sherpa_dpal}) {
            assertTrue(((WebLinkAction) router.createItemClickAction(link, null)).url.startsWith("https://"));
        }
        ((UnsupportedAction) router.createItemClickAction(R.string.sign_out, null)).callback.invoke();
        assertTrue(session.isGuestSession());
        assertNull(router.createItemClickAction(R.string.app_name, null));
    }
}
