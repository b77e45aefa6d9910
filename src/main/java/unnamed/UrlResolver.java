package unnamed;

/**
 * Turns a custom tile's content (its page body) into the address its page loads: a data: address
 * carrying the body, which WebContent reads back as the page; no content stays empty (invalid).
 */
public final class UrlResolver {

    public String resolve(String content) {
        return content == null || content.trim().isEmpty() ? "" : WebContent.dataUrl(content);
    }
}
