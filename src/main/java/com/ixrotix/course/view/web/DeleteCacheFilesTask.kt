/*
 * Deletes cached playback videos in two stages. First, on Dispatchers.IO, it asks the server to
 * drop the records named by the two entity lists. Only if both requests succeed does it remove the
 * matching local downloads. A loading dialog is shown at the start and dismissed once the work
 * ends: in a finally block after the local cleanup, or right after the failure toast. On success
 * it also posts delete_complete_event and reloads the activity's web views before touching local
 * files.
 */
package com.ixrotix.course.view.web

import com.jeremyliao.liveeventbus.LiveEventBus
import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.req.DeleteCacheVideoByVideoIdEntity
import com.ixrotix.business.data.req.DeleteCachedVideoByVideoIdReq
import com.ixrotix.business.data.req.DeleteLivingVideoByVideoIdEntity
import com.ixrotix.business.data.req.DeleteLivingVideoByVideoIdReq
import com.ixrotix.business.download.AliDownloadUtils
import com.ixrotix.business.manager.ApiManager
import app.cache.entity.CacheVideoEntity
import app.ui.util.intOrZero
import app.context.toast.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * entities1 feed the live-video delete request and its lookups; entities2 feed the cached-video
 * request and its lookups.
 */
class DeleteCacheFilesTask(
    private val jsInterface: WebActivity.JsInterface,
    private val entities1: List<DeleteLivingVideoByVideoIdEntity>,
    private val entities2: List<DeleteCacheVideoByVideoIdEntity>,
) {
    suspend fun run() {
        val activity = jsInterface.activity
        activity.getViewDisplay().showLoadingDialog()
        val resp = withContext(Dispatchers.IO) {
            try {
                // An empty list skips the request, and a locally built response with code 200
                // takes its place.
                val deleteLivingVideoByVideoId = if (entities1.isEmpty()) {
                    BaseResponse<Any>("200")
                } else {
                    ApiManager.Instance.playbackApi.deleteLivingVideo(
                        DeleteLivingVideoByVideoIdReq(entities1)
                    )
                }
                val deleteLivingCacheVideoByVideoId = if (entities2.isEmpty()) {
                    BaseResponse<Any>("200")
                } else {
                    ApiManager.Instance.playbackApi.deleteCachedVideo(
                        DeleteCachedVideoByVideoIdReq(entities2)
                    )
                }
                // Both responses must report success; if the live delete succeeds but the cached
                // delete fails, the result is false and the failure branch runs.
                return@withContext deleteLivingVideoByVideoId.isSuccess() && deleteLivingCacheVideoByVideoId.isSuccess()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached only when a request threw; null, like false, fails the resp == true check
            // below.
            return@withContext null
        }
        if (resp == true) {
            showToast("删除缓存成功")
            LiveEventBus.get<Boolean>("delete_complete_event").post(true)
            // The event fires and the web views reload before the local cleanup below has run.
            activity.reloadWebViews()
            // 在后台自己删除
            withContext(Dispatchers.IO) {
                try {
                    val list = ArrayList<CacheVideoEntity>()

                    // Live entries are matched by four ids and cached entries by five; entries
                    // with no local record (a null query) are left out of the list.
                    for (deleteLivingVideoByVideoIdEntity in entities1) {
                        val query = AliDownloadUtils.instance.queryByVideoId(
                            deleteLivingVideoByVideoIdEntity.excellentcourse_id.intOrZero(),
                            deleteLivingVideoByVideoIdEntity.unioncourse_id.intOrZero(),
                            deleteLivingVideoByVideoIdEntity.livepackage_id.intOrZero(),
                            deleteLivingVideoByVideoIdEntity.live_id.intOrZero()
                        )
                        query?.let {
                            list.add(it)
                        }
                    }

                    for (deleteCacheVideoByVideoIdEntity in entities2) {
                        val query =
                            AliDownloadUtils.instance.queryByVideoId(
                                deleteCacheVideoByVideoIdEntity.excellentcourse_id.intOrZero(),
                                deleteCacheVideoByVideoIdEntity.chapter_id.intOrZero(),
                                deleteCacheVideoByVideoIdEntity.chapter_parent_id.intOrZero(),
                                deleteCacheVideoByVideoIdEntity.video_id.intOrZero(),
                                deleteCacheVideoByVideoIdEntity.unioncourse_id.intOrZero()
                            )
                        query?.let {
                            list.add(it)
                        }
                    }

                    // Download records and their files are removed for the same collected list; an
                    // exception here is only printed, since the server deletion has already
                    // succeeded.
                    AliDownloadUtils.instance.apply {
                        deleteDownload(list)
                        deleteVideoDownloadFile(list)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Placed in finally so the dialog is dismissed even when the local cleanup
                    // throws.
                    activity.getViewDisplay().dismissLoadingDialog()
                }
            }
        } else {
            showToast("删除缓存失败")
            activity.getViewDisplay().dismissLoadingDialog()
        }
    }
}
