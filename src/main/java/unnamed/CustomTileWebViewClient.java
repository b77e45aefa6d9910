package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.GalneVio.features.menu.features.custom.presentation.CustomTileWebViewFragment;

/**
 * The custom-content page's client: a link to one of the app's screens ("rnstrewards://screen/"
 * and the destination's id name) opens that screen, any other link the web.
 */
public final class CustomTileWebViewClient extends WebViewClient {
    static final String SCREEN_LINK = "rnstrewards://screen/";

    private final CustomTileWebViewFragment fragment;

    public CustomTileWebViewClient(CustomTileWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        NavAction action;
        if (url.startsWith(SCREEN_LINK)) {
            int id = view.getResources().getIdentifier(url.substring(SCREEN_LINK.length()), "id", view.getContext().getPackageName());
            action = new ScreenAction(id, null);
        } else {
            action = new WebLinkAction(url);
        }
        fragment.getViewModel().navigationEvents.setValue(new Event<>(action));
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        StringUtils.showError(fragment.getNavHelper(), fragment.getContext(), new Exception(description));
    }
}
