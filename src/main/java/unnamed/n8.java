package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat under its short name. */
public final class n8 {

    private n8() {}

    public static int b(final Context context, final int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
