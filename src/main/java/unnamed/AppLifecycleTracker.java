package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Follows every activity's lifecycle: which activity is current and whether the app is in the foreground. */
public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private int startedActivities;
    private Activity currentActivity;

    public boolean isInForeground() {
        return startedActivities > 0;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(final Activity activity) {}

    @Override
    public void onActivityStopped(final Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {}

    @Override
    public void onActivityDestroyed(final Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
