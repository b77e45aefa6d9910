package unnamed;

import androidx.lifecycle.ViewModel;

/** The custom-content page's state; CustomTileWebViewFragment sets it up from the tile. */
public final class CustomTileViewModel extends ViewModel {
    public WebViewDependencies dependencies;
    public final ye<ViewState.Status> viewStatus = new ye<>();
    public final UrlResolver urlResolver = new UrlResolver();
    public final ye<WebContent> webContent = new ye<>();
    public final ye<Event<NavAction>> navigationEvents = new ye<>();

    public static final class ViewState {
        public enum Status { SHOW_LOADING, SHOW_MAIN_CONTENT, SHOW_ERROR }
    }
}
