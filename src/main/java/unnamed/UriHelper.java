package unnamed;

import android.net.Uri;

/** Builds a menu item's address with the scheme ("schema") the backend gives it. */
public final class UriHelper {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /** The url under the given scheme; a null scheme keeps the url's own. */
        public Uri parseWithSchema(final String schema, final String url) {
            final Uri uri = Uri.parse(url);
            return schema == null ? uri : uri.buildUpon().scheme(schema).build();
        }
    }
}
