package unnamed;

import android.os.Bundle;

/**
 * An action the shared executor (Navigator) carries out: the alerts, messages and dialogs below it,
 * or, when it names a destination, navigation to that destination with its arguments.
 */
public class ScreenAction implements ScreenNavAction, SharedAction, NavActionWithArgs {

    public final Integer destinationId;
    public final Bundle args;

    public ScreenAction(final Integer destinationId, final Bundle args) {
        this.destinationId = destinationId;
        this.args = args;
    }

    protected ScreenAction() {
        this(null, null);
    }
}
