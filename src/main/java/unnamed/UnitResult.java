package unnamed;

/** kotlin.Unit under a readable name: the one "no result" value. */
public final class UnitResult {

    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {}
}
