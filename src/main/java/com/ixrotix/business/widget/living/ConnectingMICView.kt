/*
 * Shows a landscape panel for a two-party mic connection and mirrors each change onto an optional
 * PortraitConnectingMICView. The panel is shown when `isFull` is true and the portrait view
 * otherwise. Callers attach a ConnectMicController and the portrait view, then drive the display
 * through updateCallState, applyMicState and animateVolume. Taps on either layout go through the
 * same two listeners, which update micState and forward to the controller's callback. A
 * main-thread Handler ticks a seconds counter that both time labels display, and detaching clears
 * the controller's callback and cancels the pending tick.
 */
package com.ixrotix.business.widget.living

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.context.AppHolder
import app.device.TimeUtils
import app.context.toast.ToastUtil
import app.ui.util.getString2
import app.drawable2.DrawableIds
import app.drawable2.Drawables
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import app.drawable2.StringResources
import app.live.ui.node.ConnectMicController
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder

class ConnectingMICView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : DragConstraintLayout(context, attrs) {

    /**
     * Bound to the main looper so the timer runnable updates views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created lazily by startTimer and then reused, so removeCallbacks always targets the single
     * instance that gets posted.
     */
    private var timerRunnable: Runnable? = null
    /**
     * Seconds shown in both time labels; startTimer keeps counting from the current value and only
     * resetTimer sets it back to 0.
     */
    private var elapsedSeconds = 0
    private var micState = MIC_OFF
    /**
     * Supplies isMicOn, isFullScreen and the callback that receives mute, unmute and disconnect
     * events; every use is null-safe, so the view runs without one.
     */
    private var controller : ConnectMicController? = null
    private var portraitView : PortraitConnectingMICView?= null
    /**
     * Last isActive passed to animateVolume for each icon, used to skip calls that would change
     * nothing.
     */
    private var volume1Playing = false
    private var volume2Playing = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the callback on the controller so no further events go through it, and cancels
        // the pending tick so the handler stops reposting.
        controller?.callback  = null
        resetTimer()
    }

    private val micClickListener = OnClickListener {
        // When the controller reports isMicOn, the tap only shows a toast and micState stays
        // unchanged.
        if (controller?.isMicOn == true){
            ToastUtil.showToast("已被老师闭麦")
            return@OnClickListener
        }
        // From MIC_OFF the tap switches to MIC_ON and calls onMute; from MIC_ON it switches to
        // MIC_OFF and calls onUnmute.
        when (micState) {
            MIC_OFF -> {
                applyMicState(MIC_ON)
                controller?.callback?.onMute()
            }

            MIC_ON -> {
                applyMicState(MIC_OFF)
                controller?.callback?.onUnmute()
            }
        }


    }

    /**
     * Puts the display back to MIC_OFF before asking the controller to disconnect; the timer is
     * not stopped here.
     */
    private val disconnectClickListener = OnClickListener {
        applyMicState(MIC_OFF)
        controller?.callback?.onDisconnect()
    }

    init {
        // Inflated without attaching and then added, so the layout's root becomes a child of this
        // view.
        val view = LayoutInflater.from(context).inflate(LayoutResources.connecting_mic_view, this, false)
        addView(view)
       // Runs before any portrait view is set, so only the landscape views get the initial MIC_OFF
       // images and label.
       applyMicState(micState)
        findViewById<TextView?>(IdRes2.tvConnect)?.apply {
            setOnClickListener(micClickListener)
        }
        findViewById<TextView?>(IdRes2.tvDisConnectMic)?.apply {
            setOnClickListener(disconnectClickListener)
        }

    }

    /**
     * Loads the same two URLs into both layouts, with the default header as placeholder for each.
     */
    fun updateAvatars(avatarUrl1: String?, avatarUrl2: String?) {
        findViewById<ImageView?>(IdRes2.ivHeader1)?.let {
            it.loadUrlInCircleWithPlaceHolder(avatarUrl1, DrawableIds.ic_default_header)
        }
        findViewById<ImageView?>(IdRes2.ivHeader2)?.let {
            it.loadUrlInCircleWithPlaceHolder(avatarUrl2, DrawableIds.ic_default_header)
        }
        portraitView?.ivHeader1?.let {
            it.loadUrlInCircleWithPlaceHolder(avatarUrl1, DrawableIds.ic_default_header)
        }
        portraitView?.ivHeader2?.let {
            it.loadUrlInCircleWithPlaceHolder(avatarUrl2, DrawableIds.ic_default_header)
        }
    }

    fun updateCallState(
        isConnected: Boolean, isFull: Boolean, avatarUrl1: String?, avatarUrl2: String?
    ) {

        updateAvatars(avatarUrl1, avatarUrl2)

        // Connected hides the time label, volume icons and bottom controls and shows the status
        // label; otherwise the reverse, with the portrait mic and disconnect buttons following the
        // same rule.
        if (isConnected) {
            findViewById<TextView?>(IdRes2.connectTime)?.visibility = GONE
            findViewById<TextView?>(IdRes2.connectStatus)?.visibility = VISIBLE
            findViewById<ConstraintLayout?>(IdRes2.clBottom)?.visibility = GONE
            findViewById<ImageView?>(IdRes2.ivVolume1)?.visibility = GONE
            findViewById<ImageView?>(IdRes2.ivVolume2)?.visibility = GONE

            portraitView?.connectTime?.visibility = GONE
            portraitView?.connectStatus?.visibility = VISIBLE
            portraitView?.ivVolume1?.visibility = GONE
            portraitView?.ivVolume2?.visibility = GONE
            portraitView?.clDisConnectMic?.visibility =  GONE
            portraitView?.clCloseMic?.visibility = GONE
        } else {
            findViewById<TextView?>(IdRes2.connectTime)?.visibility = VISIBLE
            findViewById<TextView?>(IdRes2.connectStatus)?.visibility = GONE
            findViewById<ConstraintLayout?>(IdRes2.clBottom)?.visibility = VISIBLE
            findViewById<ImageView?>(IdRes2.ivVolume1)?.visibility = VISIBLE
            findViewById<ImageView?>(IdRes2.ivVolume2)?.visibility = VISIBLE

            portraitView?.connectTime?.visibility = VISIBLE
            portraitView?.connectStatus?.visibility = GONE
            portraitView?.ivVolume1?.visibility = VISIBLE
            portraitView?.ivVolume2?.visibility = VISIBLE
            portraitView?.clDisConnectMic?.visibility = VISIBLE
            portraitView?.clCloseMic?.visibility = VISIBLE
        }

        // isFull picks which of the two layouts is visible.
        setLandscapeShown(isFull)

        // Called on every update in both branches; since startTimer reposts instead of adding a
        // runnable, repeated updates do not speed up the count.
        startTimer()
    }


    /**
     * Shows one layout and hides the other: true shows this view and hides the portrait one, false
     * does the opposite.
     */
    fun setLandscapeShown(shown: Boolean) {
        if (shown) {
            visibility = VISIBLE
            portraitView?.visibility = GONE
        } else {
            visibility = GONE
            portraitView?.visibility = VISIBLE
        }
    }

    fun startTimer() {
        // The first call builds a runnable that increments the counter, writes it to both time
        // labels and reposts itself one second later.
        if (timerRunnable == null) {
            timerRunnable = object : Runnable {
                override fun run() {
                    elapsedSeconds++
                    findViewById<TextView?>(IdRes2.connectTime)?.text = TimeUtils.formatDurationShort(elapsedSeconds.toLong())
                    portraitView?.connectTime?.text = TimeUtils.formatDurationShort(elapsedSeconds.toLong())
                    timerRunnable?.let { handler.postDelayed(it, 1000L) }
                }
            }
        }
        // Removing before posting restarts the one-second wait instead of adding a second chain,
        // so three quick calls still give one tick per second.
        timerRunnable?.let {
            handler.removeCallbacks(it)
            handler.postDelayed(it, 1000L)
        }
    }


    /**
     * 动画播放抑制 + lazy load 音量图标
     */
    fun animateVolume(isVolume1: Boolean, isActive: Boolean) {
        // Picks the landscape icon when the controller reports full screen, otherwise the portrait
        // icon, also when there is no controller; the flag is recorded even if the chosen view is
        // null.
        val target: ImageView? = if (isVolume1) {
            // Returns early when the requested state equals the last one, so repeated start or
            // stop calls do nothing.
            if (volume1Playing == isActive) return
            if (controller?.isFullScreen == true){
                 findViewById<ImageView?>(IdRes2.ivVolume1)
            }else{
                portraitView?.ivVolume1
            }.also {
                volume1Playing = isActive
            }
        } else {
            if (volume2Playing == isActive) return
            if (controller?.isFullScreen == true){
                findViewById<ImageView?>(IdRes2.ivVolume2)
            }else{
                portraitView?.ivVolume2
            }.also {
                volume2Playing = isActive
            }
        }

        if (isActive) {

            // Reuses an animation already on the icon; any other drawable, such as a static image
            // set by applyMicState, is replaced by a new two-frame loop.
            if (target?.drawable as? AnimationDrawable != null) {
                (target?.drawable as? AnimationDrawable)?.start()
            } else {
                val animationDrawable = AnimationDrawable()
                // Frames alternate every 150 ms, a 300 ms cycle, and loop until stopped.
                animationDrawable.isOneShot = false

                val frame1 = ContextCompat.getDrawable(AppHolder.instance.app, DrawableIds.ic_closing_volume)
                frame1?.let { animationDrawable.addFrame(it, 150) }
                val frame2 = ContextCompat.getDrawable(AppHolder.instance.app, DrawableIds.ic_opening_volume)
                frame2?.let { animationDrawable.addFrame(it, 150) }
                target?.setImageDrawable(animationDrawable)
                animationDrawable.start()
            }
        } else {
            // Stopping rewinds to the first frame so the icon rests on that image; an animation
            // that is not running is left as is.
            val anim = target?.drawable as? AnimationDrawable
            if (anim != null && anim.isRunning) {
                anim.selectDrawable(0)
                anim.stop()
            }
        }
    }

    /**
     * Cancels the pending tick and writes 0 to both labels; a later startTimer counts up again
     * from 0.
     */
    fun resetTimer() {
        timerRunnable?.let { handler.removeCallbacks(it) }
        elapsedSeconds = 0
        findViewById<TextView?>(IdRes2.connectTime)?.text = TimeUtils.formatDurationShort(elapsedSeconds.toLong())
        portraitView?.connectTime?.text = TimeUtils.formatDurationShort(elapsedSeconds.toLong())
    }

    /**
     * Sets the volume icons, button labels and portrait close-mic background for the state; any
     * value other than MIC_OFF or MIC_ON is only stored, and setting a static image drops any
     * volume animation on that icon.
     */
    fun applyMicState(state: Int) {
        micState = state
        when (micState) {
            MIC_OFF ->{
                findViewById<ImageView?>(IdRes2.ivVolume1)?.setImageResource(DrawableIds.ic_opening_volume)
                findViewById<ImageView?>(IdRes2.ivVolume2)?.setImageResource(DrawableIds.ic_opening_volume)
                findViewById<TextView?>(IdRes2.tvConnect)?.text = getString2(StringResources.close_mic)
                portraitView?.ivVolume1?.setImageResource(DrawableIds.ic_opening_volume)
                portraitView?.ivVolume2?.setImageResource(DrawableIds.ic_opening_volume)
                portraitView?.clCloseMic?.setBackgroundResource(Drawables.connecting_mic_tv_bg)
                portraitView?.icCloseMic?.setImageResource(DrawableIds.ic_open_mic)
                portraitView?.tvCloseMic?.text = getString2(StringResources.close_mic)
            }
            MIC_ON -> {
                findViewById<ImageView?>(IdRes2.ivVolume1)?.setImageResource(DrawableIds.ic_opening_volume)
                findViewById<ImageView?>(IdRes2.ivVolume2)?.setImageResource(DrawableIds.ic_close_mic_volume)
                findViewById<TextView?>(IdRes2.tvConnect)?.text = getString2(StringResources.closing_mic)
                portraitView?.ivVolume1?.setImageResource(DrawableIds.ic_opening_volume)
                portraitView?.ivVolume2?.setImageResource(DrawableIds.ic_close_mic_volume)
                portraitView?.clCloseMic?.setBackgroundResource(Drawables.connecting_mic_tv_bg2)
                portraitView?.icCloseMic?.setImageResource(DrawableIds.ic_closing_mic)
                portraitView?.tvCloseMic?.text = getString2(StringResources.closing_mic)
            }
        }
    }

    fun setController(controller: ConnectMicController?) {
        this.controller = controller
    }

    /**
     * Both layouts share the same listeners, so a tap on either one changes the single micState.
     */
    fun setPortraitView(portraitView: PortraitConnectingMICView?) {
        this.portraitView = portraitView
        portraitView?.clCloseMic?.setOnClickListener(micClickListener)
        portraitView?.clDisConnectMic?.setOnClickListener(disconnectClickListener)
    }

    companion object {
        // Values of micState
        private const val MIC_OFF = 0
        private const val MIC_ON = 1
    }
}
