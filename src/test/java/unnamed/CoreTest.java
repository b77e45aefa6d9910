package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.GalneVio.RNSTRewards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void eventHandsItsContentOutOnce() {
        final Object content = new Object();
        final Event<Object> event = new Event<>(content);
        assertSame(content, event.getContent());
        assertNull(event.getContentIfNotHandled());
        assertNull(event.getContent());
    }

    @Test
    public void executorShowsErrorsAsAlertsAndRunsTheChosenDialogButton() {
        final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final Navigator navigator = ServiceLocator.get().getAppComponent().getNavigator();

        StringUtils.showError(navigator, activity, new IllegalStateException("page failed"));
        shadowOf(Looper.getMainLooper()).idle();
        final AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(activity.getString(R.string.error_generic_message),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());

        final boolean[] chosen = new boolean[2];
        navigator.navigate(activity, new DialogAction("Allow?", () -> {
            chosen[0] = true;
            return Unit.INSTANCE;
        }, () -> {
            chosen[1] = true;
            return Unit.INSTANCE;
        }));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chosen[1] && !chosen[0]);
    }
}
