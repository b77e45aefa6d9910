package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Tapped a menu item with a menu item type this app does not know: recorded to the crash log. */
public enum UnsupportedMenuMarker implements Function0<Unit> {
    INSTANCE;

    @Override
    public Unit invoke() {
        FirebaseCrashlytics.getInstance().log("Menu | unsupported menu item tapped");
        return Unit.INSTANCE;
    }
}
