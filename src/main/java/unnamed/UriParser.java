package unnamed;

import android.net.Uri;

import java.io.File;

/** Turns a stored reference into a Uri Picasso can load; type 4 is a path on the device. */
public final class UriParser {

    public static final int FILE = 4;

    public static Uri toUri(final int type, final String value) {
        return type == FILE ? Uri.fromFile(new File(value)) : Uri.parse(value);
    }
}
