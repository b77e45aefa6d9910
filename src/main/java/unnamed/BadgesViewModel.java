package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import backend.BackendException;

/** State of the badge list screen: loading, then the member's badges or the try-again view. */
public final class BadgesViewModel extends ViewModel implements RewardsRepository.Listener {

    public final ye viewState = new ye();
    public final ye navAction = new ye();
    public final ye badgesLiveData = new ye();
    public final RewardsRepository rewardsRepository;

    public BadgesViewModel(final AppComponent component) {
        this.rewardsRepository = new RewardsRepository(component.getSessionManager(), this);
    }

    @Override
    public void onBadges(final ArrayList<RewardsBadge> badges) {
        badgesLiveData.l(badges);
        viewState.l(ViewState.Screen.SHOW_LIST);
    }

    @Override
    public void onBadgesError(final BackendException error) {
        viewState.l(ViewState.Screen.SHOW_TRY_AGAIN);
    }

    public static final class ViewState {
        /** BadgesFragment switches on the ordinal: 0 loading, 1 header and list, 2 try again. */
        public enum Screen { SHOW_LOADING, SHOW_LIST, SHOW_TRY_AGAIN }
    }
}
