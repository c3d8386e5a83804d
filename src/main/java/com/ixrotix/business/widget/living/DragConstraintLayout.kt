package com.ixrotix.business.widget.living

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A panel the user can drag within its parent (the floating connect-mic panel). A drag moves it
 * by translation, kept inside the parent; a touch that does not move past the touch slop stays a
 * tap for the children. resetOffset puts it back where the layout placed it.
 */
open class DragConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var startTranslationX = 0f
    private var startTranslationY = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startDrag(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && (Math.abs(ev.rawX - downRawX) > touchSlop || Math.abs(ev.rawY - downRawY) > touchSlop)) {
                    dragging = true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startDrag(event)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                dragging = true
                moveTo(startTranslationX + event.rawX - downRawX, startTranslationY + event.rawY - downRawY)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun startDrag(ev: MotionEvent) {
        downRawX = ev.rawX
        downRawY = ev.rawY
        startTranslationX = translationX
        startTranslationY = translationY
        dragging = false
    }

    private fun moveTo(x: Float, y: Float) {
        val parentView = parent as? View
        if (parentView == null) {
            translationX = x
            translationY = y
            return
        }
        // Keep the whole panel inside the parent.
        translationX = x.coerceIn((-left).toFloat(), (parentView.width - right).toFloat().coerceAtLeast((-left).toFloat()))
        translationY = y.coerceIn((-top).toFloat(), (parentView.height - bottom).toFloat().coerceAtLeast((-top).toFloat()))
    }

    fun resetOffset() {
        translationX = 0f
        translationY = 0f
    }
}
