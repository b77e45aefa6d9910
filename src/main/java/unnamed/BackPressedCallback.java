package unnamed;

import androidx.activity.OnBackPressedCallback;

/** androidx.activity.OnBackPressedCallback whose back press runs the given function. */
public final class BackPressedCallback extends OnBackPressedCallback {

    private final OneArgFunction<BackPressedCallback, UnitResult> onBackPressed;

    public BackPressedCallback(final boolean enabled, final OneArgFunction<BackPressedCallback, UnitResult> onBackPressed) {
        super(enabled);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public void handleOnBackPressed() {
        onBackPressed.invoke(this);
    }
}
