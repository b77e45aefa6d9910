package unnamed;

/** Where the Payigy sign-on form posts, and the SAML field it posts. */
public final class PayigySsoData {
    private String ssoUri;
    private String samlKey;
    private String samlValue;

    public String getSsoUri() {
        return ssoUri;
    }

    public String getSamlKey() {
        return samlKey;
    }

    public String getSamlValue() {
        return samlValue;
    }
}
