/*
 * Works out the build's branding from stored preferences and resources. getPrimaryColor reads the
 * saved bank colour and falls back to the brand colour resource, and the tint and button helpers
 * build on it. Every logo method ends in applyLogo, and isWhiteLabel combines a string resource
 * with the two variant checks. The colour is read anew on each call, so a changed preference takes
 * effect at the next styling without recreating this object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.GalneVio.RNSTRewards.R;

/**
 * The branding of this build: the primary colour (the bank colour "BankColor" when it is a colour,
 * otherwise brandColorPrimary), buttons tinted with it, the brand logo and the white-label flag.
 */
public class ThemeManager implements ToolbarLogoHelper, LogoLoader, Branding {

    private final Context context;
    private final SharedPreferences prefs;

    public ThemeManager(final Context context, final SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public int getPrimaryColor() {
        final String bankColor = prefs.getString("BankColor", null);
        if (bankColor != null) {
            try {
                // A value without a leading hash gets one, so "3C2B1A" parses as 0xFF3C2B1A. Text
                // that is not a colour makes parseColor throw IllegalArgumentException, and that
                // case falls through to the brand colour.
                return Color.parseColor(bankColor.startsWith("#") ? bankColor : "#" + bankColor);
            } catch (final IllegalArgumentException notAColour) {
                // a bank id rather than a colour: the brand colour applies
            }
        }
        return ContextCompat.getColor(context, R.color.brandColorPrimary);
    }

    public int primaryColor() {
        return getPrimaryColor();
    }

    public ColorStateList colorStateList() {
        return ColorStateList.valueOf(getPrimaryColor());
    }

    public void applyButtonStyle(final Button button) {
        // This sets the background tint instead of replacing the background, so the button's own
        // background drawable keeps its shape and takes the primary colour.
        ViewCompat.setBackgroundTintList(button, colorStateList());
    }

    public void styleButton(final Button button) {
        applyButtonStyle(button);
    }

    @Override
    public void applyLogo(final ImageView logo) {
        logo.setImageResource(R.drawable.brand_logo);
    }

    @Override
    public void loadLogo(final ImageView logo) {
        applyLogo(logo);
    }

    @Override
    public void load(final ImageView logo) {
        applyLogo(logo);
    }

    public void styleLogo(final ImageView logo) {
        applyLogo(logo);
    }

    /**
     * Any one of the three sources makes the build white-label. The string resource is compared
     * case-insensitively, so "TRUE" also counts.
     */
    public boolean isWhiteLabel() {
        return "true".equalsIgnoreCase(context.getString(R.string.isWhiteLabel))
                || AppVariants.isWhiteLabelVariant(context) || AppVariants.isSecondaryWhiteLabelVariant(context);
    }
}
