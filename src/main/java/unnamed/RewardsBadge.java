package unnamed;

/** One reward badge of the member, as the backend lists it. */
public final class RewardsBadge {

    public String title;
    public String description;
}
