package unnamed;

/** Benefits the rewards backend names by id ("benefitId" of a menu item). */
public enum BenefitType {
    LocalDeals(1), OnlineShopping(2), CarRental(3), Recreation(4), Hotels(5), FuelRewards(6),
    IdentityMonitoring(7), PharmacySavings(8), EyeCareSavings(9), HearingSavings(10);

    private final int apiValue;

    BenefitType(final int apiValue) {
        this.apiValue = apiValue;
    }

    public int getApiValue() {
        return apiValue;
    }
}
