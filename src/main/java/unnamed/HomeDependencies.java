package unnamed;

/** Settings of this build that the home screen's own tiles need. */
public final class HomeDependencies {

    public final boolean isWhiteLabel;
    public final String customerServicePhone;
    public final String customerServiceEmail;

    public HomeDependencies(final boolean isWhiteLabel, final String customerServicePhone, final String customerServiceEmail) {
        this.isWhiteLabel = isWhiteLabel;
        this.customerServicePhone = customerServicePhone;
        this.customerServiceEmail = customerServiceEmail;
    }
}
