package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection under its short name. */
public final class z31 {

    private z31() {}

    @SuppressWarnings("unchecked")
    public static <T> KClass<T> a(final Class<T> javaClass) {
        return (KClass<T>) Reflection.getOrCreateKotlinClass(javaClass);
    }
}
