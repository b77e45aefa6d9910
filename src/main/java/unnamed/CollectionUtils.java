package unnamed;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

/** navigate (NavigationHelpers) under another name: a screen outside this app is recorded, not opened. */
public final class CollectionUtils {

    private CollectionUtils() {}

    public static void navigateSafely(NavController controller, Context context, NavDirections directions) {
        NavigationHelpers.navigate(controller, context, directions);
    }
}
