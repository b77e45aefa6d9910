@file:JvmName("NavigationHelpers")

package unnamed

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Navigates by action or destination id. A screen that is not part of this app has a plain id only:
 * the attempt is recorded to the crash log and the user stays. Navigating to the screen already shown does nothing.
 */
fun NavController.navigateTo(context: Context, directions: NavDirections) {
    val current = currentDestination
    val target = current?.getAction(directions.actionId)?.destinationId ?: directions.actionId
    if (graph.findNode(target) == null) {
        FirebaseCrashlytics.getInstance()
            .log("Navigation | screen not in this app | " + context.resources.getResourceEntryName(target))
        return
    }
    if (current?.id != target) {
        navigate(directions)
    }
}

fun navigateTo(controller: NavController, context: Context, destinationId: Int) =
    controller.navigateTo(context, SimpleDirections(destinationId))

fun NavController.navigateToDestination(context: Context, destinationId: Int, args: Bundle?) =
    navigateTo(context, SimpleDirections(destinationId, args))

fun navigate(controller: NavController, context: Context, directions: NavDirections) =
    controller.navigateTo(context, directions)
