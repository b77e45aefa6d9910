package unnamed;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/** String helpers of the app. */
public final class StringUtils {

    private StringUtils() {}

    /** String.format(format, *args) over the first count args, null-checked with checkMessage. */
    public static String format(final Object[] args, final int count, final String format, final String checkMessage) {
        final String formatted = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, checkMessage);
        return formatted;
    }

    public static StringBuilder builder(final String start) {
        return new StringBuilder(start);
    }

    /** Records the failure and shows the generic error through the executor. */
    public static void showError(final Navigator navigator, final Context context, final Throwable error) {
        FirebaseCrashlytics.getInstance().recordException(error);
        navigator.navigate(context, new ErrorAction());
    }

    public static void reportError(final Navigator navigator, final Context context, final Throwable error) {
        showError(navigator, context, error);
    }
}
