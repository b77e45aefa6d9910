package unnamed;

import android.app.Application;

import com.GalneVio.App;

/** The app's own object graph; initialize() builds it again. */
public final class AppComponent {

    private final Application application;
    private AppLifecycleTracker appLifecycleTracker;
    private GimbalIntegration gimbalIntegration;

    AppComponent(final Application application) {
        this.application = application;
        initialize();
    }

    public void initialize() {
        appLifecycleTracker = new AppLifecycleTracker();
        gimbalIntegration = GimbalIntegration.getInstance();
    }

    public void inject(final App app) {
        app.appLifecycleTracker = appLifecycleTracker;
        app.gimbalIntegration = gimbalIntegration;
    }
}
