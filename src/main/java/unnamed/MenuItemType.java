package unnamed;

/** Kinds of menu item the rewards backend sends, by their API value ("menuItemType"). */
public enum MenuItemType {
    Navigation(1), Cms(2), CustomBenefit(3), Feature(4), WebLink(5), CustomContent(6);

    private final int apiValue;

    MenuItemType(final int apiValue) {
        this.apiValue = apiValue;
    }

    public int getApiValue() {
        return apiValue;
    }
}
