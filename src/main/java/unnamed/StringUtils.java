package unnamed;

import java.util.Arrays;

/** String helpers of the app. */
public final class StringUtils {

    private StringUtils() {}

    /** String.format(format, *args) over the first count args, null-checked with checkMessage. */
    public static String format(final Object[] args, final int count, final String format, final String checkMessage) {
        final String formatted = String.format(format, Arrays.copyOf(args, count));
        n31.e(formatted, checkMessage);
        return formatted;
    }
}
