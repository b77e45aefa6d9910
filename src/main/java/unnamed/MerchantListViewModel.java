/*
 * Gathers the home screen's grid menu, badge count and lifetime savings from the rewards backend
 * into LiveData fields, and turns taps into NavAction events. GridMenuService parses each backend
 * entry, adds two support tiles and then posts either content or an error state.
 * RedemptionHistoryService sums savings, and the RewardsRepository listener posts the badge count.
 * NavMapper passes taps to MenuItemRouter and rewrites the call and email support actions into
 * tel: and mailto: links built from deps, so deps must be set before a support tile is mapped. A
 * listener on the session preferences sends the user to login on sign-out, and onCleared removes
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.GalneVio.RNSTRewards.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.BackendException;
import backend.RewardsBackend;

/** The home screen's model: the member's grid menu and totals from the rewards backend, and the actions of taps. */
public final class MerchantListViewModel extends ViewModel {

    public static final class ViewState {
        public enum ViewToShow { SHOW_CONTENT, SHOW_ERROR, SHOW_LOADING }
    }

    /** The app's code for a grid menu the server could not deliver: Retry fetches it again. */
    public static final int MENU_UNAVAILABLE = 1102;

    /**
     * Screens observe this for actions from taps, openSection and the sign-out listener.
     */
    public final MutableLiveData<Event<NavAction>> events = new MutableLiveData<>();
    public final MutableLiveData<ViewState.ViewToShow> viewToShowLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> totalBadges = new MutableLiveData<>();
    public final MutableLiveData<String> lifetimeSavings = new MutableLiveData<>();
    public final MutableLiveData<List<GridMenuItem>> gridItems = new MutableLiveData<>();
    /**
     * Only GridMenuService sets this, on failure. A 503 becomes MENU_UNAVAILABLE (1102), and any
     * other code is kept as it is, so a 401 stays 401.
     */
    public Integer lastErrorCode;
    public HomeDependencies deps;
    public final SharedPreferences prefs;

    /**
     * These are inner classes, so each writes straight into this model's LiveData and reads its
     * session, context and router.
     */
    public final GridMenuService gridMenuService = new GridMenuService();
    public final RedemptionHistoryService redemptionHistoryService = new RedemptionHistoryService();
    public final RewardsRepository rewardsBadgesService;
    public final NavMapper navMapper = new NavMapper();

    private final SessionManager session;
    private final Context context;
    private final MenuItemRouter router;

    /** A sign-out (SessionManager sets "SignedOut") sends the user to login, as onResume does. */
    private final SharedPreferences.OnSharedPreferenceChangeListener signOutListener = (changed, key) -> {
        // The default of true means a removed key also counts as signed out. signOut writes true
        // and fires this; startSession writes false and does not.
        if ("SignedOut".equals(key) && changed.getBoolean(key, true)) {
            // Navigates to the login destination.
            events.setValue(new Event<>(new TileAction("", null, null, R.id.nav_fragment_login, null, 22)));
        }
    };

    public MerchantListViewModel(final AppComponent component) {
        session = component.getSessionManager();
        context = component.getApplication();
        router = component.getMenuItemRouter();
        prefs = session.prefs;
        // The listener is held in a field so that it stays reachable while registered;
        // SharedPreferences does not keep strong references to its listeners. It is unregistered
        // in onCleared.
        prefs.registerOnSharedPreferenceChangeListener(signOutListener);
        // Total badges: how many the member has; null when they cannot be had.
        rewardsBadgesService = new RewardsRepository(session, new RewardsRepository.Listener() {
            @Override
            public void onBadges(final ArrayList<RewardsBadge> badges) {
                // postValue lets this run on any thread. The count is posted as text, so three
                // badges give "3".
                totalBadges.postValue(String.valueOf(badges.size()));
            }

            @Override
            public void onBadgesError(final BackendException error) {
                // Null tells observers that the badge count could not be fetched.
                totalBadges.postValue(null);
            }
        });
    }

    @Override
    protected void onCleared() {
        prefs.unregisterOnSharedPreferenceChangeListener(signOutListener);
    }

    public void updateViewToShow(final ViewState.ViewToShow view, final List<GridMenuItem> items) {
        // setValue updates at once and must run on the main thread, unlike report.
        viewToShowLiveData.setValue(view);
        gridItems.setValue(items);
    }

    /** The services' answers arrive as a server's would: after the caller's own updates. */
    private void report(final ViewState.ViewToShow view, final List<GridMenuItem> items) {
        // postValue delivers on the main thread later, and each field is posted on its own. If
        // several posts land before dispatch, only the latest value of each is seen.
        viewToShowLiveData.postValue(view);
        gridItems.postValue(items);
    }

    public void openSection(final int titleRes, final String title) {
        // No menu item is given, so NavMapper sends this through createItemClickAction.
        events.setValue(new Event<>(navMapper.map(new GridMenuItem(null, titleRes, title))));
    }

    /** Tile actions: MenuItemRouter's, with the support tiles calling or mailing the numbers this build names. */
    public final class NavMapper {
        public NavAction map(final GridMenuItem item) {
            // Backend tiles carry their MenuItem2; the app's own tiles do not.
            if (item.menuItem != null) {
                return router.createTileAction(item.menuItem);
            }
            final NavAction action = router.createItemClickAction(item.titleRes, item.title);
            // Only a LaunchAction with one of the two support sections is rewritten; every other
            // action is returned as the router made it.
            if (action instanceof LaunchAction && ((LaunchAction) action).getSection() == ActionType.CALL_CUSTOMER_SERVICE) {
                return new WebLinkAction("tel:" + deps.customerServicePhone);
            }
            if (action instanceof LaunchAction && ((LaunchAction) action).getSection() == ActionType.EMAIL_CUSTOMER_SERVICE) {
                return new WebLinkAction("mailto:" + deps.customerServiceEmail);
            }
            return action;
        }
    }

    /** The member's grid menu, followed by the app's own support tiles. */
    public final class GridMenuService {
        public void getGridMenuItems() {
            final List<GridMenuItem> items = new ArrayList<>();
            try {
                // Each element is parsed with Gson into a MenuItem2, and its title becomes the
                // tile's title.
                for (final JsonElement element : RewardsBackend.get().gridMenu(session.getAccessToken())) {
                    final MenuItem2 item = new Gson().fromJson(element, MenuItem2.class);
                    items.add(new GridMenuItem(item, null, item.getTitle()));
                }
            } catch (final BackendException e) {
                lastErrorCode = e.code == 503 ? MENU_UNAVAILABLE : e.code;
                // An empty list clears the grid, and the support tiles are not added on failure.
                report(ViewState.ViewToShow.SHOW_ERROR, new ArrayList<>());
                return;
            }
            // The support tiles come after every backend item, and only when the fetch succeeds.
            for (final int titleRes : new int[] {R.string.grid_item_call_support, R.string.grid_item_email_support}) {
                items.add(new GridMenuItem(null, titleRes, context.getString(titleRes)));
            }
            report(ViewState.ViewToShow.SHOW_CONTENT, items);
        }
    }

    /** Lifetime savings: the sum of the member's redemptions' savings; null when they cannot be had. */
    public final class RedemptionHistoryService {
        public void getRedemptionHistory(final String from, final String to) {
            try {
                double total = 0;
                for (final JsonElement redemption : RewardsBackend.get().redemptionHistory(session.getAccessToken())) {
                    // Each redemption needs a numeric "savings" field.
                    total += redemption.getAsJsonObject().get("savings").getAsDouble();
                }
                // Locale.US keeps the decimal point a dot. For example 12.5 + 3.25 gives "15.75",
                // and an empty history gives "0.00".
                lifetimeSavings.postValue(String.format(Locale.US, "%.2f", total));
            } catch (final BackendException e) {
                // Only a backend failure posts null. Observers read null as savings that could not
                // be had.
                lifetimeSavings.postValue(null);
            }
        }
    }
}
