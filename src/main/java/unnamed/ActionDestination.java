package unnamed;

/** Directions by a navigation action id (SimpleDirections under the name HomeFragment uses). */
public final class ActionDestination extends SimpleDirections {

    public ActionDestination(final int actionId) {
        super(actionId);
    }
}
