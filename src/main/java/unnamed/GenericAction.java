package unnamed;

import com.GalneVio.RNSTRewards.R;

/** What a guest gets instead of a member-only feature: an alert saying so. */
public class GenericAction extends AlertAction {

    public GenericAction() {
        super(null, null, null, R.string.members_only_message, null, null, null);
    }
}
