/*
 * Ties the benefit page's WebView to its fragment's view model: a finished load shows the content,
 * each followed link goes to the view model, and load errors are reported.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.GalneVio.features.benefits.webview.presentation.BenefitWebViewFragment;

/** The benefit page's client: the page shows once loaded, and links it follows become events. */
public final class BenefitWebViewClient extends WebViewClient {
    private final BenefitWebViewFragment fragment;

    public BenefitWebViewClient(BenefitWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        fragment.getViewModel().pageState.setValue(BenefitWebViewModel.PageState.Status.SHOW_CONTENT);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        fragment.getViewModel().onLinkFollowed(url);
        // Returning true stops the WebView from loading the link itself, so the view model alone
        // decides where it leads.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        StringUtils.reportError(fragment.getActionHandler(), fragment.getContext(), new Exception(description));
    }
}
