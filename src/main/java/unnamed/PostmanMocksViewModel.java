package unnamed;

import androidx.lifecycle.ViewModel;

/** State of the developer mock-settings list; the list is published when the model is made. */
public final class PostmanMocksViewModel extends ViewModel {

    /** 0 loading, 1 list, 2 try again. */
    public final ye viewToShow = new ye();
    public final ye listItems = new ye();
    public final ye navigationEvents = new ye();
    public final PostmanMocksRepository repository;

    public PostmanMocksViewModel(final AppComponent component) {
        this.repository = new PostmanMocksRepository(component.getSessionManager().prefs);
        viewToShow.l(0);
        listItems.l(repository.getMockList());
        viewToShow.l(1);
    }
}
