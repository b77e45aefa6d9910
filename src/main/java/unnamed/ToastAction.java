package unnamed;

/** A toast: the message text, or else the string resource. */
public final class ToastAction implements NavAction {

    public final String message;
    public final Integer messageResource;

    public ToastAction(final String message, final Integer messageResource) {
        this.message = message;
        this.messageResource = messageResource;
    }
}
