package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** androidx.activity's OnBackPressedDispatcher.addCallback(owner, enabled) { … } under a readable name. */
public final class BackPressedCallbacks {

    private BackPressedCallbacks() {}

    /** mask bit 1 set: enabled is left at its default, true. */
    public static BackPressedCallback addCallback(final OnBackPressedDispatcher dispatcher, final LifecycleOwner owner,
            final boolean enabled, final Function1<BackPressedCallback, Unit> onBackPressed, final int mask) {
        final BackPressedCallback callback = new BackPressedCallback((mask & 2) != 0 || enabled, onBackPressed);
        dispatcher.addCallback(owner, callback);
        return callback;
    }
}
