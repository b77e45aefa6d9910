package unnamed;

/** The Payigy page's nav data (JSON): the sign-on data the backend gives for a benefit. */
public final class PayigyDependencies {
    public PayigySsoData ssoData;
}
