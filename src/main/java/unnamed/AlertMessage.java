package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An alert built from Kotlin-style default arguments: mask names the arguments left at their default
 * (bit n for argument n). Every default is null, the value callers pass in a defaulted slot.
 */
public class AlertMessage extends AlertAction {

    public AlertMessage(final String message, final Integer messageRes, final String title, final Integer titleRes,
            final String buttonText, final Function0<Unit> buttonAction, final Integer buttonRes,
            final Object unused7, final Object unused8, final Object unused9, final Object unused10,
            final Object unused11, final Object unused12, final Object unused13, final Object unused14, final int mask) {
        super(title, message, titleRes, messageRes, buttonRes, buttonAction, null);
    }
}
