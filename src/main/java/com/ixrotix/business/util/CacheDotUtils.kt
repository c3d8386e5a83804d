/*
 * Records playback heartbeat dots for cached videos in the local database and later sends them to
 * the server. updateCacheDotInfo adds each dot to the video's CacheVideoEntity row.
 * submitAllCacheDot and submitCacheDot(downloadId) load rows, map them with buildRequest, send
 * them, and on success clear the dot fields and save the row. All three launching entry points
 * hold the shared dotMutex, so updates and submissions never interleave. Database and network
 * calls run on Dispatchers.IO, and their exceptions are printed and swallowed.
 */
package com.ixrotix.business.util

import app.cache.entity.CacheVideoEntity
import app.device.TimeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alvotec.core.extension.getApplicationScope2
import com.alvotec.core.log.L
import com.ixrotix.business.data.req.CacheDotReq
import com.ixrotix.business.database.AppDataBase
import com.ixrotix.business.database.DBManager
import com.ixrotix.business.download.AliDownloadUtils
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object CacheDotUtils {

    /**
     * Only the three launching entry points lock this; the suspend helpers below never take it, so
     * those callers already hold it when they call them.
     */
    private val dotMutex = Mutex()

    /**
     * Live and plain video rows differ: hasLiveIds gives is_live "2" and liveId, otherwise "3" and
     * videoId. course_id prefers unionCourseId unless it is 0, so unionCourseId 0 and courseId 57
     * give "57". Dot sets are wrapped in brackets, so "5,35" becomes "[5,35]".
     */
    fun buildRequest(entity: CacheVideoEntity): CacheDotReq {
        return CacheDotReq(
            is_live = if (entity.hasLiveIds) "2" else "3",
            course_id = (if (entity.unionCourseId != 0) entity.unionCourseId else entity.courseId).toString(),
            excellent_id = entity.courseId.toString(),
            chapter_parent_id = entity.characterId.toString(),
            chapter_id = entity.subCharacterId.toString(),
            live_id = (if (entity.hasLiveIds) entity.liveId else entity.videoId).toString(),
            first_time = entity.firstDotTime.toString(),
            last_time = entity.lastDotTime.toString(),
            is_continuous = entity.continuous.toString(),
            dotting_time_set = "[${entity.dotTimeSet}]",
            video_time_set = "[${entity.videoDotTimeSet}]",
            video_total_time = entity.videoDuration.toString(),
            video_curr_time = entity.videoPosition.toString(),
            last_suspend_time = "",
            is_suspend = "0",
            suspend_dotting_time_set = "[]",
            statistic_time = TimeUtils.formatDateOnly((entity.lastDotTime * 1000)),
            heart = entity.intervalTime.toString()
        )
    }

    /**
     * Returns null both when no row matches and when the query throws, so callers skip the dot
     * either way.
     */
    suspend fun queryCacheVideo(db: AppDataBase, downloadId: Long): CacheVideoEntity? {
        return withContext(Dispatchers.IO) {
            try {
                db.videoDao().getVideoByDownloadId(downloadId)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * A failed query yields an empty list, which submitAllCacheDot treats as nothing to send.
     */
    suspend fun queryHasDotVideo(db: AppDataBase): List<CacheVideoEntity> {
        return withContext(Dispatchers.IO) {
            try {
                db.videoDao().getVideosWithDotTime()
            } catch (e: Exception) {
                e.printStackTrace()
                ArrayList()
            }
        }
    }

    /**
     * Does nothing while offline. The start and end events are posted only when at least one row
     * exists, and rows are sent one after another inside the lock. A failed row stays unchanged
     * for the next call.
     */
    fun submitAllCacheDot() {
        if (!AliDownloadUtils.isNetworkAvailable()) {
            return
        }
        DBManager.getUserDatabase()?.let { db ->
            getApplicationScope2().launch(Dispatchers.Main) {
                dotMutex.withLock {
                    queryHasDotVideo(db).takeIf { it.isNotEmpty() }?.let { data ->
                        LiveEventBus.get<Boolean>("start_submit_cache_dot").post(true)
                        data.forEach { entity ->
                            submitCacheDot(db, entity)
                        }
                        LiveEventBus.get<Boolean>("end_submit_cache_dot").post(true)
                    }
                }
            }
        }
    }

    // Submits the cached dots of a single download once it has both a first dot time and a heartbeat interval
    fun submitCacheDot(downloadId: Long) {
        DBManager.getUserDatabase()?.let { db ->
            getApplicationScope2().launch(Dispatchers.Main) {
                dotMutex.withLock {
                    val entity = queryCacheVideo(db, downloadId)
                    if (entity != null && entity.firstDotTime != 0L && entity.intervalTime != 0L) {
                        submitCacheDot(db, entity)
                    }
                }
            }
        }
    }

    /**
     * A null or unsuccessful response leaves the entity untouched, so its dots remain stored and
     * are sent again on a later submission.
     */
    suspend fun submitCacheDot(
        db: AppDataBase,
        entity: CacheVideoEntity
    ) {
        val req = buildRequest(entity)
        val response = withContext(Dispatchers.IO) {
            try {
                ApiManager.playbackApi.cacheReady(req)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if (response?.isSuccess() == true) {
            // The reset zeroes firstDotTime, so the next updateCacheDotInfo starts a new sequence.
            // It also sets continuous back to 1.
            entity.apply {
                firstDotTime = 0
                lastDotTime = 0
                continuous = 1
                dotTimeSet = ""
                videoDotTimeSet = ""
                intervalTime = 0
            }
            updateCacheVideo(db, entity)
        }
    }

    fun updateCacheDotInfo(
        downloadId: Long,
        dotTime: Long,
        position: Long,
        duration: Long,
        heart: Long
    ) {
        // A zero id or zero heartbeat is ignored before any database work.
        if (downloadId == 0L) return
        if (heart == 0L) return
        DBManager.getUserDatabase()?.let { db ->
            getApplicationScope2().launch(Dispatchers.Main) {
                dotMutex.withLock {
                    queryCacheVideo(db, downloadId)?.let { entity ->
                        if (entity.intervalTime == 0L) {
                            entity.intervalTime = heart
                        } else if (entity.intervalTime != heart) {
                            L.warning("缓存打点心跳间隔不一致")
                            return@launch
                        }
                        // The first dot sets both times and the duration. Later dots update only
                        // position and lastDotTime, so duration stays as first recorded.
                        if (entity.firstDotTime == 0L) {
                            entity.firstDotTime = dotTime
                            entity.lastDotTime = dotTime
                            entity.videoPosition = position
                            entity.videoDuration = duration
                        } else {
                            // Example: lastDotTime 100, heart 30, dotTime 141 gives 11 > 10 and
                            // marks the row non-continuous, while dotTime 140 gives 10 and keeps
                            // it. Once 0, it stays 0 until a successful submission.
                            if (entity.isContinuous && dotTime - entity.lastDotTime - heart > 10) {
                                entity.continuous = 0
                            }
                            entity.videoPosition = position
                            entity.lastDotTime = dotTime
                        }
                        entity.appendDotTimes(dotTime, position)
                        updateCacheVideo(db, entity)
                    }
                }
            }
        }
    }

    /**
     * Write errors are swallowed, so callers cannot tell whether the row was saved.
     */
    suspend fun updateCacheVideo(db: AppDataBase, entity: CacheVideoEntity) {
        withContext(Dispatchers.IO) {
            try {
                db.videoDao().updateVideos(entity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
