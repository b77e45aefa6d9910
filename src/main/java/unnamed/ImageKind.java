package unnamed;

/** Kinds of remote image with a default; the benefit page's icon is a rewards badge. */
public enum ImageKind {
    REWARDS_BADGE
}
