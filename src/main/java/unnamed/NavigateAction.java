package unnamed;

/** Go back: to destinationId when set (inclusive: that one too), otherwise one step. */
public class NavigateAction implements NavAction {

    public final Integer destinationId;
    public final Boolean inclusive;

    /** mask names the arguments left at their default, null (bit 0: destinationId, bit 1: inclusive). */
    public NavigateAction(final Integer destinationId, final Boolean inclusive, final int mask) {
        this.destinationId = (mask & 1) != 0 ? null : destinationId;
        this.inclusive = (mask & 2) != 0 ? null : inclusive;
    }
}
