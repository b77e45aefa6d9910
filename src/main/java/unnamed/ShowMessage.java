package unnamed;

/** A short message the executor shows as a toast. */
public class ShowMessage extends ScreenAction {

    public final String message;

    public ShowMessage(final String message) {
        this.message = message;
    }
}
