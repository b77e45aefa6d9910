package unnamed;

/**
 * The benefit page's tile, passed to it as JSON. MenuItemRouter builds it from (type, title, url,
 * icon, banner); the page reads the url as the key of its CMS page and the icon as iconUrl.
 */
public final class BenefitWebData {
    public final BenefitType benefitType;
    public final String cmsKey;
    public final String iconUrl;
    public final int bannerRes;

    /** The title is not part of the page's data: the screen's title travels beside it. */
    public BenefitWebData(BenefitType benefitType, String title, String url, String iconSrc, int bannerRes) {
        this.benefitType = benefitType;
        this.cmsKey = url;
        this.iconUrl = iconSrc;
        this.bannerRes = bannerRes;
    }
}
