/*
 * Runs the app under Robolectric with native graphics and turns the started screen into an image
 * file and console text. start builds the main activity through its full lifecycle, drains the
 * main looper and lays out the decor view at a fixed 720 by 1280. It then draws the view into a
 * bitmap and writes it as a PNG. printTexts then walks the view tree and prints every visible
 * non-empty text.
 */
package com.GalneVio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.GalneVio.features.main.presentation.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * README's start command: starts the app as Android would (App, then MainActivity), saves the screen
 * as target/screen.png and prints its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main thread, such as fragment transactions and observers, so
        // the screen is captured in its settled state.
        shadowOf(getMainLooper()).idle();
        final View screen = activity.getWindow().getDecorView();
        // Robolectric has no real display to size the window, so the decor view is measured and
        // laid out explicitly; without this it would draw at zero size.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        final Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream throws if the target
        // directory does not exist.
        final File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
        printTexts(screen);
    }

    private static void printTexts(final View view) {
        // Returning here skips the whole subtree, so texts inside a GONE or INVISIBLE group are
        // never printed even if they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
