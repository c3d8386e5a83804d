package com.ixrotix.business.download

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.os.Handler
import app.context.AppHolder
import app.core.base.util.intOrZero
import app.cache.entity.CacheVideoEntity
import app.download2.DownloadQueue
import app.session.UserCache
import com.aliyun.downloader.AliDownloaderFactory
import com.aliyun.downloader.AliMediaDownloader
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.VidSts
import com.aliyun.private_service.PrivateService
import com.alvotec.core.extension.getApplicationScope2
import com.alvotec.core.log.L
import com.ixrotix.business.data.resp.GetAliTempStsResp
import com.ixrotix.business.database.AppDataBase
import com.ixrotix.business.database.DBManager
import com.ixrotix.business.database.entity.CachedVideoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.CheckedInputStream

object AliDownloadUtils {
    private lateinit var dirPath: String
    private var enabled = true
    private var handler: Handler? = null
    private lateinit var db: AppDataBase
    private var downloadManager: DownloadQueue? = null
    private var vidSts: VidSts? = null
    private var isPaused = false
    private var initialized = false

    private val executor = Executors.newFixedThreadPool(5)

    private val entities = mutableListOf<CacheVideoEntity>()
    fun getEntityCount(): Int {
        return entities.size
    }

    /**
     * Ranks qualities from OD down to FD. FD and any unknown value map to the empty string, which
     * ends the search in findTrackInfo.
     */
    fun getLowerDefinition(current: String): String {
        return when (current) {
            "OD" -> "HD"
            "HD" -> "SD"
            "SD" -> "LD"
            "LD" -> "FD"
            else -> ""
        }
    }

    fun findTrackInfo(current: String, list: List<TrackInfo>?): TrackInfo? {
        if (list.isNullOrEmpty()) return null
        if (current.isEmpty()) return null
        var trackInfo =
            list.find { it.type == TrackInfo.Type.TYPE_VOD && current == it.vodDefinition }
        if (trackInfo == null) {
            // 获取一个更低档的清晰度
            val lower = getLowerDefinition(current)
            trackInfo = findTrackInfo(lower, list)
        }
        return trackInfo
    }

    fun hasRunningTasks(): Boolean {
        // With no manager the count is null, which is read as 0.
        return intOrZero(downloadManager?.loadingCount) != 0
    }

    /**
     * False when the manager has not been created.
     */
    fun isManagerStarted(): Boolean = downloadManager?.hasCapacity() == true

    suspend fun init() {
        val app = AppHolder.getApp()
        val userId = UserCache.userInfo?.id ?: -1
        // -1 means no logged-in user. Returning here leaves initialized false and dirPath and db
        // unset.
        if (userId == -1) {
            return
        }
        if (initialized) {
            return
        }
        L.logTag("AliDownloadUtils init ", "----------->")
        // Uses internal storage when external storage is not mounted or has no movies directory.
        dirPath = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            app.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
                ?: app.filesDir.absolutePath
        } else {
            app.filesDir.absolutePath
        }
        PrivateService.initService(
            app,
            dirPath + "/encryptedApp.dat"
        )
        // From here on, files go in a per-user subdirectory. For example, user 42 gets
        // ".../Movies/42".
        dirPath = this.dirPath + "/" + userId
        //创建数据库
        db = DBManager.instance.openDatabase(
            "cache_video" + "_" + userId + ".db"
        )
        // The flag is set before the entities load suspends, so a second init call during that
        // load returns early without loading again.
        initialized = true
        downloadManager = DownloadQueue()
        downloadManager?.setListener(InitDownloadListener())
        withContext(Dispatchers.IO) {
        }
        entities.addAll(queryNotFinishEntities())
    }

    suspend fun insertCourse(entity: CachedVideoEntity): Boolean {
        return withContext(Dispatchers.IO) {
            // Any exception during the insert is reported as false.
            try {
                db.videoDao.insertCourseIgnore(entity)
                true
            } catch (_: Exception) {
                false
            }
        }
    }

    suspend fun insertDownload(entity: List<CacheVideoEntity>?): Boolean {
        // A null or empty list is success and skips the database.
        if (entity.isNullOrEmpty()) {
            return true
        }
        return withContext(Dispatchers.IO) {
            // Any exception, including a failed insert, is reported as false.
            try {
                db.videoDao.insertOrAbort(*entity.toTypedArray())
                true
            } catch (_: Exception) {
                false
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun isWifiConnected(): Boolean {
        return try {
            val cm =
                AppHolder.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    ?: return false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            } else {
                @Suppress("DEPRECATION")
                val info = cm.activeNetworkInfo
                info?.type == ConnectivityManager.TYPE_WIFI
            }
        } catch (_: Exception) {
            false
        }
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    @SuppressLint("MissingPermission")
    fun isNetworkAvailable(): Boolean {
        return try {
            val cm =
                AppHolder.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    ?: return false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } else {
                // Before API 23, ethernet is not counted.
                @Suppress("DEPRECATION") val info = cm.activeNetworkInfo ?: return false
                info.type == ConnectivityManager.TYPE_WIFI || info.type == ConnectivityManager.TYPE_MOBILE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    @SuppressLint("MissingPermission")
    fun isMobileOrEthernetConnected(): Boolean {
        return try {
            val cm =
                AppHolder.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    ?: return false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || caps.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                )
            } else {
                @Suppress("DEPRECATION")
                val info = cm.activeNetworkInfo ?: return false
                // Before API 23, only the mobile type counts.
                info.type == ConnectivityManager.TYPE_MOBILE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    fun isPaused(): Boolean {
        return isPaused
    }

    suspend fun pauseAllTask() {
        if (initialized.not()) {
            return
        }
        val loadingItems = downloadManager?.loadingItems
        if (loadingItems.isNullOrEmpty()) {
            return
        }
        val list = mutableListOf<CacheVideoEntity>()
        loadingItems.forEach {
            val mediaDownloader = it.downloader
            mediaDownloader.stop()
            val entity = it.entity
            if (entity != null) {
                // 4: paused
                entity.downloadStatus = 4
                list += entity
            }
        }
        withContext(Dispatchers.IO) {
            db.videoDao.updateVideos(*list.toTypedArray())
        }
    }

    fun pauseTask(videoId: Long, launch: Boolean) {
        val targetItem = downloadManager?.findLoadingItem(videoId)
        L.log("暂停任务--------> ${targetItem?.entity?.downloadId}")
        targetItem?.let {
            // Stop comes before cancel, so the slot is freed only after the downloader has halted.
            // With launch set, the freed slot is refilled at once.
            it.downloader.stop()
            downloadManager?.cancelItem(videoId)
        }
        if (launch) {
            addPendingTaskToLoading()
        }
    }

    suspend fun pauseLoadingTask() {
        val loadingItems = downloadManager?.loadingItems
        if (loadingItems.isNullOrEmpty()) {
            return
        }
        val list = mutableListOf<CacheVideoEntity>()
        loadingItems.forEach {
            val entity = it.entity
            if (entity != null) {
                // Unlike pauseAllTask, this stops only entities that are currently downloading,
                // and it skips the database write when there are none.
                if (entity.isDownloading) {
                    entity.downloadStatus = 4
                    list += entity
                    it.downloader.stop()
                }
            }
        }
        if (list.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                db.videoDao.updateVideos(*list.toTypedArray())
            }
        }
    }

    suspend fun queryByVideoId(
        courseId: Int,
        unionCourseId: Int,
        videoId: Int,
        livePackageId: Int,
        playbackId: Int
    ): CacheVideoEntity? {
        return withContext(Dispatchers.IO) {
            // A positive livePackageId takes precedence. Otherwise the lookup is by videoId alone.
            if (livePackageId > 0) {
                db.videoDao.findByLiveAndPlaybackExtended(livePackageId, playbackId)
            } else if (unionCourseId > 0) {
                db.videoDao.findByVideoIdExtended(videoId)
            } else {
                db.videoDao.findByVideoIdExtended(videoId)
            }
        }
    }

    suspend fun queryByVideoId(
        videoId: Int,
        courseId: Int,
        unionCourseId: Int,
        livePackageId: Int
    ): CacheVideoEntity? {
        return withContext(Dispatchers.IO) {
            // A positive livePackageId takes precedence. Otherwise the lookup is by videoId alone.
            if (livePackageId > 0) {
                db.videoDao.findByLivePackageId(livePackageId)
            } else {
                if (unionCourseId > 0) {
                    db.videoDao.findByVideoId(videoId)
                } else {
                    db.videoDao.findByVideoId(videoId)
                }
            }
        }
    }


    suspend fun queryFinishEntities(): List<CacheVideoEntity> {
        return withContext(Dispatchers.IO) {
            db.videoDao.findByDownloadStatus(CacheVideoEntity.DownloadStatus.STATUS_FINISH)
        }
    }

    suspend fun queryNotFinishEntities(): List<CacheVideoEntity> {
        return withContext(Dispatchers.IO) {
            db.videoDao.findByDownloadStatusNe(CacheVideoEntity.DownloadStatus.STATUS_FINISH)
        }
    }

    suspend fun recoverLoadingTask() {
        val loadingItems = downloadManager?.loadingItems
        if (loadingItems.isNullOrEmpty()) {
            return
        }
        val list = mutableListOf<CacheVideoEntity>()
        loadingItems.forEach {
            val entity = it.entity
            // 2 is written for failed or paused items so they are stored as active again before
            // the restart.
            if (entity != null && (entity.isFailed || entity.isPaused)) {
                entity.downloadStatus = 2
                list += entity
            }
        }
        // If no item was failed or paused, nothing is written or restarted.
        if (list.isEmpty()) {
            return
        }
        withContext(Dispatchers.IO) {
            db.videoDao.updateVideos(*list.toTypedArray())
        }
        // This restarts every loading item, not just the ones just set to 2. Items without select
        // get their stored source re-applied first. Items with no stored source are left stopped.
        loadingItems.forEach {
            if (it.select) {
                it.downloader.start()
            } else {
                val sts = it.vidSts
                if (sts != null) {
                    it.downloader.updateSource(sts)
                    it.downloader.start()
                }
            }
        }
    }

    fun onNetworkChanged() {
        // Ready items are promoted first. New tasks are added only when some network is up.
        downloadManager?.promoteReadyItems()
        if (isNetworkAvailable()) {
            addPendingTaskToLoading()
        }
    }

    fun disable() {
        enabled = false
        // Pending messages are dropped with the handler. setHandler turns downloads back on.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    private fun removeItem(downloaderItem: DownloaderItem) {
        val mediaDownloader = downloaderItem.downloader
        // Stop before release. The queue entry is cancelled by downloadId.
        mediaDownloader.stop()
        mediaDownloader.release()
        val entity = downloaderItem.entity
        if (entity != null) {
            downloadManager?.cancelItem(entity.downloadId)
        }
    }

    fun removeTask(videoId: Long) {
        downloadManager?.cancelItem(videoId)
        addPendingTaskToLoading()
    }

    fun setPaused(paused: Boolean) {
        isPaused = paused
    }

    fun startDownloadVideos(
        videos: List<CacheVideoEntity>,
        accessKeyId: String,
        accessKeySecret: String,
        securityToken: String,
        region: String
    ) {
        if (videos.isEmpty()) {
            return
        }
        // Entities are appended even without free capacity. addPendingTaskToLoading picks them up
        // later.
        AliDownloadUtils.entities.addAll(videos)
        // The empty vid makes this a credential template. createVidSts copies it per video with
        // the real vid.
        val vidSts = VidSts()
        vidSts.vid = ""
        vidSts.accessKeyId = accessKeyId
        vidSts.accessKeySecret = accessKeySecret
        vidSts.securityToken = securityToken
        vidSts.region = region
        AliDownloadUtils.vidSts = vidSts
        if (downloadManager?.hasCapacity() == true) {
            addPendingTaskToLoading()
        }
    }

    suspend fun toStartLoadingTask(videoId: Long) {
        var smallVideo = false
        downloadManager?.loadingItems?.let { items ->
            items.forEach {
                val entity = it.entity
                if (entity != null) {
                    if (entity.downloadId == videoId) {
                        smallVideo = true
                    }
                }
            }
        }
        if (smallVideo) {
            // Only runs when the id is among the loading items, and recoverLoadingTask then acts
            // on all of them.
            recoverLoadingTask()
        }
    }

    suspend fun unInit() {
        if (initialized.not()) {
            // init runs first so db is set before pauseAllTask writes to it. With no user, init
            // returns early and pauseAllTask returns at its initialized check.
            init()
        }
        pauseAllTask()
        initialized = false
        entities.clear()
    }

    suspend fun updateCompleteDownload(downloaderItem: DownloaderItem): Boolean {
        val entity = downloaderItem.entity
        // A missing entity or an empty vid counts as not completed, and nothing is written.
        if (entity?.vid.isNullOrEmpty()) {
            return false
        }
        val entity1 = downloaderItem.entity ?: return false
        return withContext(Dispatchers.IO) {
            val originalEntity = db.videoDao.queryByVideoId(entity1.videoId)
            if (originalEntity == null) {
                false
            } else {
                originalEntity.apply {
                    downloadStatus = CacheVideoEntity.DownloadStatus.STATUS_FINISH
                    coverImage = entity1.coverImage
                    filePath = downloadFileName
                    // Takes the text after the last dot, for example "lesson.mp4" gives "mp4". A
                    // name with no dot is returned whole.
                    format = downloadFileName.substringAfterLast(".")
                    version = entity1.version
                }
                try {
                    db.videoDao.updateVideos(originalEntity)
                    entities.remove(originalEntity)
                    true
                } catch (_: Exception) {
                    false
                }
            }
        }
    }

    private fun postProgress(videoId: Long, size: Long, progress: String) {
        // Runs on a pool of five threads, so two updates for one video may finish out of order.
        executor.execute(UpdateProgressTask(videoId, progress, size))
    }

    fun updateEntities(entities: List<CacheVideoEntity>) {
        try {
            // Runs on the caller's thread with no dispatcher switch. Errors are only printed.
            db.videoDao.updateVideos(*entities.toTypedArray())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun updateOneEntity(entity: CacheVideoEntity) {
        withContext(Dispatchers.IO) {
            db.videoDao.updateVideos(entity)
        }
    }

    fun setHandler(iHandler: Handler?) {
        enabled = true
        handler = iHandler
    }

    fun addOneTaskToLoading(downloadId: Long) {
        val dm = downloadManager
        if (dm != null && dm.hasCapacity()) {
            // A finished item is removed and offered again so it re-enters the queue. Any other id
            // is looked up among the unfinished in-memory entities.
            val target = dm.findFinished(downloadId)
            if (target != null) {
                dm.removeItem(target)
                dm.offerItem(target)
            } else {
                getApplicationScope2().launch(Dispatchers.Main) {
                    val entity =
                        entities.find { it.downloadStatus != CacheVideoEntity.DownloadStatus.STATUS_FINISH && it.downloadId == downloadId }
                    if (entity == null) {
                        return@launch
                    }
                    val downloader = if (UserCache.cacheVideo && isWifiConnected()) {
                        createDownloader(
                            entity.downloadId,
                            entity.filePath,
                            entity.downloadFileName,
                            entity.definition
                        )
                    } else {
                        null
                    }
                    downloader?.start()
                    downloadManager?.addNewItem(
                        downloader,
                        createVidSts(entity.vid),
                        entity,
                        select = false
                    )
                }
            }
        }
    }

    fun addPendingTaskToLoading() {
        getApplicationScope2().launch(Dispatchers.Main) {
            val dm = downloadManager
            if (dm == null || !dm.hasCapacity()) {
                L.log("addPendingTaskToLoading 没有执行")
                return@launch
            }
            // Newest first. Ids made by buildEntities come from System.nanoTime, so a higher id
            // means a later build.
            entities.sortByDescending { it.downloadId }
            val tasks = mutableListOf<CacheVideoEntity>()
            // Takes at most the free slot count. With 2 slots and 5 entities, only the two highest
            // ids are started.
            var count = dm.availableSlots
            for (entity in entities) {
                if (count <= 0) break
                tasks += entity
                count--
            }
            for (entity in tasks) {
                // A downloader is created only when video caching is on and Wi-Fi is connected.
                // Otherwise the entity is queued with a null downloader.
                val mediaDownloader = if (UserCache.cacheVideo && isWifiConnected()) {
                    createDownloader(
                        entity.downloadId,
                        entity.filePath,
                        entity.downloaderPath,
                        entity.definition
                    )
                } else {
                    null
                }
                mediaDownloader?.start()
                dm.addNewItem(
                    mediaDownloader,
                    createVidSts(entity.vid),
                    entity,
                    select = false
                )
            }
        }
    }

    fun buildEntities(req: List<WebDownloadEntity>): List<CacheVideoEntity> {
        val list = mutableListOf<CacheVideoEntity>()
        val wifiConnected = isWifiConnected()
        for (downloadEntity in req) {
            // Null course or chapter ids become the text "null" in the path, for example
            // ".../42/null/7".
            val filePath =
                dirPath + "/" + downloadEntity.course_id + "/" + downloadEntity.chapter_id
            // A null or zero id is replaced with System.nanoTime(). This writes into the request
            // object, so createEntity's `!!` on downloadId cannot fail.
            if (downloadEntity.downloadId != null) {
                if (downloadEntity.downloadId == 0L) {
                    downloadEntity.downloadId = System.nanoTime()
                }
            } else {
                downloadEntity.downloadId = System.nanoTime()
            }
            val entity = createEntity(downloadEntity, filePath, wifiConnected)
            list.add(entity)
        }
        return list
    }

    private fun createDownloader(
        downloadId: Long,
        downloadFileName: String,
        filePath: String,
        definition: String
    ): AliMediaDownloader {
        L.logTag(downloadId.toString(), "createDownloader---->")
        val aliMediaDownloader = AliDownloaderFactory.create(AppHolder.getApp())
        aliMediaDownloader.setSaveDir(filePath)
        aliMediaDownloader.setOnPreparedListener(
            PreparedListener(
                aliMediaDownloader,
                filePath,
                definition,
                downloadId,
                downloadFileName
            )
        )
        aliMediaDownloader.setOnProgressListener(
            ProgressListener(
                aliMediaDownloader,
                filePath,
                definition,
                downloadId,
                downloadFileName
            )
        )
        aliMediaDownloader.setOnErrorListener(
            ErrorListener(
                filePath,
                definition,
                downloadId,
                downloadFileName
            )
        )
        aliMediaDownloader.setOnCompletionListener(
            CompletionListener(
                filePath,
                definition,
                downloadId,
                downloadFileName
            )
        )
        return aliMediaDownloader
    }

    suspend fun createEmptyVidSts() {
        val response: GetAliTempStsResp? = withContext(Dispatchers.IO) {
            Api.createEmptyVidSts()
        }
        // A failed response keeps the previous template.
        if (response?.isSuccess() == true) {
            val vidSts = VidSts()
            vidSts.vid = ""
            vidSts.accessKeyId = response.data?.sts?.accessKeyId ?: ""
            vidSts.accessKeySecret = response.data?.sts?.accessKeySecret
            vidSts.securityToken = response.data?.sts?.securityToken
            vidSts.region = response.data?.area ?: ""
            AliDownloadUtils.vidSts = vidSts
        }
    }

    /**
     * Returns null until a template exists. Each call builds a fresh VidSts, so setting vid never
     * changes the template.
     */
    private fun createVidSts(vid: String?): VidSts? {
        if (vidSts == null) {
            return null
        }
        val sts = VidSts()
        sts.vid = vid
        sts.accessKeyId = vidSts?.accessKeyId
        sts.accessKeySecret = vidSts?.accessKeySecret
        sts.securityToken = vidSts?.securityToken
        sts.region = vidSts?.region
        return sts
    }

    fun removeEntities(entities: List<CacheVideoEntity>) {
        for (video in entities) {
            // Each call removes the first equal entry.
            AliDownloadUtils.entities.remove(video)
        }
    }

    suspend fun deleteCourseDownloadFile(list: List<CachedVideoEntity>) {
        return withContext(Dispatchers.IO) {
            list.forEach { item ->
                val videos: MutableList<CacheVideoEntity> =
                    db.videoDao.findByCourseId(item.courseId)
                videos.forEach { video ->
                    val file = File(video.filePath, video.downloadFileName)
                    val folder = File(video.downloaderPath)
                    try {
                        // Paths ending in ".mp4" delete the single file. Anything else deletes the
                        // whole downloaderPath folder. Errors are swallowed per video so the rest
                        // are still deleted.
                        if (video.filePath.endsWith(".mp4")) {
                            if (file.exists()) {
                                file.delete()
                            }
                        } else {
                            if (folder.exists()) {
                                folder.deleteRecursively()
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    suspend fun deleteDownload(list: List<CacheVideoEntity>) {
        return withContext(Dispatchers.IO) {
            // Only database rows are removed. Files on disk stay.
            db.videoDao.delete(*list.toTypedArray())
        }
    }

    suspend fun deleteVideoDownloadFile(list: List<CacheVideoEntity>) {
        return withContext(Dispatchers.IO) {
            list.forEach {
                val file = File(it.filePath, it.downloadFileName)
                try {
                    // Same rule as the course delete: one file for ".mp4" paths, otherwise the
                    // downloader folder.
                    if (it.filePath.endsWith(".mp4")) {
                        if (file.exists()) {
                            file.delete()
                        }
                    } else {
                        val folder = File(it.downloaderPath)
                        if (folder.exists()) {
                            folder.deleteRecursively()
                        }
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    private fun createEntity(
        entity: WebDownloadEntity,
        filePath: String,
        wifiConnected: Boolean
    ): CacheVideoEntity {
        L.logTag(entity.downloadId.toString(), "downloadId ------->")
        return CacheVideoEntity(
            downloadId = entity.downloadId!!,
            videoId = entity.id ?: 0,
            subchapterId = entity.subchapter_id ?: 0,
            chapterId = entity.chapter_id ?: 0,
            courseId = entity.course_id ?: 0,
            courseUnionId = entity.unioncourse_id ?: 0,
            livePackageId = entity.livepackage_id ?: 0,
            playbackId = if ((entity.livepackage_id ?: 0) > 0) {
                // Live-package entries take live_id, then id, then 0. All other entries get 0.
                entity.live_id ?: entity.id ?: 0
            } else {
                0
            },
            playbackSgSubId = entity.playback_id ?: 0,
            filePath = filePath,
            downloaderPath = "",
            // 1 on Wi-Fi, otherwise 4 (paused)
            downloadStatus = if (wifiConnected.not()) {
                4
            } else {
                1
            },
            downloadFileName = entity.name ?: "",
            vid = entity.video_id!!,
            videoSize = 0,
            definition = UserCache.cacheDefinition.aliDefinitionText ?: "SD",
        )
    }

    fun getEntities(): List<CacheVideoEntity> {
        // Returns the live list, so callers see later changes.
        return entities
    }

    private fun computeFileCrc(fileName: String): String {
        val crc32 = CRC32()
        var cksum = "error"
        try {
            CheckedInputStream(
                FileInputStream(fileName),
                crc32
            ).use { cis -> while (cis.read(ByteArray(1024)) >= 0) {} }
            // The result is the unsigned CRC32 in decimal, from 0 to 4294967295. "error" means the
            // file could not be read.
            cksum = crc32.getValue().toString()
        } catch (_: Exception) {
        }
        return cksum
    }
}
