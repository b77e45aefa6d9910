package unnamed;

import com.GalneVio.RNSTRewards.R;
import com.google.gson.Gson;

import backend.BackendException;
import backend.RewardsBackend;

/** The benefit page's backend calls; each reports its result to the page's view model. */
public final class BenefitCmsRepository {
    private final BenefitWebViewModel model;
    private final SessionManager session;

    BenefitCmsRepository(BenefitWebViewModel model, SessionManager session) {
        this.model = model;
        this.session = session;
    }

    /** Loads the CMS page with this key: loading, then the page (or try again if it cannot be had). */
    public void getBenefitCms(String cmsKey) {
        model.pageState.setValue(BenefitWebViewModel.PageState.Status.SHOW_LOADING);
        try {
            model.cms.setValue(new Gson().fromJson(RewardsBackend.get().benefitCms(cmsKey), BenefitCms.class));
        } catch (BackendException e) {
            model.pageState.setValue(BenefitWebViewModel.PageState.Status.SHOW_ERROR);
            model.send(new ErrorAction());
        }
    }

    /** Opens the Payigy sign-on with the data the backend gives this member for the benefit. */
    void getPayigySignOn(BenefitType benefitType) {
        try {
            PayigyDependencies payigy = new Gson().fromJson(
                    RewardsBackend.get().payigy(String.valueOf(benefitType.getApiValue()), session.getAccessToken()),
                    PayigyDependencies.class);
            model.send(new TileAction("", payigy, null, Integer.valueOf(R.id.nav_fragment_payigy_web), null, 20));
        } catch (BackendException e) {
            model.send(new ErrorAction());
        }
    }
}
