/*
 * Builds translationY animators that slide a view down by its own height and back up to rest; the
 * height is read when the animator is built, so a view of height 0 does not move.
 */
package app.ui.util

import android.animation.ObjectAnimator
import android.view.View

fun createDownAnimator(view: View, duration: Int): ObjectAnimator {
    val objectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, view.height.toFloat())
    objectAnimator.duration = duration.toLong()
    return objectAnimator
}

fun createUpAnimator(view: View, duration: Int): ObjectAnimator {
    val objectAnimator = ObjectAnimator.ofFloat(view, "translationY", view.height.toFloat(), 0F)
    objectAnimator.duration = duration.toLong()
    return objectAnimator
}
