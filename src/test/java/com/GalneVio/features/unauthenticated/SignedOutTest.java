/*
 * Follows a user with no session from launch through the intro, login and forgot-password screens
 * of MainActivity, with sign-in and reset requests answered by the in-process backend. launch
 * writes the shownIntro flag synchronously, builds the activity and idles. Helpers then read or
 * set views of whichever fragment the nav host currently shows, and they idle after each click.
 * Results are read back from the nav controller, the BazPrefs file, SecurePrefs, view models,
 * toasts, dialogs and the backend's list of requested resets.
 */
package com.GalneVio.features.unauthenticated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.viewpager.widget.ViewPager;

import com.GalneVio.RNSTRewards.R;
import com.GalneVio.features.main.presentation.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.RewardsBackend;
import unnamed.ActivationViewModel;
import unnamed.PreferencesViewModel;
import unnamed.SecurePrefs;

/** The signed-out path from the app's start: intro, login, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class SignedOutTest {

    /**
     * Opens the same preferences file the app's flags are asserted in; mode 0 is
     * Context.MODE_PRIVATE.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("BazPrefs", 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<MainActivity> launch(final boolean shownIntro) {
        // commit finishes the write before the activity is built, so its start sees the flag.
        prefs().edit().putBoolean("shownIntro", shownIntro).commit();
        // The controller is returned, not only the activity, so a test can drive the lifecycle
        // again later.
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    private static MainActivity startAtLogin() {
        return launch(true).get();
    }

    private static int current(final MainActivity a) {
        return Navigation.findNavController(a, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /**
     * Searches the current fragment's view rather than the whole activity, and requireView throws
     * if that fragment has no view yet. The cast to T is unchecked, so a wrong type fails where
     * the result is used.
     */
    private static <T extends View> T view(final MainActivity a, final int id) {
        return a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment().requireView().findViewById(id);
    }

    private static String text(final MainActivity a, final int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    private static void type(final MainActivity a, final int id, final String text) {
        ((TextView) view(a, id)).setText(text);
    }

    private static void click(final MainActivity a, final int id) {
        view(a, id).performClick();
        idle();
    }

    private static void signIn(final MainActivity a, final String username, final String password) {
        type(a, R.id.txtUsername, username);
        type(a, R.id.txtPassword, password);
        click(a, R.id.btnSignIn);
    }

    private static String dialogMessage() {
        // android.R.id.message is the text view an AlertDialog shows its message in.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static MainActivity forgotPassword(final String username) {
        final MainActivity a = startAtLogin();
        // The username is typed before the reset tap so tests can check whether it carries over to
        // the new screen.
        type(a, R.id.txtUsername, username);
        click(a, R.id.btnResetPassword);
        assertEquals(R.id.nav_fragment_forgot_password, current(a));
        return a;
    }

    @Test
    public void introOnFirstStartLeadsToLoginAndIsNotShownAgain() {
        final MainActivity a = launch(false).get();
        assertEquals(R.id.nav_fragment_intro, current(a));
        assertEquals(5, ((ViewPager) view(a, R.id.introViewPager)).getAdapter().getCount());
        assertNotNull(((ImageView) view(a, R.id.bzLogo)).getDrawable());
        click(a, R.id.buttonGetStarted);
        assertTrue(prefs().getBoolean("shownIntro", false));
        assertEquals(R.id.nav_fragment_login, current(a));
        // A second, fresh activity starts at login, so the saved flag alone decides the start
        // screen.
        assertEquals(R.id.nav_fragment_login, current(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void signInGoesHomeWithTheSessionSaved() {
        final MainActivity a = startAtLogin();
        signIn(a, "member@rnst.example", "Rewards#2021");
        assertEquals(R.id.nav_fragment_home, current(a));
        // The default is true, so this passes only if sign-in wrote false.
        assertFalse(prefs().getBoolean("SignedOut", true));
        assertNotNull(prefs().getString("EAT", null));
        // After a successful sign-in, the password is kept in SecurePrefs under EPW.
        assertEquals("Rewards#2021", SecurePrefs.getString("EPW", ""));
        assertTrue(new ViewModelProvider(a).get(PreferencesViewModel.class).notificationPreferences.getValue().get("offers").getAsBoolean());
    }

    @Test
    public void wrongPasswordFromDoneShowsTheMessageAndStays() {
        final MainActivity a = startAtLogin();
        type(a, R.id.txtUsername, "member@rnst.example");
        type(a, R.id.txtPassword, "wrong");
        ((TextView) view(a, R.id.txtPassword)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.nav_fragment_login, current(a));
        assertTrue(view(a, R.id.btnSignIn).isEnabled());
        // With a default of true, this also passes when SignedOut was never written.
        assertTrue(prefs().getBoolean("SignedOut", true));
    }

    @Test
    public void membersNeedingActivationOrANewPasswordGetTheirTileActions() {
        final MainActivity a = startAtLogin();
        signIn(a, "newmember@rnst.example", "Welcome#2021");
        // For a member needing activation, ActivationViewModel receives the member's first name.
        assertEquals("Sam", new ViewModelProvider(a).get(ActivationViewModel.class).activation.getValue().get("firstName").getAsString());
        // change password is not in this app: a stand-in shows it is asked for
        final NavController nav = Navigation.findNavController(a, R.id.nav_host_fragment);
        final FragmentNavigator.Destination changePassword = new FragmentNavigator.Destination(nav.getNavigatorProvider());
        changePassword.setId(R.id.login_to_change_password);
        // This is added before the expired member signs in, so navigation to that id succeeds.
        nav.getGraph().addDestination(changePassword.setClassName("androidx.fragment.app.Fragment"));
        signIn(a, "expired@rnst.example", "Expired#2021");
        assertEquals(R.id.login_to_change_password, current(a));
        // Being sent to change the password leaves SignedOut true.
        assertTrue(prefs().getBoolean("SignedOut", true));
    }

    @Test
    public void savedCredentialsFillTheFieldsAndSignInOnlyWhenSignedOutIsFalse() {
        SecurePrefs.putString("EUN", "member@rnst.example");
        SecurePrefs.putString("EPW", "Rewards#2021");
        final ActivityController<MainActivity> controller = launch(true);
        // Saved credentials fill the username field, but while SignedOut is not false the app
        // stays on login.
        assertEquals("member@rnst.example", text(controller.get(), R.id.txtUsername));
        assertEquals(R.id.nav_fragment_login, current(controller.get()));
        prefs().edit().putBoolean("SignedOut", false).commit();
        // After this cycle the app signs in with the saved credentials and reaches Home, so the
        // check runs again on the way back to the foreground.
        controller.pause().stop().start().resume();
        idle();
        assertEquals(R.id.nav_fragment_home, current(controller.get()));
    }

    @Test
    public void loginHasNoToolbarAndBackClosesTheApp() {
        final MainActivity a = startAtLogin();
        assertFalse(a.getSupportActionBar().isShowing());
        assertEquals(View.GONE, view(a, R.id.spnEnv).getVisibility());
        assertNotNull(((ImageView) view(a, R.id.bzLogo)).getDrawable());
        a.getOnBackPressedDispatcher().onBackPressed();
        // Back on login finishes the activity instead of returning to a previous screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void forgotPasswordGetsTheUsernameOnlyWhenItIsAnEmail() {
        assertEquals("member@rnst.example", text(forgotPassword("member@rnst.example"), R.id.editTextEmail));
        // A username that is not an email, such as member, leaves the email field empty.
        assertEquals("", text(forgotPassword("member"), R.id.editTextEmail));
    }

    @Test
    public void resetPasswordForAKnownAddressIsSentAndGoesBackToLogin() {
        // An empty username leaves the email field blank, so the test types the address itself.
        final MainActivity a = forgotPassword("");
        assertEquals("Forgot your password?", text(a, R.id.textViewTitle));
        assertEquals("Send reset link", text(a, R.id.btn_submit_forgot_password));
        type(a, R.id.editTextEmail, "member@rnst.example");
        click(a, R.id.btn_submit_forgot_password);
        // The backend records each address it accepted a reset for. The list belongs to the shared
        // instance and grows across tests.
        assertTrue(RewardsBackend.get().getPasswordResets().contains("member@rnst.example"));
        assertEquals(a.getString(R.string.alert_reset_password_sent), dialogMessage());
        assertEquals(R.id.nav_fragment_login, current(a));
    }

    @Test
    public void resetPasswordRefusesAnUnknownAddressAndAnInvalidEmail() {
        final MainActivity a = forgotPassword("");
        type(a, R.id.editTextEmail, "nobody@rnst.example");
        click(a, R.id.btn_submit_forgot_password);
        assertEquals("No member is registered with that email address", dialogMessage());
        assertTrue(view(a, R.id.btn_submit_forgot_password).isEnabled());
        // Counts resets before the badly formed attempt, since the shared list may already hold
        // entries from earlier tests.
        final int resets = RewardsBackend.get().getPasswordResets().size();
        type(a, R.id.editTextEmail, "nobody@");
        click(a, R.id.btn_submit_forgot_password);
        assertEquals(a.getString(R.string.alert_invalid_email_format_message), dialogMessage());
        // An unchanged count shows the badly formed address never reached the backend.
        assertEquals(resets, RewardsBackend.get().getPasswordResets().size());
        assertEquals(R.id.nav_fragment_forgot_password, current(a));
    }
}
