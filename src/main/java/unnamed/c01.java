package unnamed;

/** kotlin.Lazy under its short name: a value made on first use. */
public interface c01 {

    Object getValue();
}
