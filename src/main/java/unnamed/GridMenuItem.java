package unnamed;

/** One tile of the home grid: an item of the backend's menu, or one of the app's own (a title resource). */
public final class GridMenuItem {

    public final MenuItem2 menuItem;
    public final Integer titleRes;
    public final String title;

    public GridMenuItem(final MenuItem2 menuItem, final Integer titleRes, final String title) {
        this.menuItem = menuItem;
        this.titleRes = titleRes;
        this.title = title;
    }
}
