package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** State of the developer mock-settings list; the list is published when the model is made. */
public final class PostmanMocksViewModel extends ViewModel {

    /** 0 loading, 1 list, 2 try again. */
    public final MutableLiveData viewToShow = new MutableLiveData();
    public final MutableLiveData listItems = new MutableLiveData();
    public final MutableLiveData navigationEvents = new MutableLiveData();
    public final PostmanMocksRepository repository;

    public PostmanMocksViewModel(final AppComponent component) {
        this.repository = new PostmanMocksRepository(component.getSessionManager().prefs);
        viewToShow.setValue(0);
        listItems.setValue(repository.getMockList());
        viewToShow.setValue(1);
    }
}
