package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** AppCompatButton under its short name. */
public class z2 extends AppCompatButton {

    public z2(final Context context) {
        super(context);
    }

    public z2(final Context context, final AttributeSet attributes) {
        super(context, attributes);
    }
}
