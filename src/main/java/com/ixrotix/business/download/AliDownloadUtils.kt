package com.ixrotix.business.download

import android.os.Handler
import android.os.Message
import app.cache.entity.CacheVideoEntity
import app.download2.DownloadQueue
import com.aliyun.downloader.AliMediaDownloader
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.VidSts
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alvotec.core.log.L
import h.a.y0
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ArrayBlockingQueue
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 下载管理
 */

object AliDownloadUtils {

    private val downloadHandler: Handler? = DownloadProgressHandler()
    private val mentities = ArrayList<CacheVideoEntity>()
    private val mdownloadManager: DownloadQueue? = DownloadQueue()
    private val accessKeyId = "<ACCESS_KEY_ID>"
    private val accessKeySecret = "<ACCESS_KEY_SECRET>"
    private val securityToken = "<SECURITY_TOKEN>"

    private var vidSts: VidSts? = null


    ///获取下载文件存放目录
    private fun getDirPath() : String{
        // The path ends with a separator, so a file name can be appended directly.
        return SystemManager.getInstance().applicationCacheDir.absolutePath + File.separator +Constants.DOWNLOAD_DIR + File.separator
    }

    /**
     * Always leaves the shared vidSts set. The loaders only check it before queuing; each task
     * gets its own copy from buildVidStsFor with its vid.
     */
    suspend fun createEmptyVidSts(){
        val vidSts = VidSts()
        vidSts.region = Constants.REGION
        vidSts.accessKeyId = accessKeyId
        vidSts.accessKeySecret = accessKeySecret
        vidSts.securityToken = securityToken
        this.vidSts = vidSts
    }

    private fun buildVidStsFor(vid: String): VidSts {
        val vidSts = VidSts()
        vidSts.region = Constants.REGION
        vidSts.accessKeyId = accessKeyId
        vidSts.accessKeySecret = accessKeySecret
        vidSts.securityToken = securityToken
        vidSts.vid = vid
        return vidSts
    }


    //自定义三方回调
    class PreparedListener(private val downloader: AliMediaDownloader,private val vid: String,
                           private val downloadId: Long, private val title: String): AliMediaDownloader.OnPreparedListener {
        override fun onPrepared(info: MediaInfo?) {
            // A null MediaInfo throws here. If trackInfos is empty, no track is selected and the
            // download is never started.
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
            // The track matched to the vid is preferred, else the first track. The definition is
            // only filled in the fallback, and only for a VOD track, so it stays empty otherwise.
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
                AliDownloadUtils.postProgressFor(downloadId,fileSize,definition)
                //开始下载
                AliDownloadUtils.mdownloadManager?.findLoadingItem(downloadId)?.isSelect = true
                downloader.start()
                //下载进行中
                if (AliDownloadUtils.isEnabledFor()) {
                    val handler = AliDownloadUtils.downloadHandler
                    handler?.run {
                        val message = Message()
                        // Code 10 is sent once after start and carries the chosen fileSize, which
                        // is 0 if no track was chosen.
                        message.what = 10
                        message.obj =
                            DownloadInfoEntity(downloadId, title, 0, fileSize = fileSize)
                        sendMessage(message)
                    }
                }
            }
        }
    }
    //自定义三方回调
    class ProgressListener(private val downloader: AliMediaDownloader,private val  downloadId: Long,private val title: String): AliMediaDownloader.OnProgressListener {
        override fun onDownloadingProgress(p0: Int) {
            //下载进行中
            if (AliDownloadUtils.isEnabledFor()) {
                val handler = AliDownloadUtils.downloadHandler
                handler?.run {
                    val message = Message()
                    // Code 11 carries the percentage and the downloader's file path, or an empty
                    // string while it has none.
                    message.what = 11
                    message.obj =
                        DownloadInfoEntity(downloadId, title, p0, filePath = downloader.filePath?:"")
                    sendMessage(message)
                }
            }
        }

        override fun onProcessingProgress(p0: Int) {
            if (AliDownloadUtils.isEnabledFor()) {
                AliDownloadUtils.downloadHandler?.run {
                    val message = Message()
                    // Code 12 reports the processing stage, which is separate from download
                    // progress.
                    message.what = 12
                    message.obj = DownloadInfoEntity(downloadId, title, p0)
                    sendMessage(message)
                }
            }
        }
    }

    class ErrorListener(private val downloadId: Long,private val title: String): AliMediaDownloader.OnErrorListener {
        override fun onError(info: ErrorInfo?) {
            val msg = "download error ... code  == ${info!!.code}  == ${info.msg}"
            L.logTask(msg)
            var loadings: ArrayBlockingQueue<DownloaderItem>? = null
            AliDownloadUtils.mdownloadManager?.run {
                loadings = loadingItems
            }
            loadings?.run {
                if (isNotEmpty()) {
                    // Only the first queued item with this downloadId that is still downloading is
                    // handled. A matching item in any other state is skipped and the search goes
                    // on.
                    for (item in loadings!!) {
                        //查看是否在下载队列里面
                        if (item.entity?.downloadId == downloadId) {
                            if (item.entity?.isDownloading() == true) {
                                // 通知UI观察者
                                if (AliDownloadUtils.isEnabledFor()) {
                                    val message = Message()
                                    message.what = 13
                                    message.obj =
                                        DownloadInfoEntity(downloadId, title, 0, isDownload = false, info = info)
                                    AliDownloadUtils.downloadHandler?.run {
                                        sendMessage(message)
                                    }
                                }else{
                                    item.entity?.downloadState = 16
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
                    val downloader = createDownloaderFor(downloadId,vid,filePath,definition)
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
        GlobalScope.launch {
            if (vidSts == null) {
                createEmptyVidSts()
            }
            if (vidSts != null) {
                // Waiting tasks are queued in list order. The loop stops the first time the queue
                // has no capacity, and tasks that are not waiting are passed over.
                for (it in mentities) {
                    if (mdownloadManager?.hasCapacity() == true) {
                        //如果任务在等待中，并且下载队列的容量足够的话，就需要加入下载队列
                        if (it.isWaiting()) {
                            val vidSts = buildVidStsFor(it.vid)
                            //下载任务的第一步，创建AliMediaDownloader，并绑定唯一标识的VID
                            val downloader = createDownloaderFor(it.downloadId,it.vid,it.filePath,it.definition)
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


    suspend fun checkDownloadFileUniqueId(){
        withContext(y0.b()) {
            val downloadEntities = try {
                // Only records with status 8 are checked. A database failure gives an empty list,
                // so nothing is changed.
                getDatabaseFor().cacheVideoDao().getVideosByStatus(8)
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
                        // Every plain file in the download directory is fingerprinted, so the cost
                        // grows with the total file size.
                        val uniqueId = computeFileCrcFor(file.absolutePath)
                        val fileName = file.name
                        val absolutePath = file.absolutePath
                        val lastModify = file.lastModified()
                        entities.add(UniqueFileEntity(fileName,absolutePath,uniqueId,lastModify))
                    }
                }
            }
            // With no files on disk, no record is deleted, even if its file is gone.
            if(entities.size >0){
                val deletes = ArrayList<CacheVideoEntity>()
                downloadEntities.iterator().run {
                    while (hasNext()){
                        val entity = next()
                        // A record is kept as-is when path, unique id and modification time all
                        // match one file.
                        if(entities.any { entity.filePath == it.absolutePath && entity.fileUniqueId == it.uniqueId && entity.lastModify == it.lastModify }){
                            continue
                        }
                        val uniqueId = entity.fileUniqueId
                        val filePath = entity.filePath
                        var newPath = ""
                        // A moved file is found by unique id plus modification time and renamed
                        // back to the recorded path. A record with an empty id can never be
                        // recovered this way.
                        if(uniqueId.isNotEmpty()){
                            newPath = entities.find {
                                it.uniqueId == uniqueId && it.lastModify == entity.lastModify
                            }?.absolutePath?:""
                        }
                        if(newPath.isNotEmpty()){
                            val newFile = File(newPath)
                            if(newFile.exists() && newFile.length() > 0){
                                newFile.renameTo(File(filePath))
                            }
                            continue
                        }
                        deletes.add(entity)
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // while looping over the same list.
                        remove()
                    }
                }
                if(deletes.size >0){
                    val cacheVideoDao = getDatabaseFor().cacheVideoDao()
                    cacheVideoDao.deleteVideos(*deletes.toTypedArray())
                }
            }
        }
    }
    /**
     * 下载任务完成时回调
     */
    private suspend fun onDownloadComplete(mloaderItem: DownloaderItem) {
        // The completion update runs first so the record is saved before the downloader is
        // released.
        val completeThis = withContext(y0.b()){
            updateCompleteDownload(mloaderItem)
        }
        L.logDebug("complete event $completeThis","------------->")
        //释放下载器
        releaseItemFor(mloaderItem)
        // 移除当前任务
        mloaderItem.entity?.run {
            // The entity is dropped from mentities so addPendingTaskToLoading does not queue it
            // again.
            mentities.remove(this)
        }
        if(completeThis){
            //发送事件，刷新页面
            LiveEventBus.get("download_complete_event").post(true)
        }
        //下去添加等待中的下载任务,不会重新下载
        addPendingTaskToLoading()
    }
}
