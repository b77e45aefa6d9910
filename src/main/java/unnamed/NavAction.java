package unnamed;

/** What a view model asks its screen to do: navigate, show an alert, open a link… */
public interface NavAction {
}
