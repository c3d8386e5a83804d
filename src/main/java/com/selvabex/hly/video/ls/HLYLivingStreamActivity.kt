/*
 * Runs a live class or its recording in one screen. initViewModel builds everything in a fixed
 * order (view models, player, connect-mic views, tabs, observers) and then starts play.
 * Throughout, isLive(), which is true for any playVideoType but 2, chooses between live and
 * playback. After that, LivingStreamViewModel posts string events that onRoomEvent turns into chat
 * updates, connect-mic steps and leaving, while the player reports through the PlayerListener
 * methods, which update the control and loading views. A main-thread handler carries the delayed
 * snapshot-hide and input-dialog tasks, and onDestroy clears it before leaving chat, the mic
 * channel and the player.
 */
package com.selvabex.hly.video.ls

import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.BR
import app.live.ui.node.AliyunPlayerImpl
import app.live.ui.node.ConnectMicController
import app.live.ui.node.ControlViewManager
import app.live.ui.node.PlayerHelper
import app.live.ui.node.PlayerListener
import com.alvotec.core.ui.view.FixBugViewPager
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.TrackInfo
import com.ixrotix.business.data.raw.WebLivingCourseEntity
import com.ixrotix.business.widget.living.LivingStreamTabAdapter
import com.ixrotix.business.widget.living.SnapShotThumbView
import com.selvabex.hly.databinding.ActivityLivingStreamBinding
import com.selvabex.hly.video.plugin.HLYMsgListFragment
import com.selvabex.hly.video.plugin.HLYNoteListFragment
import com.selvabex.hly.video.plugin.HLYVideoLearnDataFragment
import com.selvabex.hly.video.plugin.PlayerDefinitionDialog
import com.selvabex.hly.video.viewmodel.VideoChatVM
import com.selvabex.hly.video.viewmodel.VideoNoteVM
import com.ixrotix.business.widget.living.LivingBulletEntity
import app.rtc.audio.AliRtcEngineUtils
import app.session.UserCache
import androidx.lifecycle.lifecycleScope
import com.selvabex.hly.viewmodel.passInAndOutLivingRoom as enterOrLeaveRoom
import com.selvabex.hly.viewmodel.preparePlay
import kotlinx.coroutines.launch
import com.selvabex.hly.viewmodel.LivingChatViewModel
import com.selvabex.hly.viewmodel.LivingStreamViewModel
import com.selvabex.huileya.R

/**
 * The live room (route "living"). arg_play_video_type 1 opens the live stream, 2 its playback.
 * Built from its parts: the player (AliyunPlayerImpl), the portrait and landscape control views
 * (ControlViewManager), connect-mic (ConnectMicController + ConnectMicHandler) and the chat, note
 * and courseware tabs.
 */
class HLYLivingStreamActivity : BasePlayerActivity(), PlayerListener {

    /**
     * Read in initViewModel: a non-null course is applied to the view model there, and
     * playVideoType picks live or playback through isLive().
     */
    var course: WebLivingCourseEntity? = null
    var subjectId: String? = null
    var stuCourseId: String? = null
    var playVideoType: Int? = null

    lateinit var livingViewModel: LivingStreamViewModel
    lateinit var noteViewModel: VideoNoteVM
    lateinit var chatViewModel: LivingChatViewModel
    /** The chat tab's view model (HLYMsgListFragment): the room feeds it messages, it hands back typed text. */
    lateinit var videoChatViewModel: VideoChatVM

    lateinit var player: AliyunPlayerImpl
    val controlHelper = ControlViewManager()
    lateinit var connectMicHelper: ConnectMicController

    var hideConnectRunnable: Runnable? = null
    var autoExpand = false

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Seqs already handed to the chat tab, shared by the history and single-message branches of
     * onRoomEvent so that no message appears twice.
     */
    private val shownSeqs = HashSet<String>()
    /**
     * Created in initPlayer and reposted on each snapshot; inputDialogTask keeps the last posted
     * dialog task so that a newer call can cancel it.
     */
    private var snapHideTask: Runnable? = null
    private var inputDialogTask: Runnable? = null

    private val binding get() = mBinding as ActivityLivingStreamBinding

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.activity_living_stream
        mViewConfig.useBinding = true
    }

    override fun getModuleName(): String {
        return "HLY"
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)
        // The lateinit view models are fetched first because each init step below reads them;
        // touching one before this would throw.
        livingViewModel = getActivityViewModel(LivingStreamViewModel::class.java)
        noteViewModel = getActivityViewModel(VideoNoteVM::class.java)
        chatViewModel = getActivityViewModel(LivingChatViewModel::class.java)
        videoChatViewModel = getActivityViewModel(VideoChatVM::class.java)
        mBinding.setVariable(BR.viewModel, livingViewModel)
        // Applied before the steps that read the view model's definition list, title and course
        // ids.
        course?.let { livingViewModel.applyWebLivingCourse(it) }
        registerLayoutListener()
        initPlayer()
        // Must run before observeViewModel, because room events call connectMicHelper, a lateinit
        // that would throw if it were still unset.
        initConnectMICView()
        initTabs()
        observeViewModel()
        // 1 plays the live stream; 2 prepares its playback (server init, heartbeat, cache or STS).
        if (isLive()) livingViewModel.preparePlay(1, player, this)
        else lifecycleScope.launch { livingViewModel.preparePlay() }
    }

    /**
     * A null playVideoType counts as live; only 2 selects playback.
     */
    private fun isLive() = playVideoType != 2

    private fun initPlayer() {
        // The last argument is the mode, 1 for live and 2 for playback, the same numbering that
        // applyState and preparePlay use.
        player = AliyunPlayerImpl(
            PlayerHelper.createPlayer(this),
            findViewById(R.id.surfaceView),
            this,
            if (isLive()) 1 else 2
        )
        // Only live mode is handed the view model's definition list.
        if (isLive()) player.setDefinitionList(livingViewModel.videoDefinitionList)
        controlHelper.portraitControl = binding.portraitControlView
        controlHelper.livingControl = binding.landscapeControlView
        controlHelper.bindActivity(this)
        controlHelper.setPlayMode(player)
        controlHelper.setClickListener(LivingStreamPlayerListener(this))
        controlHelper.applyState(if (isLive()) 1 else 2)
        controlHelper.setTitle(livingViewModel.playBackInfo.name)
        binding.loadingStatusView.setPlayer(player)
        binding.loadingStatusView.setTipView(findViewById(R.id.changeDefinitionSuccess))
        binding.loadingStatusView.setBackgroundImage(findViewById(R.id.loadingStatusBg))
        // Made once here and reused by onSnapshot, so removeCallbacks there always targets the
        // same task.
        snapHideTask = SnapShotHideRunnable(this)
    }

    private fun initConnectMICView() {
        connectMicHelper = ConnectMicController(ConnectMicHandler(this))
        connectMicHelper.bind(
            findViewById(R.id.portraitConnectingView), findViewById(R.id.applyConnectView),
            findViewById(R.id.connectingMicView), null, null
        )
        // Starts in the apply state but with every view hidden; OPEN_LIANMAI in onRoomEvent shows
        // the apply view.
        connectMicHelper.setApplyStatus(true)
        connectMicHelper.hideAllViews()
        AliRtcEngineUtils.setActivity(this)
        // Kept in a public field; building it does not run it.
        hideConnectRunnable = Runnable {
            findViewById<TextView>(R.id.connectMicEnd).visibility = View.GONE
        }
    }

    private fun initTabs() {
        // Titles and fragments are matched by index: chat, notes, courseware.
        val titles = mutableListOf("聊天", "笔记", "课件")
        val ids = livingViewModel.courseIdEntity
        // The tabs' request fields: the notes take (union, excellent, package, live) ids as
        // courseId/beginSecond/positionTime/endSecond, the courseware as pageIndex/liveId/classId/subjectId.
        val noteFragment = HLYNoteListFragment().apply {
            courseId = ids.unionCourseId; beginSecond = ids.excellentCourseId; positionTime = ids.livePackageId; endSecond = ids.liveId
        }
        val wareFragment = HLYVideoLearnDataFragment().apply {
            pageIndex = ids.unionCourseId; liveId = ids.excellentCourseId; classId = ids.livePackageId; subjectId = ids.liveId
        }
        // Same order as titles, so tab i shows fragment i.
        val fragments = listOf(HLYMsgListFragment(), noteFragment, wareFragment)
        val tabAdapter = LivingStreamTabAdapter(titles)
        tabAdapter.setOnItemClickListener(TabItemClickListener(tabAdapter, this, titles))
        findViewById<RecyclerView>(R.id.rvTab).apply {
            layoutManager = LinearLayoutManager(this@HLYLivingStreamActivity, RecyclerView.HORIZONTAL, false)
            adapter = tabAdapter
        }
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach RESUMED; the
        // other pages stop at STARTED.
        findViewById<FixBugViewPager>(R.id.viewPager).adapter = LivingTabPagerAdapter(
            supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, this, fragments
        )
    }

    private fun observeViewModel() {
        // A null from getContentIfNotHandled matches no branch in onRoomEvent, so an event that
        // was already taken does nothing.
        livingViewModel.finishActivityEvent.observe(this) { e ->
            onRoomEvent(e.getContentIfNotHandled())
        }
        // Text typed into the chat tab goes out to the room's group.
        videoChatViewModel.tipText.observe(this) { livingViewModel.sendCustomMessage(it) }
        livingViewModel.liveInfoLiveData.observe(this) { info ->
            info.live_start_time?.let { binding.portraitControlView.setLivingStartTime(it) }
        }
        livingViewModel.dialogLoadingEvent.observe(this) { e ->
            e.getContentIfNotHandled()?.let { if (it) showLoading() else dismissLoading() }
        }
        // Consumes every back press; leaveRoom decides whether to close now or after the leave
        // request.
        addBackPressHandler {
            leaveRoom()
            true
        }
        // Fires on any change of playbackReady, so the value is checked and playback starts only
        // when it is true.
        livingViewModel.playbackReady.addOnPropertyChangedCallback(object :
            androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                if (livingViewModel.playbackReady.get()) livingViewModel.playRecordedVideo(player)
            }
        })
    }

    /**
     * The room's events (LivingStreamViewModel.finishActivityEvent): chat, the teacher's system
     * messages (connect-mic; mute and finish reach the chat and the binding) and leaving.
     */
    private fun onRoomEvent(event: String?) {
        // For the history branch: a first list of seqs a, b sends both, and a later list a, b, c
        // sends only c, since HashSet.add returns false for a seq already seen. add_one_message
        // records its seq too, so a later history fetch does not repeat it.
        when (event) {
            "finish_activity" -> leaveRoom()
            "leave_living_room_callback" -> finish()
            // The centre button: starts the player once something is loaded.
            "player_to_play_status" -> if (player.getDuration() != 0L) player.start()
            // The history is asked for more than once (room loaded, entered, group joined): the chat
            // gets each message once.
            "get_latest_chat_success" -> videoChatViewModel.bulletList.value = livingViewModel.bulletList.filter { shownSeqs.add(it.seq ?: "") }
            "add_one_message" -> (livingViewModel.messageList.lastOrNull() as? LivingBulletEntity)?.let {
                shownSeqs.add(it.seq ?: "")
                videoChatViewModel.latestBullet.value = it
            }
            "OPEN_LIANMAI" -> connectMicHelper.showApply()
            "CLOSE_LIANMAI", "EXCEPTION_END_LIAN_MAI" -> connectMicHelper.resetAll()
            "HANDSTOP" -> connectMicHelper.setPortraitMode(true, livingViewModel.getRaiseHandIndex())
            "UNHANDS" -> connectMicHelper.setPortraitMode(false, 0)
            "SELECT_STUDENT_LIANMAI" -> livingViewModel.getSelectStudentMsg()?.let {
                // Only the chosen student is called; the others keep their hand up.
                if (it.student_id == UserCache.userInfo?.id) connectMicHelper.showConnecting(it.teacher_avatar ?: "", it.student_avatar ?: "")
            }
            "END_STUDENT_LIANMAI" -> if (connectMicHelper.isConnectPending) {
                // Only a call still pending is torn down; with none pending the event is ignored
                // and the RTC channel is left as it is.
                connectMicHelper.dismissConnection()
                AliRtcEngineUtils.leaveChannel()
            }
            "STUDENT_MIC_CTRL" -> {
                // isMicOpen: the teacher has closed this student's mic
                connectMicHelper.updateMicState(livingViewModel.isMicOpen())
                if (livingViewModel.isMicOpen()) AliRtcEngineUtils.muteMic() else AliRtcEngineUtils.unmuteMic()
            }
        }
    }

    /** Tells the server the student leaves a live room, then closes; playback just closes. */
    private fun leaveRoom() {
        // Playback, or a live room not yet started, closes at once. Otherwise the leave request
        // runs in a coroutine and the activity stays open; closing is left to the
        // leave_living_room_callback branch of onRoomEvent.
        if (!isLive() || !livingViewModel.liveStarted) {
            finish()
            return
        }
        lifecycleScope.launch { livingViewModel.enterOrLeaveRoom(2) }
    }

    /** Plays the current source again (live: reloads the stream, playback: prepares again). */
    fun refreshVideo() {
        if (isLive()) livingViewModel.playVideo(player, true) else livingViewModel.playRecordedVideo(player)
    }

    fun showDefinitionDialogAction() {
        val list = player.getDefinitionList()
        // With no definitions the dialog is not shown.
        if (list.isEmpty()) return
        // The list is copied for the dialog, and kickedOut is read once, when the dialog opens.
        PlayerDefinitionDialog(this, list.toMutableList(), player.getCurrentDefinition() ?: "", livingViewModel.kickedOut.get()) { entity ->
            player.switchDefinition(entity.aliDefinitionText ?: "")
            controlHelper.setDefinition(entity.aliDefinitionText)
            binding.loadingStatusView.showChangeDefinitionTip(entity.definitionText ?: "")
        }.show()
    }

    fun showInputDialog(isBullet: Boolean, noteDisabled: Boolean) {
        // Cancels a dialog task still waiting, so several calls within 100 ms open only the last
        // dialog.
        inputDialogTask?.let { handler.removeCallbacks(it) }
        // inputText is read now, when the task is made, not when it runs 100 ms later.
        inputDialogTask = ShowInputDialogRunnable(this, isBullet, livingViewModel.inputText.get(), noteDisabled).also {
            handler.postDelayed(it, 100)
        }
    }

    /**
     * Full screen (LivingStreamPlayerListener turns the window): in landscape the player fills the
     * window under the landscape controls; in portrait the portrait controls and the tabs come back.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val land = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        val container = findViewById<View>(R.id.container)
        (container.layoutParams as ConstraintLayout.LayoutParams).apply {
            // In portrait, "H,16:9" sets the height from the width, so 1080 px wide gives about
            // 608 px tall, and the bottom stays unconstrained. In landscape there is no ratio and
            // the bottom is pinned to the parent, so the container fills the window.
            dimensionRatio = if (land) null else "H,16:9"
            bottomToBottom = if (land) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
        }
        // The changed LayoutParams take effect only after a new layout pass.
        container.requestLayout()
        controlHelper.swapVisibility(land)
        // The portrait controls lie over the landscape ones: they leave the taps to them.
        if (land) binding.portraitControlView.visibility = View.GONE
    }

    override fun onNetAllowedChanged(allowed: Boolean) {
        // When allowed is false the activity closes; when it is true playback resumes.
        if (allowed) player.start() else finish()
    }

    override fun onNetDisconnected() {
        player.pause()
    }

    // ---- PlayerListener ----

    override fun onBufferUpdate(progress: Int, speed: Float) {}

    override fun onSnapshot(bitmap: Bitmap?) {
        // The controls come back even when the snapshot failed and bitmap is null.
        controlHelper.showControls()
        if (bitmap == null) return
        // Position in whole seconds: 125400 ms becomes 125.
        val position = (player.getCurrentPosition() / 1000).toInt()
        // The thumbnail shows only if the note view model took the image.
        if (!noteViewModel.enqueueNoteBitmap(bitmap, position)) return
        val thumb = findViewById<SnapShotThumbView>(R.id.snapThumbView)
        thumb.setThumbImage(bitmap)
        thumb.visibility = View.VISIBLE
        snapHideTask?.let {
            // Removing the task first restarts the timer, so a second snapshot within 3 s keeps
            // the thumbnail for 3 s from that second snapshot.
            handler.removeCallbacks(it)
            handler.postDelayed(it, 3 * 1000L)
        }
    }

    override fun onCompletion() {
        controlHelper.setDefinition(player.getCurrentDefinition())
        controlHelper.updateDuration()
        // Jumps once to the saved playback position and zeroes it, so later completions do not
        // jump again.
        if (playVideoType == 2 && livingViewModel.playBackInfo.seek > 0) {
            player.seekTo(livingViewModel.playBackInfo.seek)
            livingViewModel.playBackInfo.seek = 0
        }
        startNetMonitor()
    }

    override fun onInfo(info: InfoBean?) {
        // Only current-position reports update the control; every other info code is ignored.
        if (info == null || info.code != InfoCode.CurrentPosition) return
        controlHelper.setDuration(info.extraValue)
    }

    override fun onError(error: ErrorInfo?) {
        binding.loadingStatusView.showLoadingError()
        startNetMonitor()
    }

    override fun onPrepared() {
        // Loading stays shown from prepared until onStarted hides it.
        livingViewModel.setLoadingEvent(true)
        binding.loadingStatusView.showLoading()
    }

    override fun onStarted() {
        livingViewModel.setLoadingEvent(false)
        binding.loadingStatusView.hideLoadingStatus()
    }

    override fun onSeekComplete() {
        controlHelper.updatePlayIcon(player.getPlayerState())
    }

    override fun onTrackChanged(trackInfo: TrackInfo?, isManualSelected: Boolean) {
        binding.loadingStatusView.hideChangeDefinitionTag()
    }

    override fun onStateChanged(newState: Int) {
        controlHelper.updatePlayIcon(newState)
        binding.loadingStatusView.updateBackground(newState)
    }

    override fun onDestroy() {
        // Drops the pending snapshot-hide and input-dialog tasks so that neither runs on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null)
        livingViewModel.leaveGroupChat()
        // The RTC channel is left only when a connect-mic call is pending, the same test that
        // END_STUDENT_LIANMAI uses.
        if (connectMicHelper.isConnectPending) AliRtcEngineUtils.leaveChannel()
        // The player is stopped before it is released, and releasePlayer follows, all before
        // super.onDestroy.
        player.stop()
        player.release()
        releasePlayer()
        super.onDestroy()
    }
}
