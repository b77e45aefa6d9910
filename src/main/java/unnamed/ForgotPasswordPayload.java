package unnamed;

/** The payload of a TileAction to forgot password: the email to prefill, or null. */
public final class ForgotPasswordPayload {

    public final String email;

    public ForgotPasswordPayload(final String email) {
        this.email = email;
    }
}
