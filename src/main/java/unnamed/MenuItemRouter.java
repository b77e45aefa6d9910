/*
 * Turns server menu items and fixed grid entries into navigation actions, and logs each click to
 * Firebase. createTileAction branches first on the item's menu item type, then on its benefit or
 * feature id. It builds TileAction, LaunchAction, ExternalLinkAction or UnsupportedAction values,
 * and several branches swap the result for a GenericAction when the shared SessionManager reports
 * a guest session. Web-backed benefit tiles come from createBenefitWebTile, which prefixes the
 * item's uri with the UrlProvider base. createItemClickAction maps string resource ids of built-in
 * grid entries to actions and returns null for ids it does not know.
 */
package unnamed;

import android.content.Context;

import androidx.core.os.BundleKt;

import com.GalneVio.RNSTRewards.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The session and urls fields are public and not final, so each method reads whatever instance is
 * assigned when it runs.
 */
public final class MenuItemRouter {
    public static final Companion Companion = new Companion(null);
    public SessionManager session;
    public final Context appContext;
    public UrlProvider urls;

    public MenuItemRouter(SessionManager session, Context appContext, UrlProvider urls, GeoHelper geoHelper) {
		this.session = session;
		this.appContext = appContext;
        this.urls = urls;
    }

    /**
     * The action is chosen first; a "tile_click" analytics event is then logged for every item,
     * supported or not. The item's sub menu is iterated for that event whatever the type, so
     * getSubMenu() must not return null.
     */
    public final NavAction createTileAction(MenuItem2 item) {
		NavAction action;
        Integer type = item.getMenuItemType();
		boolean isGuest;
        String title;
        // createBenefitWebTile runs, and builds its URL, even for guests; its result is then
        // replaced by a GenericAction.
        if (type != null && type.intValue() == MenuItemType.Cms.getApiValue()) {
            action = createBenefitWebTile(item);
			isGuest = this.session.isGuestSession();
            if (isGuest) {
                action = new GenericAction();
            }
        } else if (type != null && type.intValue() == MenuItemType.CustomBenefit.getApiValue()) {
            // A null or unmatched benefit id falls through to the final else, which returns an
            // UnsupportedAction marked for benefits.
            Integer benefitType = item.getBenefitId();
            // LocalDeals and OnlineShopping have no guest check, so guests get the merchant list;
            // CarRental, Recreation and the later benefit branches do not.
            if (benefitType != null && benefitType.intValue() == BenefitType.LocalDeals.getApiValue()) {
                title = item.getTitle();
                action = new TileAction(title != null ? title : "", new MerchantListAction(MerchantCategory.LOCAL), null, Integer.valueOf(R.id.nav_fragment_merchant_list), null, 20);
            } else if (benefitType != null && benefitType.intValue() == BenefitType.OnlineShopping.getApiValue()) {
                title = item.getTitle();
                action = new TileAction(title != null ? title : "", new MerchantListAction(MerchantCategory.ONLINE), null, Integer.valueOf(R.id.nav_fragment_merchant_list), null, 20);
            } else if (benefitType != null && benefitType.intValue() == BenefitType.CarRental.getApiValue()) {
				title = item.getTitle();
				action = new TileAction(title != null ? title : "", new MerchantListAction(MerchantCategory.CAR_RENTAL), null, Integer.valueOf(R.id.nav_fragment_merchant_list), null, 20);
                isGuest = this.session.isGuestSession();
                if (isGuest) {
                    action = new GenericAction();
                }
            } else if (benefitType != null && benefitType.intValue() == BenefitType.Recreation.getApiValue()) {
				title = item.getTitle();
				action = new TileAction(title != null ? title : "", new MerchantListAction(MerchantCategory.RECREATION), null, Integer.valueOf(R.id.nav_fragment_merchant_list), null, 20);
                isGuest = this.session.isGuestSession();
				if (isGuest) {
                    action = new GenericAction();
                }
            } else if (benefitType != null && benefitType.intValue() == BenefitType.Hotels.getApiValue()) {
                title = item.getTitle();
                // Hotels passes the item's uri straight to WebViewAction, without the UrlProvider
                // base that createBenefitWebTile prepends.
                action = new TileAction(title != null ? title : "", new WebViewAction(item.getUri()), null, Integer.valueOf(R.id.nav_fragment_hotels_web), null, 20);
                isGuest = this.session.isGuestSession();
                if (isGuest) {
                    action = new GenericAction();
                }
            }
			else if (benefitType != null && benefitType.intValue() == BenefitType.FuelRewards.getApiValue()) {
				title = item.getTitle();
				// Fuel rewards open their fragment with no data object; only the title and
				// destination are set.
				action = new TileAction(title != null ? title : "", null, null, Integer.valueOf(R.id.nav_fragment_fuel), null, 22);
				isGuest = this.session.isGuestSession();
				
				if (isGuest) {
                    action = new GenericAction();
                }
			} else if (benefitType != null && benefitType.intValue() == BenefitType.IdentityMonitoring.getApiValue()) {
                action = this.createBenefitWebTile(item);
                isGuest = this.session.isGuestSession();
                if (isGuest) {
                    action = new GenericAction();
                }
            } else if (benefitType != null
                           && (
							benefitType.intValue() == BenefitType.PharmacySavings.getApiValue()
							|| benefitType.intValue() == BenefitType.EyeCareSavings.getApiValue()
                           )
			) {
                action = this.createBenefitWebTile(item);
                isGuest = this.session.isGuestSession();
                if (isGuest) {
                    action = new GenericAction();
                }
            }
			else if (benefitType != null && benefitType.intValue() == BenefitType.HearingSavings.getApiValue()) {
                action = this.createBenefitWebTile(item);
                isGuest = this.session.isGuestSession();
                if (isGuest) {
                    action = new GenericAction();
                }
            }
			else {
                action = new UnsupportedAction(UnsupportedBenefitMarker.INSTANCE);
            }
        } 
		else if (type != null && type.intValue() == MenuItemType.Feature.getApiValue()) {
            // Unknown or null feature ids give an UnsupportedAction marked for features.
            // UpgradeToPremium launches an action directly rather than opening a tile.
            Integer featureId = item.getFeatureId();
            if (featureId != null && featureId.intValue() == FeatureType.FavoriteDeals.getApiValue()) {
                title = item.getTitle();
                action = new TileAction(title != null ? title : "", new MerchantListAction(MerchantCategory.FAVORITES), null, Integer.valueOf(R.id.nav_fragment_merchant_list), null, 20);
            } else if (featureId != null && featureId.intValue() == FeatureType.MerchantReferral.getApiValue()) {
                title = item.getTitle();
                action = new TileAction(title != null ? title : "", null, null, Integer.valueOf(R.id.nav_fragment_merchant_referral), null, 22);
            } else if (featureId != null && featureId.intValue() == FeatureType.UpgradeToPremium.getApiValue()) {
                action = new LaunchAction(ActionType.UPGRADE_TO_PREMIUM);
            } else {
                action = new UnsupportedAction(UnsupportedFeatureMarker.INSTANCE);
            }
        } else if (type != null && type.intValue() == MenuItemType.Navigation.getApiValue()) {
            // Whatever each child's flatten() returns is gathered into one list before the banner
            // check.
            Iterable<MenuItem2> subMenu = item.getSubMenu();
            ArrayList<MenuItem2> result = new ArrayList<>();
            for (MenuItem2 child : subMenu) {
                for (MenuItem2 flattened : child.flatten()) {
                    result.add(flattened);
                }
            }

            // Any nested item that links to a benefit selects the benefits banner
            boolean isPremium = false;
            // The scan stops at the first entry with a non-null benefit id. An empty sub menu
            // leaves isPremium false, so the tile uses banner_connect.
            for (MenuItem2 entry : result) {
                if (entry.getBenefitId() != null) {
                    isPremium = true;
                    break;
                }
            }

            title = item.getTitle();
            action = new TileAction(title != null ? title : "", new BenefitTileData(item, isPremium ? R.drawable.banner_benefits : R.drawable.banner_connect), null, Integer.valueOf(R.id.nav_fragment_grid_menu), null, 20);
        } else if (type != null && type.intValue() == MenuItemType.WebLink.getApiValue()) {
            // Unlike the tile branches, the title is passed through as-is, so it may be null here.
            action = new ExternalLinkAction(item.getUri(), item.getSchema(), item.getAppUrlScheme(), item.getOpenInternal(), item.getTitle());
        } else if (type != null && type.intValue() == MenuItemType.CustomContent.getApiValue()) {
            title = item.getTitle();
            String content = item.getContent();
            // A null content string becomes "" before it reaches TileData.
            action = new TileAction(title != null ? title : "", new TileData(null, content != null ? content : "", item.getIconSrc(), R.drawable.banner_benefits, 1), null, Integer.valueOf(R.id.nav_fragment_custom_tile_web), null, 20);
        } else {
            // Reached for a null menu item type or any value no branch matches.
            action = new UnsupportedAction(UnsupportedMenuMarker.INSTANCE);
        }

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.appContext);
        // The eight slots are filled by index. Missing integer ids are logged as "", so a
        // parameter may hold an Integer on one event and a String on another. Icon source, uri and
        // schema go in unchanged even when null.
        Pair[] params = new Pair[8];
        String itemLabel = item.getTitle();
        params[0] = new Pair<>("item_label", itemLabel != null ? itemLabel : "");
        params[1] = new Pair<>("icon_source", item.getIconSrc());
        Integer menuItemType = item.getMenuItemType();
        params[2] = new Pair<>("menu_item_type", menuItemType != null ? menuItemType : "");
        Integer benefitId = item.getBenefitId();
        params[3] = new Pair<>("benefit_id", benefitId != null ? benefitId : "");
        Integer featureId = item.getFeatureId();
        params[4] = new Pair<>("feature_id", featureId != null ? featureId : "");
        params[5] = new Pair<>("uri", item.getUri());
        params[6] = new Pair<>("schema", item.getSchema());
        Iterable<MenuItem2> subMenuItems = item.getSubMenu();
        // The list is presized to the collection's size when the sub menu is a Collection,
        // otherwise to 10. A three-item List gives capacity 3.
        ArrayList<String> subMenuTitles = new ArrayList<>(subMenuItems instanceof Collection ? ((Collection<?>) subMenuItems).size() : 10);
        for (MenuItem2 subItem : subMenuItems) {
            subMenuTitles.add(subItem.getTitle());
        }
        // Titles are copied as-is, so the list can contain nulls.
        params[7] = new Pair<>("sub_menu_items", subMenuTitles);
        analytics.logEvent("tile_click", BundleKt.bundleOf(params));
        return action;
    }

    /**
     * BenefitType.values() is scanned in declaration order for the first constant whose API value
     * equals the item's benefit id. A null id or no match leaves benefitType null, and
     * BenefitWebData receives that null.
     */
    public final NavAction createBenefitWebTile(MenuItem2 item) {
        BenefitType[] values = BenefitType.values();
        BenefitType benefitType = null;
        for (int i = 0; i < values.length; i++) {
            Integer benefitId = item.getBenefitId();
            if (benefitId != null && values[i].getApiValue() == benefitId.intValue()) {
                benefitType = values[i];
                break;
            }
        }

        String title = item.getTitle();
        // Base and uri are joined by plain concatenation with no separator added; for base "b/"
        // and uri "x" the string is "b/x". That string and the item's schema go to
        // parseWithSchema, and the result is converted back to a string.
        String url = UriHelper.Companion.parseWithSchema(item.getSchema(), this.urls.base() + item.getUri()).toString();
        // BenefitWebData gets the raw title, which may be null, while the TileAction title below
        // is defaulted to "".
        BenefitWebData benefitData = new BenefitWebData(benefitType, title, url, item.getIconSrc(), R.drawable.banner_benefits);
        String tileTitle = item.getTitle();
        return new TileAction(tileTitle == null ? "" : tileTitle, benefitData, null, Integer.valueOf(R.id.nav_fragment_benefit_web), null, 20);
    }

    /**
     * The label is resolved before dispatch and logged to both analytics and Crashlytics. Dispatch
     * itself looks only at titleResource; title only supplies the tile label. At least one of the
     * two must be non-null, because a null resource falls back to id 0, which Android resources
     * cannot resolve.
     */
    public final NavAction createItemClickAction(Integer titleResource, String title) {
		NavAction action;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.appContext);
		Pair[] params = new Pair[1];
        String itemLabel;
        if (title != null) {
            itemLabel = title;
        } else {
            // The resource string is formatted with a single "" argument, so a placeholder in it
            // is filled with an empty string.
            itemLabel = this.appContext.getString(titleResource != null ? titleResource.intValue() : 0, "");
        }
        params[0] = new Pair<>("item_label", itemLabel);

        analytics.logEvent("item_click", BundleKt.bundleOf(params));
        // The Crashlytics breadcrumb repeats the lookup so it carries the same label as the
        // analytics event.
        FirebaseCrashlytics.getInstance().log("item_click: item_label=" + (title != null ? title : this.appContext.getString(titleResource != null ? titleResource.intValue() : 0, "")));
        
		if (titleResource != null && titleResource.intValue() == R.string.title_rewards) {
            // A null title gives these tiles an empty label, even when the logged label came from
            // the resource.
            action = new TileAction(title != null ? title : "", null, null, Integer.valueOf(R.id.nav_fragment_rewards_badges), null, 22);
        } 
		else if (titleResource != null && titleResource.intValue() == R.string.title_savings) {
            action = new TileAction(title != null ? title : "", null, null, Integer.valueOf(R.id.nav_fragment_savings_calculator), null, 22);
        }
		else if (titleResource != null && titleResource.intValue() == R.string.grid_item_upgrade_to_premium) {
            action = new LaunchAction(ActionType.UPGRADE_TO_PREMIUM);
        } 
		else if (titleResource != null && titleResource.intValue() == R.string.grid_item_call_support) {
            action = new LaunchAction(ActionType.CALL_CUSTOMER_SERVICE);
        } 
		else if (titleResource != null && titleResource.intValue() == R.string.grid_item_email_support) {
            action = new LaunchAction(ActionType.EMAIL_CUSTOMER_SERVICE);
        } 
		else if (titleResource != null && titleResource.intValue() == R.string.privacy_policy) {
            action = new WebLinkAction("https://www.company.example/TermsOfUse.aspx");
        } 
		else if (titleResource != null && titleResource.intValue() == R.string.grid_item_facebook) {
            action = new WebLinkAction("https://www.facebook.com/ExampleRewards/");
        }
		else if (titleResource != null && titleResource.intValue() == R.string.sign_out) {
            // Sign-out is wrapped as a callback rather than run immediately. Its body reads
            // MenuItemRouter.this.session when invoked, so a session reassigned after this call is
            // the one signed out.
            action = new UnsupportedAction(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    SessionManager.signOutDefault(MenuItemRouter.this.session, null, 1);
                    return Unit.INSTANCE;
                }
            });
        }
		else if (titleResource != null && titleResource.intValue() == R.string.grid_item_manage_notifications) {
            action = new TileAction(title != null ? title : "", null, null, Integer.valueOf(R.id.nav_fragment_notification_preferences), null, 22);
        }
		else if (titleResource != null && titleResource.intValue() == R.string.grid_item_refer_a_merchant) {
            action = new TileAction(title != null ? title : "", null, null, Integer.valueOf(R.id.nav_fragment_merchant_referral), null, 22);
        }
		else if (titleResource != null && titleResource.intValue() == R.string.grid_item_dev_info) {
            action = new TileAction(title != null ? title : "", null, null, Integer.valueOf(R.id.nav_fragment_dev_info), null, 22);
        } 
		else if (titleResource != null && titleResource.intValue() == R.string.grid_item_postman_mocks) {
            action = new TileAction(title != null ? title : "", null, null, Integer.valueOf(R.id.nav_fragment_postman_mocks), null, 22);
        } 
		else if (titleResource != null && titleResource.intValue() == R.string.wl_sherpa_dpal) {
            action = new WebLinkAction("https://www.partner.example/id-verification.html");
        } 
		else {
            // Unknown resource ids and a null titleResource both end here, so callers must handle
            // a null action.
            action = null;
        }

        return action;
    }
	
	/**
	 * The nested class holds no state. Its single instance is created once by the static Companion
	 * field, which passes a null marker.
	 */
	public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
