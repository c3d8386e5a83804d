/*
 * Runs landscape, full-screen video-on-demand playback with snapshot notes and study-progress
 * reporting. initViewModel gets the two view models, creates a wake lock, subscribes to view-model
 * events, builds the player and control views, and only then calls loadSelections. When the video
 * list arrives, playback starts either at once or after STS credentials load, and in both cases
 * goes through viewModel.playVideo. The player callbacks below drive the UI state. They rebuild
 * the definition list, restore a saved position, and send position reports either to a local cache
 * or to recordStudyTime. Snapshots become notes through noteViewModel, using delayed tasks on a
 * shared main-thread handler.
 */
package com.selvabex.hly.video.vod

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import app.ui.util.intOrZero
import app.ui.util.longOrZero
import app.ui.util.resString
import app.context.toast.ToastUtil
import app.session.UserCache
import app.dialog2.LoadingDialog
import app.live.ui.node.AliyunPlayerImpl
import app.biz.common.player.widget.ClickListener
import app.live.ui.node.PlayerHelper
import app.live.ui.node.PlayerListener
import app.live.ui.node.StatusClickListener
import app.live.ui.node.VideoPlayer
import app.rtc.audio.Analytics
import app.drawable2.trackVideoMultipleClarity
import app.drawable2.trackVideoMultipleSpeed
import com.selvabex.huileya.BR
import com.selvabex.huileya.R
import app.video.player.VideoDefinitions
import app.living.chat.LivingInputDialog
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.TrackInfo
import com.google.gson.Gson
import com.selvabex.hly.video.ls.BaseNetStatusActivity
import com.selvabex.hly.video.plugin.LandscapeNoteDialog
import com.selvabex.hly.video.plugin.PlaybackSelectionsDialog
import com.selvabex.hly.video.plugin.PlayerDefinitionDialog
import com.selvabex.hly.video.plugin.PlayerMultiplesDialog
import com.selvabex.hly.video.viewmodel.VideoNoteVM
import com.selvabex.hly.viewmodel.DemandVideoViewModel
import com.alvotec.core.livedata.Event
import com.alvotec.core.log.L
import com.alvotec.core.log.upload.LogCreator
import com.ixrotix.business.data.raw.VideoDefinitionEntity
import com.ixrotix.business.data.raw.WebCourseEntity
import com.ixrotix.business.data.req.RecordStudyTimeReq
import com.ixrotix.business.dialog.showTwoButtonDialog
import com.ixrotix.business.download.AliDownloadUtils
import com.ixrotix.business.util.CacheDotUtils
import kotlinx.android.synthetic.main.activity_video_on_demand.*

class HLYVideoOnDemandActivity : BaseNetStatusActivity(), PlayerListener, StatusClickListener {

    // Optional course data. When it is null, initPlayer skips applyCourse and the title, onError
    // reports nothing, and onInfo never calls recordStudyTime.
    var course: WebCourseEntity? = null
    // Null counts as false for onNetworkChanged, but loadSelections receives the nullable value as
    // it is.
    var autoPlay: Boolean? = null
    // Sent as the history id in each study-time request, or "0" when null.
    var recordId: String? = null

    // Sent as the v2 field of the study-time request, or "0" when null.
    var studyTag: String? = null

    private lateinit var viewModel: DemandVideoViewModel
    private lateinit var noteViewModel: VideoNoteVM

    private lateinit var player: VideoPlayer

    // Created once in acquireWakeLock. Each onResume acquires it with a timeout, and onPause
    // releases it if it is held. It stays null when no PowerManager is available.
    private var wakeLock: PowerManager.WakeLock? = null

    // Built lazily on first use and then reused. The "playing_video_changed" event refreshes it.
    private var selectionsDialog:  PlaybackSelectionsDialog? = null

    // Holds the last note dialog, whose filter was fixed to the video playing when it opened. It
    // is dismissed when the playing video changes.
    private var currentDialog: Dialog? = null

    // Posted three seconds after a snapshot. It hides the thumbnail and submits the note without
    // text, and a "click_shot_thumb" event cancels it.
    private var snapHideTask: Runnable? = null

    // Built on the first showInputDialog call and reused after that, so removeCallbacks can always
    // find the pending instance.
    private var inputDialogTask: Runnable? = null

    // All delayed tasks run on the main thread, and onDestroy clears every one of them.
    private val handler = Handler(Looper.getMainLooper())

    // Holds the full definition catalog. onCompletion sets the hasTrack flags only for the length
    // of one pass, then resets them.
    private val definitions = ArrayList<VideoDefinitionEntity>()

    // Each call appends the catalog again, so this runs once, from initViewModel, and only after
    // viewModel is assigned, because it calls applyCourse.
    private fun initPlayer() {
        definitions.addAll(VideoDefinitions.getDefinitionList().toList())
        val original = PlayerHelper.createPlayer(this)
        val surfaceView = surfaceView
        player = AliyunPlayerImpl(original, surfaceView, this, 3)
        val controlView = dovControlView
        controlView.attachActivity(this)
        controlView.attachPlayer(player!!)
        val statusView = loadingStatusView
        statusView.setPlayer(player!!)
        // The status view gets the definition-change tip view and the background image, which
        // updateBackground later changes by player state.
        statusView.setTipView(changeDefinitionSuccess)
        statusView.setBackgroundImage(loadingStatusBg)
        course?.let {
            viewModel.applyCourse(it)
            dovControlView.setTitleText(it.video_name ?: "")
        }

        // One listener object is set as both the DOV and the normal click listener, so the two
        // control modes share the same behaviour.
        val clickListener = object : ClickListener {
            override fun onImmersiveClick() {
                VideoDefinitions.enterImmersiveMode(this@HLYVideoOnDemandActivity)
            }

            // While the screen is locked, the system bars stay hidden even when the controls are
            // shown.
            override fun show() {
                if (!dovControlView.isScreenLocked()) {
                    VideoDefinitions.exitImmersiveMode(this@HLYVideoOnDemandActivity)
                }
            }

            override fun onMultipleClick() {
                showMultipleDialog()
            }

            override fun onRefreshClick() {
                // Same rule as onRetryClick: refresh only when the player state is at least 1.
                if (player.getPlayerState() >= 1) {
                    viewModel.viewState.set(4)
                    playCurrentVideo()
                } else {
                    L.info("此时不可刷新视频")
                }
            }

            override fun onDefinitionClick() {
                showDefinitionDialog()
            }

            // Replay is handled entirely by the view model's recordPlayback.
            override fun onReplayClick() {
                viewModel.recordPlayback()
            }

            override fun onExitClick() {
                finish()
            }

            override fun onNoteClick() {
                showNoteDialog()
            }

            override fun onSelectionsClick() {
                Analytics.onEvent("video_selectothers_click")
                showSelectionsDialog()
            }


        }
        controlView.setDOVControlViewClickListener(clickListener)
        controlView.setNormalClickListener(clickListener)
    }

    // The task reads playingCourse when it runs, not when it is created, so the note goes to
    // whatever video is playing when the three seconds end.
    private fun initSnapHideTask() {
        snapHideTask = Runnable {
            snapThumbView?.visibility = View.GONE
            val currentItem = viewModel.playingCourse
            noteViewModel.tryAddNoteDataByVideo(
                currentItem.unionCourseId,
                currentItem.excellentCourseId,
                currentItem.chapterId,
                currentItem.subChapterId,
                currentItem.videoId,
                currentItem.vid
            )
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    fun acquireWakeLock() {
        // The lock type is 128 on API 23 and above and SCREEN_DIM_WAKE_LOCK below it. The lock is
        // only created here, and onResume acquires it.
        val powerManager = getSystemService(Context.POWER_SERVICE) as? PowerManager
        wakeLock = powerManager?.newWakeLock(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 128 else PowerManager.SCREEN_DIM_WAKE_LOCK,
            "WakeLock"
        )
    }

    private fun observeViewModels() {
        // Each event carries a string command. Content that is already handled comes back as null
        // and matches no branch, and the empty branches are accepted without any action.
        viewModel.finishActivityEvent.observe(this) { e ->
            when (e.getContentIfNotHandled()) {
                "get_sts_failed" -> {
                    // A failed STS fetch is retried straight away; initVidSts stops after six
                    // requests and shows the error.
                    viewModel.initVidSts()
                }
                "play_next_video" -> {
                    Analytics.onEvent("video_autoplaynext_click")
                    // Called when the view model asks for auto-advance. The player and control
                    // view are handed over so the view model can load the next item.
                    viewModel.playNextVideo(player!!, dovControlView)
                }
                "playing_video_changed" -> {
                    selectionsDialog?.refresh()
                    currentDialog?.dismiss()
                }
                "finish_activity" -> {
                    finish()
                }
                "share_to_others" -> {
                }
                "load_first_page_note" -> {
                }
                "snap_create_note_back" -> {
                }
                "click_shot_thumb" -> {
                    // Cancels the pending three-second auto-submit so the snapshot can go with
                    // typed text. The liveStatus event then opens the input dialog through the
                    // observer below.
                    snapHideTask?.let { handler.removeCallbacks(it) }
                    snapThumbView.visibility = View.GONE
                    noteViewModel.liveStatus.value = Event(true)
                }
                "load_first_page_note_complete" -> {
                }
                "player_to_play_status" -> {
                    // Start is ignored until the player reports a nonzero duration.
                    if (player.getDuration() == 0L) return@observe
                    player.start()
                }
                "get_sts_success" -> {
                    playCurrentVideo()
                }
            }
        }
        viewModel.displayEvent.observe(this, Observer { e: Event<Boolean> ->
            val show = e.getContentIfNotHandled() ?: return@Observer
            // A true event sets viewState to 0 when autoPlay is on and 1 when it is off. A false
            // event sets it to 4.
            if (show) viewModel.viewState.set(
                if (viewModel.autoPlay) 0 else 1)
            else viewModel.viewState.set(4)
        })
        viewModel.videoList.observe(this) { list ->
            if (list.isNotEmpty()) {
                // An empty list is ignored. With selections, STS credentials are fetched first,
                // and playback starts from the "get_sts_success" event.
                if (viewModel.hasSelections) viewModel.initVidSts() else playCurrentVideo()
            }
        }
        noteViewModel.liveStatus.observe(this) { e ->
            if (e.getContentIfNotHandled() == true) showInputDialog()
        }
        noteViewModel.noteCount.observe(this) { second ->
            player.seekTo(second.toLong() * 1000)
        }
    }

    // Offers only the definitions the player currently lists. The preselected entry falls back to
    // the user's cached definition when the player reports none.
    private fun showDefinitionDialog() {
        val list = player.getDefinitionList()
        if (list.isEmpty()) {
            ToastUtil.show("暂时不可切换清晰度")
            return
        }
        val definitions1 = list.toMutableList()
        val current: String? = player.getCurrentDefinition() ?: UserCache.videoDefinition.aliDefinitionText
        PlayerDefinitionDialog(
            this@HLYVideoOnDemandActivity,
            definitions1,
            current ?: "",
            true
        ) { entity: VideoDefinitionEntity ->
            Analytics.trackVideoMultipleClarity(
                entity.aliDefinitionText ?: ""
            )
            player.switchDefinition(entity.aliDefinitionText ?: "")
            dovControlView.setDefinitionText()
            loadingStatusView.showChangeDefinitionTip(entity.definitionText ?: "")
        }.show()
    }

    // The 100 ms delay, with the pending task removed first, merges quick repeated requests into
    // one dialog. Text entered in the dialog is attached to the note for the video playing at that
    // moment.
    private fun showInputDialog() {
        if (inputDialogTask == null) {
            inputDialogTask = Runnable {
                LivingInputDialog(this, false) { content: String ->
                    val item = viewModel.playingCourse
                    noteViewModel.tryAddNoteDataByVideo(item.unionCourseId, item.excellentCourseId, item.chapterId, item.subChapterId, item.videoId, item.vid, content)
                }.show()
            }
        }
        inputDialogTask?.let {
            handler.removeCallbacks(it)
            handler.postDelayed(it, 100)
        }
    }

    private fun showMultipleDialog() {
        val mul = player.getSpeed()
        // The current speed is passed so the dialog can mark it. The chosen value updates both the
        // player and the speed label.
        PlayerMultiplesDialog(this@HLYVideoOnDemandActivity, true, mul
        ) { f: Float ->
            Analytics.trackVideoMultipleSpeed(f)
            player.setSpeed(f)
            dovControlView.setMultipleText(f)
        }.show()
    }

    private fun showNoteDialog() {
        val dialog = LandscapeNoteDialog(this,false,"video",true)
        val currentItem = viewModel.playingCourse
        // The filter uses the playing video's ids, so the dialog shows notes for that video only.
        dialog.setFilter(currentItem.unionCourseId, currentItem.excellentCourseId, currentItem.subChapterId, currentItem.videoId)
        currentDialog = dialog
        dialog.show()
    }

    private fun showSelectionsDialog() {
        if (selectionsDialog == null) {
            // The first callback stores the auto-next choice. The second handles a picked item: a
            // blank video_id shows a toast and leaves the dialog open, the current video only
            // shows a toast, and any other item starts playing. The dialog is dismissed in both of
            // the last two cases.
            selectionsDialog = PlaybackSelectionsDialog(this@HLYVideoOnDemandActivity,viewModel.selectionNodes,{autoNext ->viewModel.autoNext = autoNext},{ item ->
                if (item.video_id.isNullOrBlank()) {
                    ToastUtil.show("未获取到视频信息")
                } else {
                    if (viewModel.isCurrentVideo(item)) {
                        ToastUtil.show("正在播放当前视频")
                    } else {
                        Analytics.onEvent("video_playothers_click")
                        viewModel.playVideo(item, player!!, dovControlView)
                    }
                    selectionsDialog?.dismiss()
                }
            }
            )
        }

        // A comparison with false skips both a dialog that is already showing and a null dialog.
        if (selectionsDialog?.isShowing == false)
            selectionsDialog?.show()
    }

    private fun showOperatorNetDialog() {
        // Runs only when the user has not opted in, where null also counts as not opted in, and
        // the connection is mobile or Ethernet. The confirm button resumes playback, and the other
        // button leaves it paused.
        if (UserCache.isUseOperatorNetwork != true && AliDownloadUtils.isMobileOrEthernetConnected()) {
            player.pause()
            dovControlView.showPlayButton()
            showTwoButtonDialog(this@HLYVideoOnDemandActivity, "正在使用运营商流量，是否继续观看视频", resString(R.string.no), resString(R.string.yes)) {
                player.start()
                dovControlView.showPauseButton()
            }.show()
        }
    }

    private fun playCurrentVideo() {
        // Does nothing when there is no current video. Otherwise autoplay is forced on before
        // playback is handed to the view model.
        viewModel.getCurrentVideo()?.let { video ->
            player.setAutoPlay(true)
            viewModel.playVideo(video, player, dovControlView)
        }
    }

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.activity_video_on_demand
        mViewConfig.useBinding = true
    }

    // The order matters: the view models come first, the observers are registered before the
    // player is built, and loadSelections runs last so its events find both observers and a
    // player.
    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)
        mViewDisplay.setLoadingDialog(LoadingDialog(this))
        viewModel = getActivityViewModel(DemandVideoViewModel::class.java)
        noteViewModel = getActivityViewModel(VideoNoteVM::class.java)
        viewModel.onNetworkChanged(autoPlay == true)
        viewModel.playerHelper = this
        mBinding.setVariable(BR.viewModel, viewModel)

        // Playback is full screen and locked to landscape.
        window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        VideoDefinitions.exitImmersiveMode(this)

        acquireWakeLock()
        observeViewModels()
        initPlayer()
        initSnapHideTask()
        viewModel.loadSelections(autoPlay)
    }

    override fun getModuleName(): String {
        return "HLY"
    }

    // Matches onRefreshClick: a replay is allowed only at player state 1 or above.
    override fun onRetryClick() {
        if (player.getPlayerState() >= 1) {
            viewModel.viewState.set(4)
            playCurrentVideo()
        } else {
            L.info("此时不可刷新视频")
        }
    }

    override fun onError(e: ErrorInfo?) {
        // When a course is set, the error is serialized to JSON and reported. A video_id that is
        // not numeric is reported as null.
        viewModel.viewState.set(3)
        val course = course
        if (course != null) {
            val errorType = Gson().toJson(e)
            // For union courses the union id is reported as courseId, while originCourseId always
            // keeps course_id (reported as excellentId).
            val courseId = if (course.isUnionCourse) course.unioncourse_id else course.course_id
            val chapterId = course.chapter_id
            val subChapterId = course.subchapter_id
            val videoId = course.video_id
            viewModel.submitPlayerError(
                err = errorType,
                courseId = courseId,
                excellentId = course.course_id,
                chapterId = chapterId,
                subChapterId = subChapterId,
                videoId = videoId?.toIntOrNull()
            )
        }
        // Network monitoring restarts after an error. Any failure while writing the log file is
        // swallowed so the error handling still completes.
        startNetMonitor()
        try {
            LogCreator.writeLog("""!!! video error codeName:${e?.code?.name} msg:${e?.msg} extra:${e?.extra}
""")
        } catch (ignore: Exception) {
        }
    }

    // The definition tag is always hidden. During a track switch, the carrier-network prompt is
    // checked and the switching indicator is shown.
    override fun onTrackChanged(info: TrackInfo?, isChangingTrack: Boolean) {
        loadingStatusView.hideChangeDefinitionTag()
        if (isChangingTrack) {
            showOperatorNetDialog()
            loadingStatusView.showChangingDefinition()
        }
    }

    // Snapshots are allowed only at state 4. States 2 and 7 turn autoPlay off, which lets
    // onPrepared and onStarted set viewState after that.
    override fun onStateChanged(state: Int) {
        dovControlView.updatePlayButtons(state)
        viewModel.snapEnabled.set(state == 4)
        if (state == 2 || state == 7) viewModel.autoPlay =
            false
        loadingStatusView.updateBackground(state)
    }

    override fun onBufferUpdate(percent: Int, kbps: Float) {}

    override fun onInfo(s: InfoBean?) {
        // Only CurrentPosition reports are handled, and their extra value is a position in
        // milliseconds.
        if (s == null || s.code !== InfoCode.CurrentPosition) return
        val position = s.getExtraValue()
        val controlView = dovControlView
        controlView.setPlayerPositionText(position)
        controlView.updateTimerProgress()
        // Study duration is capped at the player duration. shouldSubmitProgress then decides
        // whether this report is submitted, and nothing is sent while the duration is 0.
        viewModel.updateStudyDuration(position.coerceAtMost(player.getDuration()))
        if (!viewModel.shouldSubmitProgress(position)) return
        if (player.getDuration() > 0) {
            // In this branch progress goes to the local cache, with download id 0 when there is
            // none. Times are in seconds, for example 125400 ms gives a current value of 125.
            // onDestroy flushes the cache.
            if (viewModel.heartBeatPending) {
                val currentVideo = viewModel.getCurrentVideo()
                val downloadId = currentVideo?.downloadId.longOrZero()
                val now = System.currentTimeMillis() / 1000
                val current = position / 1000
                val duration = player.getDuration() / 1000
                CacheDotUtils.updateCacheDotInfo(downloadId, now, current, duration, viewModel.heartBeatInterval / 1000)
            } else {
                val course = course
                if (course != null) {
                    val videoType = course.type.toString()
                    // Uses the same union-or-course id choice as onError.
                    val unionCourseId = (if (course.isUnionCourse) course.unioncourse_id else course.course_id).toString()
                    val videoId = (viewModel.playingCourse.videoId).intOrZero().toString()
                    val historyId = recordId ?: "0"
                    val v2 = studyTag ?: "0"
                    val now = (System.currentTimeMillis() / 1000).toString()
                    val courseId = course.course_id.toString()
                    val chapterId = (viewModel.playingCourse.chapterId).intOrZero().toString()
                    val subChapterId = (viewModel.playingCourse.subChapterId).intOrZero().toString()
                    val current = (position / 1000).toString()
                    val duration = (player.getDuration() / 1000).toString()
                    val userId = UserCache.userInfo?.id.toString()

                    // The request takes its fields by position. The fixed "3" and "0" arguments
                    // are sent unchanged on every report.
                    viewModel.recordStudyTime(RecordStudyTimeReq(
                        videoType, "3", unionCourseId, "0", videoId
                        , historyId, "0", v2, "0", "0", now
                        , courseId, chapterId, subChapterId, "0"
                        , current, duration, userId
                    ))
                }
            }
        }
    }

    // Rebuilds the definition list. A catalog entry is kept when its aliDefinitionText equals some
    // VOD track's vodDefinition, so two matching tracks give a list of two. The flags are then
    // cleared for the next pass.
    override fun onCompletion() {
        dovControlView.updateDuration()
        viewModel.setDisplayEvent()
        viewModel.viewState.set(4)
        val list = player.getTrackList()
        if (list != null) for (info in list) {
            if (info!!.type === TrackInfo.Type.TYPE_VOD) {
                for (entity in definitions) {
                    val vodDefinition = info.vodDefinition
                    if (vodDefinition == entity.aliDefinitionText) {
                        entity.hasTrack = true
                        break
                    }
                }
            }
        }
        player.setDefinitionList(definitions.filter { it.hasTrack })
        for (entity in definitions) entity.hasTrack = false
        dovControlView.setDefinitionVisible(list == null || list.isEmpty())
        dovControlView.setDefinitionText()
        // A nonzero saved study position is sought to and then cleared, so the restore happens
        // once.
        val duration = viewModel.getStudyDuration()
        if (duration != 0L) {
            player.seekTo(duration)
            viewModel.setStudyDuration()
        }
        // Playback starts only if autoplay is set, and a toast notes carrier-network use when the
        // user has opted in.
        if (player.isAutoPlay()) player.start()
        if (UserCache.isUseOperatorNetwork == true && AliDownloadUtils.isMobileOrEthernetConnected()) ToastUtil.show(
            "正在使用运营商流量观看"
        )
        startNetMonitor()
    }

    // The control view is reset first. A null bitmap stops with a toast, and the snapshot time is
    // stored in whole seconds, for example 73500 ms becomes 73.
    override fun onSnapshot(bitmap: Bitmap?) {
        dovControlView.onPlayerReset()
        if (bitmap == null) {
            ToastUtil.show("截图失败")
            return
        }

        val success = noteViewModel.enqueueNoteBitmap(bitmap, player.getCurrentPosition().toInt() / 1000)
        if (!success) ToastUtil.show("添加笔记失败")
        else {
            // A visible thumbnail means a snapshot is still inside its three-second window, so the
            // new one is submitted at once. Otherwise the thumbnail is shown and the hide task is
            // rescheduled.
            if (snapThumbView != null && snapThumbView.visibility == View.VISIBLE) {
                L.info(
                    "========>直接上传截图"
                )
                val currentItem = viewModel.playingCourse
                noteViewModel.tryAddNoteDataByVideo(currentItem.unionCourseId, currentItem.excellentCourseId, currentItem.chapterId, currentItem.subChapterId, currentItem.videoId, currentItem.vid)
            } else {
                L.info(
                    "========>3s后上传截图"
                )
                if (snapThumbView != null) {
                    snapThumbView.visibility = View.VISIBLE
                }
                snapHideTask?.let {
                    handler.removeCallbacks(it)
                    handler.postDelayed(it, 3 * 1000L) //3秒后不接受先拍快照后发笔记的入口
                }
            }

            // The thumbnail shows the newest snapshot in both paths.
            if (snapThumbView != null) {
                snapThumbView.setThumbImage(bitmap)
            }
        }
    }

    // After a seek, the next-video countdown starts if there is a next video. Otherwise the
    // thumbnail is made visible.
    override fun onSeekComplete() {
        dovControlView.updateTimerProgress()
        if (viewModel.hasNextVideo()) viewModel.startCountdown() else viewModel.thumbVisible.set(
            true
        )
    }

    override fun onPrepared() {
        if (!viewModel.autoPlay) viewModel.viewState.set(1)
    }

    override fun onStarted() {
        if (!viewModel.autoPlay) viewModel.viewState.set(4)
    }

    // Drops to a lower definition by resetting the player. The new definition is cached in
    // UserCache when it is found, and the tip shows the cached value.
    override fun onBackClick() {
        if (player.hasLowerDefinition()) {
            player.reset()
            val entity = VideoDefinitions.findByCode(player.getCurrentDefinition() ?: "")
            if (entity != null) UserCache.videoDefinition = entity
            dovControlView.setDefinitionText(player.getCurrentDefinition())
            loadingStatusView.showChangeDefinitionTip(UserCache.videoDefinition.definitionText)
        } else {
            ToastUtil.show("当前已是最低清晰度,无法再降低清晰度")
        }
    }

    // A current video with a non-blank filePath skips the network check.
    override fun isNetCheckSkipped(): Boolean {
        val currentVideo = viewModel.getCurrentVideo()
        return !currentVideo?.filePath.isNullOrBlank()
    }

    override fun onNetDisconnected() {
        player.pause()
    }

    // When network use is allowed, playback resumes. When it is refused, the activity closes.
    override fun onNetAllowedChanged(allowed: Boolean) {
        if (allowed) player!!.start() else finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Back presses are ignored while the screen is locked.
    override fun onBackPressed() {
        if (dovControlView.isScreenLocked()) return
        super.onBackPressed()
    }

    // Handler tasks are cleared before the parent's onDestroy, so the snapshot and input-dialog
    // tasks never run afterwards. Pending cache dots are then submitted.
    override fun onDestroy() {
        if (viewModel.countdownVisible.get()) viewModel.countdownVisible.set(
            false
        )
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        dovControlView.releasePlayer()
        CacheDotUtils.submitAllCacheDot()
    }

    // Exceptions from releasing the wake lock are swallowed.
    override fun onPause() {
        super.onPause()
        try {
            if (wakeLock != null && wakeLock!!.isHeld) wakeLock!!.release()
        } catch (ignore: Exception) {
        }
    }

    // Playback resumes only when the player state is 4, and any exception is swallowed.
    override fun onRestart() {
        super.onRestart()
        try {
            if (player.getPlayerState() == 4) player.start()
        } catch (ignore: Exception) {
        }
    }

    // The ten-minute timeout limits how long one resume holds the lock.
    override fun onResume() {
        super.onResume()
        if (wakeLock != null) wakeLock!!.acquire(10 * 60 * 1000L /*10 minutes*/)
    }

    // Playback pauses only when the player state is 3, and any exception is swallowed.
    override fun onStop() {
        super.onStop()
        try {
            if (player.getPlayerState() == 3) player.pause()
        } catch (ignore: Exception) {
        }
    }
}
