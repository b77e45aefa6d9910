package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string functions (kotlin.text.StringsKt) under their short names. */
public final class m51 {

    private m51() {}

    /** startsWith with the defaulted arguments named by mask (bit 1: ignoreCase). */
    public static boolean A(final String receiver, final String prefix, final boolean ignoreCase, final int mask) {
        return StringsKt.startsWith(receiver, prefix, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean e(final String first, final String second, final boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
