/*
 * Carries a single address, stored as given, to be opened as a web link.
 */
package unnamed;

/** Open url (BaseFragment.openWebLink). */
public class WebLinkAction implements NavAction {

    public final String url;

    public WebLinkAction(final String url) {
        this.url = url;
    }
}
