package unnamed;

/** The app's location helper; MenuItemRouter takes one and uses none of it. */
public final class GeoHelper {
}
