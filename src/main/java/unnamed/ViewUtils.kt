@file:JvmName("ViewUtils")

package unnamed

import android.view.View

private const val FADE_IN_MILLIS = 300L

/** Shows the view, fading it in over duration milliseconds. */
fun View.fadeIn(duration: Long = FADE_IN_MILLIS) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration)
}

/** fadeIn's Java form: mask bit 0 set leaves duration at its default. */
fun show(view: View, duration: Long, mask: Int) = view.fadeIn(if (mask and 1 != 0) FADE_IN_MILLIS else duration)
