package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import backend.BackendException;

/** State of the badge list screen: loading, then the member's badges or the try-again view. */
public final class BadgesViewModel extends ViewModel implements RewardsRepository.Listener {

    public final MutableLiveData viewState = new MutableLiveData();
    public final MutableLiveData navAction = new MutableLiveData();
    public final MutableLiveData badgesLiveData = new MutableLiveData();
    public final RewardsRepository rewardsRepository;

    public BadgesViewModel(final AppComponent component) {
        this.rewardsRepository = new RewardsRepository(component.getSessionManager(), this);
    }

    @Override
    public void onBadges(final ArrayList<RewardsBadge> badges) {
        badgesLiveData.setValue(badges);
        viewState.setValue(ViewState.Screen.SHOW_LIST);
    }

    @Override
    public void onBadgesError(final BackendException error) {
        viewState.setValue(ViewState.Screen.SHOW_TRY_AGAIN);
    }

    public static final class ViewState {
        /** BadgesFragment switches on the ordinal: 0 loading, 1 header and list, 2 try again. */
        public enum Screen { SHOW_LOADING, SHOW_LIST, SHOW_TRY_AGAIN }
    }
}
