package unnamed;

/** Kotlin's default-constructor marker type; only ever passed as null. */
public final class j31 {

    private j31() {}
}
