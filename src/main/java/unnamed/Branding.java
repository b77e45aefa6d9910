package unnamed;

import android.widget.ImageView;

/** The brand's colour and logo (ThemeManager). */
public interface Branding {

    int getPrimaryColor();

    void applyLogo(ImageView logo);
}
