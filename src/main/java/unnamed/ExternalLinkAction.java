package unnamed;

/** A menu item's link (BaseFragment.openExternalLink): its address, scheme, the partner app's scheme, where to open it. */
public final class ExternalLinkAction implements NavAction {

    public final String uri;
    public final String schema;
    public final String appUrlScheme;
    public final Boolean openInternal;
    public final String title;

    public ExternalLinkAction(final String uri, final String schema, final String appUrlScheme, final Boolean openInternal, final String title) {
        this.uri = uri;
        this.schema = schema;
        this.appUrlScheme = appUrlScheme;
        this.openInternal = openInternal;
        this.title = title;
    }
}
