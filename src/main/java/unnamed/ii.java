package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** androidx.recyclerview.widget.DividerItemDecoration under its short name. */
public class ii extends DividerItemDecoration {

    public ii(final Context context, final int orientation) {
        super(context, orientation);
    }
}
