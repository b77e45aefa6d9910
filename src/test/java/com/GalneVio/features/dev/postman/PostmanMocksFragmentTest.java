/*
 * Checks that a signed-in member is refused the mock settings screen. A session is started from
 * the backend's sign-in answer, MainActivity is built, and navigating there must throw with the
 * exact refusal text.
 */
package com.GalneVio.features.dev.postman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.Navigation;

import com.GalneVio.RNSTRewards.R;
import com.GalneVio.features.main.presentation.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.RewardsBackend;
import unnamed.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class PostmanMocksFragmentTest {

    @Test
    public void openingTheMockSettingsIsRefusedByTheBuildCheck() throws Exception {
        final JsonObject member = RewardsBackend.get().signIn("jane.doe", "Rewards#2021");
        // Both tokens come from the sign-in answer, and the session starts before the activity is
        // built, so the activity launches with it in place.
        ServiceLocator.get().getAppComponent().getSessionManager()
                .startSession(member.get("accessToken").getAsString(), member.get("refreshToken").getAsString());
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final Exception refused = assertThrows(Exception.class, () -> {
            Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_fragment_postman_mocks);
            // Idling runs the work the navigation queued inside the lambda, so a refusal thrown
            // while the screen is set up is still caught.
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertEquals("Access Denied. Build Config and/or App Version Not Permitted to access this feature", refused.getMessage());
    }
}
