/*
 * Keeps one AppComponent built from the Application. init must run before get, or get returns
 * null.
 */
package unnamed;

import android.app.Application;

/** Holds the app's object graph. */
public final class ServiceLocator {

    private static ServiceLocator instance;

    private final AppComponent appComponent;

    private ServiceLocator(final AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    static void init(final Application application) {
        // Calling init again replaces the instance and its AppComponent.
        instance = new ServiceLocator(new AppComponent(application));
    }

    public static ServiceLocator get() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
