package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The Payigy page's state: the sign-on data, whether the page has loaded, and events. */
public final class PayigyViewModel extends ViewModel {
    public PayigyViewModelDependencies dependencies;
    public final MutableLiveData<PayigySsoData> ssoData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> contentLoaded = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<SingleEvent<NavAction>> events = new MutableLiveData<>();
}
