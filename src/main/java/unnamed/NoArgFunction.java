package unnamed;

/** kotlin.jvm.functions.Function0 under a readable name (the same as h21). */
public interface NoArgFunction<R> extends h21<R> {
}
