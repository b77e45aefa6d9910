package unnamed;

/** kotlin.Lazy under its readable name (the same as c01). */
public interface LazyValue extends c01 {
}
