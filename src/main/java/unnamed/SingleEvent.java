package unnamed;

/** Event under another name. */
public class SingleEvent<T> extends Event<T> {

    public SingleEvent(final T content) {
        super(content);
    }
}
