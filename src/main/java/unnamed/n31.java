package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under their short names. */
public final class n31 {

    private n31() {}

    public static void e(final Object value, final String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(final Object value, final String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void k(final String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean b(final Object first, final Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
