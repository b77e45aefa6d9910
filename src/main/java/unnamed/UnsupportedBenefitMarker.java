package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Tapped a menu item with a benefit id this app does not know: recorded to the crash log. */
public enum UnsupportedBenefitMarker implements Function0<Unit> {
    INSTANCE;

    @Override
    public Unit invoke() {
        FirebaseCrashlytics.getInstance().log("Menu | unsupported benefit item tapped");
        return Unit.INSTANCE;
    }
}
