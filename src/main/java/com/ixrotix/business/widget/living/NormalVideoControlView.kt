/*
 * Video overlay controller that turns touch gestures into playback actions. A GestureDetector fed
 * by GestureHandler calls back into the VideoControlCallback methods, which toggle the overlay,
 * toggle play/pause, preview a seek position, or adjust window brightness and music volume. Seek,
 * brightness and volume changes are relative to a start point: onEnd and attachActivity record the
 * current volume and brightness, onDragging adds the drag offset, and ACTION_UP in onTouchEvent
 * hides the indicator panels and commits any previewed seek. controlsVisible tracks whether the
 * overlay is shown; hideControls snapshots the subclass-supplied control views into
 * savedVisibilities, and showControls restores them and re-arms the delayed auto hide.
 */
package com.ixrotix.business.widget.living

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.media.AudioManager
import android.provider.Settings
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alvotec.core.base.BaseActivity
import com.alvotec.core.log.L
import com.ixrotix.business.getMaxScreenBrightness

import app.ui.util.isZeroLong
import app.ui.util.longOrZero
import app.device.TimeUtils
import com.selvabex.huileya.R
import app.live.ui.node.GestureHandler
import app.live.ui.node.OverlayView2
import app.live.ui.node.VideoControlCallback
import app.live.ui.node.VideoPlayer

/**
 * 简洁播放控制器
 *
 */
open class NormalVideoControlView : FrameLayout, VideoControlCallback {
    /**
     * 播放控制器
     */
    var mPlayer: VideoPlayer? = null

    /**
     * 锁屏中
     */
    var isLocked = false

    /**
     * 宿主 Activity（提供 window，用于调节亮度）
     */
    private var activity: BaseActivity? = null

    /**
     * 视频时长（毫秒）
     */
    var duration: Long = 0

    /**
     * 是否已挂载到 Window
     */
    private var attached = false

    /**
     * 是否在挂载时自动隐藏控件
     */
    var attachAutoShow: Boolean = true
        set(value) {
            field = value
        }

    /**
     * 手势的最小滑动阈值（像素）
     */
    private var touchSlop = 0

    /**
     * 控件显示/隐藏监听
     */
    private var normalClickListener: OverlayView2? = null

    /**
     * 手势调节亮度的起点
     */
    private var originScreenBrightness = 0f

    /**
     * 设备最大音量等级，构造时通过 getStreamMaxVolume(3) 获取
     */
    private var maxVolume = 0f

    /**
     * 当前媒体音量，构造时通过 getStreamVolume(3) 获取，手势调节时累加差值
     */
    private var currentVolume = 0

    /**
     * 手势检测器
     */
    private val gestureDetector: GestureDetector


    /**
     * 自动隐藏延迟（毫秒），3 秒后自动隐藏，0 表示不自动隐藏
     */
    private var autoHideDelay = 3000L


    /**
     * 延迟自动隐藏的 Runnable
     */
    private val autoHideRunnable = Runnable { this.hideControls() }

    /**
     * 快进预览位置，松手后跳转，-1 表示无
     */
    private var pendingSeekPosition = -1L

    /**
     * 控件是否处于可见状态
     */
    private var controlsVisible = true

    /**
     * 保存 getControlViews() 中子 View 的可见性
     */
    private val savedVisibilities = HashMap<View, Int>()
    /**
     * Fetched from the application context on first use, which happens during construction when
     * the constructor reads the maximum and current volume.
     */
    private val audioManagerLazy: AudioManager by lazy { context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    private val contentResolver: ContentResolver = context.applicationContext.contentResolver

    /**
     * 获取当前的系统音量
     *
     */
    private fun getCVolume(): Int {
        // Any exception from the audio service becomes 0, so onEnd and updateVolumeIcon treat a
        // failure as zero volume.
        return try {
            getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC)
        } catch (_: Exception) {
            0
        }
    }

    /**
     * 获取AudioManager对象
     *
     */
    private fun getAudioManager(): AudioManager {
        return audioManagerLazy
    }

    /**
     * 是否亮度自动调节
     */
    private var brightnessModeAuto = Settings.System.getInt(
        contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
        Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
    ) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Must run before the GestureDetector is built, because GestureHandler receives the w and
        // h values set here.
        updateScreenSize()
        val viewConfiguration = ViewConfiguration.get(getContext())
        touchSlop = viewConfiguration.scaledTouchSlop
        // Read once here; the volume arithmetic in onDragging and updateVolumeIcon scales against
        // this value.
        this.maxVolume = getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        this.currentVolume = getCVolume()

        // Inflates the layout that holds the brightness, volume and seek preview views later
        // looked up by id.
        LayoutInflater.from(getContext()).inflate(R.layout.normal_video_control_view, this)
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        gestureDetector = GestureDetector(context, GestureHandler(
            w,
            h,
            touchSlop, this@NormalVideoControlView
        ))
    }

    // 返回需要统一控制显示/隐藏的子 View。
    // 各子类 override 自行提供真实引用。
    open fun getControlViews(): MutableList<View> = ArrayList()

    // 切换控件的显示/隐藏。
    override fun onStart() {
        // Gesture callback that toggles the overlay; the controlsVisible flag picks hide or show.
        if (controlsVisible) {
            hideControls()
        } else {
            showControls()
        }
    }

    // 快进静态预览：松手后再执行。
    override fun onSeekProgress(percent: Float) {
        // Duration is re-read on every callback; with no player or a zero duration the preview is
        // not shown.
        duration = mPlayer?.getDuration().longOrZero()
        if (duration.isZeroLong()) return
        val fastWardTime = findViewById<TextView>(R.id.fastWardTime)
        fastWardTime.visibility = VISIBLE

        val currentTime = mPlayer?.getCurrentPosition().longOrZero()
        // A negative percent moves forward. With duration 600000, position 60000 and percent -0.1
        // the target is 120000; percent 0.2 gives -60000, which is clamped to 0 below.
        var targetTime = currentTime + (-percent * duration).toLong()
        if (targetTime > duration) targetTime = duration
        if (targetTime < 0) targetTime = 0

        // 保存预览位置，用于松手后执行真正的 seekTo
        pendingSeekPosition = targetTime
        // The text shows target over total, with an empty side wherever formatting yields null.
        val preContent = (TimeUtils.formatDurationWithHours(targetTime) ?: "") + '/' + (TimeUtils.formatDurationWithHours(duration) ?: "")
        findViewById<TextView>(R.id.fastWardTime).text = preContent
    }

    // 根据播放器状态切换播放/暂停
    override fun onStop() {
        val currentPlayState = mPlayer?.getPlayerState()
        // State 3 leads to pause and 4 to start; any other state only logs, and with no player
        // nothing happens.
        if (currentPlayState != null) when (currentPlayState) {
            3 -> {
                mPlayer?.pause()
            }

            4 -> {
                mPlayer?.start()
            }

            else -> {
                L.i("不可切换播放状态", "----------->")
            }
        }
    }

    // 手势调节亮度或音量
    override fun onDragging(
        percent: Float,
        benignDrag: Boolean
    ) {
        // benignDrag selects brightness, otherwise the drag changes volume. Both paths double the
        // offset, so a drag percent of 0.1 adds 0.2 to the brightness start point.
        if (benignDrag) {
            findViewById<LinearLayout>(R.id.llBrightness).visibility = visibility
            changeBrightness(percent * 2)
            return
        }
        findViewById<LinearLayout>(R.id.llVolume).visibility = visibility
        // Offset from the volume recorded in onEnd, not from the live volume, so repeated
        // callbacks during one drag do not accumulate: current 5, max 15 and percent 0.1 give 5 +
        // 3 = 8.
        var gVolume = currentVolume + (percent * 2 * maxVolume).toInt()
        getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, gVolume, 0)
        updateVolumeIcon()
    }

    // 记录当前音量与亮度，作为手势调节的起点
    override fun onEnd(){
        // Refreshes the start points for the next drag; a window screenBrightness of -1 (no
        // override, following the system) is replaced by 0.5.
        currentVolume = getCVolume()
        activity?.let { act ->
            val currentBrightness = act.window.attributes.screenBrightness
            originScreenBrightness = if (currentBrightness == -1f) 0.5f else currentBrightness
        }
    }

    /**
     * 绑定 Activity 并同步当前系统屏幕亮度，供亮度手势调节使用。
     * 绑定新的 Activity 时更新 [originScreenBrightness]。
     */
    fun attachActivity(activity: BaseActivity?) {
        // A null or identical activity is ignored, so the brightness start point is re-synced only
        // when the host changes.
        if (activity == null || this.activity == activity) return
        this.activity = activity
        val window = activity.window
        val layoutParams = window.attributes
        // In automatic mode, or when the window has no override, the system brightness is
        // converted to a 0..1 window value: 128 over a maximum of 255 gives 0.502. Any exception
        // falls back to 0.5.
        if (brightnessModeAuto || layoutParams.screenBrightness==-1f) {
            try {
                var screenBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
                var pos = screenBrightness.toFloat() / getMaxScreenBrightness()
                if(pos>1f){
                    pos=1f
                }
                layoutParams.screenBrightness = pos
            } catch (_: Exception) {
                layoutParams.screenBrightness = 0.5f
            }
        }
        originScreenBrightness = layoutParams.screenBrightness
        activity.window.attributes = layoutParams
        // A zero offset reapplies the start brightness and refreshes the brightness icon after one
        // second.
        postDelayed({ changeBrightness(0f) }, 1000)


    }

    // 绑定播放器，供子类在点击/滑动时控制播放状态
    open fun attachPlayer(player: VideoPlayer?) {
        // Passing null never clears an already bound player.
        if (player == null || player == this.mPlayer) return
        this.mPlayer = player
    }

    fun setNormalClickListener(listener: OverlayView2?) {
        // A null listener never clears the current one.
        if (listener != null && listener != normalClickListener)
            normalClickListener = listener
    }

    fun isScreenLocked(): Boolean = isLocked

    /**
     * 根据手势偏移调节窗口亮度并更新亮度图标
     */
    fun changeBrightness(percent: Float) {
        val localActivity = activity ?: return
        val layoutParams = localActivity.window.attributes
        // Start point plus offset, clamped to 0..1. The icon's clip layer at index 1 gets level
        // brightness × 10000, so 0.35 shows 3500 of the ClipDrawable's 10000 range.
        layoutParams.screenBrightness = percent + originScreenBrightness
        if (layoutParams.screenBrightness > 1){
            layoutParams.screenBrightness = 1f
        }else if(layoutParams.screenBrightness < 0){
            layoutParams.screenBrightness = 0f
        }

        L.i("changeValue = ${layoutParams.screenBrightness}", "----------->")
        val img = findViewById<ImageView>(R.id.ivBrightness)
        val imgDrawable = img.drawable
        if (imgDrawable is LayerDrawable) {
            val clipDrawable = imgDrawable.getDrawable(1) as ClipDrawable
            clipDrawable.level = (layoutParams.screenBrightness * 10000).toInt()
        }
        // The window attributes are reassigned so the new brightness takes effect.
        localActivity.window.attributes = layoutParams

    }

    // 根据当前音量与最大音量更新音量图标
    fun updateVolumeIcon() {
        val img = findViewById<ImageView>(R.id.ivVolume)
        val imgDrawable = img.drawable
        if (imgDrawable is LayerDrawable) {
            val clipDrawable = imgDrawable.getDrawable(1) as ClipDrawable
            val currentVolume = getCVolume()
            // Uses the live system volume rather than currentVolume: 8 of 15 gives level 5333.
            clipDrawable.level = (currentVolume / maxVolume * 10000).toInt()
            L.d("volume level : " + clipDrawable.level, "------>")
        }
    }

    // 更新标题（供子控制器覆写）
    open fun setTitleText(title: CharSequence) {}

    // 截屏，上一次未完成前不重复触发
    var snapComplete = true;
    /**
     * snapComplete stays false after a reload until onPlayerReset sets it back, so any calls in
     * between only log.
     */
    fun captureScreenshot() {
        if (snapComplete) {
            snapComplete = false
            mPlayer?.reload()
        } else {
            L.d("----------->正在截屏中")
        }
    }

    open fun onPlayerReset() {
        snapComplete = true
    }

    // 为 true 时禁止隐藏控件
    var forbidAutoHide = false;

    /**
     * 立即隐藏控件，并取消延迟自动隐藏
     */
    fun hideNow() {
        // The pending timer is cancelled first so it cannot fire after this explicit hide.
        if (controlsVisible) {
            cancelAutoHide()
            hideControls()
        }
    }

    /**
     * 隐藏控件（保存可见状态以便 [showControls] 恢复）
     */
    fun hideControls() {
        // forbidAutoHide blocks every hide path, including the toggle in onStart and hideNow, not
        // only the timed one.
        if (!controlsVisible || forbidAutoHide) return
        controlsVisible = false
        // Visibilities are snapshotted before forcing INVISIBLE so showControls can restore views
        // that were already hidden or gone. With the default empty getControlViews, only the
        // listener is notified.
        saveChildVisibilities()
        for (control in savedVisibilities.keys) {
            control.visibility = INVISIBLE
        }
        normalClickListener?.hide()
        L.d("----------->$controlsVisible")
    }

    /**
     * 保存当前所有子 View 的可见性到 [savedVisibilities]，
     * 供 [showControls] 恢复使用。
     */
    fun saveChildVisibilities() {
        // Entries accumulate across calls, keyed by view; a view later dropped from
        // getControlViews keeps its entry and is still hidden and restored.
        val currentControlViews = getControlViews()
        for (currentControlView in currentControlViews) {
            savedVisibilities[currentControlView] = currentControlView.visibility
        }
    }

    fun cancelAutoHide() {
        removeCallbacks(autoHideRunnable)
    }

    /**
     * 显示控件
     * 恢复子 View 的保存可见状态，重新调度自动隐藏延迟，
     * 并通知外层 [normalClickListener]。
     */
    fun showControls() {
        if (controlsVisible) return
        // The container itself is forced visible before its children are restored.
        if (visibility!=VISIBLE){
            visibility= VISIBLE
        }
        for (control in savedVisibilities.keys) {
            control.visibility = savedVisibilities[control] ?: throw NullPointerException()
        }
        // Each show restarts the countdown, so the overlay hides autoHideDelay ms after the latest
        // show.
        scheduleAutoHide()
        controlsVisible = true
        normalClickListener?.show()
        L.d("----------->$controlsVisible")
    }

    /**
     * 调度延迟自动隐藏，经 [autoHideDelay] 毫秒后触发 [autoHideRunnable]。
     * 仅在已 attach 到窗口且延迟 > 0 时生效。
     */
    fun scheduleAutoHide() {
        // Removing first means this method never leaves two pending runnables. Before attach the
        // flag is false, so nothing is posted here and onAttachedToWindow posts the first timer.
        removeCallbacks(autoHideRunnable)
        if (autoHideDelay > 0 && attached) {
            postDelayed(autoHideRunnable, autoHideDelay)
        }
    }

    /**
     * 控件接入窗口。
     * 若 [attachAutoShow] 为 true，则在 [autoHideDelay] 毫秒后自动隐藏控件。
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        // The first hide timer is posted on attach only when attachAutoShow is true.
        if (attachAutoShow && autoHideDelay > 0) {
            postDelayed(autoHideRunnable, autoHideDelay)
        }
    }

    /**
     * 控件离开窗口时清除延迟隐藏回调。
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        // Dropping the runnable keeps a hide from firing on the detached view.
        removeCallbacks(autoHideRunnable)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Events the detector handles are consumed; only unhandled ones reach the release handling
        // below.
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }
        val action = event.action
        // Release ends a gesture: the indicator panels are hidden and, if the seek preview was
        // showing, the stored position is applied once and reset to -1.
        if (action == MotionEvent.ACTION_UP) {
            findViewById<LinearLayout>(R.id.llBrightness).visibility = GONE
            findViewById<LinearLayout>(R.id.llVolume).visibility = GONE

            // 快进手势松手后跳转到预览位置
            val fastWardTime = findViewById<TextView>(R.id.fastWardTime)
            if (fastWardTime.visibility == VISIBLE) {
                findViewById<TextView>(R.id.fastWardTime).visibility = GONE
                if (pendingSeekPosition != -1L) {
                    mPlayer?.seekTo(pendingSeekPosition)
                    pendingSeekPosition = -1L
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 释放播放器资源。
     */
    fun releasePlayer() {
        // Stops and then releases the player, but the mPlayer reference is kept.
        mPlayer?.stop()
        mPlayer?.release()
    }

    /** 供子类覆写 */
    open fun onPlayFinished() {}

    open fun onSeekFinished() {}

    open fun updateDuration() {
        duration = mPlayer?.getDuration().longOrZero()
    }

    open fun updateScreenSize() {
        // w takes the longer and h the shorter screen side regardless of orientation: 1080x2340
        // gives w 2340 and h 1080.
        w = resources.displayMetrics.widthPixels.coerceAtLeast(resources.displayMetrics.heightPixels)
        h = resources.displayMetrics.widthPixels.coerceAtMost(resources.displayMetrics.heightPixels)
    }

    var w = 0

    var h = 0
}
