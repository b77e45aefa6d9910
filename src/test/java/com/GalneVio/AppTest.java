/*
 * Checks what the application's start-up leaves behind, run under Robolectric. It expects the
 * GimbalIntegration singleton held by the app, its place listener registered and monitoring on,
 * and Plaid bound to the app. It also expects a lifecycle tracker and a device description in the
 * crash-report custom keys.
 */
package com.GalneVio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.plaid.link.Plaid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import unnamed.GimbalIntegration;
import unnamed.PlacesManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startUpWiresTrackerGimbalAndPlaid() {
        final App app = (App) RuntimeEnvironment.getApplication();

        assertSame(GimbalIntegration.getInstance(), app.gimbalIntegration);
        final PlacesManager placesManager = PlacesManager.getInstance();
        assertTrue(placesManager.registrations.containsKey(app.gimbalIntegration.placeListener));
        assertTrue(placesManager.config.monitoring);
        assertSame(app, Plaid.getApplication());
        assertNotNull(app.appLifecycleTracker);
    }

    @Test
    public void crashReportsNameTheDevicesAndroidVersion() throws Exception {
        // Reaches the custom keys through private Crashlytics fields by reflection. If a library
        // version renames core, controller or userMetadata, getDeclaredField throws and this test
        // fails.
        final Object controller = field(field(FirebaseCrashlytics.getInstance(), "core"), "controller");
        final UserMetadata metadata = (UserMetadata) field(controller, "userMetadata");
        assertTrue(metadata.getCustomKeys().get("DEVICE_INFO").endsWith(" - SDK v35 (VANILLA_ICE_CREAM)"));
    }

    /**
     * getDeclaredField looks only at the runtime class itself, not its superclasses, so each name
     * must be declared directly on the owner's class.
     */
    private static Object field(final Object owner, final String name) throws Exception {
        final Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
