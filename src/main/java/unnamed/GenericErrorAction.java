package unnamed;

/** The generic error alert under another name. */
public class GenericErrorAction extends ErrorAction {
}
