/*
 * Holds the state and actions for a screen that lists downloaded courses, with an edit mode for
 * selecting cached videos and deleting them. Data-binding fields derive the selection text and
 * delete-button background from observable counters. Deletion runs in a fixed order: check the
 * inputs, sort the selected videos into live and video courses, call the server delete APIs, then
 * remove the database rows and local files, and finally drop the selected courses from the list
 * and post events. The course list, the selection count, the database and the event channel come
 * from the base class.
 */
package com.selvabex.hly.viewmodel

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.context.AppHolder
import app.ui.util.formatString
import app.ui.util.getColor
import app.device.SpanUtils
import app.context.toast.ToastUtil
import app.router.PageRouter
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable.DownloadSelectTreeUtils
import app.drawable.DrawableIds
import app.drawable.StringIds
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.livedata.Event
import com.alvotec.core.log.L
import com.ixrotix.business.data.req.DeleteCacheVideoByVideoIdEntity
import com.ixrotix.business.data.req.DeleteCachedVideoByVideoIdReq
import com.ixrotix.business.data.req.DeleteLivingVideoByVideoIdEntity
import com.ixrotix.business.data.req.DeleteLivingVideoByVideoIdReq
import com.ixrotix.business.data.resp.VideoSelectBaseExpandNode
import com.ixrotix.business.download.AliDownloadUtils
import com.ixrotix.business.manager.ApiManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each action reports to the view through string events on the inherited events channel, not
 * through callbacks.
 */
class OfflineCacheLoadedViewModel : BaseOfflineCacheViewModel() {

    /**
     * Flipped only by toggleEditStatus, which also emits "change_edit_status" so the view can
     * react.
     */
    val editMode = ObservableBoolean()

    val selectAll = ObservableBoolean()

    val selectedLiveCount = ObservableInt()

    /**
     * Declares selectCount as a dependency, so bindings refresh when it changes; get() rebuilds
     * the styled string on every read rather than caching it.
     */
    val selectedCountText = object : ObservableField<SpannableStringBuilder>(selectCount) {
        override fun get(): SpannableStringBuilder? {
            val str = SpannableStringBuilder(formatString(StringIds.already_choose_class_count, selectCount.get()))
            // Colors the characters from index 3 up to 4 before the end of the formatted text, so
            // it relies on the layout of the string resource.
            SpanUtils.setForegroundColorSpan(3,
                str.length - 4,
                str,
                getColor(ColorRes2.color_FF3B2F))
            return str
        }
    }


    /**
     * Timestamp of the last accepted delete tap, used for the one-second debounce in
     * deleteSelected.
     */
    private var lastClickTime: Long = 0

    /**
     * Recomputed on each read and notified when selectedLiveCount changes; it picks the second
     * drawable whenever that count is non-zero.
     */
    val deleteButtonBackground = object : ObservableField<Drawable?>(selectedLiveCount) {
        override fun get(): Drawable? {
            val rad = ContextCompat.getDrawable(
                AppHolder.instance.app, DrawableIds.corner_16_color_333333_30
            )
            val selectedRad = ContextCompat.getDrawable(
                AppHolder.instance.app,
                DrawableIds.corner_16_color_ff3b2f
            )
            return if (selectedLiveCount.get() != 0) selectedRad else rad
        }
    }

    fun toggleEditStatus() {
        val value = editMode.get()
        editMode.set(!value)
        events.value = Event("change_edit_status")
    }

    fun deleteSelected() {
        // Returns early when neither counter has a selection.
        if (selectCount.get() == 0 && selectedLiveCount.get() == 0) return
        // Stops before any deletion while offline, because the later server calls are needed
        // before local data is touched.
        if (!AliDownloadUtils.isNetworkAvailable()) {
            ToastUtil.show("无网络删除会导致不能再下载，请连接网络删除")
            return
        }
        val value = courses.value
        if (value.isNullOrEmpty()) return
        // 说明至少有一门课程选择了
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        val selectList: ArrayList<VideoSelectBaseExpandNode> = ArrayList()
        val liveSelectLst: ArrayList<VideoSelectBaseExpandNode> = ArrayList()
        // A course that is neither live nor video contributes no nodes, even if it has selections.
        value.forEach {
            val selectedVideos = DownloadSelectTreeUtils.getSelectedVideos(it, true)
            if (selectedVideos.isEmpty()) return@forEach
            if (it.isLiveCourse()) {
                liveSelectLst.addAll(selectedVideos)
            } else if (it.isVideoCourse()) {
                selectList.addAll(selectedVideos)
            }
        }
        val idList = ArrayList<Long>()
        val pathList = ArrayList<String>()
        val liveVideoIds = ArrayList<DeleteLivingVideoByVideoIdEntity>()
        val CACHE = ArrayList<DeleteCacheVideoByVideoIdEntity>()
        // Local paths and download ids are gathered from both groups, but each group builds its
        // own kind of server entity; nodes where these come back null or blank are skipped.
        selectList.forEach { node ->
            node.getDownLoadFilePath().takeIf { !it.isNullOrBlank() }?.let { pathList.add(it) }
            node.downloadId?.let { idList.add(it) }
            node.createDeleteVideoEntity(liveCourseId)?.let {
                CACHE.add(it)
            }

        }
        liveSelectLst.forEach { node ->
            node.getDownLoadFilePath().takeIf { !it.isNullOrBlank() }?.let { pathList.add(it) }
            node.downloadId?.let { idList.add(it) }
            node.createDeleteLivingEntity(liveCourseId)?.let {
                liveVideoIds.add(it)
            }
        }
        //需要删除服务端的数据了
        viewModelScope.launch(Dispatchers.Main) {
            // Yields true, false, or null when an exception occurs; only true lets local deletion
            // go ahead.
            val deletePlaybackTask = withContext(Dispatchers.IO) {
                try {
                    // An empty list gets a made-up "200" response instead of a request. For
                    // example, with only video-course items selected, only deleteCachedVideo is
                    // called.
                    val deleteLiveResp = if (liveVideoIds.isEmpty()) {
                        BaseResponse<Boolean>("200")
                    } else {
                        ApiManager.Instance.playbackApi.deleteLivingVideo(
                            DeleteLivingVideoByVideoIdReq(
                                liveVideoIds))
                    }
                    val deleteCacheResp = if (CACHE.isEmpty()) {
                        BaseResponse<Boolean>("200")
                    } else {
                        ApiManager.Instance.playbackApi.deleteCachedVideo(
                            DeleteCachedVideoByVideoIdReq(
                                CACHE), )
                    }
                    deleteLiveResp.isSuccess() && deleteCacheResp.isSuccess()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            if (deletePlaybackTask != true) return@launch
            // Local cleanup runs only after the server accepts both requests; if it fails, the
            // list and events stay unchanged.
            val success = deleteVideos(idList, pathList)
            if (success) {
                //删除成功
                courses.value!!.let { value ->
                    val itr = value.iterator()
                    // Removes only top-level course nodes whose select flag is set, while
                    // iterating so the removal does not break the loop.
                    while (itr.hasNext()) {
                        if (itr.next().select) {
                            itr.remove()
                        }
                    }
                }
                // The local "delete_success" event goes to this screen, and the bus post informs
                // other listeners.
                events.value = Event("delete_success")
                LiveEventBus.get<Any>("delete_complete_event").post(true)
            }
        }
    }

    /**
     * Returns false when there is no database. Rows are deleted by download id before any files,
     * so a later exception can leave the rows removed but some files still on disk.
     */
    suspend fun deleteVideos(idList: List<Long>, pathList: List<String>): Boolean {
        return if (database != null) {
            withContext(Dispatchers.IO) {
                try {
                    val videoDao = database!!.videoDao()
                    videoDao.deleteVideosByDownloadIds(*idList.toLongArray())
                    for (path in pathList) {
                        val file = File(path)
                        // Skips missing paths and directories. The delete result is only logged,
                        // so a failed file delete still counts as success.
                        if (file.exists() && !file.isDirectory) {
                            L.f("path is $path result is ${file.delete()}", "delete file ")
                        }
                    }
                    true
                } catch (e: Exception) {
                    return@withContext false
                }

            }
        } else false
    }

    /**
     * Only emits the event, and the view applies the selection; selectAll is not changed here.
     */
    fun postSelectAllEvent() {
        events.value = Event("select_all")
    }

    /**
     * Passes the inherited course type and first course id as arguments to the "offline_cache"
     * page.
     */
    fun openOfflineCache(view: View) {
        PageRouter.createCard(view.context, "offline_cache").apply {
            withInt("arg_course_type", courseType)
            withInt("arg_course_id", firstCourseId)
        }.start()
    }


}
