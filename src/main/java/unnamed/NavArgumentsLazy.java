package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** androidx.navigation.NavArgsLazy under a readable name (the same as cg). */
public class NavArgumentsLazy<A> extends cg<A> {

    public NavArgumentsLazy(final KClass<A> argsClass, final Function0<Bundle> argumentProducer) {
        super(argsClass, argumentProducer);
    }
}
