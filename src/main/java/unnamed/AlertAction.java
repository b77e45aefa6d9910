package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An alert the executor shows: a title and message (text, or string resource when the text is null),
 * a positive button (buttonRes, "OK" by default) and, when negativeAction is set, a Cancel button.
 */
public class AlertAction extends ScreenAction {

    public final String title;
    public final String message;
    public final Integer titleRes;
    public final Integer messageRes;
    public final Integer buttonRes;
    public final Function0<Unit> positiveAction;
    public final Function0<Unit> negativeAction;

    public AlertAction(final String title, final String message) {
        this(title, message, null, null, null, null, null);
    }

    protected AlertAction(final String title, final String message, final Integer titleRes, final Integer messageRes,
            final Integer buttonRes, final Function0<Unit> positiveAction, final Function0<Unit> negativeAction) {
        this.title = title;
        this.message = message;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.buttonRes = buttonRes;
        this.positiveAction = positiveAction;
        this.negativeAction = negativeAction;
    }
}
