package unnamed;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.GalneVio.RNSTRewards.R;

/** The benefit page's state: its CMS page, the page state, and the events its links raise. */
public final class BenefitWebViewModel extends ViewModel {
    /** Links of a CMS page that open the app's own screens rather than a browser. */
    static final String PAYIGY_LINK = "rnstrewards://payigy";
    static final String PROVIDERS_LINK = "rnstrewards://providers";

    public BenefitWebViewModelDependencies dependencies;
    public final BenefitCmsRepository repository;
    public final MutableLiveData<PageState.Status> pageState = new MutableLiveData<>();
    public final MutableLiveData<BenefitCms> cms = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<NavAction>> events = new MutableLiveData<>();

    public BenefitWebViewModel(AppComponent app) {
        repository = new BenefitCmsRepository(this, app.getSessionManager());
    }

    /** A link the page follows (BenefitWebViewClient): Payigy sign-on, the provider list, or the web. */
    void onLinkFollowed(String url) {
        if (url.startsWith(PAYIGY_LINK)) {
            repository.getPayigySignOn(dependencies.benefitType);
        } else if (url.startsWith(PROVIDERS_LINK)) {
            String title = Uri.parse(url).getQueryParameter("title");
            send(new TileAction(title != null ? title : "", dependencies, null, Integer.valueOf(R.id.nav_fragment_health_provider_list), null, 20));
        } else {
            send(new WebLinkAction(url));
        }
    }

    void send(NavAction action) {
        events.setValue(new SingleEvent<>(action));
    }

    public static final class PageState {
        public enum Status { SHOW_LOADING, SHOW_CONTENT, SHOW_ERROR }
    }
}
