package unnamed;

/** An action the shared executor (BaseFragment.getNavHelper()) carries out. */
public interface ScreenNavAction extends NavAction {
}
