package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A page for a web view: the address it loads under and its HTML (null: an empty page). */
public class WebContent {
    private static final String DATA_PREFIX = "data:text/html;charset=utf-8;base64,";

    private final String url;
    private final String html;

    /**
     * Kotlin default form: mask bit 1 set means html was not given; it is then the page a data:
     * address carries (UrlResolver), and null (an empty page) for any other address.
     */
    public WebContent(String url, String html, int mask, DefaultConstructorMarker marker) {
        this.url = url;
        if ((mask & 2) != 0) {
            html = url != null && url.startsWith(DATA_PREFIX)
                    ? new String(Base64.decode(url.substring(DATA_PREFIX.length()), Base64.DEFAULT), StandardCharsets.UTF_8)
                    : null;
        }
        this.html = html;
    }

    static String dataUrl(String html) {
        return DATA_PREFIX + Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** A page needs an address to load under. */
    public boolean isValid() {
        return url != null && !url.isEmpty();
    }

    public String getUrl() {
        return url;
    }

    public String getHtml() {
        return html;
    }
}
