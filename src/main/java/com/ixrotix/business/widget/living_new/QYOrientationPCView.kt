/*
 * Routes touch gestures from an embedded QYPlayerControlView to either a landscape or a portrait
 * GestureListener, and hides the player's controls in a way that depends on orientation. The
 * layout is inflated in init. That init registers one listener on the player view. That listener
 * asks the orientation getter on every event and forwards the event to the listener for the
 * current side. setOrientationGetter must be called first: until it is, every gesture is dropped
 * and hideControls returns at once.
 */
package com.ixrotix.business.widget.living_new

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import touch.GestureListener

class QYOrientationPCView @JvmOverloads constructor(context: Context, set: AttributeSet? = null) : FrameLayout(context, set) {

    /**
     * Calls hideControls; the portrait branch of hideControls removes any pending copy of it from
     * this view's message queue.
     */
    private val hideRunnable = Runnable { hideControls() }

    /**
     * Besides routing gestures, this view's isShow flag serves as the shown/hidden state for both
     * orientations.
     */
    val landscapeControlView: QYPlayerControlView
    val controlView: ConstraintLayout
    val belowControlView: ConstraintLayout
    val upControlView: ConstraintLayout
    private var landscapeActionCallback2: GestureListener? = null//横屏
    private var actionCallback: GestureListener? = null//竖屏
    private var hideCallbacks: MutableList<() -> Unit>? = null
    private var skipCallbacks:Boolean = false

    /**
     * true:横屏 false:竖屏
     */
    private var orientationGetter:(()-> Boolean)? = null

    init {
        // Passing this as the root attaches the inflated children to this FrameLayout, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(LayoutResources.v_qy_orientation_pc, this)
        landscapeControlView = findViewById(IdRes2.qypcv_portrait_content)
        controlView = findViewById(IdRes2.cl_portrait_control)
        belowControlView = findViewById(IdRes2.cl_portrait_below)
        upControlView = findViewById(IdRes2.cl_portrait_up)
        findViewById<ConstraintLayout>(IdRes2.cl_together_content)
        // If the getter returns false, onDown(event) goes to actionCallback; if it returns true,
        // it goes to landscapeActionCallback2. If the listener for the chosen side is null, the
        // event is dropped.
        landscapeControlView.setActionCallback(object : GestureListener {
            override fun onDown(event: MotionEvent?) {
                // With no orientation getter set, the elvis return ends the call before any
                // listener is reached.
                val invoke = orientationGetter?.invoke() ?: return
                if (invoke) landscapeActionCallback2?.onDown(event)
                else actionCallback?.onDown(event)
            }

            override fun onScroll(event: MotionEvent?, secondEvent: MotionEvent?, disX: Float, disY: Float) {
                val invoke = orientationGetter?.invoke() ?: return
                if (invoke) landscapeActionCallback2?.onScroll(event, secondEvent, disX, disY)
                else actionCallback?.onScroll(event, secondEvent, disX, disY)
            }

            override fun onUp(event: MotionEvent?) {
                val invoke = orientationGetter?.invoke() ?: return
                if (invoke) landscapeActionCallback2?.onUp(event)
                else actionCallback?.onUp(event)
            }

            override fun onSingleTap(event: MotionEvent?) {
                val invoke = orientationGetter?.invoke() ?: return
                if (invoke) landscapeActionCallback2?.onSingleTap(event)
                else actionCallback?.onSingleTap(event)
            }

            override fun onLongPress(event: MotionEvent?) {
                val invoke = orientationGetter?.invoke() ?: return
                if (invoke) landscapeActionCallback2?.onLongPress(event)
                else actionCallback?.onLongPress(event)
            }

            override fun onDoubleTap(event: MotionEvent?) {
                val invoke = orientationGetter?.invoke() ?: return
                if (invoke) landscapeActionCallback2?.onDoubleTap(event)
                else actionCallback?.onDoubleTap(event)
            }
        })
    }

    fun setActionCallback(actionCallback: GestureListener) {
        this.actionCallback = actionCallback
    }

    fun setLandscapeActionCallback(actionCallback: GestureListener) {
        landscapeActionCallback2 = actionCallback
    }

    fun setOrientationGetter(getter: () -> Boolean) {
        orientationGetter = getter
    }

    /**
     * In landscape it hands off to the player view's own hideControl. In portrait it does the
     * hiding here, using the player view's isShow flag as the state.
     */
    fun hideControls() {
        val invoke = orientationGetter?.invoke() ?: return
        if (invoke) landscapeControlView.hideControl()
        else {
            // Returns at once when already hidden, so a second call in a row changes nothing and
            // does not run the callbacks twice.
            if (!landscapeControlView.isShow) return
            landscapeControlView.isShow = false
            removeCallbacks(hideRunnable)

            // The lazy lists are created on first access here, so an empty list makes these loops
            // do nothing.
            mNeedHideAndShowViews.forEach { it.visibility = View.GONE }
            mNeedOnlyHideViews.forEach { it.visibility = View.GONE }
            // skipCallbacks being true suppresses the callbacks but not the hiding itself.
            if (!skipCallbacks) hideCallbacks?.forEach { it.invoke() }
        }
    }

    private val mNeedLockViews by lazy { ArrayList<View>() }
    private val mNeedOnlyShowViews by lazy { ArrayList<View>() }
    private val mNeedOnlyHideViews by lazy { ArrayList<View>() }
    private val mNeedHideAndShowViews by lazy { ArrayList<View>() }

    fun setDismissTime(dismissTime: Long) {}
}
