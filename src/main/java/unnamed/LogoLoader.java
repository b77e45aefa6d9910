package unnamed;

import android.widget.ImageView;

/** Puts the brand logo into an image view (ThemeManager). */
public interface LogoLoader {

    void load(ImageView logo);
}
