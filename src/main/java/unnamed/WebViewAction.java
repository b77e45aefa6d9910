package unnamed;

/** Payload of the hotels web tile: the page to open. */
public final class WebViewAction {

    public final String uri;

    public WebViewAction(final String uri) {
        this.uri = uri;
    }
}
