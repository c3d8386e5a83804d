/*
 * Backs a video player screen with three groups of work: study-time heartbeat timing, creating
 * offline downloads, and reporting to the playback API. shouldSubmitProgress accumulates the
 * forward progress between position reports and returns true once the accumulated time reaches
 * heartBeatInterval. armHeartBeat, applyHeartBeatConfig and stopHeartBeat set or clear that
 * interval. applyHeartBeatConfig looks up the interval by playType, so updatePlayType should run
 * before the config arrives. downloadVideo drives a sequence on the main dispatcher: it checks for
 * an existing download, inserts the course record once, fetches temporary STS credentials, and
 * then builds, stores and starts the download entities, guarded by the creatingDownload flag.
 */
package com.selvabex.hly.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.rtc.audio.Analytics
import app.session.UserCache
import app.ui.util.intOrZero
import app.ui.util.isZeroLong
import app.context.toast.ToastUtil
import app.drawable.DownloadSelectTreeUtils
import com.alvotec.core.extension.getApplicationScope2
import com.alvotec.core.livedata.Event
import com.alvotec.core.log.L
import com.ixrotix.business.data.raw.GetHeartBeatConfigEntity
import com.ixrotix.business.data.raw.LiveVideoEntity
import com.ixrotix.business.data.req.RecordStudyTimeReq
import com.ixrotix.business.data.req.SubmitPlayerErrorReq
import com.ixrotix.business.data.resp.GetAliTempStsResp
import com.ixrotix.business.data.resp.VideoEntity
import com.ixrotix.business.data.resp.VideoSelectBaseExpandNode
import com.ixrotix.business.database.DBManager
import com.ixrotix.business.download.AliDownloadUtils
import com.ixrotix.business.download.WebDownloadEntity
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class PlayerViewModel : AliUploadViewModel() {

    /**
     * 播放相关
     */
    @JvmField
    var watchedTime = 0L

    @JvmField
    var lastSeekPosition = 0L

    /**
     * 缓存相关
     */
    private var creatingDownload = false
    /**
     * setDisplayEvent posts here only when the value differs from the current event's content.
     */
    val displayEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Cleared only after insertCourse succeeds, so a failed course insert is retried on the next
     * download attempt.
     */
    private var needsCourseInsert = true

    val loading = ObservableBoolean()
    /**
     * Both exit and finishActivity post the same event to this LiveData.
     */
    val finishActivityEvent = MutableLiveData<Event<String>>()

    fun exit() {
        finishActivityEvent.value = Event("finish_activity")
    }

    fun recordStudyTime(req: RecordStudyTimeReq) {
        noResultRequest { ApiManager.Instance.playbackApi.recordStudyTime(req) }
    }

    suspend fun checkExist(
        unionCourseId: Int,
        excellentId: Int,
        chapterId: Int,
        subChapterId: Int,
        videoId: Int
    ): Boolean {
        // The query runs on the IO dispatcher. Any exception is logged and treated as no existing
        // entry, so the caller goes on to create a new download.
        val entity = withContext(Dispatchers.IO) {
            try {
                AliDownloadUtils.instance.queryByVideoId(
                    excellentId,
                    subChapterId,
                    chapterId,
                    videoId,
                    unionCourseId
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // When an entry is found, one of two toasts is chosen by entity.isFinished, and the method
        // returns true so downloadVideo stops.
        if (null != entity) {
            if (entity.isFinished) {
                ToastUtil.show("该视频已缓存")
            } else {
                ToastUtil.show("已添加至缓存列表")
            }
        }
        return null != entity
    }

    suspend fun checkExist(
        unionCourseId: Int,
        excellentId: Int,
        livePackageId: Int,
        liveId: Int
    ): Boolean {
        // Same lookup as the chapter-video overload, but keyed by live package and live id, with
        // exceptions likewise mapped to null.
        val entity = withContext(Dispatchers.IO) {
            try {
                AliDownloadUtils.instance.queryByVideoId(
                    excellentId,
                    unionCourseId,
                    livePackageId,
                    liveId
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if (null != entity) {
            if (entity.isFinished) {
                ToastUtil.show("该视频已缓存")
            } else {
                ToastUtil.show("已添加至缓存列表")
            }
            // 如果已经有这个下载过了这边就添加下载，直接放到下载列表里面
            if (AliDownloadUtils.instance.isManagerStarted()) {
                entity.downloadStatus = 2
                AliDownloadUtils.instance.addOneTaskToLoading(entity.downloadId)
            } else {
                entity.downloadStatus = 1
                AliDownloadUtils.instance.updateOneEntity(entity)
            }
        }
        return null != entity
    }

    //创建下载任务出错
    private fun showDownloadError() {
        ToastUtil.show("创建下载任务出错")
        creatingDownload = false
    }

    //创建下载任务成功
    private fun showDownloadSuccess() {
        ToastUtil.show("创建下载任务成功")
        creatingDownload = false
    }

    /**
     * 下载视频
     */
    fun downloadVideo(
        isCharge: Boolean,
        unionCourseId: Int?,
        courseId: Int?,
        node: VideoSelectBaseExpandNode
    ) {
        if (creatingDownload) {
            return
        }
        // Only these two node types can produce a download. Any other type returns before the flag
        // is set.
        if (node !is VideoEntity && node !is LiveVideoEntity) return
        creatingDownload = true
        // The course id comes from unionCourseId for charged content and from courseId otherwise;
        // a null id becomes 0 and fails here. Example: isCharge=false, courseId=42 gives unionText
        // 42, which is later passed to insertCourse.
        val unionText = if (isCharge) unionCourseId.intOrZero() else courseId.intOrZero()
        if (unionText == 0) {
            showDownloadError()
            return
        }
        getApplicationScope2().launch(Dispatchers.Main) {
            // The download utility is initialised before the user database check and before every
            // lookup that follows.
            AliDownloadUtils.instance.init()
            if (null == DBManager.getUserDatabase()) {
                showDownloadError()
                return@launch
            }
            // At most one of the two casts below matches, so exist reflects a single checkExist
            // call.
            var exist = false
            (node as? VideoEntity)?.let { video ->
                Analytics.instance.track("video_download_click")
                exist = checkExist(
                    unionCourseId.intOrZero(),
                    video.course_id.intOrZero(),
                    video.parentChapterId.intOrZero(),
                    video.chapter_id.intOrZero(),
                    video.id.intOrZero()
                )
            }
            (node as? LiveVideoEntity)?.let { live ->
                Analytics.instance.track("playback_download_click")
                exist = checkExist(
                    unionCourseId.intOrZero(),
                    live.course_id.intOrZero(),
                    live.livepackage_id.intOrZero(),
                    live.id.intOrZero()
                )
            }
            if (exist) {
                creatingDownload = false
                return@launch
            }
            var cachePrepared = true
            // The course record is inserted at most once per view model. A false result stops the
            // download before any credentials are requested.
            if (needsCourseInsert) {
                cachePrepared = insertCourse(unionText)
                if (cachePrepared) {
                    needsCourseInsert = false
                }
            }
            if (!cachePrepared) {
                showDownloadError()
                return@launch
            }
            val response = getDownloadSts()
            // A null response means getDownloadSts caught an exception. This and an unsuccessful
            // or empty response all end in the error toast.
            if (null == response || !response.isSuccess() || null == response.data) {
                showDownloadError()
                return@launch
            }
            val tempSts = response.data!!
            val sts = tempSts.sts
            if (null == sts) {
                showDownloadError()
                return@launch
            }
            //创建下载任务
            val arrayList = arrayListOf<WebDownloadEntity>(
                node.createDownloadEntity(unionCourseId) ?: return@launch showDownloadError()
            )
            val aliVideoList = AliDownloadUtils.instance.buildEntities(arrayList)
            //将视频entity加入下载列表，展示给UI层
            val b = AliDownloadUtils.instance.insertDownload(aliVideoList)
            if (b) {
                AliDownloadUtils.instance.startDownloadVideos(
                    aliVideoList, sts.AccessKeyId!!, sts.AccessKeySecret!!,
                    sts.SecurityToken!!, tempSts.areaOrDefault()
                )
                showDownloadSuccess()
            } else {
                showDownloadError()
            }
        }
    }

    /**
     * Milliseconds of watched time per heartbeat. A value of 0 makes shouldSubmitProgress always
     * return false.
     */
    var heartBeatInterval = 0L
        private set

    /**
     * Set true only by armHeartBeat; stopHeartBeat and applyHeartBeatConfig clear it.
     */
    var heartBeatPending = false
        private set
    private var playType: String? = ""

    fun armHeartBeat() {
        // 未配置时默认15秒
        if (heartBeatInterval == 0L) {
            heartBeatInterval = 15 * 1000L
        }
        heartBeatPending = true
    }

    /**
     * Stops the study-time reports (a zero interval submits nothing) until armHeartBeat or a new
     * config sets an interval again.
     */
    fun stopHeartBeat() {
        heartBeatInterval = 0L
        heartBeatPending = false
    }

    fun applyHeartBeatConfig(entity: GetHeartBeatConfigEntity) {
        // The configured value is multiplied by 1000, so 30 becomes 30000. Because playType starts
        // as "" and keeps its last value for courseType values 1 to 6 only, call updatePlayType
        // first.
        heartBeatInterval = entity.getHeartBeatTime(playType.orEmpty()).intOrZero() * 1000L
        heartBeatPending = false
    }

    /**
     * Course types outside 1 to 6 leave playType unchanged.
     */
    fun updatePlayType(courseType: Int, playTypeMain: Boolean) {
        when (courseType) {
            1 -> playType =
                if (playTypeMain) "union_live"
                else "union_replay"
            2 -> playType =
                if (playTypeMain) "boutique_live"
                else "boutique_replay"
            3 -> playType =
                if (playTypeMain) "public_live"
                else "public_replay"
            4 -> playType =
                if (playTypeMain) "lecture_live"
                else "lecture_replay"
            5, 6 -> playType = "giveaway_replay"
        }
    }

    suspend fun insertCourse(courseId: Int): Boolean {
        // Fetching the course info and building the cached entity both run on the IO dispatcher.
        // Any exception yields false without touching the download database.
        val entity = withContext(Dispatchers.IO) {
            try {
                val courseInfoResp =
                    ApiManager.Instance.playbackApi.courseInfoForDownload(courseId)
                DownloadSelectTreeUtils.buildCachedVideoEntity(courseInfoResp, courseId)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if (null == entity) {
            return false
        }
        return AliDownloadUtils.instance.insertCourse(entity)
    }

    /**
     * Returns null instead of throwing, which downloadVideo treats as a failure.
     */
    suspend fun getDownloadSts(): GetAliTempStsResp? {
        return withContext(Dispatchers.IO) {
            try {
                ApiManager.Instance.playbackApi.aliyunSts()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun shouldSubmitProgress(currentPosition: Long): Boolean {
        val progressDelta = currentPosition - lastSeekPosition
        // 如果大于5秒，不计时
        if (progressDelta > 5 * 1000 || progressDelta < 0) {
            lastSeekPosition = currentPosition
            L.logV("doSeekTo $currentPosition", "---------->")
            return false
        }
        // 更新上次观看的记录点
        lastSeekPosition = currentPosition
        watchedTime += progressDelta
        if (isZeroLong(heartBeatInterval)) {
            return false
        }
        // With an interval of 15000, fifteen reports of 1000 reach 15000 and return true. Any
        // excess above the interval is discarded by the reset rather than carried over.
        if (watchedTime >= heartBeatInterval) {
            L.trace("提交打点数据", "------------->")
            // 重置计时
            watchedTime = 0L
            return true
        }
        return false
    }

    /**
     * Clears both counters, so the next report measures its difference from position 0.
     */
    fun resetProgress() {
        watchedTime = 0L
        lastSeekPosition = 0L
    }

    fun setDisplayEvent(params: Boolean = false) {
        val obj = displayEvent.value
        // Posting only changed values keeps repeated calls with the same flag from re-triggering
        // observers. The first call always posts because the value starts null.
        if (obj != null && obj.content == params) {
            return
        }
        displayEvent.value = Event(params)
    }

    fun submitPlayerError(
        videoId: Int? = null,
        err: String,
        courseId: Int? = null,
        chapterId: Int? = null,
        subChapterId: Int? = null,
        excellentId: Int? = null,
        livePackageId: Int? = null,
        userErrorStr: String? = null
    ) {
        // The user id is read from UserCache at call time. The video id is sent as a string, and
        // courseId is sent as union_course_id.
        val req = SubmitPlayerErrorReq(
            user_id = UserCache.userInfo?.id,
            video_id = videoId?.toString(), err = err, client_type = 1, union_course_id = courseId,
            chapter_id = chapterId, subchapter_id = subChapterId, excellent_course_id = excellentId,
            livepackage_id = livePackageId
        )
        requestSingle({ ApiManager.Instance.playbackApi.submitPlayerError(req) })
    }

    fun finishActivity() {
        finishActivityEvent.value = Event("finish_activity")
    }
}
