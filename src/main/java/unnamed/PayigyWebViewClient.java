/*
 * Reacts to the Payigy page's WebView events. A finished load sets the fragment's view model
 * contentLoaded to true. A load error is reported through StringUtils, with its description
 * wrapped in an Exception.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.GalneVio.features.benefits.payigy.presentation.PayigyWebViewFragment;

/** The Payigy page's client: the page shows once it has finished loading. */
public final class PayigyWebViewClient extends WebViewClient {
    private final PayigyWebViewFragment fragment;

    public PayigyWebViewClient(PayigyWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // WebViewClient callbacks run on the UI thread, so setValue is allowed here.
        fragment.getViewModel().contentLoaded.setValue(Boolean.TRUE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        StringUtils.reportError(fragment.getActionHandler(), fragment.getContext(), new Exception(description));
    }
}
