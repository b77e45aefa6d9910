package backend;

/** Stand-in for the rewards backend's error answer: a code and a message. */
public final class BackendException extends Exception {

    public final int code;

    public BackendException(final int code, final String message) {
        super(message);
        this.code = code;
    }
}
