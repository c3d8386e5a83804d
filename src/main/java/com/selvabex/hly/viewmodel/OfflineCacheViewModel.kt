/*
 * Backs an offline-download screen: it derives an empty-selection flag and a colored summary from
 * the selected and loaded counts, stores the chosen download definition, and turns a download
 * click into download tasks. A click runs a chain of guards and then a network check. It splits
 * the selected tree nodes into video and live lists and resolves a course id. A coroutine then
 * caches the course info once per instance, fetches STS credentials, inserts download entities and
 * starts them. The UI is driven only through named string events such as the loading-dialog show
 * and dismiss pair, which every exit from the coroutine closes.
 */
package com.selvabex.hly.viewmodel

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.session.UserCache
import app.device.SpanUtils
import app.context.toast.ToastUtil
import app.ui.util.formatString
import app.ui.util.getColor
import app.ui.util.getString2
import app.ui.util.intOrZero
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable.DownloadSelectTreeUtils
import app.drawable.DrawableResources
import app.drawable.StringIds
import app.video.player.VideoDefinitions
import com.alvotec.core.livedata.Event
import com.alvotec.core.log.L
import com.ixrotix.business.data.resp.VideoSelectBaseExpandNode
import com.ixrotix.business.download.AliDownloadUtils
import com.ixrotix.business.download.WebDownloadEntity
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OfflineCacheViewModel : BaseOfflineCacheViewModel() {
    private var firstDownload = true

    /**
     * Passing selectCount as a dependency makes this flag notify whenever that count changes;
     * get() is recomputed, so a count of 0 reads true and 3 reads false.
     */
    val emptySelection = object : ObservableBoolean(selectCount) {
        override fun get(): Boolean {
            return selectCount.get() == 0
        }
    }

    /**
     * Rebuilt on every get() and re-notified when either selectCount or loadedCount changes; with
     * nothing selected it shows the loaded count, otherwise the selected count.
     */
    val selectionSummary = object : ObservableField<SpannableStringBuilder>(selectCount, loadedCount) {
        override fun get(): SpannableStringBuilder? {
            val spannableStringBuilder: SpannableStringBuilder = if (selectCount.get() == 0) {
                SpannableStringBuilder(formatString(StringIds.already_download_video_count, loadedCount.get()))
                    .apply {
                        // Colors from character index 5 to the end of the formatted string.
                        SpanUtils.instance.setForegroundColorSpan(5, length, this, getColor(ColorRes2.color_8A61FF))
                    }
            } else {
                SpannableStringBuilder(formatString(StringIds.sure_download_count_x, selectCount.get()))
            }
            return spannableStringBuilder
        }
    }

    val downloadIcon = DrawableResources.icon_offline_download

    // 下载清晰度
    val definitionText = ObservableField<String>()

    fun showChangeDefinitionDialog() {
        events.value = Event("show_change_definition_dialog")
    }

    /**
     * The cancel label ends the call. Any other text is shown even if it matches no definition. It
     * is stored in UserCache only when exactly one definition has that text, so zero or duplicate
     * matches leave the cached definition unchanged.
     */
    fun selectDefinition(text: String) {
        if (text == getString2(StringIds.cancel)) {
            return
        }

        definitionText.set(text)

        val definitions = VideoDefinitions.getDefinitionList()
        val sortedList = definitions.filter { it.definitionText == text }
        if (sortedList.size == 1) {
            UserCache.setCacheDefinition(sortedList.first())
        }
    }

    /**
     * Returns 0 when there is no logged-in user, or when the id for the current mode (live or
     * video) is null or 0. For example, liveFlag true with liveCourseId 12 returns 12, and the
     * same flag with liveCourseId 0 returns 0.
     */
    private fun getDetailId(): Int {
        val userId = UserCache.userInfo?.id

        if (userId == null) {
            return 0
        }
        if (liveFlag.get()) {
            if (liveCourseId == null) {
                return 0
            }

            liveCourseId?.let {
                if (it == 0) {
                    return 0
                }
            }
        }
        if (!liveFlag.get()) {
            if (videoCourseId == null) {
                return 0
            }
            videoCourseId?.let {
                if (it == 0) {
                    return 0
                }
            }
        }
        //liveFlag = false 点播课  liveFlag = true 直播课
        val detailId = if (liveFlag.get()) {
            liveCourseId.intOrZero
        } else {
            videoCourseId.intOrZero
        }
        if (detailId == 0) {
            return 0
        }

        return detailId
    }

    /**
     * While true, a download attempt off Wi-Fi without the user's stored opt-in raises the
     * mobile-data dialog instead of downloading.
     */
    var askForMobileData = true
    /**
     * Only a TextView click with a non-empty course list and at least one selection gets past the
     * guards. A label containing the cached-videos phrase is ignored.
     */
    fun onDownloadClick(v: View) {
        if (v !is TextView) {
            return
        }
        val content = v.text
        if (content.contains("已缓存视频", false)) {
            return
        }
        val datas = courses.value
        if (datas.isNullOrEmpty()) {
            return
        }
        if (selectCount.get() == 0) {
            return
        }

        // Without the user's opt-in, going off Wi-Fi shows the confirmation dialog and stops. With
        // askForMobileData false it continues without asking.
        if (UserCache.userWantUseOperatorNetworkForCache != true) {
            if (!AliDownloadUtils.instance.isWifiConnected()) {
                if (askForMobileData) {
                    events.value = Event("show_use_operator_net_dialog")
                    return
                }
            }
        } else {
            if (!AliDownloadUtils.instance.isWifiConnected()) {
                ToastUtil.show("正在使用运营商流量下载")
            }
        }

        // 点播
        val videoList = ArrayList<VideoSelectBaseExpandNode>()
        // 直播
        val liveList = ArrayList<VideoSelectBaseExpandNode>()

        // courses.value was checked non-null above. Nodes that are neither live nor video courses
        // contribute nothing.
        courses.value!!.forEach { node ->
            val selectNodes = DownloadSelectTreeUtils.getSelectToDownloadVideos(node)
            if (selectNodes.isNotEmpty()) {
                if (node.isLiveCourse()) {
                    liveList.addAll(selectNodes)
                } else if (node.isVideoCourse()) {
                    videoList.addAll(selectNodes)
                }
            }
        }

        L.log("videos size = ${videoList.size}  lives size = ${liveList.size}", "------------>")

        var emptyAlivid = false
        // One selected node without a vid in either list blocks the whole batch, not just that
        // node.
        if (videoList.any { it.getAliVid().isNullOrEmpty() } || liveList.any { it.getAliVid().isNullOrEmpty() }) {
            emptyAlivid = true
        }
        if (emptyAlivid) {
            ToastUtil.show("回放视频生成中，请稍后下载")
            return
        }

        // Returns 0 for a missing user or course id, which aborts before any loading dialog is
        // shown.
        val detailId = getDetailId()
        if (detailId == 0) {
            ToastUtil.show("创建下载任务失败")
            return
        }

        // Launched on Main so events.value can be assigned directly; the IO work is wrapped in
        // withContext.
        viewModelScope.launch(Dispatchers.Main) {
            events.value = Event("show_loading_dialog")

            var ret = true
            // The course-info cache is written only on the first attempt of this instance and only
            // when a database exists. A null entity or any exception turns ret false.
            if (firstDownload && database != null) {
                // 首次下载，缓存下载的课
                ret = withContext(Dispatchers.IO) { // 调用suspend协程更新数据库
                    try {
                        val data = ApiManager.Instance.playbackApi.courseInfoForDownload(detailId)
                        val entity = DownloadSelectTreeUtils.buildCachedVideoEntity(data, detailId) ?: return@withContext false
                        database!!.cacheVideoDao().insertCachedVideos(entity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@withContext false
                    }
                    return@withContext true
                }
                // Cleared after the attempt whatever its result, so later clicks skip this step.
                firstDownload = false
            }

            if (!ret) {
                events.value = Event("dismiss_loading_dialog")
                ToastUtil.show("创建下载任务失败")
                return@launch
            }

            // 获取sts
            val resp = withContext(Dispatchers.IO) { // 请求网络用IO
                try {
                    // An exception here or in the STS call posts the dismiss event from the IO
                    // thread with postValue and yields null, which the check below also treats as
                    // failure.
                    AliDownloadUtils.instance.init()
                    ApiManager.Instance.playbackApi.aliyunSts()
                } catch (e: Exception) {
                    e.printStackTrace()
                    events.postValue(Event("dismiss_loading_dialog"))
                    ToastUtil.show("创建下载任务失败")
                    return@withContext null
                }
            }

            // 如果请求错误关闭进度条
            if (resp == null || !resp.isSuccess() || resp.data == null) {
                events.value = Event("dismiss_loading_dialog")
                ToastUtil.show("创建下载任务失败")
                return@launch
            }

            val data = resp.data!!
            // A missing sts object only closes the loading dialog; no toast is shown.
            val sts = data.sts ?: run {
                events.value = Event("dismiss_loading_dialog")
                return@launch
            }

            // 阿里云下载更新预存到下载列表
            val webDownloads = createDownloadEntities(videoList, liveList)
            val downloads = AliDownloadUtils.instance.buildEntities(webDownloads)
            // Downloads start only when inserting the built entities reports success, using the
            // STS key id, secret, token and the response's area.
            ret = AliDownloadUtils.instance.insertDownload(downloads)

            // 数据库更新完成，关闭进度条
            events.value = Event("dismiss_loading_dialog")

            if (ret) {
                AliDownloadUtils.instance.startDownloadVideos(downloads, sts.AccessKeyId!!,
                    sts.AccessKeySecret!!, sts.SecurityToken!!, data.areaOrDefault())

                events.value = Event("go_to_download_activity")
            } else {
                ToastUtil.show("创建下载任务失败")
            }
        }

    }

    /**
     * Collects video nodes first and then live nodes, keeping the selection order. Both kinds are
     * built with liveCourseId, and nodes whose createDownloadEntity returns null are skipped.
     * Empty inputs give an empty list.
     */
    private fun createDownloadEntities(videos: List<VideoSelectBaseExpandNode>,
                                       lives: List<VideoSelectBaseExpandNode>): List<WebDownloadEntity> {
        val entities = mutableListOf<WebDownloadEntity>()
        if (videos.isNotEmpty()) {
            videos.forEach { node ->
                val e = node.createDownloadEntity(liveCourseId) ?: return@forEach
                entities.add(e)
            }
        }

        if (lives.isNotEmpty()) {
            lives.forEach { node ->
                val e = node.createDownloadEntity(liveCourseId) ?: return@forEach
                entities.add(e)
            }
        }
        return entities
    }
}
