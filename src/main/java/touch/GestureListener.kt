/*
 * Callbacks a touch handler invokes for scroll, finger down and up, single tap, double tap and
 * long press.
 */
package touch

import android.view.MotionEvent

/**
 *
 * 手势监听
 */
interface GestureListener {

    fun onScroll(event1: MotionEvent?, event2: MotionEvent?, distanceX: Float, distanceY: Float)

    fun onUp(event: MotionEvent?)
    fun onDown(event: MotionEvent?)

    fun onSingleTap(event: MotionEvent?)

    fun onLongPress(event: MotionEvent?)

    fun onDoubleTap(event: MotionEvent?)

}
