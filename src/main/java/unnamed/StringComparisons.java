package unnamed;

/** kotlin.text.StringsKt.equals under a readable name (the same as m51.e). */
public final class StringComparisons {

    private StringComparisons() {}

    public static boolean equals(final String first, final String second, final boolean ignoreCase) {
        return m51.e(first, second, ignoreCase);
    }
}
