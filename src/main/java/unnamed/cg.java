package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgsLazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** androidx.navigation.NavArgsLazy under its short name: the fragment's arguments, read on first use. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class cg<A> implements c01 {

    private final NavArgsLazy lazy;

    public cg(final KClass<A> argsClass, final Function0<Bundle> argumentProducer) {
        lazy = new NavArgsLazy(argsClass, argumentProducer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }
}
