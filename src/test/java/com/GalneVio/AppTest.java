package com.GalneVio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.plaid.link.Plaid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
