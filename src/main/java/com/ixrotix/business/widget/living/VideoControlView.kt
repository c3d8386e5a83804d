/*
 * Draws and drives the control overlay for an AliPlayer video, as a FrameLayout that inflates a
 * shared control layout plus one of three bottom bars. Player callbacks registered in setPlayer
 * feed playedTime, which updates the position text and a 0–10000 progress scale. Buttons and
 * events go to the BusinessListener as integer codes. Controls hide on a timer; before hiding,
 * each view's visibility is saved in visibilityMap so showControls can restore it. In landscape,
 * vertical drags set volume on the right half and brightness on the left, and horizontal drags
 * preview a seek that is applied on release. Taps toggle the controls and double taps toggle
 * playback; seeking and progress need setPlayer, and keyboard detection needs
 * setSoftChangeListener.
 */
package com.ixrotix.business.widget.living

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.media.AudioManager
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.context.toast.ToastUtil
import com.selvabex.huileya.R
import app.ui.util.applyStatusBarPadding
import app.ui.util.dpToPx
import app.ui.util.formatString
import app.ui.util.removeStatusBarPadding

import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.TrackInfo
import com.google.gson.Gson
import com.alvotec.core.log.L
import com.ixrotix.business.download.AliDownloadUtils

import java.util.Formatter
import java.util.Locale

import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min

/**
 * bottomLayoutType 0 is the live layout, where lock, note row, play/pause and progress stay hidden
 * and taps act at once. Types 1 and 2 allow drag seeking and double-tap pause, and type 1 is the
 * only one that shows the note row.
 */
@SuppressLint("CheckResult", "ClickableViewAccessibility")
class VideoControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * downX and downY both at zero mean no gesture is in progress. The touch handler fills them on
     * the first DOWN or MOVE and resets them to zero on UP or CANCEL.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Y of the last applied volume or brightness step, so drags too small to change anything add
     * up until they are large enough.
     */
    private var lastY = 0f
    /**
     * Seek position in milliseconds chosen by a horizontal drag; -1 means none, and it is applied
     * only on release.
     */
    private var seekTarget = -1L

    /**
     * 获取上次播放进度
     */
    val playedSeconds: Long
        get() {
            // playedTime is in milliseconds, and integer division drops the fraction, so 2999 ms
            // reads as 2.
            return playedTime / 1000
        }

    private var businessListener: BusinessListener? = null

    private var activity: Activity? = null

    private val audioManager: AudioManager by lazy {
        getContext().applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private var player: AliPlayer? = null

    private var playing = false
    private var lastTapTime = 0L
    private var softKeyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Set on the first MOVE whose distances differ: true when horizontal movement is larger
     * (seek), false when vertical is larger (volume or brightness), null while undecided. It is
     * cleared on release.
     */
    var crossMove: Boolean? = null
    /**
     * Set once a drag has been interpreted, so the release that follows is not treated as a tap.
     */
    private var gesturing = false
    /**
     * Delay in milliseconds before idle controls hide; zero or less stops scheduleHide from
     * posting anything.
     */
    private var showTime = 2500L
    /**
     * hideViewsIfLocked acts only when this is true; false and null both leave the views alone.
     */
    private var hideAfterLock: Boolean? = false
    private var bulletScreenOn = true

    /**
     * Brightness on a 0–255 scale; 127.5 becomes a window brightness of 0.5 when init applies it.
     */
    private var brightness = 127.5F
    private var controlsVisible = false
    /**
     * Absolute uptime in milliseconds at which controls first hide, or the sentinel set in init
     * meaning none is configured, in which case showTime is used instead.
     */
    private var firstShowTime = 0L
    private var bottomLayoutType = 0

    /**
     * Read once at construction; the gesture code uses the smaller and larger of the two, so the
     * results do not depend on the orientation at that moment.
     */
    private val screenWidth: Int = resources.displayMetrics.widthPixels
    private val screenHeight: Int = resources.displayMetrics.heightPixels

    // 最大音量大小
    private var maxVolume = 0F

    // 当前音频值
    private var volume = 0
    /**
     * Code sent to the business listener with the snapshot bitmap; the click that requests the
     * snapshot sets it to 2 or 3.
     */
    private var snapshotType = -1

    /**
     * Starts at -1 so the first keyboard measurement always differs and gets processed.
     */
    private var keyboardHeight: Int = 0

    // 是否横屏
    private var landScape: Boolean = false

    /**
     * Only an actual change rebuilds the layout, so repeating the current value does not re-show
     * the controls.
     */
    fun setLandScape(landScape: Boolean) {
        if (this.landScape == landScape) return
        this.landScape = landScape
        updateLayoutForOrientation()
    }

    // 是否锁屏
    private var locked = false
        set(value) {
            field = value
        }

    private var playedTime = 0L

    // 直播开始时间
    private var livingStartTime = 0L

    /**
     * The offset is added to the displayed position and duration text only, not to the progress
     * bar or to seeks.
     */
    fun setLivingStartTime(livingStartTime: Long) {
        this.livingStartTime = livingStartTime
    }

    /**
     * Cleared on detach so scheduleHide posts no hide task while the view is off the window.
     */
    private var attached = false

    /**
     * Updated by the global layout listener; while it is true in landscape, hideControls without
     * sync does nothing.
     */
    private var keyboardVisible = false

    private var muted = false

    /**
     * In portrait the flag is only stored, and updateLayoutForOrientation reads it when switching
     * to landscape. In landscape, muting closes the keyboard before hiding the input field.
     */
    fun setMuted(muted: Boolean) {
        this.muted = muted
        if (!landScape) {
            return
        }
        if (muted) {
            hideKeyboard(saySomething)
            saySomething?.visibility = GONE
        } else {
            saySomething?.visibility = VISIBLE
        }
    }

    private val hideControlsTask = Runnable { hideControls() }
    private val progressUpdateTask: Runnable = Runnable { updateProgress() }
    /**
     * Maps a view id to the visibility captured just before the controls hide, so showControls
     * returns each view to its own earlier state instead of forcing all of them visible.
     */
    private var visibilityMap: HashMap<Int, Int> = HashMap()
    /**
     * Toggles the controls unless a drag took place. After a first tap it is posted with a 500 ms
     * delay, so a second tap can cancel it.
     */
    private val singleTapAction = Runnable {
        if (!gesturing) {
            if (controlsVisible) {
                hideControls(true)
            } else {
                showControls()
            }
        }
    }

    /**
     * Movement in pixels that a drag must exceed before it changes volume, brightness or the seek
     * target.
     */
    private var touchSlop = 0

    /**
     * Shared by every formatTime call; each call clears it first and then returns a new String.
     */
    private val timeBuilder = StringBuilder()
    private var timeFormatter: Formatter = Formatter(timeBuilder, Locale.getDefault())

    private lateinit var bottomControl: ConstraintLayout
    private lateinit var titleLayout: View
    private lateinit var title: TextView
    private lateinit var lock: ImageView
    private lateinit var volumeLayout: View
    private lateinit var volume_icon: ImageView
    private lateinit var brightnessLayout: View
    private lateinit var brightness_icon: ImageView
    private var noteLayout: View? = null
    private var snap: View? = null
    private var note: View? = null
    private lateinit var fastWardTime: TextView
    private lateinit var progress: VideoTimer
    private var reload: View? = null
    private var saySomething: EditText? = null
    private var llBullet: View? = null
    private var bulletBtn: ImageView? = null
    private var clearBulletBtn: View? = null
    private var pausePlay: View? = null
    private var pause: View? = null
    private var play: View? = null
    private var position: DurationTextView? = null
    private var duration: TextView? = null
    private lateinit var fullScreen: View
    private var multiple: TextView? = null
    private var notes: View? = null
    private var selections: View? = null

    init {
        snapshotType = -1
        // Controls start visible, so the first hide timer can hide them, and
        // saveControlsVisibility records their inflated state.
        controlsVisible = true
        keyboardHeight = -1

        val viewConfiguration = ViewConfiguration.get(getContext())
        touchSlop = viewConfiguration.scaledTouchSlop

        // 设置最大音量和当前音量
        if (audioManager != null) {
            // A maximum of 0 is replaced by 10 so the volume ratios used for the icon level and
            // for drag steps stay finite.
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
            if (maxVolume == 0F) {
                maxVolume = 10F
            }
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        }
        // Sentinel meaning no first-show time; it is replaced only when the first_show_time
        // attribute is present.
        firstShowTime = -9223372036854775807L
        val layoutId = R.layout.living_player_control_view

        // 默认底部布局
        var bottomLayoutId = R.layout.living_player_bottom_control_view

        // 属性解析
        if (attrs != null) {
            val styledAttributes: TypedArray =
                context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.VideoControlView,
                    0, 0
                )
            // Attributes override the defaults for the bottom layout and the hide delay; without a
            // bottom_control_layout attribute the live layout is used.
            try {
                // 如果没有配置则是直播模式
                bottomLayoutId =
                    styledAttributes.getResourceId(
                        R.styleable.VideoControlView_bottom_control_layout,
                        bottomLayoutId
                    )
                showTime =
                    styledAttributes.getInt(
                        R.styleable.VideoControlView_show_time,
                        showTime.toInt()
                    ).toLong()
                if (styledAttributes.hasValue(R.styleable.VideoControlView_first_show_time)) {
                    firstShowTime =
                        styledAttributes.getInt(
                            R.styleable.VideoControlView_first_show_time,
                            0
                        ).toLong()
                }
                // A configured first_show_time is a delay from construction, turned into an
                // absolute uptime here; for example, 3000 set at uptime 50000 gives 53000.
                if (firstShowTime != -9223372036854775807L) {
                    firstShowTime += SystemClock.uptimeMillis()
                }
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                styledAttributes.recycle()
            }
        }

        // An unrecognized bottom layout keeps the default type 0, so it gets the live behaviour.
        bottomLayoutType =
            when (bottomLayoutId) {
                R.layout.living_player_bottom_control_view -> 0
                R.layout.living_player_play_back_bottom_control_view -> 1
                R.layout.living_player_bottom_control_view2 -> 2
                else -> bottomLayoutType
            }

        LayoutInflater.from(context).inflate(layoutId, this)
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

        bottomControl = findViewById(R.id.bottomControl)
        // The bottom bar is inflated into bottomControl, so ids such as exoPosition or multiple
        // exist only if that layout has them; this is why those fields are nullable.
        LayoutInflater.from(context).inflate(bottomLayoutId, bottomControl)

        titleLayout = findViewById(R.id.clTitle)
        title = findViewById(R.id.title)
        lock = findViewById(R.id.ivLock)
        volumeLayout = findViewById(R.id.llVolume)
        volume_icon = findViewById(R.id.ivVolume)
        brightnessLayout = findViewById(R.id.llBrightness)
        brightness_icon = findViewById(R.id.ivBrightness)
        noteLayout = findViewById(R.id.llNote)
        snap = findViewById(R.id.icCamera)
        note = findViewById(R.id.icNote)
        fastWardTime = findViewById(R.id.fastWardTime)
        progress = findViewById(R.id.exoProgress)
        //默认的直播布局 隐藏部分布局
        if (bottomLayoutType == 0) {
            progress.reset()
        }

        reload = findViewById(R.id.ivReload)
        saySomething = findViewById(R.id.saySomething)
        llBullet = findViewById(R.id.llBullet)
        bulletBtn = findViewById(R.id.icBullet)
        clearBulletBtn = findViewById(R.id.icClearBullet)
        pausePlay = findViewById(R.id.clPauseAndPlay)
        pause = findViewById(R.id.exoPause)
        play = findViewById(R.id.exoPlay)
        position = findViewById(R.id.exoPosition)
        duration = findViewById(R.id.exoDuration)
        fullScreen = findViewById(R.id.icFullScreen)
        multiple = findViewById(R.id.multiple)
        notes = findViewById(R.id.notes)
        selections = findViewById(R.id.selections)
        multiple?.text = formatString(R.string.x_multiple, "1.0")
        visibilityMap = HashMap()
        // Records the visibility of the freshly inflated controls, so a showControls before any
        // hide restores sensible values.
        saveControlsVisibility()

        // One listener serves the buttons below and tells them apart by comparing the clicked view
        // with these fields.
        val g = ControlClickListener()
        play?.setOnClickListener(g)
        pause?.setOnClickListener(g)
        title.setOnClickListener(g)
        lock.setOnClickListener(g)
        snap?.setOnClickListener(g)
        note?.setOnClickListener(g)
        bulletBtn?.setOnClickListener(g)
        bulletBtn?.setOnClickListener(g)
        fullScreen.setOnClickListener(g)
        clearBulletBtn?.setOnClickListener(g)
        reload?.setOnClickListener(g)
        // Seek bar values run from 0 to 9999. For example, 2500 on a 120000 ms video seeks to
        // 120000 * 2500 / 10000 = 30000 ms. Values outside the range, or no player, are ignored.
        progress.setOnProgressChangeListener(object : VideoTimer.OnProgressChangeListener {
            override fun onProgress(progress: Int) {
                val exoPlayer = player
                if (progress >= 0 && 10000 > progress && exoPlayer != null) {
                    val newPosition = totalTime * progress / 10000
                    L.f("seekTo $newPosition", "---------->")
                    position?.text = formatTime(timeBuilder, timeFormatter, newPosition)
                    exoPlayer.seekTo(newPosition)
                }
            }
        })
        notes?.setOnClickListener(g)
        selections?.setOnClickListener(g)
        multiple?.setOnClickListener(g)
        // Applies the starting brightness (window value 0.5) and re-applies the current system
        // volume, so both icons show matching levels from the start.
        setBrightness(brightness)
        setVolume(volume)
        // setBrightness needs an Activity window; with any other kind of context it returns
        // without doing anything.
        activity = context as? Activity
        saySomething?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // The send action forwards the text with code 13, closes the keyboard and clears
                // the field. Returning false for other actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    val s = v.text
                    val input = s?.toString()
                    businessListener?.onBusiness(13, input)
                    hideKeyboard(v)
                    v.text = ""
                    return true
                }
                return false
            }
        })

        position?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Whenever the position text is about to change from a blank value, the progress
                // timer interval is set to 10.
                if (s.isNullOrBlank()) {
                    progress.setIntervalMillis(10)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Runs last in init so the live layout's hidden controls stay hidden whatever the inflated
        // layout declared.
        hideUnusedControls()
    }

    fun setBusinessListener(listener: BusinessListener?) {
        this@VideoControlView.businessListener = listener
    }

    /**
     * Shows the controls first so the rebuilt layout is visible, then applies the landscape or
     * portrait view set. Portrait clears the lock, because the lock button is hidden there and
     * could not be used to unlock.
     */
    private fun updateLayoutForOrientation() {
        showControls()
        if (landScape) {
            titleLayout.applyStatusBarPadding()
            titleLayout.visibility = VISIBLE
            lock.visibility = VISIBLE
            llBullet?.visibility = VISIBLE
            if (muted) {
                saySomething?.visibility = GONE
            } else {
                saySomething?.visibility = VISIBLE
            }
            // The note row is shown in landscape only for the playback layout, type 1.
            if (bottomLayoutType == 1) {
                noteLayout?.visibility = VISIBLE
            } else {
                noteLayout?.visibility = GONE
            }
            fullScreen.visibility = GONE
            selections?.visibility = VISIBLE
            multiple?.visibility = VISIBLE
            position?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19F)
            duration?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19F)
            notes?.visibility = VISIBLE
            bottomControl.setPadding(0, dpToPx(10), 0, dpToPx(10))
            hideViewsIfLocked()
        } else {
            titleLayout.removeStatusBarPadding()
            locked = false
            updateLock()
            lock.visibility = GONE
            llBullet?.visibility = GONE
            saySomething?.visibility = GONE
            fullScreen.visibility = VISIBLE
            selections?.visibility = INVISIBLE
            multiple?.visibility = VISIBLE
            position?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            duration?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            noteLayout?.visibility = GONE
            notes?.visibility = GONE
            titleLayout.visibility = GONE
            bottomControl.setPadding(0, 0, 0, 0)
        }
        progress.start()
        // Layout type 2 hides the note row in both orientations.
        if (bottomLayoutType == 2) {
            noteLayout?.visibility = GONE
        }
        // Runs last so the live layout keeps its hidden controls after every orientation change.
        hideUnusedControls()
    }

    private fun hideUnusedControls() {
        if (bottomLayoutType == 0) {
            // 直播模式下隐藏这些控件
            lock.visibility = INVISIBLE
            noteLayout?.visibility = INVISIBLE
            pausePlay?.visibility = INVISIBLE
            progress.visibility = INVISIBLE
        }
    }

    /**
     * Locked hides everything but the lock button. Unlocking restores the title and bottom bars,
     * and shows the note row only for type 1. Both branches hide the volume and brightness
     * overlays, which appear only during drags.
     */
    private fun updateLock() {
        if (locked) {
            lock.setImageResource(R.drawable.ic_play_lock)
            brightnessLayout.visibility = GONE
            volumeLayout.visibility = GONE
            noteLayout!!.visibility = GONE
            bottomControl.visibility = GONE
            titleLayout.visibility = GONE
        } else {
            brightnessLayout.visibility = GONE
            volumeLayout.visibility = GONE
            if (bottomLayoutType == 1) {
                noteLayout?.visibility = VISIBLE
            } else {
                noteLayout?.visibility = GONE
            }
            bottomControl.visibility = VISIBLE
            titleLayout.visibility = VISIBLE
            lock.setImageResource(R.drawable.ic_play_unlock)
            hideViewsIfLocked()
        }
    }

    private fun hideViewsIfLocked() {
        if (hideAfterLock != true) {
            return
        }
        noteLayout?.visibility = GONE
        selections?.visibility = GONE
        notes?.visibility = GONE
    }

    /**
     * The two icons swap so only the action still available is shown. With a null player nothing
     * happens, not even the icon swap.
     */
    private fun pausePlay(ext: AliPlayer?) {
        ext?.let {
            it.pause()
            pause?.visibility = GONE
            play?.visibility = VISIBLE
        }
    }

    private fun startPlay(ext: AliPlayer?) {
        ext?.let {
            it.start()
            pause?.visibility = VISIBLE
            play?.visibility = GONE
        }
    }

    /**
     * Rounds to the nearest second and adds an hour field only when needed. For example, 3725400
     * ms becomes (3725400 + 500) / 1000 = 3725 s, giving "1:02:05". 59600 ms rounds to 60 s,
     * giving "01:00", and -1500 ms gives "-00:02".
     */
    private fun formatTime(builder: StringBuilder, formatter: Formatter, timeMs: Long): String {
        var timeMs = timeMs
        // The same sentinel used for firstShowTime is shown as zero.
        if (timeMs == -9223372036854775807L) {
            timeMs = 0
        }
        val prefix = if (timeMs < 0) "-" else ""
        timeMs = abs(timeMs)
        val totalSeconds = (timeMs + 500) / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        builder.setLength(0)
        return if (hours > 0) {
            formatter.format("%s%d:%02d:%02d", prefix, hours, minutes, seconds)
                .toString()
        } else {
            formatter.format("%s%02d:%02d", prefix, minutes, seconds).toString()
        }
    }

    /**
     * sync = true hides the controls even while the landscape keyboard is open; taps and the speed
     * button pass it. The overlay itself stays visible, and only the views recorded in
     * visibilityMap become invisible.
     */
    private fun hideControls(sync: Boolean = false) {
        if (keyboardVisible && landScape && !sync) {
            return
        }
        if (visibility != VISIBLE) {
            visibility = VISIBLE
        }
        if (!controlsVisible) {
            return
        }
        // Captured just before hiding, so each view's current visibility is restored later, not
        // its inflated one.
        saveControlsVisibility()
        for (id in visibilityMap.keys) {
            val view = findViewById<View>(id)
            view.visibility = INVISIBLE
        }
        controlsVisible = false
        L.f("hide", "------>")
        if (landScape) {
            // Code 16 is sent only in landscape.
            businessListener?.onBusiness(16)
        }
    }

    private fun saveControlsVisibility() {
        visibilityMap[title.id] = title.visibility
        visibilityMap[lock.id] = lock.visibility
        visibilityMap[volumeLayout.id] = volumeLayout.visibility
        visibilityMap[brightnessLayout.id] = brightnessLayout.visibility
        noteLayout?.run { visibilityMap[noteLayout!!.id] = noteLayout!!.visibility }
        visibilityMap[fastWardTime.id] = fastWardTime.visibility
        visibilityMap[bottomControl.id] = bottomControl.visibility
        if (landScape) {
            visibilityMap[titleLayout.id] = titleLayout.visibility
        }
    }

    /**
     * When the controls are already visible, this only makes the overlay visible. Otherwise it
     * restores the saved visibilities, restarts the hide timer and, in landscape, sends code 15.
     */
    fun showControls() {
        if (visibility != VISIBLE) {
            visibility = VISIBLE
        }

        if (controlsVisible) {
            return
        }
        L.f("show", "------>")

        // 显示控件逻辑
        for (id in visibilityMap.keys) {
            val view = findViewById<View>(id)
            // The title bar is skipped in portrait, so it stays hidden there even if a landscape
            // snapshot recorded it as visible.
            if (view.id == titleLayout.id && !landScape) {
                continue
            }
            view.visibility = visibilityMap[id]!!
        }
        // 空闲一定时间消失
        scheduleHide()

        controlsVisible = true
        if (landScape) {
            businessListener?.onBusiness(15)
        }
    }

    /**
     * Maps the position onto 0–10000; for example, 30000 ms of 120000 ms gives 2500. Nothing
     * happens while the duration is 0, which avoids dividing by zero.
     */
    private fun updateProgress() {
        val position = playedTime
        val duration = totalTime
        // 进度条更新
        if (duration != 0L) {
            progress.setProgressFromPlayer((position * 10000 / duration).toInt())
        }
    }

    private fun setVolume(volume: Int) {
        L.f("volume : $volume", "------>")
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
            this@VideoControlView.volume = volume
            val background = volume_icon.drawable
            if (background is LayerDrawable) {
                // Layer 1 of the icon must be a ClipDrawable, and its level shows how full the bar
                // is.
                val volumeDrawable = background.getDrawable(1) as ClipDrawable
                // ClipDrawable levels run 0–10000; for example, volume 9 of 15 gives 6000.
                val volumeLevel = (volume / maxVolume * 10000).toInt()
                volumeDrawable.level = volumeLevel
                L.f("volume level : " + volumeDrawable.level, "------>")
            }
        }
    }

    private fun setBrightness(values: Float) {
        L.f("brightness : $values", "------>")
        if (activity == null) return
        val lp = activity!!.window.attributes
        // 当前值大于最大亮度时设置成当前最大亮度
        if (lp.screenBrightness > 1) {
            lp.screenBrightness = 1F
        } else {
            lp.screenBrightness = values / 255F
        }
        brightness = values
        activity!!.window.attributes = lp

        // 设置层级变化
        val background = brightness_icon.drawable
        if (background is LayerDrawable) {
            val brightnessDrawable = background.getDrawable(1) as ClipDrawable
            // Scales 0–255 onto 0–10000; for example, 63.75 gives 2500.
            val brightnessLevel = (values / 255F * 10000).toInt()
            brightnessDrawable.level = brightnessLevel
            L.f("brightness level : " + brightnessDrawable.level, "------>")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        // firstShowTime is absolute. If it has already passed, the controls hide at once;
        // otherwise the rest is posted. For example, 53000 with attachment at 51000 hides after
        // 2000 ms.
        if (firstShowTime != -9223372036854775807L) {
            val elapsed: Long = firstShowTime - SystemClock.uptimeMillis()
            if (elapsed <= 0) {
                hideControls()
            } else {
                postDelayed(hideControlsTask, elapsed)
            }
        } else {
            postDelayed(hideControlsTask, showTime)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        L.f("onDetachedFromWindow", "------>")
        // Resets the bar and drops pending tasks so no hide or progress callback runs against a
        // detached view.
        progress.setProgressFromPlayer(0)
        attached = false
        removeCallbacks(hideControlsTask)
        removeCallbacks(progressUpdateTask)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While locked, each touch event runs the tap action directly, toggling the controls, and
        // drag and double-tap handling are skipped.
        if (locked) {
            gesturing = false
            singleTapAction.run()
            return super.onTouchEvent(event)
        }
        // width is the shorter screen side and height the longer, so gesture scaling is the same
        // whichever orientation the metrics were read in.
        val width = min(screenWidth, screenHeight)
        val height = max(screenWidth, screenHeight)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Records the start point only when no gesture is in progress. Returning true
                // keeps MOVE and UP events coming to this view.
                if (downX == 0F && downY == 0F) {
                    downX = event.x
                    lastY = event.y
                    downY = event.y
                    crossMove = null
                    seekTarget = -1L
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // If no start point was recorded on DOWN, the first MOVE records it.
                if (downX == 0F && downY == 0F) {
                    downX = event.x
                    downY = event.y
                    crossMove = null
                    seekTarget = -1L
                }
                // The hide timer is cancelled during a drag; dispatchTouchEvent restarts it on UP.
                removeCallbacks(hideControlsTask)

                // 判读是否是纵向移动还是横向移动
                val verticalMoveValue = (downX - event.x).absoluteValue
                // verticalMoveValue holds the horizontal distance from the start point, and
                // transverseValue the vertical one. Whichever is larger fixes crossMove for the
                // rest of the gesture; equal distances leave it undecided until a later MOVE.
                val transverseValue = (downY - event.y).absoluteValue

                if (crossMove == null) {
                    crossMove = when {
                        verticalMoveValue > transverseValue -> {
                            true
                        }

                        verticalMoveValue < transverseValue -> {
                            false
                        }

                        else -> {
                            null
                        }
                    }
                }

                // 只在横屏生效
                if (landScape) {
                    val movePercent: Float
                    val level: Float
                    val maxSeekValue: Float

                    when (crossMove) {
                        false -> {
                            if (abs(transverseValue) > touchSlop) {
                                // A drag starting on the right half of the longer side changes
                                // volume; one starting on the left half changes brightness.
                                val widthAndHeightWithSBHalf = height / 2

                                // 屏幕最小值
                                val changeLength = width

                                // 获取拖动方向
                                val direction = event.y - lastY
                                // 右侧纵向移动
                                if (downX > widthAndHeightWithSBHalf) {
                                    volumeLayout.visibility = VISIBLE
                                    // Scaled by the shorter side. A 108 px downward move on a 1080
                                    // px side gives 0.25; with max volume 15 that is a 3.75 step,
                                    // so volume 9 becomes 5.25 and is set as 5.
                                    movePercent = direction / changeLength * 2.5F
                                    val changedVolumeF: Float = volume - movePercent * maxVolume
                                    // 变化小于1，不生效
                                    if (abs(movePercent * maxVolume) >= 1) {
                                        // A downward drag lowers the value with a floor of 0, and
                                        // an upward drag raises it up to maxVolume.
                                        level =
                                            when {
                                                // 下滑
                                                direction > 0 -> if (changedVolumeF >= 0) changedVolumeF else 0F
                                                // 上滑
                                                else -> if (changedVolumeF >= maxVolume) maxVolume else changedVolumeF
                                            }
                                        setVolume(level.toInt())
                                        lastY = event.y
                                    }
                                } else {
                                    brightnessLayout.visibility = VISIBLE
                                    // Same scaling on the 0–255 range: 0.25 gives a 63.75 step, so
                                    // brightness 127.5 becomes 63.75 on a downward drag.
                                    movePercent = direction / changeLength * 2.5F
                                    val changeBrightness = brightness - movePercent * 255
                                    if (abs(movePercent * 255) >= 1) {
                                        val brightnessLevel =
                                            if (direction > 0) {
                                                if (changeBrightness >= 0) changeBrightness else 0F
                                            } else {
                                                if (changeBrightness >= 255) 255F else changeBrightness
                                            }
                                        setBrightness(brightnessLevel)
                                        lastY = event.y
                                    }
                                }
                            }
                            // Set once the direction is vertical, even below the touch slop, so
                            // the release is not taken as a tap.
                            gesturing = true
                        }

                        true -> {
                            // 左右滑动间隔
                            if (crossMove == true) {
                                // The live layout has no seeking, but gesturing is still set so
                                // the release is not treated as a tap.
                                if (bottomLayoutType != 0) {
                                    if (verticalMoveValue > touchSlop) {
                                        val deltaX: Float = downX - event.x
                                        fastWardTime.visibility = VISIBLE
                                        val playedTime = playedTime
                                        val maxTime = totalTime
                                        L.h(
                                            " maxTime = $maxTime playedTime = $playedTime",
                                            "------>"
                                        )
                                        if (maxTime > 0) {
                                            // Scaled by the longer side. Dragging right by 234 px
                                            // on 2340 px gives -0.1, so with a 600000 ms video at
                                            // 60000 ms the target is 120000 ms, shown as
                                            // "02:00/10:00".
                                            movePercent = deltaX / height
                                            maxSeekValue = maxTime.toFloat()
                                            // Clamped between zero and the duration.
                                            seekTarget =
                                                (playedTime + (-movePercent * maxTime))
                                                    .coerceAtLeast(0F)
                                                    .coerceAtMost(maxSeekValue)
                                                    .toLong()
                                            fastWardTime.text =
                                                formatTime(
                                                    timeBuilder,
                                                    timeFormatter,
                                                    seekTarget
                                                ) + "/" +
                                                        formatTime(
                                                            timeBuilder,
                                                            timeFormatter,
                                                            maxTime
                                                        )
                                        }
                                    }
                                }
                                gesturing = true
                            }
                        }
                        // An undecided direction changes nothing.
                        null -> {}
                    }
                }
                return super.onTouchEvent(event)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 非直播才能即时、双击暂停
                if (bottomLayoutType != 0) {
                    // Tap timing uses wall-clock milliseconds, and 500 ms separates a double tap
                    // from two single taps.
                    val now = System.currentTimeMillis()
                    // 双击暂停/播放
                    if (!gesturing && lastTapTime > 0 && now - lastTapTime < 500) {
                        // A second tap within 500 ms toggles playback and cancels the pending
                        // single-tap toggle. lastTapTime is cleared so a third tap starts a new
                        // pair.
                        if (playing) {
                            pausePlay(player)
                        } else {
                            startPlay(player)
                        }
                        playing = !playing
                        lastTapTime = 0L
                        removeCallbacks(singleTapAction)
                    } else if (!gesturing) {
                        // 首次单击
                        postDelayed(singleTapAction, 500L)
                        // A tap with no recent earlier tap waits for a possible second one; if
                        // none arrives, the delayed action toggles the controls.
                        lastTapTime = now
                    }
                } else {
                    // The live layout toggles at once on every release. After a drag, gesturing is
                    // still true here, so singleTapAction does nothing.
                    singleTapAction.run()
                }

                // Clearing the start point lets the next DOWN begin a new gesture.
                downX = 0F
                downY = 0F
                lastY = 0F
                crossMove = null

                if (landScape) {
                    volumeLayout.visibility = GONE
                    brightnessLayout.visibility = GONE
                    fastWardTime.visibility = GONE
                    // 移动完毕再调整进度
                    if (seekTarget >= 0 && (player == null || player!!.duration != 0L)) {
                        player?.let {
                            progress.setProgressFromPlayer((seekTarget * 10000 / it.duration).toInt())
                            it.seekTo(seekTarget)
                            startPlay(it)
                        }
                        seekTarget = -1L
                    }
                }
                gesturing = false
                return super.onTouchEvent(event)
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every UP reaching this view, including touches handled by a child button, restarts the
        // hide timer and closes the keyboard.
        if (ev.action == MotionEvent.ACTION_UP) {
            scheduleHide()
            hideKeyboard(saySomething)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Removes any pending hide first, so at most one hide task is queued and the delay restarts
     * from now.
     */
    fun scheduleHide() {
        removeCallbacks(hideControlsTask)
        if (showTime > 0L && attached) {
            postDelayed(hideControlsTask, showTime)
        }
    }

    private fun hideKeyboard(editText: TextView?) {
        if (editText == null) {
            return
        }
        val inputMethodManager =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding is requested only when the input method manager reports itself active.
        if (inputMethodManager.isActive) {
            inputMethodManager.hideSoftInputFromWindow(
                editText.applicationWindowToken,
                0
            )
        }
    }


    /**
     * 设置软键盘监听是否显示虚拟键盘
     *
     * @param decorView 顶层View
     */
    fun setSoftChangeListener(decorView: View) {
        // Compares the screen height with the bottom of the visible window frame; the gap is taken
        // as the keyboard height. Only landscape is handled.
        softKeyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
            if (landScape) {

                val rect = Rect()
                decorView.getWindowVisibleDisplayFrame(rect)
                val screenHeight = decorView.context.resources.displayMetrics.heightPixels
                val heightDifference = screenHeight - rect.bottom
                // Only a change in the gap is processed, so repeated layouts at the same height do
                // nothing.
                if (heightDifference != keyboardHeight) {
                    keyboardHeight = heightDifference
                    //当虚拟键盘的高度超过屏幕的高度的四分之一，我们就把它认为是软键盘显示高度
                    if (heightDifference != 0 && screenHeight / heightDifference < 4) {
                        keyboardVisible = true
                        // Bottom padding lifts the controls above the keyboard, and the cancelled
                        // timer keeps them visible while typing. Codes 18 and 17 report show and
                        // hide.
                        setPadding(0, 0, 0, heightDifference)
                        businessListener?.onBusiness(18)
                        if (visibility != VISIBLE) {
                            visibility = VISIBLE
                        }
                        removeCallbacks(hideControlsTask)
                    } else {
                        keyboardVisible = false
                        businessListener?.onBusiness(17)
                        setPadding(0, 0, 0, 0)
                        if (visibility == VISIBLE) {
                            scheduleHide()
                        }
                    }
                }
            }
        }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(softKeyboardListener)
    }

    fun setSnapEnable() {
        // Re-enables the snapshot button that the snap click disables.
        snap?.isEnabled = true
    }

    fun setTotalTime(totalTime: Long) {
        // The displayed duration includes the livingStartTime offset.
        duration?.text = formatTime(timeBuilder, timeFormatter, totalTime + livingStartTime)
    }

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    /**
     * Returns 0 without a player, and callers check for 0 before dividing by it.
     */
    private val totalTime: Long
        get() {
            return if (player != null) {
                player!!.duration
            } else 0
        }

    fun setTitleText(text: CharSequence) {
        title.text = text
    }

    fun setPlayer(
        player: AliPlayer?,
        observeActivity: Boolean = true,
        onPlayerPosition: ((Long) -> Unit)? = null,
        onPlayerError: (() -> Unit)? = null,
        onSeekComplete: (() -> Unit)? = null,
        onPlayerErrorStr: ((String) -> Unit)? = null
    ) {
        // Passing the same instance returns early, so listeners are not registered twice.
        if (this.player == player) return
        this.player = player
        // With observeActivity false the player is only stored; no listeners are set, so position
        // text and progress are not updated by this view.
        if (observeActivity) {
            val config = this.player?.config
            // Network timeout of 10 seconds and 3 retries, written back through the player's
            // config.
            config?.mNetworkTimeout = 10 * 1000
            config?.mNetworkRetryCount = 3
            this.player?.config = config

            this@VideoControlView.player?.run {
                // The duration may still be 0 before preparation; onPrepared refreshes it when
                // auto-play is on.
                this@VideoControlView.duration?.text = formatTime(timeBuilder, timeFormatter, totalTime)

                setOnCompletionListener(object : IPlayer.OnCompletionListener {
                    override fun onCompletion() {
                        businessListener?.onBusiness(12)
                    }
                })

                setOnErrorListener(object : IPlayer.OnErrorListener {
                    override fun onError(errorInfo: ErrorInfo) {
                        L.f(
                            "player error " + errorInfo.code + " - " + errorInfo.msg + "   " + errorInfo.extra + " ",
                            "------>"
                        )
                        // On error the play button is shown so the user can retry.
                        pause?.visibility = GONE
                        play?.visibility = VISIBLE
                        onPlayerError?.run { invoke() }
                        // Serialization is wrapped so a failing Gson call does not escape the
                        // player callback.
                        try {
                            val toJson = Gson().toJson(errorInfo)
                            onPlayerErrorStr?.run { invoke(toJson) }
                        } catch (e: Exception) {

                        }


                    }
                })

                setOnRenderingStartListener(object : IPlayer.OnRenderingStartListener {
                    override fun onRenderingStart() {
                        // The first rendered frame marks the video as playing, so the next double
                        // tap pauses it.
                        this@VideoControlView.setPlaying(true)
                    }
                })

                setOnPreparedListener(object : IPlayer.OnPreparedListener {
                    override fun onPrepared() {
                        if (player?.isAutoPlay == true) {
                            this@VideoControlView.duration?.text =
                                formatTime(this@VideoControlView.timeBuilder, timeFormatter, totalTime)
                        }
                    }
                })

                setOnInfoListener(object : IPlayer.OnInfoListener {
                    override fun onInfo(infoBean: InfoBean) {
                        when (infoBean.code) {
                            InfoCode.CurrentPosition -> {
                                // Clamped to the duration for display and progress, while
                                // onPlayerPosition still receives the raw, unclamped value.
                                playedTime = infoBean.extraValue
                                if (player != null && player.duration != 0L && playedTime > player.duration) {
                                    playedTime = player.duration
                                }
                                this@VideoControlView.position?.text =
                                    formatTime(timeBuilder, timeFormatter, playedTime + livingStartTime)
                                updateProgress()
                                onPlayerPosition?.run { invoke(infoBean.extraValue) }
                            }

                            else -> {}
                        }
                    }
                })

                setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
                    override fun onLoadingBegin() {
                        L.f("onLoadingBegin", "------>")
                    }

                    override fun onLoadingProgress(percent: Int, netSpeed: Float) {
                    }

                    override fun onLoadingEnd() {
                        L.f("onLoadingEnd", "------>")

                    }
                })

                setOnSnapShotListener(object : IPlayer.OnSnapShotListener {
                    override fun onSnapShot(bitmap: Bitmap?, width: Int, height: Int) {
                        L.f("OnSnapShot", "------>")
                        // snapshotType is sent as the code, so the bitmap goes to whichever action
                        // requested it.
                        businessListener?.onBusiness(
                            snapshotType,
                            bitmap
                        )
                    }
                })

                setOnSeekCompleteListener(object : IPlayer.OnSeekCompleteListener {
                    override fun onSeekComplete() {
                        L.f("OnSeekComplete", "------>")
                        // Playback resumes after each completed seek, including seeks made from
                        // the progress bar.
                        this@run.start()
                        onSeekComplete?.run { invoke() }
                    }
                })

                setOnTrackChangedListener(object : IPlayer.OnTrackChangedListener {
                    override fun onChangedSuccess(trackInfo: TrackInfo?) {
                        L.f("切换成功", "------>")
                        // A successful track change sends code 20; a failure is only logged.
                        businessListener?.onBusiness(20)
                    }

                    override fun onChangedFail(trackInfo: TrackInfo?, errorInfo: ErrorInfo) {
                        L.f("切换失败", "------>")
                    }

                })
            }
        }
    }

    /**
     * data carries extras for some codes: the text for 13, the new on/off state for 4, and the
     * bitmap for snapshot codes 2 and 3.
     */
    interface BusinessListener {
        fun onBusiness(code: Int, data: Any? = null)

        /*
          0 退出
          1 锁屏
          2 快照 全屏方向
          3 截屏 直接屏幕
          4 弹幕
          5 清除弹幕
          6 切换 全屏 方向
          7 笔记弹窗
          8 切换 倍数
          9 切换 清晰度
          10 开始
          11 暂停
          12 播放结束
          13 发送弹幕
          15 显示控制栏
          16 隐藏控制栏
          17 软键盘隐藏
          18 软键盘显示
          19 重新加载
          20 清晰度切换成功
         */
    }

    private inner class ControlClickListener : OnClickListener {
        override fun onClick(v: View?) {
            val exoPlayer = player
            if (v == null) return

            // when compares the clicked view with the fields by equality, so a null field never
            // matches.
            when (v) {
                play -> {
                    businessListener?.onBusiness(10)
                    startPlay(exoPlayer)
                }

                pause -> {
                    businessListener?.onBusiness(11)
                    pausePlay(exoPlayer)
                }

                title -> {
                    // While the keyboard is open, tapping the title only closes it and sends no
                    // exit code.
                    if (keyboardVisible) {
                        hideKeyboard(saySomething)
                    } else {
                        businessListener?.onBusiness(0)
                    }
                }

                lock -> {
                    locked = !locked
                    updateLock()
                    businessListener?.onBusiness(1)
                }

                snap -> {
                    if (AliDownloadUtils.isNetworkAvailable()) {
                        // The button stays disabled until setSnapEnable is called. Without a
                        // network, only a toast is shown and no snapshot is taken.
                        snap?.isEnabled = false
                        snapshotType = 2
                        player?.snapshot()
                    } else
                        ToastUtil.show("网络链接失败请重试")
                }

                note -> {
                    if (AliDownloadUtils.isNetworkAvailable()) {
                        snapshotType = 3
                        player?.snapshot()
                    } else
                        ToastUtil.show("网络链接失败请重试")
                }

                bulletBtn -> {
                    bulletScreenOn = !bulletScreenOn
                    bulletBtn?.let {
                        if (bulletScreenOn) {
                            it.setImageResource(R.drawable.ic_bullet_screen_open)
                        } else {
                            it.setImageResource(R.drawable.ic_bullet_screen_close)
                        }
                    }
                    businessListener?.onBusiness(
                        4,
                        bulletScreenOn
                    )
                }

                clearBulletBtn -> {
                    businessListener?.onBusiness(5)
                }

                fullScreen -> {
                    businessListener?.onBusiness(6)
                }

                notes -> {
                    businessListener?.onBusiness(7)
                }

                multiple -> {
                    businessListener?.onBusiness(8)
                    // Passes sync so the controls hide even with the landscape keyboard open.
                    hideControls(true)
                }

                selections -> {
                    businessListener?.onBusiness(9)
                }

                reload -> {
                    businessListener?.onBusiness(19)
                }
            }
        }
    }
}
