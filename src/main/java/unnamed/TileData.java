package unnamed;

/**
 * The custom-content tile, passed to its page as JSON. MenuItemRouter gives the tile's body as the
 * second argument; the page reads it as url (see UrlResolver).
 */
public final class TileData {
    public final String url;

    /** Kotlin default form: mask bit 0 set means the first argument was not given. */
    public TileData(String title, String content, String iconSrc, int bannerRes, int mask) {
        this.url = content;
    }
}
