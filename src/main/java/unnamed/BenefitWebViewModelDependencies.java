package unnamed;

/** The benefit page's input: which benefit, and the key of its CMS page. */
public final class BenefitWebViewModelDependencies {
    public final BenefitType benefitType;
    public final String cmsKey;

    public BenefitWebViewModelDependencies(BenefitType benefitType, String cmsKey) {
        this.benefitType = benefitType;
        this.cmsKey = cmsKey;
    }
}
