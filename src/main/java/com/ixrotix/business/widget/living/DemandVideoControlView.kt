/*
 * Builds the on-demand player's controls as children of this frame in a fixed order (top bar,
 * bottom bar, lock button, then snapshot button) and wires their clicks. Play, pause and seeking
 * act directly on the player held in mPlayer. Title, reload, definition, speed, notes, selections
 * and replay are only reported to dovClickListener. The progress bar works on a 0..10000 scale of
 * the shared duration field, which the seek handler refreshes from the player, and
 * updateTimerProgress maps the player position back onto that scale. isLocked hides the bars and
 * the snapshot button, and getControlViews hands all four added views to the base class.
 */
package com.ixrotix.business.widget.living

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.biz.common.player.widget.ClickListener
import app.device.DisplayUtils
import app.device.TimeUtils
import app.drawable2.toDefinitionText
import app.live.ui.node.VideoPlayer
import app.session.UserCache
import app.ui.util.dpToPxDensity
import app.ui.util.formatString
import app.ui.util.longOrZero
import com.selvabex.huileya.R

/**
 * Control view of the on-demand (recorded lesson) player: title bar, play/pause, progress,
 * definition, speed, notes, selections, lock and snapshot. Built like LivingVideoControlView on
 * NormalVideoControlView; clicks go to the [ClickListener] set by setDOVControlViewClickListener.
 */
class DemandVideoControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NormalVideoControlView(context, attrs, defStyleAttr) {

    private var topView: View? = null
    private var bottomView: View? = null
    private var snapView: View? = null
    private var lockView: ImageView? = null
    private var dovClickListener: ClickListener? = null

    init {
        // The lock and snapshot buttons are added after the bars, so the frame draws them above
        // the bars wherever they overlap.
        initTopControl()
        initBottomControl()
        initLockButton()
        initSnapButton()
    }

    private fun initTopControl() {
        topView = LayoutInflater.from(context).inflate(R.layout.normal_video_control_top_view, this, false)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtils.instance.dpToPx(context, 56f))
        layoutParams.gravity = Gravity.TOP
        topView?.let {
            it.layoutParams = layoutParams
            // The bar is added before the lookups below, because findViewById searches only
            // attached children, and with attachToRoot false a lookup before addView would find
            // nothing.
            addView(it)
        }
        findViewById<TextView>(R.id.title).setOnClickListener { dovClickListener?.onExitClick() }
        findViewById<ImageView>(R.id.ivReload).setOnClickListener { dovClickListener?.onRefreshClick() }
        // The download icon of the shared top layout is hidden in this player.
        findViewById<ImageView>(R.id.toDownload).visibility = View.GONE
    }

    @SuppressLint("InflateParams")
    private fun initBottomControl() {
        bottomView = LayoutInflater.from(context).inflate(R.layout.living_player_play_back_bottom_control_view, this, false)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtils.instance.dpToPx(context, 76f))
        layoutParams.gravity = Gravity.BOTTOM
        bottomView?.let {
            it.layoutParams = layoutParams
            addView(it)
        }
        // Sets the starting labels: the cached definition and a speed of 1.0.
        setDefinitionText()
        setMultipleText(1.0f)
        findViewById<VideoTimer>(R.id.exoProgress).setOnProgressChangeListener(object : VideoTimer.OnProgressChangeListener {
            override fun onProgress(progress: Int) {
                // Progress runs 0..10000 of the duration; 10000 itself does not seek.
                if (progress in 0..<10000) {
                    mPlayer?.let {
                        duration = it.getDuration()
                        if (duration != 0L) {
                            // The Long product is taken before the division, so duration 600000 ms
                            // at progress 2500 gives 150000 ms.
                            val positionMs = duration * progress / 10000
                            setPlayerPositionText(positionMs)
                            it.seekTo(positionMs)
                        }
                    }
                }
            }
        })
        findViewById<View>(R.id.exoPlay).setOnClickListener {
            mPlayer?.let {
                // A finished video is played again from the start.
                if (it.getPlayerState() == 6) {
                    dovClickListener?.onReplayClick()
                    it.seekTo(0)
                }
                // start runs after the replay seek as well as in every other state.
                it.start()
            }
        }
        // Neither click swaps the play and pause buttons; only updatePlayButtons or the show
        // methods do that.
        findViewById<View>(R.id.exoPause).setOnClickListener { mPlayer?.pause() }
        findViewById<TextView>(R.id.definition).setOnClickListener { dovClickListener?.onDefinitionClick() }
        findViewById<TextView>(R.id.multiple).setOnClickListener { dovClickListener?.onMultipleClick() }
        findViewById<TextView>(R.id.notes).setOnClickListener { dovClickListener?.onNoteClick() }
        findViewById<TextView>(R.id.selections).setOnClickListener { dovClickListener?.onSelectionsClick() }
    }

    private fun initLockButton() {
        lockView = ImageView(context).apply {
            id = R.id.ivLock
            val size = dpToPxDensity(36)
            layoutParams = FrameLayout.LayoutParams(size, size).apply {
                gravity = Gravity.CENTER_VERTICAL or Gravity.START
                marginStart = dpToPxDensity(12)
            }
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setImageResource(R.mipmap.ic_play_unlock)
            setOnClickListener {
                // isLocked comes from the base class, and the icon and applyLock follow each
                // toggle.
                isLocked = !isLocked
                setImageResource(if (isLocked) R.mipmap.ic_play_lock else R.mipmap.ic_play_unlock)
                applyLock()
            }
        }
        lockView?.let { addView(it) }
    }

    private fun initSnapButton() {
        snapView = ImageView(context).apply {
            id = R.id.icCamera
            val size = dpToPxDensity(36)
            layoutParams = FrameLayout.LayoutParams(size, size).apply {
                gravity = Gravity.CENTER_VERTICAL or Gravity.END
                marginEnd = dpToPxDensity(12)
            }
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setImageResource(R.mipmap.ic_snap_shot)
            setOnClickListener { captureScreenshot() }
        }
        snapView?.let { addView(it) }
    }

    /** While locked only the lock button stays on screen. */
    private fun applyLock() {
        val visibility = if (isLocked) View.GONE else View.VISIBLE
        topView?.visibility = visibility
        bottomView?.visibility = visibility
        snapView?.visibility = visibility
    }

    override fun getControlViews(): MutableList<View> {
        // The base list is copied and the four views are appended to the copy in the order top,
        // bottom, snapshot, lock.
        val controlViews = ArrayList(super.getControlViews())
        topView?.let { controlViews.add(it) }
        bottomView?.let { controlViews.add(it) }
        snapView?.let { controlViews.add(it) }
        lockView?.let { controlViews.add(it) }
        return controlViews
    }

    fun setDOVControlViewClickListener(listener: ClickListener?) {
        // A null listener is ignored, so the current listener is kept and cannot be cleared this
        // way.
        if (listener != null) dovClickListener = listener
    }

    override fun attachPlayer(player: VideoPlayer?) {
        super.attachPlayer(player)
        // With no player the state is -1, which shows the play button.
        updatePlayButtons(player?.getPlayerState() ?: -1)
    }

    override fun setTitleText(text: CharSequence) {
        super.setTitleText(text)
        findViewById<TextView>(R.id.title).text = text
    }

    /** Null or empty text shows the definition cached in UserCache. */
    fun setDefinitionText(text: String? = null) {
        findViewById<TextView>(R.id.definition).text =
            if (text.isNullOrEmpty()) UserCache.videoDefinition.definitionText else text.toDefinitionText()
    }

    /** Passing true hides the definition button. */
    fun setDefinitionVisible(gone: Boolean) {
        findViewById<TextView>(R.id.definition).visibility = if (gone) View.GONE else View.VISIBLE
    }

    fun setMultipleText(speed: Float) {
        // The speed is turned into text with Float.toString, so 1.0f appears as 1.0 and 1.25f as
        // 1.25.
        findViewById<TextView>(R.id.multiple).text = formatString(R.string.x_multiple, speed.toString())
    }

    /** State 3 (started) shows the pause button, any other state the play button. */
    fun updatePlayButtons(state: Int) {
        if (state == 3) showPauseButton() else showPlayButton()
    }

    fun showPlayButton() {
        findViewById<View>(R.id.exoPlay).visibility = View.VISIBLE
        findViewById<View>(R.id.exoPause).visibility = View.GONE
    }

    fun showPauseButton() {
        findViewById<View>(R.id.exoPlay).visibility = View.GONE
        findViewById<View>(R.id.exoPause).visibility = View.VISIBLE
    }

    fun setPlayerPositionText(position: Long) {
        // Caps the shown time at the duration once the duration is known: with duration 60000 and
        // position 60500 the label shows 60000, and with duration 0 the position is shown as it
        // is.
        val shown = if (duration != 0L && position > duration) duration else position
        findViewById<TextView>(R.id.exoPosition).text = TimeUtils.formatDurationHms(shown)
    }

    fun setProgressVisible() {
        findViewById<VideoTimer>(R.id.exoProgress).visibility = View.VISIBLE
    }

    fun updateTimerProgress() {
        // Returns while the duration is unknown, which also keeps the division below from dividing
        // by zero.
        if (duration == 0L) return
        // Maps the position onto the 0..10000 bar, counting a missing player as 0, so position
        // 30000 of 120000 gives 2500.
        findViewById<VideoTimer>(R.id.exoProgress)
            .setProgressFromPlayer((mPlayer?.getCurrentPosition().longOrZero() * 10000 / duration).toInt())
    }

    override fun updateDuration() {
        super.updateDuration()
        // Runs after super.updateDuration, so the label shows whatever duration the base update
        // leaves.
        findViewById<TextView>(R.id.exoDuration).text = TimeUtils.formatDurationHms(duration)
    }
}
