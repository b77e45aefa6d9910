package unnamed;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** androidx.activity.OnBackPressedCallback whose back press runs the given function. */
public final class BackPressedCallback extends OnBackPressedCallback {

    private final Function1<BackPressedCallback, Unit> onBackPressed;

    public BackPressedCallback(final boolean enabled, final Function1<BackPressedCallback, Unit> onBackPressed) {
        super(enabled);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public void handleOnBackPressed() {
        onBackPressed.invoke(this);
    }
}
