package unnamed;

import android.widget.ImageView;

/** Puts the brand logo into an image view (ThemeManager). */
public interface ToolbarLogoHelper {

    void loadLogo(ImageView logo);
}
