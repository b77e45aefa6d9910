package unnamed;

/** kotlin.jvm.internal.Lambda under a readable name (the same as o31). */
public abstract class LambdaBase extends o31 {

    public LambdaBase(final int arity) {
        super(arity);
    }
}
