package unnamed;

/** A LiveData event whose content is handed out once; later reads give null. */
public class Event<T> {

    private final T content;
    private boolean handled;

    public Event(final T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    public T getContent() {
        return getContentIfNotHandled();
    }
}
