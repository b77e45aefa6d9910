package unnamed;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** AndroidX helpers under their short names. */
public final class a8 {

    private a8() {}

    public static Drawable e0(final Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }
}
