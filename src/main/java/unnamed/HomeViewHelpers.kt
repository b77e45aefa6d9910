@file:JvmName("HomeViewHelpers")

package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.animation.AnimationUtils
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.AnimRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** Lays the items out again under the given layout animation. */
fun RecyclerView.runLayoutAnimation(@AnimRes animation: Int) {
    layoutAnimation = AnimationUtils.loadLayoutAnimation(context, animation)
    adapter?.notifyDataSetChanged()
    scheduleLayoutAnimation()
}

/** The texts shown when a permission was refused once (rationale) or for good (settings). */
class PermissionRationale(val rationaleMessage: String, val settingsMessage: String)

/**
 * Asks for the permissions, first explaining why if they were refused before; when all are granted the handler
 * goes on. Refused for good, the user is offered the app's settings.
 */
fun requestPermissions(activity: Activity?, permissions: Array<String>, rationale: PermissionRationale, handler: CameraPermissionHandler) {
    val host = activity as? ComponentActivity ?: return
    if (permissions.all { ContextCompat.checkSelfPermission(host, it) == PackageManager.PERMISSION_GRANTED }) {
        handler.onGranted()
        return
    }
    val ask = {
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = host.activityResultRegistry.register("permissions", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            if (result.values.all { it }) {
                handler.onGranted()
            } else if (permissions.none { ActivityCompat.shouldShowRequestPermissionRationale(host, it) }) {
                AlertDialog.Builder(host).setMessage(rationale.settingsMessage)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        host.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", host.packageName, null)))
                    }
                    .setNegativeButton(android.R.string.cancel, null).show()
            }
        }
        launcher.launch(permissions)
    }
    if (permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(host, it) }) {
        AlertDialog.Builder(host).setMessage(rationale.rationaleMessage)
            .setPositiveButton(android.R.string.ok) { _, _ -> ask() }
            .setNegativeButton(android.R.string.cancel, null).show()
    } else {
        ask()
    }
}
