/*
 * Application startup. onCreate runs the base setup, registers the lifecycle tracker, tags every
 * later crash report with build and device keys, then starts the integration and attaches its
 * place listener to the shared places manager, and finally initialises Plaid. A failure while
 * starting the integration is logged and recorded with Crashlytics instead of thrown, so startup
 * still reaches Plaid. versionCodeName supplies the SDK constant name used in the device key.
 */
package com.GalneVio;

import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.plaid.link.Plaid;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.AppLifecycleTracker;
import unnamed.BaseApplication;
import unnamed.GimbalIntegration;
import unnamed.PlaceListener;
import unnamed.PlacesManager;
import unnamed.StringUtils;

/**
 * Base Application class, including initializations and lifecycle methods
 */
public final class  App extends BaseApplication {

    public static final Companion Companion = new Companion(null);

    public AppLifecycleTracker appLifecycleTracker;

    /**
     * Must be set before onCreate runs; a null value fails the requireNonNull check, which sits
     * outside the try, so onCreate stops before Plaid is initialised.
     */
    public GimbalIntegration gimbalIntegration;


    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this.appLifecycleTracker);

        final FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();

        final String BUILD_TIME = "2021-04-20 03:29:21 PM";
        final String GIT_SHA = "1539543d";

        // Custom keys are attached to every crash report sent after this point, so they are set
        // before anything below can fail.
        firebaseCrashlytics.setCustomKey("GIT_SHA", GIT_SHA);
        firebaseCrashlytics.setCustomKey("BUILD_TIME", BUILD_TIME);
        // One combined DEVICE_INFO key per crash report. For example, SDK_INT 30 gives "SDK v30"
        // followed by the name of the VERSION_CODES constant whose value is 30 (R).
        final String deviceDetails = String.format("%s %s %s (%s) - SDK v%s (%s)",
                Build.BRAND,
                Build.MANUFACTURER,
                Build.MODEL,
                Build.DEVICE,
                Build.VERSION.SDK_INT,
                versionCodeName(Build.VERSION.SDK_INT)
        );
        firebaseCrashlytics.setCustomKey("DEVICE_INFO", deviceDetails);

        final GimbalIntegration gimbalIntegration = this.gimbalIntegration;
        Objects.requireNonNull(gimbalIntegration);
        try {
            gimbalIntegration.init();
            // registers the integration's place listener with the shared places manager
            final PlacesManager placesManager = PlacesManager.getInstance();
            final PlaceListener placeListener = gimbalIntegration.placeListener;
            // The registration is stored both in the manager's map, keyed by the listener, and in
            // the broadcaster's listener list, so the two stay in step.
            final PlacesManager.ListenerRegistration registration =
                    placesManager.new ListenerRegistration(placeListener, placesManager.config);
            placesManager.registrations.put(placeListener, registration);
            placesManager.broadcaster.listeners.add(registration);
        } catch(final Exception e){
            // Joins the three parts with " | " into one breadcrumb line for the crash log.
            final String exceptionOccurredOnGimbal = StringUtils.format(
                    new Object[]{"NOTIFICATIONS", "onCreate threw exception", "Likely from setting Gimbal API Key"},
                    3,
                    "%s | %s | %s",
                    "java.lang.String.format(format, *args)");
            FirebaseCrashlytics.getInstance().log(exceptionOccurredOnGimbal);
            // Records the exception as a non-fatal report, so the app keeps running without the
            // integration.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Runs whether or not the integration step threw, because the catch does not rethrow.
        Plaid.initialize(this);
    }

    /** The name of the VERSION_CODES constant with this value; the last one where several share it. */
    private static String versionCodeName(final int sdkInt) {
        // Holds the initial value when no constant matches, for example an SDK level newer than
        // this build knows about. Each match overwrites it, and getFields returns fields in no
        // guaranteed order, so when several constants share a value, which name wins is not fixed.
        String name = "";
        for (final Field field : Build.VERSION_CODES.class.getFields()) {
            try {
                // The static and int checks skip other field types, and getInt(null) is valid only
                // because the field is static.
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class && field.getInt(null) == sdkInt) {
                    name = field.getName();
                }
            } catch (final IllegalAccessException ignored) {
                // public constants are always readable
            }
        }
        return name;
    }


    public static final class Companion {

        /**
         * The marker argument is ignored; the class holds no state.
         */
        public Companion(final DefaultConstructorMarker marker) {}

    }


}
