package unnamed;

/** An action the shared executor (BaseFragment.getActionHandler()) carries out. */
public interface SharedAction extends NavAction {
}
