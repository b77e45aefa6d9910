/*
 * Holds the Payigy sign-on data handed to the Payigy view model.
 */
package unnamed;

/** The Payigy page's input. */
public final class PayigyViewModelDependencies {
    public final PayigySsoData ssoData;

    public PayigyViewModelDependencies(PayigySsoData ssoData) {
        this.ssoData = ssoData;
    }
}
