package unnamed;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** AndroidX helpers under their short names. */
public final class a8 {

    private a8() {}

    /** FragmentViewModelLazyKt.createViewModelLazy: the view model, made on first use from the store and factory given. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static LazyValue s(final Fragment owner, final KClass viewModelClass, final Function0 storeProducer,
            final Function0 factoryProducer) {
        final Lazy lazy = FragmentViewModelLazyKt.createViewModelLazy(owner, viewModelClass, storeProducer, factoryProducer);
        return lazy::getValue;
    }

    public static Drawable e0(final Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }
}
