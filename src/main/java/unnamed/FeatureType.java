package unnamed;

/** App features the rewards backend names by id ("featureId" of a menu item). */
public enum FeatureType {
    FavoriteDeals(1), MerchantReferral(2), UpgradeToPremium(3);

    private final int apiValue;

    FeatureType(final int apiValue) {
        this.apiValue = apiValue;
    }

    public int getApiValue() {
        return apiValue;
    }
}
