/*
 * Builds view models by reflection for ViewModelProvider. create first looks for a public
 * constructor taking the AppComponent, and falls back to a public no-argument constructor only
 * when that one is absent.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

/** Creates every view model: through its constructor taking the AppComponent, or its no-argument one. */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final AppComponent component;

    public ViewModelFactory(final AppComponent component) {
        this.component = component;
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        try {
            try {
                return modelClass.getConstructor(AppComponent.class).newInstance(component);
            } catch (final NoSuchMethodException noComponentConstructor) {
                return modelClass.getConstructor().newInstance();
            }
        } catch (final InvocationTargetException failed) {
            // An exception thrown inside the constructor is unwrapped, so its own cause is
            // reported. Other reflective failures, such as no public constructor or an abstract
            // class, are wrapped unchanged.
            throw new IllegalStateException("Cannot create " + modelClass.getName(), failed.getCause());
        } catch (final ReflectiveOperationException notCreatable) {
            throw new IllegalStateException("Cannot create " + modelClass.getName(), notCreatable);
        }
    }
}
