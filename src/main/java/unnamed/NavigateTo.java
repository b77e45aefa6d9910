package unnamed;

/** Go back to destination a (b: inclusive). */
public class NavigateTo implements NavAction {

    public final Integer a;
    public final Boolean b;

    public NavigateTo(final Integer a, final Boolean b) {
        this.a = a;
        this.b = b;
    }
}
