package unnamed;

import androidx.lifecycle.ViewModel;

/** The custom-content page's state; CustomTileWebViewFragment sets it up from the tile. */
public final class CustomTileViewModel extends ViewModel {
    public WebViewDependencies dependencies;
    public final ye viewStatus = new ye();
    public final UrlResolver urlResolver = new UrlResolver();
    public final ye webContent = new ye();
    public final ye navigationEvents = new ye();

    public static final class ViewState {
        public enum Status { SHOW_LOADING, SHOW_MAIN_CONTENT, SHOW_ERROR }
    }
}
