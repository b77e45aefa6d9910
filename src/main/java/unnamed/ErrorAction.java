/*
 * The generic error alert, built only from its title and message string resources.
 */
package unnamed;

import com.GalneVio.RNSTRewards.R;

/** The generic error alert. */
public class ErrorAction extends AlertAction {

    public ErrorAction() {
        super(null, null, R.string.error_title, R.string.error_generic_message, null, null, null);
    }
}
