package unnamed;

/** Kotlin's default-constructor marker type under a readable name (the same as j31); only ever passed as null. */
public final class ConstructorMarker {

    private ConstructorMarker() {}
}
