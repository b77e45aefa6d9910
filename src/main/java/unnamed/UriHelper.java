package unnamed;

import android.net.Uri;

/** Builds a menu item's address with the scheme ("schema") the backend gives it. */
public final class UriHelper {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /** The url under the given scheme (added when the url has none); a null scheme keeps the url as it is. */
        public Uri parseWithSchema(final String schema, final String url) {
            if (schema == null) {
                return Uri.parse(url);
            }
            return Uri.parse(url.contains("://") ? url : schema + "://" + url).buildUpon().scheme(schema).build();
        }
    }
}
