package unnamed;

import android.webkit.URLUtil;

/**
 * Turns a custom tile's content into the address its page loads: a web address stays as it is,
 * a page body becomes a data: address carrying it, and no content stays empty (invalid).
 */
public final class UrlResolver {

    public String resolve(String content) {
        if (content == null || content.trim().isEmpty()) {
            return "";
        }
        return URLUtil.isNetworkUrl(content) ? content : WebContent.dataUrl(content);
    }
}
