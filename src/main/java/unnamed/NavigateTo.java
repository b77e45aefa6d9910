package unnamed;

/** Go back to the destination, inclusive or not. */
public class NavigateTo implements NavAction {

    public final Integer destinationId;
    public final Boolean inclusive;

    public NavigateTo(final Integer destinationId, final Boolean inclusive) {
        this.destinationId = destinationId;
        this.inclusive = inclusive;
    }
}
