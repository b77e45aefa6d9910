/*
 * Wraps an action or destination id and an optional argument bundle as NavDirections, so the
 * NavController can take either through one type.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/** Navigation to an action or destination id, with optional arguments. */
public class SimpleDirections implements NavDirections {

    private final int actionId;
    private final Bundle arguments;

    public SimpleDirections(final int actionId) {
        this(actionId, null);
    }

    public SimpleDirections(final int actionId, final Bundle arguments) {
        this.actionId = actionId;
        this.arguments = arguments;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        // A null bundle yields a fresh empty Bundle on each call, so callers never get null. A
        // given bundle is returned itself, so later changes to it show through.
        return arguments == null ? new Bundle() : arguments;
    }
}
