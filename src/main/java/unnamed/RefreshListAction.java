package unnamed;

/** Asks the mock-settings screen to redraw its list. */
public final class RefreshListAction implements NavAction {
}
