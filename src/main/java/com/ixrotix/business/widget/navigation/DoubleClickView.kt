/*
 * Turns touches on a plain view into single-tap and double-tap callbacks by feeding every touch
 * event to a GestureDetector, whose inner listener calls whichever lambda has been set and passes
 * this view.
 */
package com.ixrotix.business.widget.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class DoubleClickView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var itemClickListener: ((View) -> Unit)? = null
    private var doubleClickListener: ((View) -> Unit)? = null

    /**
     * The inner listener reads the listener fields when a tap happens, so a listener set after
     * construction still takes effect.
     */
    private val gestureDetector = GestureDetector(context, GestureListener())

    fun setOnDoubleClickListener(doubleClickListener: (View) -> Unit) {
        this.doubleClickListener = doubleClickListener
    }

    fun setOnItemClickListener(itemClickListener: (View) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(e)
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true makes onTouchEvent claim ACTION_DOWN; without it the view would not
         * receive the rest of the gesture.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            doubleClickListener?.invoke(this@DoubleClickView)
            return true
        }

        /**
         * This also fires on the first up of a double tap, so a double tap reaches the item click
         * listener once before onDoubleTap runs.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            itemClickListener?.invoke(this@DoubleClickView)
            return true
        }
    }
}
