package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** FragmentViewModelLazyKt.createViewModelLazy under a readable name (the same as a8.s). */
public final class MapUtils {

    private MapUtils() {}

    @SuppressWarnings("rawtypes")
    public static LazyValue createViewModelLazy(final Fragment owner, final KClass viewModelClass, final Function0 storeProducer,
            final Function0 factoryProducer) {
        return a8.s(owner, viewModelClass, storeProducer, factoryProducer);
    }
}
