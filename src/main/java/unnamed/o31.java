package unnamed;

/**
 * kotlin.jvm.internal.Lambda under its short name: the base of compiled lambdas, keeping their arity. It does not
 * extend Lambda itself, since callers extend it raw beside h21&lt;R&gt; and javac rejects a raw and a typed Function.
 */
public abstract class o31 {

    private final int arity;

    public o31(final int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
