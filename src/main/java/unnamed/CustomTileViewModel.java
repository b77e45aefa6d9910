/*
 * Keeps the custom-content page's state as LiveData that the fragment and its WebView client read
 * and write.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The custom-content page's state; CustomTileWebViewFragment sets it up from the tile. */
public final class CustomTileViewModel extends ViewModel {
    public WebViewDependencies dependencies;
    public final MutableLiveData<ViewState.Status> viewStatus = new MutableLiveData<>();
    public final UrlResolver urlResolver = new UrlResolver();
    public final MutableLiveData<WebContent> webContent = new MutableLiveData<>();
    /**
     * Each Event hands its action out once, so an observer that attaches again does not navigate
     * twice.
     */
    public final MutableLiveData<Event<NavAction>> navigationEvents = new MutableLiveData<>();

    public static final class ViewState {
        public enum Status { SHOW_LOADING, SHOW_MAIN_CONTENT, SHOW_ERROR }
    }
}
