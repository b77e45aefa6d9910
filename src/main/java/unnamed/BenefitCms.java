package unnamed;

/** A benefit's CMS page from the backend ("cms" records: url, html): the same kind of page as WebContent. */
public final class BenefitCms extends WebContent {

    private BenefitCms() {
        super(null, null, 0, null);
    }
}
