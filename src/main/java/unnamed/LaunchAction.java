package unnamed;

/** Opens a section of the app. MenuItemRouter names the sections through ActionType. */
public final class LaunchAction implements NavAction {

    public enum Section { BADGES, SAVINGS, UPGRADE, CALL_CUSTOMER_SERVICE, EMAIL_CUSTOMER_SERVICE }

    private final Section section;

    public LaunchAction(final Section section) {
        this.section = section;
    }

    public Section getSection() {
        return section;
    }
}
