package com.selvabex.hly.video.ls

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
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
import com.selvabex.hly.video.viewmodel.VideoNoteVM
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

    var course: WebLivingCourseEntity? = null
    var subjectId: String? = null
    var stuCourseId: String? = null
    var playVideoType: Int? = null

    lateinit var livingViewModel: LivingStreamViewModel
    lateinit var noteViewModel: VideoNoteVM
    lateinit var chatViewModel: LivingChatViewModel

    lateinit var player: AliyunPlayerImpl
    val controlHelper = ControlViewManager()
    lateinit var connectMicHelper: ConnectMicController

    var hideConnectRunnable: Runnable? = null
    var autoExpand = false

    private val handler = Handler(Looper.getMainLooper())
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
        livingViewModel = getActivityViewModel(LivingStreamViewModel::class.java)
        noteViewModel = getActivityViewModel(VideoNoteVM::class.java)
        chatViewModel = getActivityViewModel(LivingChatViewModel::class.java)
        mBinding.setVariable(BR.viewModel, livingViewModel)
        course?.let { livingViewModel.applyWebLivingCourse(it) }
        registerLayoutListener()
        initPlayer()
        initConnectMICView()
        initTabs()
        observeViewModel()
        // 1 plays the live stream, 2 prepares its playback.
        livingViewModel.preparePlay(playVideoType ?: 1, player, this)
    }

    private fun isLive() = playVideoType != 2

    private fun initPlayer() {
        player = AliyunPlayerImpl(
            PlayerHelper.createPlayer(this),
            findViewById(R.id.surfaceView),
            this,
            if (isLive()) 1 else 3
        )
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
        snapHideTask = SnapShotHideRunnable(this)
    }

    private fun initConnectMICView() {
        connectMicHelper = ConnectMicController(ConnectMicHandler(this))
        connectMicHelper.applyView = findViewById(R.id.applyConnectView)
        connectMicHelper.connectingView = findViewById(R.id.connectingMicView)
        connectMicHelper.portraitConnectingView = findViewById(R.id.portraitConnectingView)
        hideConnectRunnable = Runnable {
            findViewById<TextView>(R.id.connectMicEnd).visibility = View.GONE
        }
    }

    private fun initTabs() {
        val titles = mutableListOf("聊天", "笔记", "课件")
        val fragments = listOf(HLYMsgListFragment(), HLYNoteListFragment(), HLYVideoLearnDataFragment())
        val tabAdapter = LivingStreamTabAdapter(titles)
        tabAdapter.setOnItemClickListener(TabItemClickListener(tabAdapter, this, titles))
        findViewById<RecyclerView>(R.id.rvTab).apply {
            layoutManager = LinearLayoutManager(this@HLYLivingStreamActivity, RecyclerView.HORIZONTAL, false)
            adapter = tabAdapter
        }
        findViewById<FixBugViewPager>(R.id.viewPager).adapter = LivingTabPagerAdapter(
            supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, this, fragments
        )
    }

    private fun observeViewModel() {
        livingViewModel.finishActivityEvent.observe(this) { e ->
            when (e.getContentIfNotHandled()) {
                "finish_activity" -> finish()
            }
        }
        livingViewModel.playbackReady.addOnPropertyChangedCallback(object :
            androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                if (livingViewModel.playbackReady.get()) livingViewModel.playRecordedVideo(player)
            }
        })
    }

    /** Plays the current source again (live: reloads the stream, playback: prepares again). */
    fun refreshVideo() {
        if (isLive()) livingViewModel.playVideo(player, true) else livingViewModel.playRecordedVideo(player)
    }

    fun showDefinitionDialogAction() {
        val list = player.getDefinitionList()
        if (list.isEmpty()) return
        PlayerDefinitionDialog(this, list.toMutableList(), player.getCurrentDefinition() ?: "", livingViewModel.kickedOut.get()) { entity ->
            player.switchDefinition(entity.aliDefinitionText ?: "")
            controlHelper.setDefinition(entity.aliDefinitionText)
            binding.loadingStatusView.showChangeDefinitionTip(entity.definitionText ?: "")
        }.show()
    }

    fun showInputDialog(isBullet: Boolean, noteDisabled: Boolean) {
        inputDialogTask?.let { handler.removeCallbacks(it) }
        inputDialogTask = ShowInputDialogRunnable(this, isBullet, livingViewModel.inputText.get(), noteDisabled).also {
            handler.postDelayed(it, 100)
        }
    }

    override fun onNetAllowedChanged(allowed: Boolean) {
        if (allowed) player.start() else finish()
    }

    override fun onNetDisconnected() {
        player.pause()
    }

    // ---- PlayerListener ----

    override fun onBufferUpdate(progress: Int, speed: Float) {}

    override fun onSnapshot(bitmap: Bitmap?) {
        controlHelper.showControls()
        if (bitmap == null) return
        val position = (player.getCurrentPosition() / 1000).toInt()
        if (!noteViewModel.enqueueNoteBitmap(bitmap, position)) return
        val thumb = findViewById<SnapShotThumbView>(R.id.snapThumbView)
        thumb.setThumbImage(bitmap)
        thumb.visibility = View.VISIBLE
        snapHideTask?.let {
            handler.removeCallbacks(it)
            handler.postDelayed(it, 3 * 1000L)
        }
    }

    override fun onCompletion() {
        controlHelper.setDefinition(player.getCurrentDefinition())
        controlHelper.release()
        if (playVideoType == 2 && livingViewModel.playBackInfo.seek > 0) {
            player.seekTo(livingViewModel.playBackInfo.seek)
            livingViewModel.playBackInfo.seek = 0
        }
        startNetMonitor()
    }

    override fun onInfo(info: InfoBean?) {
        if (info == null || info.code != InfoCode.CurrentPosition) return
        controlHelper.setDuration(info.extraValue)
    }

    override fun onError(error: ErrorInfo?) {
        binding.loadingStatusView.showLoadingError()
        startNetMonitor()
    }

    override fun onPrepared() {
        livingViewModel.setLoadingEvent(true)
    }

    override fun onStarted() {
        livingViewModel.setLoadingEvent(false)
    }

    override fun onSeekComplete() {
        controlHelper.setProgress(player.getCurrentDefinitionIndex())
    }

    override fun onTrackChanged(trackInfo: TrackInfo?, isManualSelected: Boolean) {
        binding.loadingStatusView.hideChangeDefinitionTag()
    }

    override fun onStateChanged(newState: Int) {
        controlHelper.setProgress(newState)
        binding.loadingStatusView.updateBackground(newState)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        livingViewModel.leaveGroupChat()
        player.stop()
        player.release()
        releasePlayer()
        super.onDestroy()
    }
}
