/*
 * Tests three web pages under Robolectric with a signed-in member: the benefit page, the sign-on
 * page reached from it, and the custom-content page. signInAndStart reads the first member from
 * the backend fixture, starts a session and starts MainActivity. Pages are then opened either by
 * tapping a real home tile or by navigating with the arguments home would give. Link handling is
 * driven through the web view client's shouldOverrideUrlLoading, and each helper drains the main
 * looper so fragments and posted work settle before assertions run.
 */
package com.GalneVio.features.benefits;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;

import com.GalneVio.RNSTRewards.R;
import com.GalneVio.features.main.presentation.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Map;

import backend.RewardsBackend;
import unnamed.BenefitType;
import unnamed.BenefitWebData;
import unnamed.HomeGridAdapter;
import unnamed.ServiceLocator;
import unnamed.TileData;

/** The benefit, Payigy and custom-content pages, opened as home's tiles open them. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    private static final String PAGE = "https://rewards.rnst.example/benefits/pharmacy-savings";
    private static final String SSO = "https://sso.payigy.example/saml/acs";

    private MainActivity activity;
    private NavController nav;

    @Before
    public void signInAndStart() throws Exception {
        // The credentials come from the same JSON fixture the backend serves, so the test signs in
        // as whichever member is listed first.
        JsonObject member = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/backend/rewards-backend.json")))
                .getAsJsonObject().getAsJsonArray("members").get(0).getAsJsonObject();
        JsonObject tokens = RewardsBackend.get().signIn(member.get("username").getAsString(), member.get("password").getAsString());
        ServiceLocator.get().getAppComponent().getSessionManager()
                .startSession(tokens.get("accessToken").getAsString(), tokens.get("refreshToken").getAsString());
        // setupActivity runs the whole lifecycle, so the nav host fragment exists before
        // findNavController looks for it.
        activity = Robolectric.setupActivity(MainActivity.class);
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    @After
    public void backendUp() {
        RewardsBackend.get().setAvailable(true);
    }

    @Test
    public void benefitPageShowsItsCmsPageUnderTheBrandedHeader() throws Exception {
        // Opens the page as a member would, so the arguments the tile itself builds are what get
        // tested.
        WebView web = tapHomeTile("Pharmacy Savings");
        // The benefit page loads its CMS HTML with loadDataWithBaseURL under the page address, so
        // relative links in it resolve against that address.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        assertEquals(PAGE, page.baseUrl);
        assertTrue(page.data.startsWith("<h1>Pharmacy Savings</h1>"));
        // Until the page finishes, the loading view shows and the web view is INVISIBLE.
        // onPageFinished swaps the two.
        assertShown(R.id.include_loading_data, web, INVISIBLE);
        shadowOf(web).getWebViewClient().onPageFinished(web, page.baseUrl);
        assertShown(R.id.webView1, view(R.id.include_loading_data), INVISIBLE);
        assertEquals(R.drawable.banner_benefits, shadowOf(((ImageView) view(R.id.imageViewBanner)).getDrawable()).getCreatedFromResId());
        assertNotNull(((ImageView) view(R.id.imageViewCircleTop)).getColorFilter());
        assertNotNull(((ImageView) view(R.id.bzLogo)).getDrawable());
        assertEquals("https://cdn.example/Images/DefaultMerchantLogo/dollar.png", iconRequested()); // the tile has none
    }

    @Test
    public void invalidCmsPageShowsTryAgainAndTheGivenIcon() throws Exception {
        // This address has no valid CMS page, so nothing is loaded into the web view and try-again
        // shows instead.
        WebView web = openBenefit("https://rewards.rnst.example/benefits/retired-benefit", "https://cdn.rnst.example/icons/pharmacy.png");
        assertShown(R.id.include_try_again_later, web, INVISIBLE);
        assertNull(shadowOf(web).getLastLoadDataWithBaseURL());
        // The given icon is still requested even though the page itself failed.
        assertEquals("https://cdn.rnst.example/icons/pharmacy.png", iconRequested());
    }

    @Test
    public void benefitLinksOpenTheBrowserOrStayForScreensOutsideTheApp() {
        WebView web = openBenefit(PAGE, null);
        // A plain web address followed from the page leaves the app as an ACTION_VIEW intent
        // carrying that address.
        follow(web, PAGE + "/terms");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(PAGE + "/terms", browser.getDataString());
        FragmentNavigator.Destination providers = new FragmentNavigator.Destination(nav.getNavigatorProvider());
        providers.setId(R.id.nav_fragment_health_provider_list); // not in this app: a stand-in shows it is asked for
        // Registering this destination lets navigate succeed, so the test can see that the link
        // asked for it.
        nav.getGraph().addDestination(providers.setClassName("androidx.fragment.app.Fragment"));
        // A link in the app's own scheme becomes navigation, and its title query parameter becomes
        // the destination's title argument.
        follow(web, "rnstrewards://providers?title=Pharmacies");
        assertEquals("Pharmacies", nav.getCurrentBackStackEntry().getArguments().getString("title"));
    }

    @Test
    public void payigyPostsTheSignOnFormAndShowsItOnceLoaded() {
        WebView web = openPayigy();
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        assertEquals(SSO, page.baseUrl);
        // The sign-on page is a locally built HTML form that posts the SAML response to the
        // sign-on address, and it is loaded under that same address.
        assertTrue(page.data.contains("<form action=\"" + SSO + "\" method='post' name='frm1'>"));
        assertTrue(page.data.contains("name=\"SAMLResponse\" value=\"PHNhbWxwOlJlc3BvbnNlLz4=\""));
        WebSettings settings = web.getSettings();
        // The settings must have JavaScript and DOM storage on, and the cache mode must bypass the
        // cache.
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled());
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.getCacheMode());
        // Unlike the benefit page, this page hides its web view with GONE while it loads.
        assertShown(R.id.include_loading_data, web, GONE);
        shadowOf(web).getWebViewClient().onPageFinished(web, page.baseUrl);
        assertShown(R.id.webView1, view(R.id.include_loading_data), GONE);
    }

    @Test
    public void payigyBackStepsThroughThePageHistoryThenLeaves() {
        WebView web = openPayigy();
        // Back first steps back through the web view's history while it can. Once it cannot, back
        // leaves for the benefit page without another goBack call, which is why the count stays at
        // 1.
        shadowOf(web).setCanGoBack(true);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(R.id.nav_fragment_payigy_web, nav.getCurrentDestination().getId());
        shadowOf(web).setCanGoBack(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(R.id.nav_fragment_benefit_web, nav.getCurrentDestination().getId());
    }

    @Test
    public void customTileShowsItsContentAndFollowsLinks() {
        // The content given in TileData comes back as the loaded HTML: UrlResolver packs it into a
        // data address and WebContent decodes it again.
        WebView web = openCustom("<h1>How it works</h1>");
        assertEquals("<h1>How it works</h1>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals(VISIBLE, web.getVisibility());
        // The custom page shows no banner area but still shows the brand logo.
        assertEquals(GONE, view(R.id.includeBannerArea).getVisibility());
        assertNotNull(((ImageView) view(R.id.bzLogo)).getDrawable());
        follow(web, "https://rewards.rnst.example/how-it-works");
        assertEquals("https://rewards.rnst.example/how-it-works", shadowOf(activity).getNextStartedActivity().getDataString());
        // A screen link in the app's scheme names a destination by its resource name and navigates
        // there.
        follow(web, "rnstrewards://screen/nav_fragment_rewards_badges");
        assertEquals(R.id.nav_fragment_rewards_badges, nav.getCurrentDestination().getId());
    }

    @Test
    public void emptyCustomContentShowsTryAgain() {
        // Empty content resolves to an empty address, which WebContent treats as invalid, so
        // try-again shows and the web view stays INVISIBLE.
        assertShown(R.id.include_try_again_later, openCustom(""), INVISIBLE);
    }

    @Test
    public void loadFailuresAreReportedToTheUser() {
        // With the backend down, the benefit page cannot fetch its content, so it shows try-again
        // and an error alert.
        RewardsBackend.get().setAvailable(false);
        assertShown(R.id.include_try_again_later, openBenefit(PAGE, null), INVISIBLE);
        Dialog backendDown = assertErrorAlert();
        RewardsBackend.get().setAvailable(true);
        WebView web = openPayigy();
        // A load error reported through the web view client raises a fresh alert, and
        // assertNotSame proves it is not the dialog already dismissed.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", SSO);
        assertNotSame(backendDown, assertErrorAlert());
    }

    private WebView openBenefit(String url, String icon) {
        // Skips the home grid. BenefitWebData carries the benefit type, the title, the page
        // address, the icon address and the banner.
        return open(R.id.nav_fragment_benefit_web,
                new BenefitWebData(BenefitType.PharmacySavings, "Pharmacy Savings", url, icon, R.drawable.banner_benefits));
    }

    private WebView tapHomeTile(String title) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = view(R.id.recyclerViewGridItems);
        // Finds the tile's position by its title. A title that is not on the grid runs past the
        // end and fails with IndexOutOfBoundsException.
        int i = 0;
        while (!((HomeGridAdapter) grid.getAdapter()).getItems().get(i).title.equals(title)) i++;
        grid.scrollToPosition(i);
        // Scrolling alone binds no rows in a test, so the grid is laid out at a fixed size to
        // create the view holder before it is clicked.
        grid.layout(0, 0, 720, 1280);
        grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return view(R.id.webView1);
    }

    private WebView openCustom(String content) {
        // Mask 1 marks the title as not given, in Kotlin's default form. Only the content is kept,
        // as the data's url field.
        return open(R.id.nav_fragment_custom_tile_web, new TileData(null, content, "how-it-works.png", R.drawable.banner_benefits, 1));
    }

    private WebView openPayigy() {
        // The sign-on page is reached through a link followed from a benefit page, so a benefit
        // page is opened first.
        follow(openBenefit(PAGE, null), "rnstrewards://payigy");
        assertEquals(R.id.nav_fragment_payigy_web, nav.getCurrentDestination().getId());
        return view(R.id.webView1);
    }

    /** For the rule cases: navigates with the arguments home gives a tile, its title and its data as JSON. */
    private WebView open(int destination, Object data) {
        Bundle args = new Bundle();
        args.putString("title", "Pharmacy Savings");
        // Gson writes the data object's fields by name, and the page reads them back from the JSON
        // under "dependencies".
        args.putString("dependencies", new Gson().toJson(data));
        nav.navigate(destination, args);
        shadowOf(Looper.getMainLooper()).idle();
        return view(R.id.webView1);
    }

    private void follow(WebView web, String url) {
        // Calls the client directly, the way a tapped link reaches the page's link handling,
        // instead of loading the address.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void assertShown(int shownId, View hidden, int hiddenVisibility) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VISIBLE, view(shownId).getVisibility());
        assertEquals(hiddenVisibility, hidden.getVisibility());
    }

    private Dialog assertErrorAlert() {
        // Takes the most recent dialog and dismisses it, so a later call finds a new one.
        // Returning it lets callers compare the two by identity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.error_title), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.dismiss();
        return dialog;
    }

    /** The address Picasso was asked to load into the benefit icon (its request is still pending). */
    private String iconRequested() throws Exception {
        // Reads Picasso's private target-to-action map and the action's request by reflection, so
        // the address can be checked before the image loads. If these fields are renamed,
        // getDeclaredField throws and the test fails.
        Field actions = Picasso.class.getDeclaredField("targetToAction");
        actions.setAccessible(true);
        // The map is keyed by target view. If the icon view has no pending request, this gives
        // null and the next reflective read throws NullPointerException.
        Object action = ((Map<?, ?>) actions.get(Picasso.get())).get(view(R.id.imageViewIconTop));
        Field request = Class.forName("com.squareup.picasso.Action").getDeclaredField("request");
        request.setAccessible(true);
        Object pending = request.get(action);
        return pending.getClass().getField("uri").get(pending).toString();
    }
}
