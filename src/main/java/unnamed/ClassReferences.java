package unnamed;

import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection under a readable name (the same as z31). */
public final class ClassReferences {

    private ClassReferences() {}

    public static <T> KClass<T> kotlinClassOf(final Class<T> javaClass) {
        return z31.a(javaClass);
    }
}
