package unnamed;

import android.app.Application;

import com.GalneVio.App;
import com.google.firebase.FirebaseApp;
import com.squareup.picasso.Picasso;

/** The app's base Application: starts the libraries and builds the object graph before App's body runs. */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (final IllegalStateException alreadySet) {
            // Picasso keeps one singleton per process.
        }
        ServiceLocator.init(this);
        if (this instanceof App) {
            ServiceLocator.get().getAppComponent().inject((App) this);
        }
    }
}
