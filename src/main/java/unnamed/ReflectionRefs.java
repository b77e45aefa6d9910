package unnamed;

import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection under a readable name (the same as z31). */
public final class ReflectionRefs {

    private ReflectionRefs() {}

    public static <T> KClass<T> kotlinClass(final Class<T> javaClass) {
        return z31.a(javaClass);
    }
}
