package unnamed;

/** An action the shared executor (BaseFragment.getNavigator()) carries out. */
public interface NavActionWithArgs extends NavAction {
}
