/*
 * Checks that the brand-colour button with a bottom icon takes its text and icon colour from the
 * stored bank colour, and turns both darkerGrey while pressed. Each case writes the preference
 * first and then constructs the button, so the colour under test is the one read at construction.
 * iconColor renders the bottom drawable and samples its centre pixel. touch feeds raw motion
 * events to drive the pressed state.
 */
package com.GalneVio.core.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.GalneVio.RNSTRewards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomButtonBrandColorWithBottomDrawableTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The button as fragment_home gives it: a bottom drawable from the project's resources. */
    private CustomButtonBrandColorWithBottomDrawable button(final String bankColor) {
        // commit() writes synchronously, so the value is stored before the button's constructor
        // reads it.
        context.getSharedPreferences("BazPrefs", Context.MODE_PRIVATE).edit().putString("BankColor", bankColor).commit();
        final AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.drawableBottom, "@drawable/ic_edit_photo")
                .addAttribute(android.R.attr.text, "edit")
                .build();
        return new CustomButtonBrandColorWithBottomDrawable(context, attributes);
    }

    private static int iconColor(final CustomButtonBrandColorWithBottomDrawable button) {
        // getCompoundDrawables returns left, top, right and bottom in that order, so index 3 is
        // the bottom icon.
        final Drawable icon = button.getCompoundDrawables()[3];
        final Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // The icon is drawn at 20 by 20 and sampled at its centre (10, 10), where the tint shows
        // as the full colour, for example 0xFF1A2B3C.
        icon.setBounds(0, 0, 20, 20);
        icon.draw(new Canvas(bitmap));
        return bitmap.getPixel(10, 10);
    }

    private static void touch(final CustomButtonBrandColorWithBottomDrawable button, final int action) {
        final long now = SystemClock.uptimeMillis();
        // The point (5, 5) lies inside the button, so the event counts as a touch on it. Giving
        // the same down time and event time makes it an instant event.
        button.onTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    @Test
    public void textAndIconTakeTheStoredBankColour() {
        final CustomButtonBrandColorWithBottomDrawable button = button("#1A2B3C");
        assertEquals(0xFF1A2B3C, button.getCurrentTextColor());
        assertEquals(0xFF1A2B3C, iconColor(button));
    }

    @Test
    public void aColourWithoutHashGetsOne() {
        // With no hash, "3C2B1A" becomes "#3C2B1A" and parses as the opaque 0xFF3C2B1A, since the
        // parse adds full alpha.
        assertEquals(0xFF3C2B1A, button("3C2B1A").getCurrentTextColor());
    }

    @Test
    public void anUnparsableColourGivesBrandColorPrimary() {
        // A stored value that is not a colour falls back to the brandColorPrimary resource.
        assertEquals(ContextCompat.getColor(context, R.color.brandColorPrimary), button("GalneVio").getCurrentTextColor());
    }

    @Test
    public void pressShowsDarkerGreyAndReleaseOrCancelRestoresItWithOneClickPerTap() {
        final CustomButtonBrandColorWithBottomDrawable button = button("#1A2B3C");
        // Attaching the button to an activity window lets the click posted on release run through
        // the main looper.
        Robolectric.setupActivity(Activity.class).setContentView(button);
        final int[] clicks = {0};
        button.setOnClickListener(view -> clicks[0]++);

        touch(button, MotionEvent.ACTION_DOWN);
        assertEquals(ContextCompat.getColor(context, R.color.darkerGrey), iconColor(button));
        assertEquals(ContextCompat.getColor(context, R.color.darkerGrey), button.getCurrentTextColor());
        // Cancel restores both colours without firing a click, so an interrupted press counts as
        // no tap.
        touch(button, MotionEvent.ACTION_CANCEL);
        assertEquals(0xFF1A2B3C, iconColor(button));
        assertEquals(0xFF1A2B3C, button.getCurrentTextColor());
        assertEquals(0, clicks[0]);

        touch(button, MotionEvent.ACTION_DOWN);
        touch(button, MotionEvent.ACTION_UP);
        // The click is posted on ACTION_UP, so the looper is drained before counting. One down and
        // up pair gives exactly one click, and the colour returns to the bank colour.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF1A2B3C, iconColor(button));
        assertEquals(1, clicks[0]);
    }
}
