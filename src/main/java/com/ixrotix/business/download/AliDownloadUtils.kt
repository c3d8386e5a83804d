/*
 * Manages per-user video downloads through AliMediaDownloader. Pending download records live in
 * the in-memory entities list and in a per-user database. The add methods fetch or reuse a shared
 * credential template and build one downloader per record, then offer it to the DownloadQueue.
 * Downloader callbacks pick a track, start the transfer, and send progress and error messages to
 * the registered Handler. Completion, pause, resume and removal update the database and the queue,
 * then refill free slots from waiting records. init must run first: it sets the per-user
 * directory, database and queue that nearly every other method uses.
 */
package com.ixrotix.business.download

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import app.context.AppHolder
import app.ui.util.intOrZero
import app.cache.entity.CacheVideoEntity
import app.download2.DownloadQueue
import app.session.UserCache
import com.aliyun.downloader.AliDownloaderFactory
import com.aliyun.downloader.AliMediaDownloader
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.VidSts
import com.aliyun.private_service.PrivateService
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alvotec.core.log.L
import com.ixrotix.business.data.resp.GetAliTempStsResp
import com.ixrotix.business.database.AppDataBase
import com.ixrotix.business.database.DBManager
import com.ixrotix.business.database.entity.CachedVideoEntity
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.CheckedInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 下载管理
 */

object AliDownloadUtils {
    /**
     * Returns the object itself, so callers using instance and callers using AliDownloadUtils
     * reach the same state.
     */
    val instance get() = this
    private lateinit var dirPath: String
    /**
     * Controls UI messaging in the listeners. While true, events go to handler; ErrorListener
     * instead cancels the item itself when this is false. setHandler sets it and disable clears
     * it.
     */
    private var enabled = true
    /**
     * Receives the download event messages (what 10 to 13). It is nulled by disable, after which
     * listener messages are silently skipped.
     */
    private var handler: Handler? = null
    private lateinit var db: AppDataBase
    private var downloadManager: DownloadQueue? = null
    /**
     * Credential template whose vid is empty; buildVidStsFor copies it per task. Null until
     * startDownloadVideos or a successful createEmptyVidSts.
     */
    private var vidSts: VidSts? = null
    private var isPaused = false
    /**
     * Guards init against running twice and makes pauseAllTask a no-op before init; unInit sets it
     * back to false.
     */
    private var initialized = false

    /**
     * Runs UpdateProgressTask jobs from postProgress on up to five threads, off the downloader
     * callback thread.
     */
    private val executor = Executors.newFixedThreadPool(5)

    /**
     * Copy-on-write, so the coroutines that iterate it (addPendingTaskToLoading) work on a
     * snapshot while other threads add or remove records without a
     * ConcurrentModificationException.
     */
    private val entities: MutableList<CacheVideoEntity> = CopyOnWriteArrayList()
    private val AppDataBase.videoDao get() = videoDao()
    val database get() = db
    fun getDatabaseFor(utils: AliDownloadUtils = this) = utils.db
    fun getDownloadManagerFor(utils: AliDownloadUtils = this) = utils.downloadManager
    fun getHandlerFor(utils: AliDownloadUtils = this) = utils.handler
    fun getEntitiesFor(utils: AliDownloadUtils = this) = utils.entities
    fun isEnabledFor(utils: AliDownloadUtils = this) = utils.enabled

    private val downloadHandler: Handler? get() = handler
    private val mentities get() = entities
    private val mdownloadManager: DownloadQueue? get() = downloadManager


    ///获取下载文件存放目录
    private fun getDirPath() : String{
        // dirPath is lateinit and is assigned only in init, so calling this before init throws
        // UninitializedPropertyAccessException.
        return dirPath + File.separator
    }

    // Each task gets its own copy of the credential template (see createVidSts) with its vid.
    private fun buildVidStsFor(vid: String): VidSts {
        val vidSts = VidSts()
        vidSts.region = this.vidSts?.region
        vidSts.accessKeyId = this.vidSts?.accessKeyId
        vidSts.accessKeySecret = this.vidSts?.accessKeySecret
        vidSts.securityToken = this.vidSts?.securityToken
        vidSts.vid = vid
        return vidSts
    }


    //自定义三方回调
    class PreparedListener(private val downloader: AliMediaDownloader,private val vid: String,
                           private val downloadId: Long, private val title: String): AliMediaDownloader.OnPreparedListener {
        /**
         * Runs once the downloader has media info. It chooses a track, reports size and
         * definition, marks the queue item as selected, starts the transfer and tells the UI. If
         * trackInfos is empty, nothing is selected or started and no message is sent. A null info
         * throws at the first line.
         */
        override fun onPrepared(info: MediaInfo?) {
            val trackInfos = info!!.trackInfos
            for (trackInfo in trackInfos) {
                L.logDebug("vodPlayUrl = ${trackInfo.vodPlayUrl}","----------->")
                L.logDebug("type  = ${trackInfo.type}","----------->")
                L.logDebug("definition = ${trackInfo.vodDefinition}","----------->")
            }
            ///获取tracks信息
            val trackInfo = AliDownloadUtils.findTrackInfo(vid, trackInfos)
            var fileSize = 0L
            var definition = ""
            // Track choice: the constructor's vid is matched against vodDefinition, stepping down
            // through lower definitions. If nothing matches, the first track is used. definition
            // is filled only on that fallback path, and only when the first track is a VOD track.
            if (trackInfos.size > 0) {
                if (trackInfo != null) {
                    ///下载选择的清晰度视频流
                    downloader.selectItem(trackInfo.index)
                    fileSize = trackInfo.vodFileSize
                    L.logDebug("index = ${trackInfo.index}","----------->")
                } else {
                    val value = trackInfos[0]
                    if (value != null) {
                        downloader.selectItem(value.index)
                        fileSize = value.vodFileSize
                        if (value.type == TrackInfo.Type.TYPE_VOD) {
                            definition = value.vodDefinition
                        }
                        L.logDebug("index = ${value.index}","----------->")
                    }
                }
                AliDownloadUtils.postProgress(downloadId,fileSize,definition)
                //开始下载
                AliDownloadUtils.mdownloadManager?.findLoadingItem(downloadId)?.select = true
                downloader.start()
                //下载进行中
                if (AliDownloadUtils.isEnabledFor()) {
                    val handler = AliDownloadUtils.downloadHandler
                    handler?.run {
                        val message = Message()
                        message.what = 10
                        message.obj =
                            DownloadInfoEntity(downloadId, title, 0, size = fileSize)
                        sendMessage(message)
                    }
                }
            }
        }
    }
    //自定义三方回调
    class ProgressListener(private val downloader: AliMediaDownloader,private val  downloadId: Long,private val title: String): AliMediaDownloader.OnProgressListener {
        /**
         * Message 11 carries download progress plus the downloader's current file path, or "" when
         * it has none; message 12 reports processing progress without a path. Both are dropped
         * when disabled or when no handler is set.
         */
        override fun onDownloadingProgress(p0: Int) {
            //下载进行中
            if (AliDownloadUtils.isEnabledFor()) {
                val handler = AliDownloadUtils.downloadHandler
                handler?.run {
                    val message = Message()
                    message.what = 11
                    message.obj =
                        DownloadInfoEntity(downloadId, title, p0, tempPath = downloader.filePath?:"")
                    sendMessage(message)
                }
            }
        }

        override fun onProcessingProgress(p0: Int) {
            if (AliDownloadUtils.isEnabledFor()) {
                AliDownloadUtils.downloadHandler?.run {
                    val message = Message()
                    message.what = 12
                    message.obj = DownloadInfoEntity(downloadId, title, p0)
                    sendMessage(message)
                }
            }
        }
    }

    class ErrorListener(private val downloadId: Long,private val title: String): AliMediaDownloader.OnErrorListener {
        /**
         * Looks only at the queue's loading items and acts on the first whose entity has this
         * downloadId and is downloading; other errors are only logged. When enabled, message 13
         * carries the ErrorInfo to the UI. Otherwise the record gets status 16 and the item is
         * cancelled from the queue. A null info throws at the first line.
         */
        override fun onError(info: ErrorInfo?) {
            val msg = "download error ... code  == ${info!!.code}  == ${info.msg}"
            L.logTask(msg)
            // The manager reference can be null, so the queue is copied into a local first and the
            // whole loop is skipped when there is no manager.
            var loadings: ArrayBlockingQueue<DownloaderItem>? = null
            AliDownloadUtils.mdownloadManager?.run {
                loadings = loadingItems
            }
            loadings?.run {
                if (isNotEmpty()) {
                    for (item in loadings!!) {
                        //查看是否在下载队列里面
                        if (item.entity?.downloadId == downloadId) {
                            if (item.entity?.isDownloading == true) {
                                // 通知UI观察者
                                if (AliDownloadUtils.isEnabledFor()) {
                                    val message = Message()
                                    message.what = 13
                                    message.obj =
                                        DownloadInfoEntity(downloadId, title, 0, complete = false, error = info)
                                    AliDownloadUtils.downloadHandler?.run {
                                        sendMessage(message)
                                    }
                                }else{
                                    item.entity?.downloadStatus = 16
                                    AliDownloadUtils.mdownloadManager?.cancelItem(downloadId)
                                }
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Queues one record by downloadId on a GlobalScope coroutine. Credentials are fetched first if
     * no template exists. Only records already in entities are queued, and their waiting state and
     * queue capacity are not checked here. If credentials still cannot be obtained, only a log
     * line is written.
     */
    fun addOneTaskToLoading(downloadId: Long) {
        GlobalScope.launch {
            if (vidSts == null) {
                createEmptyVidSts()
            }
            if (vidSts != null) {
                mentities.find {
                    it.downloadId == downloadId
                }?.run {
                    val vidSts = buildVidStsFor(vid)
                    //下载任务的第一步，创建AliMediaDownloader，并绑定唯一标识的VID
                    val downloader = createDownloader(downloadId,vid,filePath,definition)
                    //加入下载队列
                    mdownloadManager?.offerItem(
                        DownloaderItem(downloader,this,vidSts))
                }
            } else {
                L.logTask("下载任务------> vidSts错误，无法下载")
            }
        }
    }

    //加入下载队列
    fun addPendingTaskToLoading() {
        // Fills free queue slots from waiting records, in list order. It stops at the first record
        // for which hasCapacity is not true, so a null manager queues nothing. Each queued record
        // gets its own credential copy and a fresh downloader.
        GlobalScope.launch {
            if (vidSts == null) {
                createEmptyVidSts()
            }
            if (vidSts != null) {
                for (it in mentities) {
                    if (mdownloadManager?.hasCapacity() == true) {
                        //如果任务在等待中，并且下载队列的容量足够的话，就需要加入下载队列
                        if (it.isWaiting) {
                            val vidSts = buildVidStsFor(it.vid)
                            //下载任务的第一步，创建AliMediaDownloader，并绑定唯一标识的VID
                            val downloader = createDownloader(it.downloadId,it.vid,it.filePath,it.definition)
                            //加入下载队列
                            L.logTask("下载任务------>加入下载队列 ${it.downloadId}")
                            mdownloadManager?.offerItem(
                                DownloaderItem(downloader,it,vidSts))
                        }
                    } else {
                        L.logTask("下载任务------>下载队列已满")
                        break
                    }
                }
            } else {
                L.logTask("下载任务------> vidSts错误，无法下载")
            }
        }
    }


    /**
     * Reconciles finished records (status 8) with the files at the top level of the user
     * directory; subdirectories are skipped. A record is kept when some file matches its path, CRC
     * and modification time. If a file matches only its CRC and modification time, that file is
     * renamed back to the recorded path. Any other record is deleted from the database. If the
     * directory holds no files, nothing is deleted. A database read failure is treated as no
     * records.
     */
    suspend fun checkDownloadFileUniqueId(){
        withContext(Dispatchers.IO) {
            val downloadEntities = try {
                getDatabaseFor().videoDao().getVideosByStatus(8)
            } catch (e: Exception) {
                ArrayList<CacheVideoEntity>()
            }

            val dirPath = getDirPath()
            val dir = File(dirPath)
            val entities = ArrayList<UniqueFileEntity>()
            if(dir.exists() && dir.isDirectory){
                val children = dir.listFiles()
                children?.run {
                    for(file in this){
                        if(file.isDirectory) continue
                        // The CRC of every file is computed on each call, so the cost grows with
                        // the total size of downloaded files.
                        val uniqueId = computeFileCrc(file.absolutePath)
                        val fileName = file.name
                        val absolutePath = file.absolutePath
                        val lastModify = file.lastModified()
                        entities.add(UniqueFileEntity(fileName,absolutePath,uniqueId,lastModify))
                    }
                }
            }
            if(entities.size >0){
                val deletes = ArrayList<CacheVideoEntity>()
                downloadEntities.toMutableList().iterator().run {
                    while (hasNext()){
                        val entity = next()
                        if(entities.any { entity.filePath == it.absolutePath && entity.fileUniqueId == it.uniqueId && entity.lastModify == it.lastModify }){
                            continue
                        }
                        val uniqueId = entity.fileUniqueId
                        val filePath = entity.filePath
                        var newPath = ""
                        // A record with an empty unique id can never be matched by content and
                        // goes straight to deletion. Example: a record with path a/x, CRC 123 and
                        // time T, where only b/y with CRC 123 and time T exists: b/y is renamed to
                        // a/x and the record is kept.
                        if(uniqueId.isNotEmpty()){
                            newPath = entities.find {
                                it.uniqueId == uniqueId && it.lastModify == entity.lastModify
                            }?.absolutePath?:""
                        }
                        if(newPath.isNotEmpty()){
                            val newFile = File(newPath)
                            // Empty or missing files are not renamed, yet the record is still kept
                            // because of the continue below.
                            if(newFile.exists() && newFile.length() > 0){
                                newFile.renameTo(File(filePath))
                            }
                            continue
                        }
                        deletes.add(entity)
                        remove()
                    }
                }
                if(deletes.size >0){
                    val cacheVideoDao = getDatabaseFor().videoDao()
                    cacheVideoDao.deleteVideos(*deletes.toTypedArray())
                }
            }
        }
    }
    /**
     * 下载任务完成时回调
     */
    internal suspend fun onDownloadComplete(mloaderItem: DownloaderItem) {
        // The order matters. First the finished record is saved on IO. Then the downloader is
        // stopped, released and cancelled from the queue, and the record is dropped from entities.
        // Only a successful save posts download_complete_event. Last, waiting records fill the
        // freed slot.
        val completeThis = withContext(Dispatchers.IO){
            updateCompleteDownload(mloaderItem)
        }
        L.logDebug("complete event $completeThis","------------->")
        //释放下载器
        removeItem(mloaderItem)
        // 移除当前任务
        mloaderItem.entity?.run {
            mentities.remove(this)
        }
        if(completeThis){
            //发送事件，刷新页面
            LiveEventBus.get<Boolean>("download_complete_event").post(true)
        }
        //下去添加等待中的下载任务,不会重新下载
        addPendingTaskToLoading()
    }

    fun getEntityCount(): Int {
        return entities.size
    }

    /**
     * Step-down order OD → HD → SD → LD → FD. Any other value, FD included, gives "", which ends
     * the search in findTrackInfo.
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

    /**
     * Returns the VOD track whose vodDefinition equals current, otherwise searches recursively at
     * each lower definition. Example: "OD" against tracks holding only SD tries OD, then HD, then
     * finds SD. If not even FD matches, the step to "" returns null.
     */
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

    /**
     * True when the queue reports a loading count other than zero.
     */
    fun hasRunningTasks(): Boolean {
        return intOrZero(downloadManager?.loadingCount) != 0
    }

    /**
     * True only when a queue exists and reports free capacity.
     */
    fun isManagerStarted(): Boolean = downloadManager?.hasCapacity() == true

    /**
     * Returns at once when no user is logged in (id -1) or when already initialized. The storage
     * base is the external Movies directory if external storage is mounted, otherwise internal
     * files. The credential service file sits in that base, while downloads and the database are
     * per user. Unfinished records are loaded into entities last.
     */
    suspend fun init() {
        val app = AppHolder.getApp()
        val userId = UserCache.userInfo?.id ?: -1
        if (userId == -1) {
            return
        }
        if (initialized) {
            return
        }
        L.logTag("AliDownloadUtils init ", "----------->")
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
        // From here on dirPath is base/userId. getDirPath, buildEntities and
        // checkDownloadFileUniqueId all depend on this value.
        dirPath = this.dirPath + "/" + userId
        //创建数据库
        db = DBManager.instance.openDatabase(
            "cache_video" + "_" + userId + ".db"
        )
        initialized = true
        // A fresh queue is created on each init, so items held by a previous queue are no longer
        // reachable from this object.
        downloadManager = DownloadQueue()
        downloadManager?.listener = DownloadItemListener()
        withContext(Dispatchers.IO) {
        }
        entities.addAll(queryNotFinishEntities())
    }

    /**
     * Returns false on any failure. This includes a call before init, where the lateinit db
     * throws.
     */
    suspend fun insertCourse(entity: CachedVideoEntity): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                db.cacheVideoDao().insertCachedVideos(entity)
                true
            } catch (_: Exception) {
                false
            }
        }
    }

    suspend fun insertDownload(entity: List<CacheVideoEntity>?): Boolean {
        // A null or empty list counts as success without touching the database.
        if (entity.isNullOrEmpty()) {
            return true
        }
        return withContext(Dispatchers.IO) {
            try {
                db.videoDao.insertVideos(*entity.toTypedArray())
                true
            } catch (_: Exception) {
                false
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun isWifiConnected(): Boolean {
        // API 23+ checks the active network's transports; older versions check the type of the
        // active network. Any exception, or a missing service or network, gives false.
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
        // API 23+ accepts Wi-Fi, cellular or Ethernet transports; older versions accept only Wi-Fi
        // or mobile types. Unlike isWifiConnected, an exception gives true.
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
        // API 23+ accepts cellular or Ethernet; older versions accept only the mobile type. An
        // exception gives true.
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

    /**
     * Stops every loading downloader, sets each record to status 4 and saves them in one batch.
     * Items stay in the queue, so recoverLoadingTask can restart them.
     */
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

    fun pauseTask(videoId: Long, liveData: Boolean) {
        val targetItem = downloadManager?.findLoadingItem(videoId)
        L.log("暂停任务--------> ${targetItem?.entity?.downloadId}")
        targetItem?.let {
            // Stop comes before cancel, so the slot is freed only after the downloader has halted.
            // With liveData set, the freed slot is refilled at once.
            it.downloader.stop()
            downloadManager?.cancelItem(videoId)
        }
        if (liveData) {
            addPendingTaskToLoading()
        }
    }

    /**
     * Like pauseAllTask, but touches only items whose record is downloading, and writes to the
     * database only if at least one changed.
     */
    suspend fun pauseLoadingTask() {
        val loadingItems = downloadManager?.loadingItems
        if (loadingItems.isNullOrEmpty()) {
            return
        }
        val list = mutableListOf<CacheVideoEntity>()
        loadingItems.forEach {
            val entity = it.entity
            if (entity != null) {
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
        subCharacterId: Int,
        characterId: Int,
        videoId: Int,
        unionCourseId: Int
    ): CacheVideoEntity? {
        return withContext(Dispatchers.IO) {
            // All five ids must match.
            queryVideoByIds(courseId, subCharacterId, characterId, videoId, unionCourseId)
        }
    }

    suspend fun queryByVideoId(
        courseId: Int,
        unionCourseId: Int,
        livePackageId: Int,
        liveId: Int
    ): CacheVideoEntity? {
        return withContext(Dispatchers.IO) {
            // A live playback is found by its course, package and live ids.
            queryVideoByLive(courseId, unionCourseId, livePackageId, liveId)
        }
    }


    suspend fun queryFinishEntities(): List<CacheVideoEntity> {
        return withContext(Dispatchers.IO) {
            queryFinishedEntities()
        }
    }

    suspend fun queryNotFinishEntities(): List<CacheVideoEntity> {
        return withContext(Dispatchers.IO) {
            queryUnfinishedEntities()
        }
    }

    /**
     * Sets failed or paused loading records to status 2 and saves them. If none qualified it
     * returns before starting anything. Otherwise it restarts every loading item, not only the
     * changed ones. Items already prepared (select) are restarted directly. The others get their
     * credential source set before start; if they have no credentials, they are left idle.
     */
    suspend fun recoverLoadingTask() {
        val loadingItems = downloadManager?.loadingItems
        if (loadingItems.isNullOrEmpty()) {
            return
        }
        val list = mutableListOf<CacheVideoEntity>()
        loadingItems.forEach {
            val entity = it.entity
            if (entity != null && (entity.isFailed || entity.isPaused)) {
                entity.downloadStatus = 2
                list += entity
            }
        }
        if (list.isEmpty()) {
            return
        }
        withContext(Dispatchers.IO) {
            db.videoDao.updateVideos(*list.toTypedArray())
        }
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

    /**
     * Ready items are promoted before refilling, so promoted items take slots ahead of waiting
     * records.
     */
    fun onNetworkChanged() {
        downloadManager?.promoteReadyItems()
        if (isNetworkAvailable()) {
            addPendingTaskToLoading()
        }
    }

    /**
     * Pending messages are removed before the handler is dropped, so no queued event reaches the
     * old UI after this call.
     */
    fun disable() {
        enabled = false
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * The downloader is stopped before release; after release it must not be started again.
     * Cancelling by downloadId frees the queue slot.
     */
    private fun removeItem(downloaderItem: DownloaderItem) {
        val mediaDownloader = downloaderItem.downloader
        mediaDownloader.stop()
        mediaDownloader.release()
        val entity = downloaderItem.entity
        if (entity != null) {
            downloadManager?.cancelItem(entity.downloadId)
        }
    }

    /**
     * Cancels the queue item and then fills the freed slot from waiting records.
     */
    fun removeTask(videoId: Long) {
        downloadManager?.cancelItem(videoId)
        addPendingTaskToLoading()
    }

    fun setPaused(paused: Boolean) {
        isPaused = paused
    }

    /**
     * Adds the records to entities and replaces the credential template with the given keys, using
     * an empty vid. Pending work starts only if the queue exists and has room. An empty list
     * returns before anything changes, including the credentials.
     */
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
        AliDownloadUtils.entities.addAll(videos)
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

    /**
     * Acts only if videoId is among the loading items. It then calls recoverLoadingTask, which
     * resumes every failed or paused loading item, not just this one.
     */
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
            recoverLoadingTask()
        }
    }

    /**
     * If not yet initialized, init runs first so that pauseAllTask can reach the queue. If no user
     * is logged in, init returns early and pausing does nothing. Afterwards the flag is cleared
     * and the in-memory records are dropped, while the database and queue references remain set.
     */
    suspend fun unInit() {
        if (initialized.not()) {
            init()
        }
        pauseAllTask()
        initialized = false
        entities.clear()
    }

    suspend fun updateCompleteDownload(downloaderItem: DownloaderItem): Boolean {
        val entity = downloaderItem.entity
        // A record with a null or empty vid is not saved and reports false, so onDownloadComplete
        // posts no event for it.
        if (entity?.vid.isNullOrEmpty()) {
            return false
        }
        val entity1 = downloaderItem.entity ?: return false
        return withContext(Dispatchers.IO) {
            // Saves the finished record (path, modification time, status 8) and reports the cache
            // to the server.
            updateCompleteDownloadLambda1(entity1, downloaderItem)
        }
    }

    /**
     * The string passed as progress is the definition chosen in onPrepared; it is forwarded to
     * UpdateProgressTask together with the file size.
     */
    private fun postProgress(videoId: Long, size: Long, progress: String) {
        executor.execute(UpdateProgressTask(videoId, progress, size))
    }

    /**
     * Runs on the calling thread, unlike the suspend update methods. Failures are printed and
     * swallowed.
     */
    fun updateEntities(entities: List<CacheVideoEntity>) {
        try {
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

    /**
     * Registering a handler also re-enables UI messaging that disable turned off.
     */
    fun setHandler(iHandler: Handler?) {
        enabled = true
        handler = iHandler
    }

    /**
     * Builds one record per request under dirPath/course_id/chapter_id. A null id is rendered as
     * the text "null" in the path. A null or zero downloadId is replaced with System.nanoTime() on
     * the request itself. Wi-Fi state is read once for the whole batch, so every record gets the
     * same initial status.
     */
    fun buildEntities(req: List<WebDownloadEntity>): List<CacheVideoEntity> {
        val list = mutableListOf<CacheVideoEntity>()
        val wifiConnected = isWifiConnected()
        for (downloadEntity in req) {
            val filePath =
                dirPath + "/" + downloadEntity.course_id + "/" + downloadEntity.chapter_id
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

    /**
     * Creates a downloader saving into filePath and wires all four listeners with the same
     * downloadId. The value passed as downloadFileName (the vid, from the add methods) becomes the
     * title carried in UI messages. definition is what PreparedListener matches against track
     * definitions.
     */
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
                definition,
                downloadId,
                downloadFileName
            )
        )
        aliMediaDownloader.setOnProgressListener(
            ProgressListener(
                aliMediaDownloader,
                downloadId,
                downloadFileName
            )
        )
        aliMediaDownloader.setOnErrorListener(
            ErrorListener(
                downloadId,
                downloadFileName
            )
        )
        aliMediaDownloader.setOnCompletionListener(
            DownloadCompletionListener(
                filePath,
                definition,
                downloadId,
                downloadFileName
            )
        )
        return aliMediaDownloader
    }

    /**
     * Fetches temporary credentials on IO. Only a successful response replaces the template, with
     * a missing key id or area stored as "". On failure the template stays as it was, and the
     * callers log and give up.
     */
    suspend fun createEmptyVidSts() {
        val response: GetAliTempStsResp? = withContext(Dispatchers.IO) {
            fetchAliTempSts()
        }
        if (response?.isSuccess() == true) {
            val vidSts = VidSts()
            vidSts.vid = ""
            vidSts.accessKeyId = response.data?.sts?.AccessKeyId ?: ""
            vidSts.accessKeySecret = response.data?.sts?.AccessKeySecret
            vidSts.securityToken = response.data?.sts?.SecurityToken
            vidSts.region = response.data?.area ?: ""
            AliDownloadUtils.vidSts = vidSts
        }
    }

    /**
     * Copies the template with the given vid, or returns null when no template exists.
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

    /**
     * Removes from memory only; database rows and files are untouched.
     */
    fun removeEntities(entities: List<CacheVideoEntity>) {
        for (video in entities) {
            AliDownloadUtils.entities.remove(video)
        }
    }

    /**
     * Deletes files on disk for every video of each course, choosing the union-course or
     * plain-course query. Paths ending in .mp4 are deleted as single files; any other path is
     * deleted recursively as a folder. Errors for one video are swallowed so the rest continue.
     * Database rows are left; deleteDownload removes them.
     */
    suspend fun deleteCourseDownloadFile(list: List<CachedVideoEntity>) {
        return withContext(Dispatchers.IO) {
            list.forEach { item ->
                val videos: List<CacheVideoEntity> = if (item.isUnionCourse) db.videoDao.getVideosByUnionCourseIds(item.courseId)
                    else db.videoDao.getVideosByCourseIds(item.courseId)
                videos.forEach { video ->
                    val file = File(video.filePath)
                    val folder = File(video.filePath)
                    try {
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

    /**
     * Removes the rows only; the files are deleted by deleteVideoDownloadFile.
     */
    suspend fun deleteDownload(list: List<CacheVideoEntity>) {
        return withContext(Dispatchers.IO) {
            db.videoDao.deleteVideos(*list.toTypedArray())
        }
    }

    /**
     * Same file rule as deleteCourseDownloadFile: a .mp4 path is deleted as a file, anything else
     * recursively as a folder, with each failure ignored.
     */
    suspend fun deleteVideoDownloadFile(list: List<CacheVideoEntity>) {
        return withContext(Dispatchers.IO) {
            list.forEach {
                val file = File(it.filePath)
                try {
                    if (it.filePath.endsWith(".mp4")) {
                        if (file.exists()) {
                            file.delete()
                        }
                    } else {
                        val folder = File(it.filePath)
                        if (folder.exists()) {
                            folder.deleteRecursively()
                        }
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * downloadId must already be set (buildEntities ensures this), and a null video_id throws.
     * Missing ids become 0. liveId is set only when livepackage_id is positive, taking live_id,
     * then id, then 0. The definition comes from the user's cached setting, or "SD" when none is
     * set.
     */
    private fun createEntity(
        entity: WebDownloadEntity,
        filePath: String,
        wifiConnected: Boolean
    ): CacheVideoEntity {
        L.logTag(entity.downloadId.toString(), "downloadId ------->")
        return CacheVideoEntity(
            downloadId = entity.downloadId!!,
            videoId = entity.id ?: 0,
            subCharacterId = entity.subchapter_id ?: 0,
            characterId = entity.chapter_id ?: 0,
            courseId = entity.course_id ?: 0,
            unionCourseId = entity.unioncourse_id ?: 0,
            livePackageId = entity.livepackage_id ?: 0,
            liveId = if ((entity.livepackage_id ?: 0) > 0) {
                entity.live_id ?: entity.id ?: 0
            } else {
                0
            },
            playbackVideoId = entity.playback_id ?: 0,
            filePath = filePath,
            fileUniqueId = "",
            // 1 on Wi-Fi, otherwise 4 (paused)
            downloadStatus = if (wifiConnected.not()) {
                4
            } else {
                1
            },
            title = entity.name ?: "",
            vid = entity.video_id!!,
            totalSize = 0,
            downloadSize = 0,
            lastModify = 0,
            progress = 0,
            definition = UserCache.cacheDefinition.aliDefinitionText ?: "SD",
        )
    }

    /**
     * Returns the live copy-on-write list; callers that mutate it change the download set.
     */
    fun getEntities(): List<CacheVideoEntity> {
        return entities
    }

    /**
     * Streams the file through CRC32 in 1024-byte reads and returns the value as a decimal string.
     * Any failure returns the literal "error", so unreadable files all share that id.
     */
    private fun computeFileCrc(fileName: String): String {
        val crc32 = CRC32()
        var cksum = "error"
        try {
            CheckedInputStream(
                FileInputStream(fileName),
                crc32
            ).use { cis -> while (cis.read(ByteArray(1024)) >= 0) {} }
            cksum = crc32.getValue().toString()
        } catch (_: Exception) {
        }
        return cksum
    }
}
