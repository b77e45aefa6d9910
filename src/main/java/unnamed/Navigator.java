/*
 * Carries out a NavAction according to its runtime type: a toast, an alert dialog, navigation
 * through NavigationHelpers, or otherwise a Crashlytics log line. handle and showAlert both
 * forward to navigate. The checks run in order, so an action that matches an earlier branch never
 * reaches navigation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

import com.GalneVio.RNSTRewards.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The app-wide action executor: shows ShowMessage as a toast, every AlertAction (alerts, errors,
 * dialogs) as an alert dialog, and navigates for a ScreenAction that names a destination.
 */
public final class Navigator {

    public void navigate(final Context context, final NavAction action) {
        if (action instanceof ShowMessage) {
            Toast.makeText(context, ((ShowMessage) action).message, Toast.LENGTH_LONG).show();
        } else if (action instanceof AlertAction) {
            showAlertDialog(context, (AlertAction) action);
        } else if (action instanceof ScreenAction && ((ScreenAction) action).destinationId != null) {
            final ScreenAction screen = (ScreenAction) action;
            // The context must be an Activity whose layout hosts nav_host_fragment, or the cast
            // and lookup fail.
            NavigationHelpers.navigateToDestination(Navigation.findNavController((Activity) context, R.id.nav_host_fragment),
                    context, screen.destinationId, screen.args);
        } else {
            // A ScreenAction with no destinationId also ends up here.
            FirebaseCrashlytics.getInstance().log("Navigator | action not handled | " + action);
        }
    }

    public void handle(final Context context, final NavAction action) {
        navigate(context, action);
    }

    public void showAlert(final Context context, final NavAction action) {
        navigate(context, action);
    }

    private static void showAlertDialog(final Context context, final AlertAction alert) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(text(context, alert.title, alert.titleRes))
                .setMessage(text(context, alert.message, alert.messageRes))
                .setPositiveButton(alert.buttonRes != null ? alert.buttonRes : android.R.string.ok, (dialog, which) -> {
                    if (alert.positiveAction != null) {
                        alert.positiveAction.invoke();
                    }
                });
        if (alert.negativeAction != null) {
            // A cancel button is added only when there is a negativeAction to run.
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> alert.negativeAction.invoke());
        }
        builder.show();
    }

    private static String text(final Context context, final String text, final Integer res) {
        // Literal text wins over the resource. "Hi" with a resource set gives "Hi"; null text with
        // a resource gives the resolved string; both null gives null.
        return text != null || res == null ? text : context.getString(res);
    }
}
