package unnamed;

/** What is left of an inlined ContextCompat.getDrawable: its lock object (the library keeps its own private). */
public final class ContextHelper {

    public static final Object lock = new Object();

    private ContextHelper() {}
}
