package unnamed;

/** The body of the backend's reset-password call. */
public final class ResetPasswordRequest {

    public final String email;

    public ResetPasswordRequest(final String email) {
        this.email = email;
    }
}
