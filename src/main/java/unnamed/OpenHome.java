package unnamed;

/** Open the home screen (MainActivity.openHome()). */
public class OpenHome implements NavAction {
}
