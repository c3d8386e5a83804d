@file:JvmName("ViewBindings")

package app.binding

import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("addUnderLine")
fun setUnderline(view: View, addUnderLine: Boolean) {
    // Passing false leaves the paint flags as they are.
    if(view is TextView && addUnderLine) view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG

}

@BindingAdapter("svToFullScroll")
fun setFullScroll(scrollView: ScrollView, direction: Int) {
    // Any other direction value is ignored.
    if(direction == ScrollView.FOCUS_DOWN
        || direction == ScrollView.FOCUS_UP
        || direction == ScrollView.FOCUS_LEFT
        || direction == ScrollView.FOCUS_RIGHT){
        scrollView.fullScroll(direction)
    }
}

/**
 * Lets one tap through per 500 ms: a release that comes sooner after the last accepted one is
 * swallowed, so the click listener set on the view does not run twice on a double tap.
 */
@BindingAdapter("singleClick")
fun setSingleClick(view: View, singleClick: Boolean) {
    if (!singleClick) {
        view.setOnTouchListener(null)
        return
    }
    var lastClickTime = 0L
    view.setOnTouchListener { _, event ->
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime < 500L) {
                return@setOnTouchListener true
            }
            lastClickTime = now
        }
        false
    }
}
