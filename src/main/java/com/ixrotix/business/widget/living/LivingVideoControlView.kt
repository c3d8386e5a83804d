/*
 * Extends NormalVideoControlView into a control overlay used both while a stream is playing live
 * and for playback of a ready stream. The constructor builds a top bar, a bottom bar, a lock
 * button and a snapshot button through onPlayerReset. attachPlayer then shows either the live
 * widgets or the playback widgets, depending on the player's state at that moment. The bottom
 * timer maps a 0–10000 progress scale onto player positions, and taps are passed to the
 * PlayerStateListener given to setLSControlViewListener. Live played time is the player position
 * plus an offset taken from the live start time.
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
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.applyStatusBarPadding
import app.ui.util.dpToPxDensity
import app.ui.util.formatString
import app.ui.util.getString2
import app.ui.util.longOrZero
import app.device.DisplayUtils
import app.device.TimeUtils
import com.selvabex.huileya.R
import app.live.ui.node.PlayerStateListener
import app.live.ui.node.VideoPlayer
import app.session.UserCache
import app.drawable2.toDefinitionText
import com.alvotec.core.log.L

class LivingVideoControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NormalVideoControlView(context, attrs, defStyleAttr) {

    /**
     * Date-time string from setLivingStartTime; setDurationText parses it again when the live
     * position moves backwards.
     */
    private var livingStartTime = ""
    /**
     * Milliseconds from the live start to the moment it was last computed; it is added to the
     * player position for live display. For example, a start five minutes ago gives 300000.
     */
    private var liveOffsetMillis: Long = 0
    /**
     * Last position passed to setDurationText; a smaller next value triggers an offset recompute,
     * and getLivingPlayTime adds the offset to it.
     */
    private var lastPlayedTime = 0L

    private var topView: View? = null
    private var bottomView: View? = null
    private var snapView: View? = null
    private var unlockView: View? = null

    /**
     * Flipped by the icBullet button; the icon follows it and the new value is sent to the
     * listener.
     */
    private var bulletShown = true
    private var onlySeeTeacher = false
    private var lsControlViewListener: PlayerStateListener? = null
    /**
     * When true, taps on the interact text are not forwarded.
     */
    private var muted = false

    init {
        attachAutoShow = false

        // Inflates and adds every control view; topView stays null until this runs, so it must
        // come before the padding call.
        onPlayerReset()

        topView?.applyStatusBarPadding()
    }

    @SuppressLint("SetTextI18n", "InflateParams", "CheckResult")
    fun initBottomControl() {
        bottomView =
            LayoutInflater.from(context).inflate(R.layout.living_player_bottom_control_view3, this, false)
        // The bar is 76 dp tall and pinned to the bottom of this frame.
        val height = DisplayUtils.instance.dpToPx(context, 76f)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
        layoutParams.gravity = Gravity.BOTTOM
        bottomView?.let {
            it.layoutParams = layoutParams
            addView(it)
        }
        // Runs after addView so that findViewById can reach lpbDefinition inside the new bar.
        setDefinitionText()

        // Speed label starts at 1.0 until setSpeedText replaces it.
        findViewById<TextView>(R.id.lpbMultiples).text = formatString(R.string.x_multiple, "1.0")

        // Every progress value reaches the listener, but only values 0..9999 seek. Duration is
        // read fresh from the player, and zero skips the seek. For example, a duration of 600000
        // at progress 2500 seeks to 150000 ms and resumes playback.
        findViewById<VideoTimer>(R.id.lpbTimer).setOnProgressChangeListener(object : VideoTimer.OnProgressChangeListener {
            override fun onProgress(progress: Int) {
                lsControlViewListener?.onMicStateChanged(progress)
                if (progress in 0..<10000) {
                    mPlayer?.let {
                        duration = it.getDuration().longOrZero()
                        if (duration != 0L) {
                            val positionMs = duration * progress / 10000
                            setPlayerPositionText(positionMs)
                            L.f("seekTo $positionMs", "---------->")
                            it.seekTo(positionMs)
                            it.start()
                        }
                    }
                }
            }
        })
        findViewById<ImageView>(R.id.icPauseAndPlay).setOnClickListener {
            lsControlViewListener?.onRejected()
            mPlayer?.let {
                // State 3 pauses and state 4 starts; other states do nothing. The icon is not
                // changed here, because updatePlayIcon does that.
                when (it.getPlayerState()) {
                    3 -> {
                        // pause
                        it.pause()
                    }

                    4 -> {
                        // start play
                        it.start()
                    }
                }
            }
        }
        findViewById<ImageView>(R.id.icBullet).setOnClickListener {
            bulletShown = !bulletShown
            if (bulletShown) {
                findViewById<ImageView>(R.id.icBullet).setImageResource(R.mipmap.ic_show_bullet)
            } else {
                findViewById<ImageView>(R.id.icBullet).setImageResource(R.mipmap.ic_close_bullet)
            }
            lsControlViewListener?.onFullScreenChanged(bulletShown)
        }
        findViewById<ImageView>(R.id.icOnlySeeTeacher).setOnClickListener {
            onlySeeTeacher = !onlySeeTeacher
            if (onlySeeTeacher) {
                findViewById<ImageView>(R.id.icOnlySeeTeacher).setImageResource(R.mipmap.ic_see_teacher_on)
            } else {
                findViewById<ImageView>(R.id.icOnlySeeTeacher).setImageResource(R.mipmap.ic_see_teacher_off)
            }
            lsControlViewListener?.onSpeedChanged(onlySeeTeacher)
        }
        findViewById<TextView>(R.id.interact).setOnClickListener {
            if (muted.not()) {
                lsControlViewListener?.onBackClick()
            }
        }
        findViewById<TextView>(R.id.lpbNote).setOnClickListener {
            lsControlViewListener?.onReset()
        }
        findViewById<TextView>(R.id.lpbDefinition).setOnClickListener {
            lsControlViewListener?.onEnd()
        }
        findViewById<TextView>(R.id.lpbMultiples).setOnClickListener {
            lsControlViewListener?.onApply()
        }
    }

    /** 初始化解锁按钮 */
    @SuppressLint("InflateParams", "CheckResult")
    fun initUnlockButton() {
        // 36 dp button, 140 dp from the top at the start edge; LockToggleListener flips isLocked
        // when it is tapped.
        unlockView = ImageView(context).apply {
            val size = dpToPxDensity(36)
            layoutParams = FrameLayout.LayoutParams(size, size).apply {
                gravity = Gravity.TOP or Gravity.START
                topMargin = dpToPxDensity(140)
                marginStart = dpToPxDensity(12)
            }
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setImageResource(R.mipmap.ic_play_unlock)
            setOnClickListener(LockToggleListener(this@apply, this@LivingVideoControlView))
        }
        unlockView?.let { addView(it) }
    }

    @SuppressLint("CheckResult", "CheckResult")
    fun initSnapButton() {
        // Mirrors the unlock button at the top end edge.
        snapView = ImageView(context).apply {
            val size = dpToPxDensity(36)
            layoutParams = FrameLayout.LayoutParams(size, size).apply {
                gravity = Gravity.TOP or Gravity.END
                topMargin = dpToPxDensity(140)
                marginEnd = dpToPxDensity(12)
            }
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setImageResource(R.mipmap.ic_snap_shot)
            setOnClickListener { captureScreenshot() }

        }
        snapView?.let { addView(it) }
    }


    fun initTopControl() {
        topView = LayoutInflater.from(context).inflate(R.layout.normal_video_control_top_view, this, false)
        val height = DisplayUtils.instance.dpToPx(context, 56f)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
        layoutParams.gravity = Gravity.TOP
        topView?.let {
            it.layoutParams = layoutParams
            addView(it)

            findViewById<TextView>(R.id.title).setOnClickListener {
                lsControlViewListener?.onNextClick()
            }
            findViewById<ImageView>(R.id.ivReload).setOnClickListener {
                lsControlViewListener?.onConnect()
            }
            findViewById<ImageView>(R.id.toDownload).setOnClickListener {
                lsControlViewListener?.onCancel()
            }
        }
    }

    /**
     * true hides the definition label with GONE and false shows it.
     */
    fun setDefinitionVisible(gone: Boolean) {
        if (gone) {
            findViewById<TextView>(R.id.lpbDefinition).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.lpbDefinition).visibility = View.VISIBLE
        }
    }

    /**
     * Only state 3 shows the pause icon; every other state shows the play icon.
     */
    fun updatePlayIcon(playState: Int) {
        when (playState) {
            3 -> showPauseIcon()
            4 -> showPlayIcon()
            else -> showPlayIcon()
        }
    }

    fun showPlayIcon() {
        findViewById<ImageView>(R.id.icPauseAndPlay).setImageResource(R.mipmap.ic_living_play)
    }

    fun showPauseIcon() {
        findViewById<ImageView>(R.id.icPauseAndPlay).setImageResource(R.mipmap.ic_living_pause)
    }

    /** 播放器就绪时才交给父类处理 */
    override fun onSeekProgress(progress: Float) {
        mPlayer?.let {
            if (it.isReady()) {
                super.onSeekProgress(progress)
            }
        }

    }

    /**
     * 更新进度条
     *
     * @param isPlayFinished 是否播放完了
     */
    fun updateTimerProgress(isPlayFinished: Boolean = false) {
        // A zero duration returns before the division. Otherwise the position is scaled to
        // 0–10000, for example 90000 of 600000 becomes 1500; a finished play forces the full
        // 10000.
        if (duration == 0L) return
        if (isPlayFinished) {
            findViewById<VideoTimer>(R.id.lpbTimer).setProgressFromPlayer(10000)
            return
        }
        findViewById<VideoTimer>(R.id.lpbTimer)
            .setProgressFromPlayer((mPlayer?.getCurrentPosition().longOrZero() * 10000 / duration).toInt())
    }

    /**
     * The parent stop handling runs only for a ready player.
     */
    override fun onStop() {
        mPlayer?.let {
            if (it.isReady()) {
                super.onStop()
            }
        }
    }

    fun getLivingPlayTime(): Long {
        return lastPlayedTime + liveOffsetMillis
    }

    /**
     * Each call inflates fresh views and adds them, so the fields point to the newest copies.
     */
    override fun onPlayerReset() {
        initTopControl()
        initBottomControl()
        initUnlockButton()
        initSnapButton()
    }

    /**
     * Appends this class's four views to the parent's list, skipping any that are still null.
     */
    override fun getControlViews(): MutableList<View> {
        val controlViews = super.getControlViews()
        topView?.let {
            controlViews.add(it)
        }
        bottomView?.let {
            controlViews.add(it)
        }
        snapView?.let {
            controlViews.add(it)
        }
        unlockView?.let {
            controlViews.add(it)
        }
        return controlViews
    }

    override fun attachPlayer(player: VideoPlayer?) {
        super.attachPlayer(player)
        // Playing gives the live layout: the progress row is INVISIBLE so it keeps its space,
        // playback buttons are GONE, and the live dot and played time show. Ready but not playing
        // gives the playback layout. In any other state, visibility is left as it was.
        player?.let {
            if (it.isPlaying()) {
                findViewById<ConstraintLayout>(R.id.clProgress).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.icPauseAndPlay).visibility = View.GONE
                findViewById<TextView>(R.id.lpbMultiples).visibility = View.GONE
                findViewById<View>(R.id.point).visibility = View.VISIBLE
                findViewById<TextView>(R.id.livingPlayedTime).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.toDownload).visibility = View.GONE
            } else if (it.isReady()) {
                findViewById<ConstraintLayout>(R.id.clProgress).visibility = View.VISIBLE
                findViewById<TextView>(R.id.interact).visibility = View.GONE
                findViewById<View>(R.id.point).visibility = View.GONE
                findViewById<TextView>(R.id.livingPlayedTime).visibility = View.GONE
                findViewById<ImageView>(R.id.toDownload).visibility = View.VISIBLE
            }
        }
    }

    override fun updateDuration() {
        super.updateDuration()
        // The parent sets duration first; the label then formats it as h:m:s.
        findViewById<TextView>(R.id.lpbTotalTime).text = TimeUtils.formatDurationHms(duration)
    }

    /** 设置中间画质 */
    @SuppressLint("CheckResult", "SetTextI18n")
    fun setDefinitionText(text: String? = null) {
        // Null or empty text falls back to the definition cached in UserCache.
        if (text.isNullOrEmpty()) {
            findViewById<TextView>(R.id.lpbDefinition).text = UserCache.videoDefinition.definitionText
        } else {
            findViewById<TextView>(R.id.lpbDefinition).text = text.toDefinitionText()
        }
    }

    /** 设置已播放时长 */
    @SuppressLint("SetTextI18n")
    fun setDurationText(time: Long) {
        // While playing, a time smaller than the last one recomputes the offset from the start
        // time; the label then shows time plus offset. For example, an offset of 300000 and a time
        // of 60000 display 360000. A ready player shows the raw time on the playback label.
        // Otherwise nothing changes, including lastPlayedTime.
        if (mPlayer?.isPlaying() == true) {
            if (lastPlayedTime > time) {
                liveOffsetMillis =
                    System.currentTimeMillis() - TimeUtils.parseDateTimeToMillis(livingStartTime)
            }
            lastPlayedTime = time
            val totalMillis = time + liveOffsetMillis
            val timeText = TimeUtils.formatDurationHms(totalMillis).orEmpty()
            findViewById<TextView>(R.id.livingPlayedTime).text =
                formatString(R.string.living_already_played_x, timeText)
        } else if (mPlayer?.isReady() == true) {
            lastPlayedTime = time
            findViewById<TextView>(R.id.lpbPlayedTime).text = TimeUtils.formatDurationHms(time).orEmpty()
        }
    }

    /**
     * A null listener is ignored, so the current one is kept.
     */
    fun setLSControlViewListener(listener: PlayerStateListener?) {
        if (listener != null) {
            if (listener != lsControlViewListener) {
                lsControlViewListener = listener
            }
        }
    }

    fun setLivingStartTime(time: String) {
        this.livingStartTime = time
        // The offset is fixed at call time as now minus the parsed start.
        liveOffsetMillis = System.currentTimeMillis() - TimeUtils.parseDateTimeToMillis(time)
    }

    /**
     * Besides the label and background, this flag blocks forwarding in the interact click handler.
     */
    fun setMuted(value: Boolean) {
        muted = value
        if (muted) {
            findViewById<TextView>(R.id.interact).text = getString2(R.string.you_banned_to_post)
            findViewById<TextView>(R.id.interact).setBackgroundResource(R.drawable.living_land_mute_bg)

        } else {
            findViewById<TextView>(R.id.interact).text = getString2(R.string.interact_plz)
            findViewById<TextView>(R.id.interact).setBackgroundResource(R.drawable.living_land_interact_bg)
        }
    }

    fun setPlayerPositionText(position: Long) {
        // Positions past a known duration show the duration instead. With a zero duration the raw
        // position is always shown.
        if (position > duration && duration != 0L) {
            findViewById<TextView>(R.id.lpbPlayedTime).text = TimeUtils.formatDurationHms(duration)
        } else {
            val durationText2 =
                TimeUtils.formatDurationHms(position)
            findViewById<TextView>(R.id.lpbPlayedTime).text = durationText2
        }
    }

    @SuppressLint("SetTextI18n")
    fun setSpeedText(speed: Float) {
        // Uses Float.toString, so 1.5f shows as "1.5".
        findViewById<TextView>(R.id.lpbMultiples).text = formatString(R.string.x_multiple, speed.toString())
    }

    override fun setTitleText(text: CharSequence) {
        super.setTitleText(text)
        findViewById<TextView>(R.id.title).text = text
    }

    override fun onSeekFinished() {
        super.onSeekFinished()
        // Locking hides the top, bottom and snap views. unlockView is left out so the user can
        // still tap it to unlock.
        val visibility = when (isLocked) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        topView?.visibility = visibility
        bottomView?.visibility = visibility
        snapView?.visibility = visibility
    }

    fun setSoftChangeListener(decorView: View) {
    }
}
