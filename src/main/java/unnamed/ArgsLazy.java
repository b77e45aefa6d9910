package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** androidx.navigation.NavArgsLazy under a readable name (the same as cg). */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ArgsLazy extends cg {

    public ArgsLazy(final KClass argsClass, final Function0<Bundle> argumentProducer) {
        super(argsClass, argumentProducer);
    }
}
