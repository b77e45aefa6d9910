package unnamed;

import android.app.Application;

import com.GalneVio.App;

import java.lang.reflect.Field;

import javax.inject.Inject;

/** The app's own object graph; initialize() builds it again. */
public final class AppComponent {

    private final Application application;
    private AppLifecycleTracker appLifecycleTracker;
    private GimbalIntegration gimbalIntegration;
    private SessionManager sessionManager;
    private UrlProvider urlProvider;
    private Navigator navigator;
    private ThemeManager themeManager;
    private ViewModelFactory viewModelFactory;

    AppComponent(final Application application) {
        this.application = application;
        initialize();
    }

    public void initialize() {
        appLifecycleTracker = new AppLifecycleTracker();
        gimbalIntegration = GimbalIntegration.getInstance();
        sessionManager = new SessionManager(application);
        SecurePrefs.init(application);
        urlProvider = new UrlProvider(application, sessionManager.prefs);
        navigator = new Navigator();
        themeManager = new ThemeManager(application, sessionManager.prefs);
        viewModelFactory = new ViewModelFactory(this);
    }

    public void inject(final App app) {
        app.appLifecycleTracker = appLifecycleTracker;
        app.gimbalIntegration = gimbalIntegration;
    }

    /** Fills target's @Inject fields, by their type, with this graph's objects. */
    public void inject(final Object target) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (final Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class)) {
                    field.setAccessible(true);
                    try {
                        field.set(target, provide(field.getType()));
                    } catch (final IllegalAccessException notSettable) {
                        throw new IllegalStateException(notSettable);
                    }
                }
            }
        }
    }

    private Object provide(final Class<?> type) {
        for (final Object provided : new Object[] {application, sessionManager, urlProvider, navigator, themeManager, viewModelFactory}) {
            if (type.isInstance(provided)) {
                return provided;
            }
        }
        throw new IllegalArgumentException("Nothing to inject as " + type.getName());
    }

    public Application getApplication() {
        return application;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public UrlProvider getUrlProvider() {
        return urlProvider;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public ThemeManager getThemeManager() {
        return themeManager;
    }

    public ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }
}
