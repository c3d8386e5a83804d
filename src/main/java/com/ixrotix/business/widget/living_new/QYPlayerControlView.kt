/*
 * Inflates the player layout (surface view plus three control areas) and turns raw touches into
 * calls on one GestureListener through a GestureDetector. Touches that the detector does not
 * consume still report ACTION_UP or ACTION_CANCEL as onUp. Control visibility is tracked in
 * isShow. hideControl clears it, hides two view lists, shows a third and runs any hide callbacks.
 */
package com.ixrotix.business.widget.living_new

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.alvotec.core.log.L

import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import touch.GestureListener

class QYPlayerControlView @JvmOverloads constructor(context: Context, set: AttributeSet? = null) : FrameLayout(context, set) {

    /**
     * Calls hideControl; hideControl removes any pending copy before hiding.
     */
    private val hideRunnable = Runnable { hideControl() }

    val controlView: ConstraintLayout
    val belowControlView: ConstraintLayout
    val upControlView: ConstraintLayout
    val surfaceView: SurfaceView
    private var actionCallback: GestureListener? = null
    private var hideCallbacks: MutableList<() -> Unit>? = null
    private var skipCallbacks: Boolean = false

    init {
        // Inflating into this view must run before the findViewById lookups below.
        LayoutInflater.from(context).inflate(LayoutResources.v_qy_player_control, this)
        controlView = findViewById(IdRes2.cl_control)
        belowControlView = findViewById(IdRes2.cl_below)
        upControlView = findViewById(IdRes2.cl_up)
        surfaceView = findViewById(IdRes2.sv_content)
    }

    fun setActionCallback(actionCallback: GestureListener) {
        this.actionCallback = actionCallback
    }

    /**
     * Public because QYOrientationPCView also reads and clears it in its portrait hide;
     * hideControl acts only while it is true.
     */
    var isShow = false

    fun hideControl() {
        L.f("hideControl", "new_living")
        if (!isShow) return
        isShow = false
        removeCallbacks(hideRunnable)

        mNeedHideAndShowViews.forEach { it.visibility = View.GONE }
        mNeedOnlyHideViews.forEach { it.visibility = View.GONE }
        // This hide also makes the only-show views visible, which the portrait hide in
        // QYOrientationPCView does not do.
        mNeedOnlyShowViews.forEach { it.visibility = View.VISIBLE }
        if (!skipCallbacks) hideCallbacks?.forEach { it.invoke() }
    }

    private val mNeedLockViews by lazy { ArrayList<View>() }
    private val mNeedOnlyShowViews by lazy { ArrayList<View>() }
    private val mNeedOnlyHideViews by lazy { ArrayList<View>() }
    private val mNeedHideAndShowViews by lazy { ArrayList<View>() }

    /**
     * Built on the first touch. Each override returns true, so onTouchEvent reports these events
     * as consumed.
     */
    private val mGestureDetector by lazy {
        GestureDetector(context, object :
            GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent?): Boolean {
                actionCallback?.onDoubleTap(e)
                return true
            }

            // Returning true here makes ACTION_DOWN consumed, which keeps the rest of the
            // gesture's events coming to this view.
            override fun onDown(e: MotionEvent?): Boolean {
                actionCallback?.onDown(e)
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
                actionCallback?.onScroll(e1, e2, distanceX, distanceY)
                return true
            }

            // The confirmed callback waits out the double-tap timeout, so one tap and a double tap
            // are never both delivered as single taps.
            override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                actionCallback?.onSingleTap(e)
                return true
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The early return means onUp below fires only for events the detector leaves unhandled.
        if (mGestureDetector.onTouchEvent(event)) {
            return true
        }
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                actionCallback?.onUp(event)
            }

            // A cancelled touch ends the gesture with the same onUp call as a lifted finger.
            MotionEvent.ACTION_CANCEL -> {
                actionCallback?.onUp(event)
            }
        }
        // Other unconsumed actions fall through to the FrameLayout's default handling.
        return super.onTouchEvent(event)
    }

    fun setDismissTime(dismissTime: Long) {}
}
