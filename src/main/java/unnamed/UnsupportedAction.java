package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs its callback instead of navigating: the sign-out, or the record of an item this app cannot open. */
public final class UnsupportedAction implements NavAction {

    public final Function0<Unit> callback;

    public UnsupportedAction(final Function0<Unit> callback) {
        this.callback = callback;
    }
}
