/*
 * Creates a download task for a course's videos. Under a loading dialog, it fetches download info
 * on IO, caches it, and requests STS credentials. If credentials are present, it builds and
 * records entities for the requested videos. Only when recording succeeds does it start
 * downloading and open the cached-video list.
 */
package com.ixrotix.course.view.web

import app.context.toast.showToast
import app.drawable.buildCachedVideoEntity
import app.router.PageRouter
import com.ixrotix.business.database.DBManager
import com.ixrotix.business.download.AliDownloadUtils
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.business.download.WebDownloadEntity as MyVideoReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartDownloadTask(
    private val jsInterface: WebActivity.JsInterface,
    val courseId: Int,
    val req: List<MyVideoReq>
) {

    suspend fun execute() {
        val activity = jsInterface.activity
        activity.getViewDisplay().showLoadingDialog()

        // Any exception here dismisses the dialog, shows a failure toast and yields null, so the
        // null check below returns with no further work.
        val response = withContext(Dispatchers.IO) {
            try {
                AliDownloadUtils.init()
                val courseInfo = ApiManager.Instance.playbackApi.courseInfoForDownload(
                    courseId
                )
                // The cache entry is written only when an entity is built and a user database
                // exists; either way the STS request follows.
                buildCachedVideoEntity(
                    resp = courseInfo,
                    subId = courseId
                )?.let {
                    DBManager.getUserDatabase()?.cacheVideoDao()
                        ?.insertCachedVideos(it)
                }

                ApiManager.Instance.playbackApi.aliyunSts()
            } catch (e: Exception) {
                e.printStackTrace()
                activity.getViewDisplay().dismissLoadingDialog()
                showToast("创建下载任务失败")
                return@withContext null
            }
        }

        if (response == null) return
        // Missing data or sts ends the task after dismissing the dialog, with no toast.
        val tempSts = response.data ?: run {
            activity.getViewDisplay().dismissLoadingDialog()
            return
        }
        val authInfo = tempSts.sts ?: run {
            activity.getViewDisplay().dismissLoadingDialog()
            return
        }
        val entities = AliDownloadUtils.buildEntities(req)

        // 将缓存视频插入数据库
        val flag = AliDownloadUtils.insertDownload(entities)

        activity.getViewDisplay().dismissLoadingDialog()

        if (flag) {
            // 开始下载任务
            AliDownloadUtils.startDownloadVideos(
                videos = entities,
                accessKeyId = authInfo.AccessKeyId!!,
                accessKeySecret = authInfo.AccessKeySecret!!,
                securityToken = authInfo.SecurityToken!!,
                region = tempSts.areaOrDefault()
            )

            // 跳转到下载列表
            PageRouter.navigate(activity, "cache_video")
            // The web activity is closed once the download list has been opened.
            activity.finish()
        } else {
            showToast("创建下载任务失败 ... ")
        }
    }

}
