package unnamed;

/** kotlin.jvm.functions.Function0 under a readable name (the same as h21). */
public interface Producer<R> extends h21<R> {
}
