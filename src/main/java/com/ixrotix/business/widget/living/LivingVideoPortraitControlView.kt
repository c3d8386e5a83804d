/*
 * Portrait control overlay for a player, built on NormalVideoControlView: init inflates the layout
 * into this view and forwards most clicks to a PlaybackControlListener, and each onPlayerReset
 * adds a top bar and a snapshot button. attachPlayer and getControlViews agree on which bottom bar
 * belongs to the player state: clBottom while playing, clBottom2 while only ready, neither
 * otherwise. The seek bar and updateTimerProgress share a 0..10000 scale against the duration
 * field. While playing, the played-time label shows position plus an offset taken from
 * livingStartTime, so setLivingStartTime should run before setDurationText. Controls hide 3 s
 * after attach.
 */
package com.ixrotix.business.widget.living

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.dpToPx
import app.ui.util.formatString
import app.ui.util.longOrZero
import app.device.TimeUtils
import app.drawable2.DrawableIds
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import app.drawable2.StringResources
import app.drawable2.toDefinitionText
import app.session.UserCache
import app.live.ui.node.PlaybackControlListener
import app.live.ui.node.VideoPlayer
import com.alvotec.core.log.L

class LivingVideoPortraitControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NormalVideoControlView(context, attrs) {
    /**
     * Kept so setDurationText can recompute the offset from the same start time when playback
     * position jumps backwards.
     */
    private var livingStartTime: String = ""
    /**
     * Posted 3000 ms after attach and removed on detach, so it never runs against a detached view.
     */
    private val hideRunnable: Runnable
    /**
     * Replaced on every onPlayerReset; getControlViews includes whatever instance is stored here.
     */
    private var topControlView: View? = null

    /**
     * 上次播放到的时间点
     */
    private var lastPlayedTime: Long = 0
    /**
     * Milliseconds added to the playing position: current time minus parsed start time.
     */
    private var livingTimeOffset: Long = 0
    private var snapShotView: View? = null
    private var controlViewClickListener: PlaybackControlListener? = null

    /**
     * Null and the already-set instance are ignored, so passing null never clears a registered
     * listener.
     */
    fun setControlViewClickListener(listener: PlaybackControlListener?) {
        if (listener != null && listener != controlViewClickListener) {
            controlViewClickListener = listener
        }
    }

    init {
        updateScreenSize()
        // With a non-null root, inflate attaches the layout and returns the root, so layout is
        // this view and the next line gives this control view MATCH_PARENT in both directions.
        val layout = LayoutInflater.from(context).inflate(LayoutResources.living_video_portrait_control_view, this)
        val layoutParams = FrameLayout.LayoutParams(-1, -1)
        layout.layoutParams = layoutParams
        setDefinitionText()
        // Shows the 1.0 rate until setSpeedText replaces it.
        findViewById<TextView>(IdRes2.lpbMultiples).text =
            formatString(StringResources.x_multiple, "1.0")
        findViewById<TextView>(IdRes2.definition).setOnClickListener {
            controlViewClickListener?.onEnd()
        }
        findViewById<ImageButton>(IdRes2.icFullScreen).setOnClickListener {
            controlViewClickListener?.onCompletion()
        }
        // Assigned here because the val has no initializer; it must exist before
        // onAttachedToWindow posts it.
        hideRunnable = Runnable { hideControls() }
        // Tapping empty overlay space brings hidden controls back.
        this.setOnClickListener {
            this.showControls()
        }
        findViewById<ConstraintLayout>(IdRes2.clPauseAndPlay).setOnClickListener {
            // The listener is told first, then the player is toggled.
            controlViewClickListener?.onRejected()
            this.mPlayer?.let {
                // State 3 pauses and state 4 starts; any other value leaves the player unchanged.
                when (it.getPlayerState()) {
                    3 -> {
                        it.pause()
                    }

                    4 -> {
                        it.start()
                    }
                }
            }
        }
        findViewById<ImageButton>(IdRes2.lpbFullScreen).setOnClickListener {
            controlViewClickListener?.onCompletion()

        }
        findViewById<TextView>(IdRes2.lpbDefinition).setOnClickListener {
            controlViewClickListener?.onEnd()
        }
        findViewById<TextView>(IdRes2.lpbMultiples).setOnClickListener {
            controlViewClickListener?.onApply()
        }
        findViewById<VideoTimer>(IdRes2.lpbTimer).setOnProgressChangeListener(object :
            VideoTimer.OnProgressChangeListener {
            override fun onProgress(progress: Int) {
                controlViewClickListener?.onMicStateChanged(progress)
                // Only 0..9999 seeks; 10000 and negatives just reach the listener. Example:
                // progress 5000 with duration 120000 gives 5000*120000/10000 = 60000 ms; the Long
                // duration keeps the product from overflowing Int.
                if (progress >= 0 && 10000 > progress) {
                    mPlayer?.let { player ->
                        duration = player.getDuration().longOrZero()
                        if (duration != 0L) {
                            val position = progress * duration / 10000
                            setPlayerPositionText(position)
                            L.debug("seekTo $position", tag = "---------->")
                            player.seekTo(position)
                            player.start()
                        }
                    }
                }
            }
        })
        // Runs last so the top bar and snapshot button are added after the main layout and draw
        // above it.
        onPlayerReset()
    }

    override fun onPlayerReset() {
        super.onPlayerReset()
        // Each call inflates and adds a fresh top bar and snapshot button, then stores them in the
        // fields that getControlViews reads.
        addTopControlView()
        addSnapShotButton()
    }

    override fun getControlViews(): MutableList<View> {
        return super.getControlViews().apply {
            // Same choice as attachPlayer: playing wins over ready, and in any other state no
            // bottom bar is added.
            when {
                mPlayer?.isPlaying() == true -> {
                    add(findViewById<ConstraintLayout>(IdRes2.clBottom))
                }

                mPlayer?.isReady() == true -> {
                    add(findViewById<ConstraintLayout>(IdRes2.clBottom2))
                }
            }
            topControlView?.let {
                add(it)
            }
            snapShotView?.let {
                add(it)
            }
        }
    }

    override fun attachPlayer(player: VideoPlayer?) {
        super.attachPlayer(player)
        // A null player leaves both bottom bars as they were.
        player?.let {
            when {
                it.isPlaying() -> {
                    findViewById<ConstraintLayout>(IdRes2.clBottom).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(IdRes2.clBottom2).visibility = View.GONE
                }

                it.isReady() -> {
                    findViewById<ConstraintLayout>(IdRes2.clBottom).visibility = View.GONE
                    findViewById<ConstraintLayout>(IdRes2.clBottom2).visibility = View.VISIBLE
                }

                else -> {
                    findViewById<ConstraintLayout>(IdRes2.clBottom).visibility = View.GONE
                    findViewById<ConstraintLayout>(IdRes2.clBottom2).visibility = View.GONE
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postDelayed(hideRunnable, 3000L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideRunnable)
    }

    override fun updateDuration() {
        super.updateDuration()
        // The icon follows the auto-play flag, not the current player state.
        if (mPlayer?.isAutoPlay() == true) {
            showPauseIcon()
        } else {
            showPlayIcon()
        }
        // Reads the duration field after the super call; a null format result becomes an empty
        // label.
        val totalTimeStr = TimeUtils.formatDurationHms(duration)
        findViewById<TextView>(IdRes2.lpbTotalTime).text = totalTimeStr.orEmpty()
    }

    override fun updateScreenSize() {
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        // Width is always the shorter side and height the longer, whatever the orientation:
        // 2400x1080 gives w 1080, h 2400.
        w = screenWidth.coerceAtMost(screenHeight)
        h = screenWidth.coerceAtLeast(screenHeight)
    }

    override fun setTitleText(text: CharSequence) {
        super.setTitleText(text)
        findViewById<TextView>(IdRes2.title).text = text
    }

    fun setDefinitionText(text: String? = null) {
        // Null or empty falls back to the cached user definition; top and bottom labels always get
        // the same text.
        if (text.isNullOrEmpty()) {
            findViewById<TextView>(IdRes2.definition).text = UserCache.videoDefinition.definitionText
            findViewById<TextView>(IdRes2.lpbDefinition).text =
                UserCache.videoDefinition.definitionText
        } else {
            findViewById<TextView>(IdRes2.definition).text = text.toDefinitionText()
            findViewById<TextView>(IdRes2.lpbDefinition).text = text.toDefinitionText()
        }
    }

    fun setSpeedText(speed: Float) {
        // For example 1.5f is formatted as "1.5".
        findViewById<TextView>(IdRes2.lpbMultiples).text =
            formatString(StringResources.x_multiple, speed.toString())
    }

    /**
     * Does nothing without a player or when the player is neither playing nor ready.
     */
    fun setDurationText(progress: Long) {
        mPlayer?.let {
            var progressTimeStr: String = ""
            if (it.isPlaying()) {
                if (findViewById<View>(IdRes2.point).visibility != View.VISIBLE) {
                    findViewById<View>(IdRes2.point).visibility = View.VISIBLE
                }
                // A position smaller than the last one means playback restarted, so the offset is
                // rebuilt from livingStartTime. Example: start 10 minutes ago gives offset 600000;
                // position 5000 then shows 605000 ms.
                if (lastPlayedTime > progress) {
                    livingTimeOffset = System.currentTimeMillis() - TimeUtils.parseDateTimeToMillis(livingStartTime)
                }
                lastPlayedTime = progress
                progressTimeStr = TimeUtils.formatDurationHms(progress+livingTimeOffset).orEmpty()
                findViewById<TextView>(IdRes2.livingPlayedTime).text =
                    formatString(StringResources.living_already_played_x, progressTimeStr)
            } else if (it.isReady()) {
                // In the ready state the raw position goes to the bottom label with no offset.
                progressTimeStr = TimeUtils.formatDurationHms(progress).orEmpty()
                findViewById<TextView>(IdRes2.lpbPlayedTime).text = progressTimeStr
            }
        }
    }

    fun setPlayerPositionText(position: Long) {
        // Clamps to a known duration: position 130000 with duration 120000 shows 120000; with
        // duration 0 the position is shown as is.
        if (position > duration && duration != 0L) {
            findViewById<TextView>(IdRes2.lpbPlayedTime).text =
                TimeUtils.formatDurationHms(duration)
        } else {
            findViewById<TextView>(IdRes2.lpbPlayedTime).text =
                TimeUtils.formatDurationHms(position)
        }

    }

    fun addTopControlView() {
        topControlView =
            LayoutInflater.from(context).inflate(LayoutResources.living_video_portrait_top_control_view, this, false).apply {
                addView(this)
            }
        // Bound by findViewById, so these ids must exist in the top-bar layout just added.
        findViewById<TextView>(IdRes2.title).setOnClickListener {
            controlViewClickListener?.onDismiss()
        }
        findViewById<ImageView>(IdRes2.ivReload).setOnClickListener {
            controlViewClickListener?.onConnect()
        }
    }

    fun addSnapShotButton() {
        // 36dp square pinned to the vertical centre of the end edge with a 12dp margin; a tap
        // calls captureScreenshot.
        snapShotView = ImageView(context).apply {
            val size = 36.dpToPx()
            val layoutParams = FrameLayout.LayoutParams(size, size).also {
                it.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                it.marginEnd = 12.dpToPx()
            }
            this.layoutParams = layoutParams
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setImageResource(DrawableIds.ic_snap_shot)
            setOnClickListener {
                captureScreenshot()
            }
        }
        snapShotView?.let { addView(it) }
    }

    fun updatePlayIcon(playerStatus: Int) {
        // Matches the pause/play click: state 3 shows the pause icon, 4 and every other value the
        // play icon.
        when (playerStatus) {
            3 -> showPauseIcon()
            4 -> showPlayIcon()
            else -> showPlayIcon()
        }
    }

    fun showPlayIcon() {
        findViewById<ImageView>(IdRes2.pauseAndPlay).setImageResource(DrawableIds.ic_living_play)
    }

    fun showPauseIcon() {
        findViewById<ImageView>(IdRes2.pauseAndPlay).setImageResource(DrawableIds.ic_living_pause)
    }

    fun updateTimerProgress(full: Boolean = false) {
        // Returning on zero avoids dividing by zero below.
        if (duration == 0L) {
            return
        }
        if (full) {
            findViewById<VideoTimer>(IdRes2.lpbTimer).setProgressFromPlayer(10000)
        } else {
            // Position mapped to the 0..10000 scale: 30000 of 120000 gives 2500.
            val progress = (mPlayer?.getCurrentPosition().longOrZero() * 10000 / duration).toInt()
            findViewById<VideoTimer>(IdRes2.lpbTimer).setProgressFromPlayer(progress)
        }
    }

    /**
     * Affects only the bottom definition label; the top one keeps its visibility, and GONE frees
     * its space.
     */
    fun setDefinitionHidden(hidden: Boolean) {
        if (hidden) {
            findViewById<TextView>(IdRes2.lpbDefinition).visibility = View.GONE
        } else {
            findViewById<TextView>(IdRes2.lpbDefinition).visibility = View.VISIBLE
        }
    }

    fun setLivingStartTime(time: String) {
        this.livingStartTime = time
        // Recomputed immediately, so later setDurationText calls show time measured from this
        // start.
        livingTimeOffset =
            System.currentTimeMillis() - TimeUtils.parseDateTimeToMillis(time)
    }


}
