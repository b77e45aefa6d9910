/*
 * Drives the Home screen inside MainActivity after a real sign-in against the in-process backend,
 * and checks it through views, the nav controller and the activities it starts. Each test calls
 * start first, which signs in, sets the location-disclaimer flag and the backend's availability,
 * builds the activity and idles the main looper. Helpers click and then idle again, so queued work
 * settles before each assertion.
 */
package com.GalneVio.features.menu.home.presentation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.GalneVio.RNSTRewards.R;
import com.GalneVio.features.account.upgrade.presentation.UpgradeActivity;
import com.GalneVio.features.main.presentation.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.RewardsBackend;
import de.hdodenhof.circleimageview.CircleImageView;
import unnamed.HomeGridAdapter;
import unnamed.ServiceLocator;
import unnamed.SessionManager;

/** Home's jobs, signed in as the data's member, in MainActivity's nav host. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity activity;

    /**
     * RewardsBackend.get returns one shared instance, so a test that starts with the backend down
     * would otherwise leave every later test failing.
     */
    @After
    public void backendUp() {
        RewardsBackend.get().setAvailable(true);
    }

    private static SessionManager session() {
        return ServiceLocator.get().getAppComponent().getSessionManager();
    }

    private void start(boolean disclaimerSeen, boolean backendUp) throws Exception {
        JsonObject member = RewardsBackend.get().signIn("jane.doe", "Rewards#2021");
        session().startSession(member.get("accessToken").getAsString(), member.get("refreshToken").getAsString());
        session().prefs.edit().putBoolean("LOCATION_SERVICES_DISCLAIMER_HAS_BEEN_SHOWN", disclaimerSeen).apply();
        // This is set after signIn because signIn itself checks availability and would throw when
        // the backend is switched off.
        RewardsBackend.get().setAvailable(backendUp);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    private int destination() {
        return nav().getCurrentDestination().getId();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    /**
     * Finds the first adapter item whose title matches by linear search, and a title absent from
     * the grid runs past the end so get throws. Returns the intent the tap started, or null when
     * it started no activity.
     */
    private Intent tapTile(String title) {
        RecyclerView grid = (RecyclerView) view(R.id.recyclerViewGridItems);
        int i = 0;
        while (!((HomeGridAdapter) grid.getAdapter()).getItems().get(i).title.equals(title)) i++;
        grid.scrollToPosition(i);
        // A layout pass at a fixed 720 by 1280 makes the scroll take effect and binds a holder for
        // position i, which findViewHolderForAdapterPosition needs in order to return non-null.
        grid.layout(0, 0, 720, 1280);
        grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
        // getNextStartedActivity consumes the intent, so each tap is checked on its own and a
        // later tap does not see an earlier one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensWithTheMembersGridAndTotals() throws Exception {
        start(true, true);
        assertEquals(R.id.nav_fragment_home, destination());
        // The adapter shows two items more than the backend's menu array, so with N menu entries
        // the count must be N + 2.
        assertEquals(RewardsBackend.get().gridMenu(session().getAccessToken()).size() + 2,
                ((RecyclerView) view(R.id.recyclerViewGridItems)).getAdapter().getItemCount());
        assertEquals("2", text(R.id.textViewTotalBadges));
        assertEquals("$42.75", text(R.id.textViewLifetimeSavings));
        assertEquals(View.GONE, view(R.id.include_loading_data).getVisibility());
    }

    @Test
    public void backendFailureShowsRetryAndRetryFetchesTheGridAgain() throws Exception {
        start(true, false);
        assertEquals(View.VISIBLE, view(R.id.include_error_retry).getVisibility());
        assertEquals(activity.getString(R.string.empty_text_placeholder), text(R.id.textViewTotalBadges));
        // Switching the backend back on before the retry tap is what lets the refetch succeed.
        RewardsBackend.get().setAvailable(true);
        click(R.id.btnTapToRetry);
        assertEquals(View.GONE, view(R.id.include_error_retry).getVisibility());
        assertTrue(((RecyclerView) view(R.id.recyclerViewGridItems)).getAdapter().getItemCount() > 2);
    }

    @Test
    public void tilesOpenWhatTheyName() throws Exception {
        start(true, true);
        assertEquals(UpgradeActivity.class.getName(), tapTile("Go Premium").getComponent().getClassName());
        assertEquals(Uri.parse("tel:+18005550100"), tapTile(activity.getString(R.string.grid_item_call_support)).getData());
        assertEquals(Uri.parse("https://blog.galnevio.example/rewards"), tapTile("Rewards Blog").getData());
        assertNull(tapTile("Fuel Rewards"));
        assertEquals(R.id.nav_fragment_home, destination());
        tapTile("How It Works");
        assertEquals(R.id.nav_fragment_custom_tile_web, destination());
    }

    @Test
    public void totalsOpenSavingsAndBadges() throws Exception {
        start(true, true);
        click(R.id.textViewTotalBadges);
        assertEquals(R.id.nav_fragment_rewards_badges, destination());
        nav().popBackStack();
        idle();
        FragmentNavigator.Destination savings = new FragmentNavigator.Destination(nav().getNavigatorProvider());
        savings.setId(R.id.nav_fragment_savings_calculator); // not in this app: a stand-in shows it is asked for
        // The destination is added to the live graph before the click, so navigating to its id
        // succeeds and the current destination can be read.
        nav().getGraph().addDestination(savings.setClassName("androidx.fragment.app.Fragment"));
        click(R.id.textViewLifetimeSavingsLabel);
        assertEquals(R.id.nav_fragment_savings_calculator, destination());
    }

    @Test
    public void optionsMenuOpensPrivacyPolicyAndSignsOutToLoginOnce() throws Exception {
        start(true, true);
        // The primary navigation fragment of the nav host's child manager is the Home fragment
        // currently shown.
        HomeFragment home = (HomeFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        // The PopupMenu only supplies an empty Menu for Home to inflate its options into.
        PopupMenu popup = new PopupMenu(activity, view(R.id.bzLogo));
        home.onCreateOptionsMenu(popup.getMenu(), activity.getMenuInflater());
        assertNull(popup.getMenu().findItem(R.id.dev_features));
        home.onOptionsItemSelected(popup.getMenu().findItem(R.id.action_view_privacy_policy));
        assertEquals(Uri.parse("https://www.company.example/TermsOfUse.aspx"), shadowOf(activity).getNextStartedActivity().getData());
        home.onOptionsItemSelected(popup.getMenu().findItem(R.id.action_sign_out));
        idle();
        assertTrue(session().prefs.getBoolean("SignedOut", false));
        assertNull(session().getAccessToken());
        assertEquals(R.id.nav_fragment_login, destination());
        // Popping login returns to Home, which shows that sign-out put login on top of Home
        // instead of clearing it.
        nav().popBackStack();
        assertEquals(R.id.nav_fragment_home, destination());
    }

    @Test
    public void editedProfilePictureIsSaved() throws Exception {
        start(true, true);
        assertEquals(activity.getColor(R.color.brandColorPrimary), ((CircleImageView) view(R.id.profile_image)).getBorderColor());
        // Grants the camera permission first, and the edit tap is then expected to start a content
        // picker for a result.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        click(R.id.buttonEditProfilePic);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A real 4 by 4 PNG is written so the returned URI points at decodable image data.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked image is saved as img_profile.jpg in a folder named by the
        // external_storage_directory_name string, under the app's external files directory.
        assertTrue(new File(activity.getExternalFilesDir(null), activity.getString(R.string.external_storage_directory_name) + "/img_profile.jpg").exists());
    }

    @Test
    public void locationDisclaimerAnsweredNoIsNotShownAgainAndYesStaysHomeOnce() throws Exception {
        // Runs the whole flow once per answer. Each pass calls start again, which resets the
        // disclaimer flag to false and builds a fresh activity.
        for (int answer : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            start(false, true);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
            idle();
            // Only No marks the disclaimer as shown: BUTTON_NEGATIVE expects true, and
            // BUTTON_POSITIVE expects the false that start wrote.
            assertEquals(answer == AlertDialog.BUTTON_NEGATIVE, session().prefs.getBoolean("LOCATION_SERVICES_DISCLAIMER_HAS_BEEN_SHOWN", false));
            assertEquals(R.id.nav_fragment_home, destination());
            // No previous entry means Home is still alone on the back stack after either answer.
            assertNull(nav().getPreviousBackStackEntry());
        }
    }
}
