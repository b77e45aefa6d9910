package unnamed;

/**
 * kotlin.jvm.internal.Lambda under its short name: a function object of the given arity. It does not
 * extend Lambda, whose raw kotlin.Function would clash with the typed Function0/Function1 that the
 * screens' lambdas implement beside it.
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
