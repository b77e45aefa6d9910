package unnamed;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda under its short name. */
public abstract class o31 extends Lambda {

    public o31(final int arity) {
        super(arity);
    }
}
