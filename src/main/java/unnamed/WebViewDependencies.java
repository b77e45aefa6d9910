package unnamed;

/** The custom-content page's input: the tile's content (see TileData). */
public final class WebViewDependencies {
    public final String url;

    public WebViewDependencies(String url) {
        this.url = url;
    }
}
