/*
 * Drives an on-demand video player screen: it loads a course's chapter tree, flattens it into a
 * playlist, attaches local download files that still match, fetches temporary Aliyun STS
 * credentials, and gives the player either a file path or a VidSts source. The shared
 * playingCourse ids identify the current video. getCurrentVideo, getNextVideo, hasNextVideo,
 * isCurrentVideo and updatePlayingState all match against those ids, and playVideo rewrites them
 * when the video changes. Results reach the screen as string events on finishActivityEvent,
 * loading visibility on displayEvent, and observable fields for the countdown and poster. When the
 * network request for a cached course fails, loadSelections falls back to the course structure
 * stored in the user database.
 */
package com.selvabex.hly.viewmodel

import android.os.CountDownTimer
import android.view.Gravity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aliyun.player.source.StsInfo
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvabex.hly.video.plugin.PlayingCourseIdEntity
import com.alvotec.core.livedata.Event
import com.alvotec.core.log.L
import com.ixrotix.business.data.raw.WebCourseEntity
import com.ixrotix.business.data.req.CreateNoteReq
import com.ixrotix.business.data.req.InitPlayBackReq
import com.ixrotix.business.data.resp.PlaybackSelectionsEntity
import com.ixrotix.business.data.resp.SelectBaseExpandNode
import com.ixrotix.business.data.resp.SubCharacterEntity
import com.ixrotix.business.data.resp.VideoEntity
import com.ixrotix.business.data.resp.VideoSelectBaseExpandNode
import com.ixrotix.business.database.DBManager
import com.ixrotix.business.download.AliDownloadUtils
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.business.widget.living.DemandVideoControlView
import app.drawable.DownloadSelectTreeUtils
import com.selvabex.huileya.R
import app.ui.util.intOrZero
import app.ui.util.longOrZero
import app.session.UserCache
import app.live.ui.node.PlayerHelper
import app.live.ui.node.VideoPlayer
import app.live.ui.node.StatusClickListener
import app.context.toast.ToastUtil
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 点播页面的ViewModel
 */
class DemandVideoViewModel : PlayerViewModel() {

    // 点播页面的界面状态
    val viewState = ObservableInt(1)

    val snapEnabled = ObservableBoolean(false)

    /**
     * Root nodes of the selection tree, appended by loadSelections from either the server response
     * or the local fallback; updatePlayingState walks them to mark the playing leaf.
     */
    val selectionNodes = ArrayList<BaseNode>()

    // 倒计时显示状态
    val countdownVisible = ObservableBoolean()
    /**
     * Starts at 3 and is set back to 3 when a countdown finishes, so the next countdown opens on
     * the same number.
     */
    val countdownSeconds = ObservableInt(3)
    val counterAnimId: Int = R.drawable.video_on_demand_counter_anim

    // 海报显示状态
    val thumbVisible = ObservableBoolean(false)

    /**
     * Latest credentials stored by initVidSts; null until a request succeeds, which makes
     * buildStsInfo return null and playVideo pass empty strings.
     */
    private var stsInfo: StsInfo? = null

    /**
     * Incremented before every STS request; once it exceeds 5, initVidSts stops requesting and
     * reports the error instead.
     */
    private var retryCount = 0

    /**
     * 是否自动播放下一节
     */
    var autoNext = true

    /**
     * Set true by loadSelections for audition courses, or when at least one playlist entry has no
     * usable local file.
     */
    var hasSelections = false

    /**
     * 是否是自动播放状态
     */
    var autoPlay = true

    var playerHelper: StatusClickListener? = null

    /**
     * 视频列表
     */
    val videoList = MutableLiveData<List<VideoEntity>>()

    /**
     * 当前正在播放的课程信息
     */
    val playingCourse = PlayingCourseIdEntity()

    // 观影时长
    private var studyDuration = 0L

    /**
     * 是否为缓存视频
     */
    private var cacheVideo: Boolean? = null

    /**
     * Kept from applyCourse to name the single VideoEntity built in the offline fallback of
     * loadSelections.
     */
    private var videoName: String? = null

    //计数器对象
    private var countDownTimer: CountDownTimer? = null

    fun onNetworkChanged(isConnected: Boolean) {
    }

    /**
     * Stores the position on the matching playlist entry in seconds, so 65000 ms becomes 65 and
     * the remainder is dropped; playVideo multiplies it back by 1000. Nothing is stored when no
     * entry matches playingCourse.
     */
    fun updateStudyDuration(studyDuration: Long) {
        getCurrentVideo()?.let {
            it.study_duration = studyDuration / 1000
        }
    }

    /**
     * Flattens every SelectBaseExpandNode root into its last-level leaves so the playing flag can
     * be set on each video regardless of tree depth.
     */
    fun updatePlayingState() {
        val selections = ArrayList<VideoSelectBaseExpandNode>()
        selectionNodes.forEach {
            if (it is SelectBaseExpandNode) {
                val lastLevels = DownloadSelectTreeUtils.getAllLastLevelVideos(it)
                if (!lastLevels.isNullOrEmpty()) {
                    selections.addAll(lastLevels)
                }
            }
        }
        selections.forEach { entity ->
            if (entity is VideoEntity) {
                // All four ids must match, so the same vid under another chapter is not marked.
                // Every non-matching leaf is set to false, which clears the previously playing
                // one.
                entity.playing =
                    entity.video_id == playingCourse.vid && entity.parentChapterId == playingCourse.chapterId && entity.chapter_id == playingCourse.subChapterId && entity.id == playingCourse.videoId
            }
        }
    }

    fun getStudyDuration(): Long {
        return studyDuration
    }

    fun setStudyDuration(studyDuration: Long = 0L) {
        this.studyDuration = studyDuration
    }

    /**
     * 开始倒计时
     */
    fun startCountdown() {
        // With auto-next off, nothing is shown and no timer starts.
        if (!autoNext) return
        countdownVisible.set(true)
        // The extra 500 ms makes the first tick report about 3500 ms, which integer division shows
        // as 3, followed by 2 and 1 before onFinish.
        val countDownTime = 3500L

        // Only the latest timer is kept, and stopCountdown and onCleared cancel it through this
        // reference.
        countDownTimer = object : CountDownTimer(countDownTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countdownSeconds.set((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                // 重置倒计时值
                countdownSeconds.set(3)
                countdownVisible.set(false)
                // 播放下一个视频
                finishActivityEvent.value = Event("play_next_video")
            }
        }.also {
            it.start()
        }
    }

    /**
     * 记录播放信息
     */
    fun recordPlayback() {
        // Passes the current entry and the course ids to downloadVideo; the first argument is true
        // only when the union course id is nonzero. Does nothing when no playlist entry matches
        // playingCourse.
        getCurrentVideo()?.let { video ->
            downloadVideo(
                playingCourse.unionCourseId != 0,
                playingCourse.unionCourseId, // 联合课程Id
                playingCourse.excellentCourseId, // 优课课程id
                video
            )
        }
    }

    fun hideThumb() {
        thumbVisible.set(false)
    }

    fun sendPlayStatus() {
        finishActivityEvent.value = Event("player_to_play_status")
    }

    fun stopCountdown() {
        countdownVisible.set(false)
        // Cancelling before the timer ends prevents onFinish, so no play_next_video event follows.
        countDownTimer?.cancel()
    }

    /**
     * Plays the next video now, without waiting for the countdown.
     */
    fun onNextClick() {
        // The pending timer is cancelled first so its own play_next_video event does not fire
        // after this one.
        stopCountdown()
        finishActivityEvent.value = Event("play_next_video")
    }

    fun clickShotThumb() {
        finishActivityEvent.value = Event("click_shot_thumb")
    }

    private fun showSnapResult(success: Boolean) {
        if (success) {
            ToastUtil.showToast("已添加截图至笔记", Gravity.CENTER)
        } else {
            ToastUtil.showToast("创建笔记失败", Gravity.CENTER)
        }
        // postValue lets this run off the main thread; the event is delivered on the main thread.
        finishActivityEvent.postValue(Event("snap_create_note_back"))
    }

    /**
     * Ids come from playingCourse and the position from the caller; ImgNoteCallback fills
     * note_image_url on the returned request.
     */
    fun buildCreateNoteReq(studyDuration: Long): CreateNoteReq {
        return CreateNoteReq(
            playingCourse.unionCourseId,
            playingCourse.excellentCourseId,
            playingCourse.chapterId,
            playingCourse.subChapterId,
            playingCourse.videoId,
            "",
            "",
            studyDuration,
            playingCourse.vid
        )
    }

    /**
     * Linear search on both vid and id. Returns null for an unset or empty list, or when
     * playingCourse matches no entry, for example before applyCourse has run.
     */
    fun getCurrentVideo(): VideoEntity? {
        val videoList = videoList.value
        if (videoList.isNullOrEmpty()) {
            return null
        }
        var currentIndex = -1
        for ((index, entity) in videoList.withIndex()) {
            if (playingCourse.vid == entity.video_id && playingCourse.videoId == entity.id) {
                currentIndex = index
                break
            }
        }

        return if (currentIndex != -1 && currentIndex <= videoList.size - 1) {
            videoList[currentIndex]
        } else null
    }

    /**
     * Returns a new StsInfo holding the stored fields, so the caller gets its own object; null
     * until initVidSts has stored credentials.
     */
    fun buildStsInfo(): StsInfo? {
        return stsInfo?.let { source ->
            StsInfo().apply {
                accessKeyId = source.accessKeyId
                accessKeySecret = source.accessKeySecret
                securityToken = source.securityToken
                region = source.region
            }
        }
    }

    /**
     * Same match as getCurrentVideo, but it stores the following index. With three entries and the
     * current one at index 2, currentIndex becomes 3, fails the size check, and null is returned.
     */
    fun getNextVideo(): VideoEntity? {
        val videoList = videoList.value
        if (videoList.isNullOrEmpty()) {
            return null
        }
        var currentIndex = -1
        for ((index, entity) in videoList.withIndex()) {
            if (playingCourse.vid == entity.video_id && playingCourse.videoId == entity.id) {
                currentIndex = index + 1
                break
            }
        }
        // -1 here still means no match, because a match always stores at least 1.
        return if (currentIndex != -1 && currentIndex < videoList.size) {
            videoList[currentIndex]
        } else null
    }


    /**
     * Compares only vid and id, not the chapter ids that updatePlayingState also checks.
     */
    fun isCurrentVideo(entity: VideoEntity): Boolean {
        return entity.video_id == playingCourse.vid && entity.id == playingCourse.videoId
    }

    fun hasNextVideo(): Boolean {
        val csEntity = videoList.value
        if (csEntity.isNullOrEmpty()) {
            return false
        }
        var currentIndex = -1
        for ((index, entity) in csEntity.withIndex()) {
            if (playingCourse.vid == entity.video_id && playingCourse.videoId == entity.id) {
                currentIndex = index
                break
            }
        }
        // With four entries this is true for current indexes 0 to 2, and false at index 3 or when
        // nothing matched (-1).
        return currentIndex < csEntity.size - 1 && currentIndex != -1
    }


    override fun onCleared() {
        super.onCleared()
        // Stops a running countdown so onFinish cannot post an event after the ViewModel is
        // cleared.
        countDownTimer?.cancel()
    }


    fun initVidSts() {
        L.debug("videoList = " + videoList.value?.size, "------->")
        // Credentials are requested only once a playlist exists; with none, the loading indicator
        // is hidden and nothing is fetched.
        if (videoList.value.isNullOrEmpty()) {
            displayEvent.value = Event(false)
            return
        }
        // Requests run while retryCount is 0 to 5, six in all; the seventh call shows the error
        // and returns.
        if (retryCount > 5) {
            ToastUtil.showError("获取播放视频权限失败")
            displayEvent.value = Event(false)
            return
        }
        retryCount += 1
        // Success stores the credentials, hides loading and posts get_sts_success. Both an
        // unsuccessful response and a request error post get_sts_failed.
        requestSingle({ ApiManager.playbackApi.aliyunSts() }, { response ->
            if (response.isSuccess()) {
                response.data?.sts?.let { sts ->
                    val stsInfo = StsInfo().apply {
                        accessKeyId = sts.AccessKeyId
                        accessKeySecret = sts.AccessKeySecret
                        securityToken = sts.SecurityToken
                        // The region comes from the response's area field, not from the sts
                        // object.
                        region = response.data?.area
                    }
                    this.stsInfo = stsInfo
                    displayEvent.value = Event(false)
                    finishActivityEvent.value = Event("get_sts_success")
                }
            } else {
                // 获取sts失败
                finishActivityEvent.value = Event("get_sts_failed")
            }
        }, {
            finishActivityEvent.value = Event("get_sts_failed")
        })
    }


    /**
     * 设置课程信息
     */
    fun applyCourse(courseItem: WebCourseEntity?) {
        // Missing fields become 0 or an empty string, so a null courseItem resets every id.
        playingCourse.unionCourseId = courseItem?.unioncourse_id.intOrZero() // 联合课程Id
        playingCourse.excellentCourseId = courseItem?.course_id.intOrZero() // 优课课程id
        playingCourse.videoId = courseItem?.id.intOrZero() // 视频id
        playingCourse.subChapterId = courseItem?.subchapter_id.intOrZero() // 班型小章节id
        playingCourse.chapterId = courseItem?.chapter_id.intOrZero()
        playingCourse.vid = courseItem?.video_id ?: ""
        // Scaled by 1000, so 90 becomes 90000, the same factor that updateStudyDuration divides
        // out.
        studyDuration = courseItem?.current_duration.longOrZero() * 1000L // 观影时长
        cacheVideo = courseItem?.isCacheVideo
        videoName = courseItem?.video_name
        updatePlayType(courseItem?.type.intOrZero(), false)
    }

    /**
     * Runs on Main and switches to IO for the requests and download queries, so LiveData, events
     * and toasts are set on the main thread. isAudition decides how hasSelections is set and may
     * choose the current video. playList is shared with the catch block, so the offline fallback
     * appends to whatever it already holds.
     */
    fun loadSelections(isAudition: Boolean?) {
        val playList = ArrayList<VideoEntity>()
        viewModelScope.launch(Dispatchers.Main) {
            try {
                displayEvent.value = Event(true)
                val response = withContext(Dispatchers.IO) {
                    val r = ApiManager.playbackApi
                        .playbackChapterVideos(
                            playingCourse.unionCourseId, playingCourse.excellentCourseId
                        )
                    r
                }
                // Finished downloads are queried before the response is checked; they are used
                // only to match local files to playlist entries below.
                val cacheList = withContext(Dispatchers.IO) {
                    return@withContext AliDownloadUtils.queryFinishEntities()
                }
                if (response.isSuccess()) {
                    val capacity = response.data?.list
                    val selectionList = capacity
                    if (selectionList.isNullOrEmpty()) {
                        displayEvent.value = Event(false)
                        ToastUtil.showError(response.tipmsg)
                        return@launch
                    }
                    // The tree is expected as chapter, then SubCharacterEntity, then VideoEntity.
                    // Empty chapters and nodes of other types are skipped, and each video records
                    // its sub-chapter's pid as parentChapterId.
                    selectionList.forEach {
                        val childNode = it.childNode
                        if (childNode.isNullOrEmpty()) {
                            return@forEach
                        }
                        childNode.forEach { pChild ->
                            if (pChild is SubCharacterEntity) {
                                val subChildNode = pChild.childNode
                                if (!subChildNode.isNullOrEmpty()) {
                                    subChildNode.forEach { ch ->
                                        if (ch is VideoEntity) {
                                            ch.parentChapterId = pChild.pid
                                            playList.add(ch)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (cacheList.isNotEmpty()) {
                        playList.forEach { video ->
                            L.debug(
                                video.name + " -- " + video.isCached(), "--------->"
                            )
                            // A download record matches only when course, sub-chapter, chapter,
                            // vid and video id all agree.
                            if (video.isCached()) {
                                for (cacheEntity in cacheList) {
                                    if (video.course_id == cacheEntity.courseId) {
                                        if (video.chapter_id == cacheEntity.subCharacterId) {
                                            if (
                                                video.parentChapterId == cacheEntity.characterId &&
                                                video.video_id == cacheEntity.vid
                                            ) {
                                                if (video.id == cacheEntity.videoId) {
                                                    val tempFile =
                                                        File(cacheEntity.filePath)
                                                    // The file must exist, be non-empty and carry the
                                                    // modification time recorded at download. A file
                                                    // that was replaced or truncated since is ignored,
                                                    // and the entry stays a network video.
                                                    if (tempFile.exists() && tempFile.length() > 0 && tempFile.lastModified() == cacheEntity.lastModify) {
                                                        video.filePath = cacheEntity.filePath
                                                        L.debug(
                                                            "cache file path = " + video.filePath + " ",
                                                            "------->"
                                                        )
                                                    }
                                                    // Stops at the first record with the same video id,
                                                    // even when its file fails the check.
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (isAudition == true) {
                        hasSelections = true
                        // When applyCourse gave no video id and the playlist has exactly one
                        // entry, that entry becomes the current video and its three ids are
                        // copied.
                        if (playingCourse.videoId == 0 && playList.size == 1) {
                            val videoEntity = playList[0]
                            playingCourse.videoId = videoEntity.id.intOrZero()
                            playingCourse.chapterId = videoEntity.parentChapterId.intOrZero()
                            playingCourse.subChapterId = videoEntity.chapter_id.intOrZero()
                        }
                    } else {
                        // Entries cached with a file path are skipped. The first entry without one
                        // sets hasSelections and ends the loop, so an all-cached playlist leaves
                        // hasSelections unchanged.
                        for (video in playList) {
                            if (video.isCached() && !video.filePath.isNullOrBlank()) {
                                continue
                            }
                            if (!hasSelections) {
                                hasSelections = true
                                break
                            }
                        }
                    }
                    // AliDownloadUtils.init and initPlayBack run before the playlist is published,
                    // so videoList observers see it only after the heartbeat config has been
                    // applied.
                    val config = withContext(Dispatchers.IO) {
                        AliDownloadUtils.init()
                        val r = ApiManager.playbackApi.initPlayBack(
                            InitPlayBackReq(
                                playingCourse.chapterId,
                                playingCourse.subChapterId,
                                playingCourse.videoId,
                                playingCourse.unionCourseId,
                                playingCourse.excellentCourseId
                            )
                        )
                        r
                    }
                    config.data?.heart_bate_config?.let {
                        applyHeartBeatConfig(it)
                    }
                    // Publishing videoList notifies observers; selectionNodes is filled right
                    // after, in the same main-thread step.
                    videoList.value = playList
                    selectionNodes.addAll(selectionList)
                } else {
                    displayEvent.value = Event(false)
                    ToastUtil.showError(response.tipmsg)
                }
            } catch (e: Exception) {
                // Rethrown so that cancelling viewModelScope still stops the coroutine instead of
                // being treated as a load failure.
                if (e is CancellationException) throw e
                // Only a course opened as cached (cacheVideo true) gets the offline path; false or
                // null just shows an error.
                if (cacheVideo != true) {
                    ToastUtil.showError("初始化视频信息失败")
                } else {
                    // 请求失败时，缓存视频改用本地保存的选集
                    stopHeartBeat()
                    val localSelections = withContext(Dispatchers.IO) {
                        var selections: List<PlaybackSelectionsEntity>? = null
                        try {
                            // Reads the stored structure JSON for this union and course id pair. A
                            // missing database, a missing record, empty json or a parse error all
                            // leave selections null.
                            val record = DBManager.getUserDatabase()?.courseDao()
                                ?.getCourseStructure(playingCourse.unionCourseId, playingCourse.excellentCourseId)
                            if (record != null && record.json.isNotEmpty()) {
                                selections = Gson().fromJson(
                                    record.json,
                                    object : TypeToken<List<PlaybackSelectionsEntity>>() {}.type
                                )
                            }
                        } catch (e: Exception) {
                            // 读取失败时按没有本地选集处理
                        }
                        selections
                    }
                    if (!localSelections.isNullOrEmpty()) {
                        val finishEntities = withContext(Dispatchers.IO) {
                            AliDownloadUtils.queryFinishEntities()
                        }
                        // Without any finished downloads the fallback stops here and videoList is
                        // not changed.
                        if (finishEntities.isNotEmpty()) {
                            localSelections.forEach {
                                DownloadSelectTreeUtils.bindCacheEntities(it, finishEntities)
                            }
                            val nodes = ArrayList<BaseNode>()
                            nodes.addAll(localSelections)
                            // The bound nodes are pruned to cached videos before they are shown,
                            // and their leaves become the playlist.
                            DownloadSelectTreeUtils.removeUncachedNodes(nodes)
                            if (nodes.isNotEmpty()) {
                                selectionNodes.addAll(nodes)
                                val videos = ArrayList<VideoSelectBaseExpandNode>()
                                nodes.forEach {
                                    if (it is SelectBaseExpandNode) {
                                        videos.addAll(DownloadSelectTreeUtils.getAllLastLevelVideos(it))
                                    }
                                }
                                if (videos.isNotEmpty()) {
                                    videos.forEach {
                                        if (it is VideoEntity) {
                                            playList.add(it)
                                        }
                                    }
                                    videoList.value = playList
                                }
                            }
                        }
                    } else {
                        // With no stored structure, only the current video is looked up by its
                        // five ids and turned into a one-entry playlist from its file.
                        val cacheEntity = AliDownloadUtils.queryByVideoId(
                            playingCourse.excellentCourseId,
                            playingCourse.subChapterId,
                            playingCourse.chapterId,
                            playingCourse.videoId,
                            playingCourse.unionCourseId
                        )
                        if (cacheEntity == null) {
                            ToastUtil.showError("未获取到缓存视频信息")
                        } else {
                            val file = File(cacheEntity.filePath)
                            // Uses the same modification-time check as the online path, but
                            // without the non-empty length check.
                            if (file.exists() && file.lastModified() == cacheEntity.lastModify) {
                                val videoEntity = VideoEntity(
                                    chapter_id = playingCourse.subChapterId,
                                    id = playingCourse.videoId,
                                    name = videoName,
                                    video_id = playingCourse.vid,
                                    filePath = cacheEntity.filePath,
                                    parentChapterId = playingCourse.chapterId,
                                    duration = cacheEntity.videoDuration.toInt()
                                )
                                videoEntity.downloadId = cacheEntity.downloadId
                                playList.add(videoEntity)
                                videoList.value = playList
                            } else {
                                ToastUtil.showError("未获取到缓存视频信息")
                            }
                        }
                    }
                }
                // Hides the loading indicator after every failure that is not a cancellation.
                displayEvent.value = Event(false)
            }
        }
    }

    /**
     * Prefers a local file over streaming whenever filePath is set. It updates playingCourse only
     * when the vid differs, then refreshes study time and playing flags and posts
     * playing_video_changed.
     */
    fun playVideo(
        entity: VideoEntity, player: VideoPlayer, dovControl: DemandVideoControlView
    ) {
        // A locked entry is refused only when it has no local file, so locked but downloaded
        // videos still play.
        if (entity.isLocked() && entity.filePath.isNullOrBlank()) {
            ToastUtil.showError("课程被锁，无法播放视频")
            return
        }
        if (entity.isDeleted()) {
            ToastUtil.showError("课程被删除，无法播放视频")
            return
        }
        if (thumbVisible.get()) {
            thumbVisible.set(false)
        }
        autoPlay = true
        displayEvent.value = Event(true)
        val localCache = entity.filePath.isNullOrBlank().not()
        if (localCache) {
            L.debug(
                "缓存播放 ：${entity.filePath} ${entity.name}", "----------> select "
            )
            player.setSourceUrl(entity.filePath ?: "")
            // The notice is shown only when offline; cached playback online shows no message.
            if (!AliDownloadUtils.isNetworkAvailable()) {
                ToastUtil.showError("正在播放已缓存视频")
            }
        } else {
            val aliStsInfo = buildStsInfo()
            L.debug(
                "网络播放 ：${entity.video_id} ${entity.name} ${" sts = " + (aliStsInfo == null)}",
                "----------> select "
            )
            // Takes its values from stsInfo and substitutes empty strings when stsInfo or a field
            // is null.
            val sts = PlayerHelper.buildVidSts(
                entity.video_id ?: "",
                stsInfo?.accessKeyId ?: "",
                stsInfo?.accessKeySecret ?: "",
                stsInfo?.securityToken ?: "",
                stsInfo?.region ?: ""
            )
            val definition = UserCache.videoDefinition.aliDefinitionText
            // The definition from UserCache is applied only when it is set; otherwise no quality
            // is requested.
            if (!definition.isNullOrEmpty()) {
                sts.setQuality(UserCache.videoDefinition.aliDefinitionText, false)
            }
            player.setStsSource(sts)
        }
        // prepare and redraw run before playingCourse is updated below.
        player.prepare()
        player.redraw()
        // Only a different vid counts as a change. The ids, the title and the progress reset
        // change together.
        if (playingCourse.vid != entity.video_id) {
            playingCourse.vid = entity.video_id ?: ""
            dovControl.setTitleText(entity.name ?: "")
            playingCourse.videoId = entity.id.intOrZero()
            playingCourse.chapterId = entity.parentChapterId.intOrZero()
            playingCourse.subChapterId = entity.chapter_id.intOrZero()
            resetProgress()
        }
        // Resumes from the entry's stored seconds, so 65 becomes 65000.
        studyDuration = entity.study_duration.longOrZero() * 1000L
        // Must follow the id update so that the new entry is marked playing and the old one
        // cleared.
        updatePlayingState()
        finishActivityEvent.value = Event("playing_video_changed")
    }

    /**
     * Does nothing when getNextVideo finds no following entry.
     */
    fun playNextVideo(player: VideoPlayer, dovControl: DemandVideoControlView) {
        getNextVideo()?.let { entity ->
            viewModelScope.launch(Dispatchers.Main) {
                displayEvent.value = Event(true)
                try {
                    val floatBarResp = ApiManager.playbackApi.initPlayBack(
                        InitPlayBackReq(
                            entity.parentChapterId,
                            entity.chapter_id,
                            entity.id,
                            playingCourse.unionCourseId,
                            playingCourse.excellentCourseId,
                        )
                    )
                    // Plays only when the response succeeds and includes a heartbeat config.
                    // Otherwise the loading indicator is hidden and the current video stays.
                    if (floatBarResp.isSuccess()) {
                        floatBarResp.data?.heart_bate_config?.let {
                            applyHeartBeatConfig(it)
                            playVideo(entity, player, dovControl)
                            return@launch
                        }
                    }
                    displayEvent.value = Event(false)
                } catch (e: Exception) {
                    // On a request error, only a next video with a local file is played, after the
                    // heartbeat is stopped; a network-only video is not attempted.
                    if (e is CancellationException) throw e
                    displayEvent.value = Event(false)
                    stopHeartBeat()
                    if (!entity.filePath.isNullOrBlank()) {
                        playVideo(entity, player, dovControl)
                    }
                }
            }
        }
    }

    /**
     * As a nested class it can call the private showSnapResult on the instance it holds; invoking
     * it reports a failed note.
     */
    class ImgNoteFailure(private val viewModel: DemandVideoViewModel) : (() -> Unit) {
        override fun invoke() {
            viewModel.showSnapResult(false)
        }
    }

    // 用截图地址创建笔记
    class ImgNoteCallback(
        private val viewModel: DemandVideoViewModel,
        private val studyDuration: Long,
    ) : ((String) -> Unit) {
        /**
         * studyDuration is fixed when the callback is built, not when the upload finishes, and the
         * upload result becomes note_image_url. A failed response and a request error both report
         * failure.
         */
        override fun invoke(uploadResult: String) {
            val note = viewModel.buildCreateNoteReq(studyDuration)
            note.note_image_url = uploadResult
            viewModel.requestSingle({
                ApiManager.playbackApi.createNote(note)
            }, { response ->
                viewModel.showSnapResult(response.isSuccess())
            }, {
                viewModel.showSnapResult(false)
            })
        }
    }

}
