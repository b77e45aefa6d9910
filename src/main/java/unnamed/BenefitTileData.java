package unnamed;

/** Payload of a navigation tile: the item with its submenu, and the banner to show above it. */
public final class BenefitTileData {

    public final MenuItem2 item;
    public final int bannerRes;

    public BenefitTileData(final MenuItem2 item, final int bannerRes) {
        this.item = item;
        this.bannerRes = bannerRes;
    }
}
