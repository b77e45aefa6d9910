/*
 * Tests the badges screen end to end and its view model on its own, both against the in-process
 * rewards backend. signIn starts a session with tokens from the backend, so requests are
 * authorised. The screen test opens badges from home and then turns the backend off to see the
 * try-again view. The @After method turns the backend back on so later tests are not affected.
 */
package com.GalneVio.features.account.badges.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.GalneVio.RNSTRewards.R;
import com.GalneVio.features.main.presentation.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.RewardsBackend;
import unnamed.AppComponent;
import unnamed.BadgesViewModel;
import unnamed.BadgesViewModel.ViewState.Screen;
import unnamed.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class BadgesFragmentTest {

    private static AppComponent signIn() throws Exception {
        final AppComponent app = ServiceLocator.get().getAppComponent();
        final JsonObject member = RewardsBackend.get().signIn("jane.doe", "Rewards#2021");
        // The session must start before the activity is built, so the first screen's loads already
        // carry the member's tokens.
        app.getSessionManager().startSession(member.get("accessToken").getAsString(), member.get("refreshToken").getAsString());
        return app;
    }

    @After
    public void backendBack() {
        RewardsBackend.get().setAvailable(true);
    }

    @Test
    public void badgesScreenShowsTheMembersBadgesAndTryAgainWhenTheBackendFails() throws Exception {
        signIn();
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.textViewTotalBadgesLabel).performClick(); // home's badges total, as a member opens it
        shadowOf(Looper.getMainLooper()).idle();

        final ListView list = activity.findViewById(R.id.badgeList);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.badgeListHead).getVisibility());
        // The signed-in member has two badges, so there are two rows; position 1 is the second
        // badge.
        assertEquals(2, list.getAdapter().getCount());
        final View row = list.getAdapter().getView(1, null, list);
        assertEquals("Local Explorer", ((TextView) row.findViewById(R.id.badgeTitle)).getText().toString());

        RewardsBackend.get().setAvailable(false);
        // Pausing and resuming makes the screen load again, and that load now fails against the
        // unavailable backend.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.include_try_again_later).getVisibility());
        // The failed screen hides the list as INVISIBLE rather than GONE, and the assertion checks
        // for that exact state.
        assertEquals(View.INVISIBLE, list.getVisibility());
    }

    @Test
    public void viewModelMovesFromLoadingToTheListOrTryAgain() throws Exception {
        final BadgesViewModel model = new BadgesViewModel(signIn());
        // Setting the state to loading first lets the assertions prove that the repository call
        // moved it on. The call completes before the next line reads the value.
        model.viewState.setValue(Screen.SHOW_LOADING);
        model.rewardsRepository.getRewardsBadges();
        assertEquals(Screen.SHOW_LIST, model.viewState.getValue());
        assertEquals(2, ((List<?>) model.badgesLiveData.getValue()).size());

        RewardsBackend.get().setAvailable(false);
        model.viewState.setValue(Screen.SHOW_LOADING);
        // The same call with the backend off moves the state to SHOW_TRY_AGAIN. The earlier list
        // value is not checked.
        model.rewardsRepository.getRewardsBadges();
        assertEquals(Screen.SHOW_TRY_AGAIN, model.viewState.getValue());
    }
}
