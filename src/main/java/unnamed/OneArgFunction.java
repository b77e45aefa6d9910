package unnamed;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1 under a readable name. */
public interface OneArgFunction<P, R> extends Function1<P, R> {
}
