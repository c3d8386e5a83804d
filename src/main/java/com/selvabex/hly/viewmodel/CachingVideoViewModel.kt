/*
 * Backs a screen listing cached video downloads, keeping a single mutable list of CacheVideoEntity
 * in tasks and passing user actions to the AliDownloadUtils singleton. After an action, the
 * changed entities are saved back through that singleton, and string events are sent to the view
 * through events. The selection flags live on the entities, while selectedCount mirrors how many
 * are set; three derived observables recompute from that count. The list instance is created once
 * and changed in place, bulk operations lock on it, and assigning tasks.value to itself is how
 * observers learn of a change.
 */
package com.selvabex.hly.viewmodel

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context.AppHolder
import app.device.SpanUtils
import app.ui.util.formatString
import app.ui.util.getColor
import app.cache.entity.CacheVideoEntity
import app.session.UserCache
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable.DrawableIds
import app.drawable.StringIds
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.extension.getApplicationScope2
import com.alvotec.core.livedata.Event
import com.alvotec.core.log.L
import com.ixrotix.business.download.AliDownloadUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CachingVideoViewModel : BaseViewModel() {

    /**
     * The instance set in init is never swapped for another, so the synchronized blocks in
     * different methods all lock on the same object.
     */
    val tasks = MutableLiveData<MutableList<CacheVideoEntity>>()
    val data get() = tasks
    val emptyState = ObservableBoolean(false)
    /**
     * Every method that changes selected flags must also set this count, because allSelected,
     * selectedCountText and selectedBackground read only the count, not the flags.
     */
    val selectedCount = ObservableInt()
    val events = MutableLiveData<Event<String>>()
    val allFinished = ObservableBoolean()
    /**
     * Passing selectedCount as a dependency makes this fire whenever the count changes, and get()
     * recomputes on each read; an empty list gives false because the count is then 0.
     */
    val allSelected = object : ObservableBoolean(selectedCount) {
        override fun get(): Boolean {
            return selectedCount.get() == tasks.value!!.size && selectedCount.get() != 0
        }
    }

    /**
     * The span colours from index 3 up to four characters before the end, so the template is
     * expected to have three characters before the number and four after it; for a 9-character
     * result, indices 3 to 4 are coloured.
     */
    val selectedCountText = object : ObservableField<SpannableStringBuilder>(selectedCount) {
        override fun get(): SpannableStringBuilder {
            val string = formatString(StringIds.already_choose_class_count, selectedCount.get())
            val builder = SpannableStringBuilder(string)
            val color1 = 3
            val color2 = builder.length - 4
            SpanUtils.instance.setForegroundColorSpan(color1, color2, builder, getColor(ColorRes2.color_FF3B2F))
            return builder
        }
    }

    /**
     * Both drawables are loaded on every read, and the red one is returned as soon as at least one
     * item is selected.
     */
    val selectedBackground = object : ObservableField<Drawable>(selectedCount) {
        override fun get(): Drawable? {
            val defaultDrawable = ContextCompat.getDrawable(AppHolder.getApp(), DrawableIds.corner_16_color_333333_30)
            val primaryDrawable = ContextCompat.getDrawable(AppHolder.getApp(), DrawableIds.corner_16_color_ff3b2f)
            return if (selectedCount.get() == 0) {
                defaultDrawable
            } else {
                primaryDrawable
            }
        }
    }



    /**
     * Starting with an empty list lets the many tasks.value!! calls succeed before loadTasks has
     * run.
     */
    init {
        tasks.value = ArrayList<CacheVideoEntity>()
    }

    /**
     * Asks the download utility to move pending tasks into loading; deleteSelected calls this when
     * tasks remain after a deletion.
     */
    fun stopDownloadService() {
        AliDownloadUtils.instance.addPendingTaskToLoading()
    }

    fun clearSelection() {
        val temp = tasks.value
        if (temp != null && temp.isNotEmpty()) {
            // 设置所有任务为未选中状态
            temp.forEach{
                it.selected = false
            }
        }
        tasks.value = temp
        selectedCount.set(0)
    }

    /**
     * Sets allFinished to true only if every task reports isPaused; an empty or null list returns
     * early and leaves the previous value, which toggleDownload then uses.
     */
    fun updateAllFinished() {
        val tempTasks = tasks.value
        if ((tempTasks == null) || tempTasks.isEmpty()) {
            return
        }
        var result = true
        for (item in tasks.value!!) {
            if (!item.isPaused) {
                result = false
                break
            }
        }
        allFinished.set(result)
    }

    /**
     * Removing through the iterator changes the shared list in place while walking it, so the
     * removed items can be collected for the later download and file cleanup.
     */
    fun deleteSelected() {
        synchronized(tasks.value!!) {
            val copyTasks = tasks.value!!
            val iterator = copyTasks.listIterator()
            val needDeleteItems = mutableListOf<CacheVideoEntity>()
            while(iterator.hasNext()) {
                val item = iterator.next()
                if (item.selected) {
                    iterator.remove()
                    needDeleteItems.add(item)
                }
            }

            val temp = copyTasks
            // Observers and the count are updated before the asynchronous cleanup starts, so the
            // screen drops the rows at once even though the files are deleted later.
            tasks.value = temp
            selectedCount.set(0)
            if (needDeleteItems.size > 0) {
                deleteDownloads(needDeleteItems)
            }
            emptyState.set(tasks.value == null || tasks.value!!.isEmpty())
            if (!tasks.value.isNullOrEmpty()) {
                stopDownloadService()
            }
        }
    }

    /**
     * The main-thread part detaches the entities and their running tasks from the download utility
     * first; only then does the IO part delete their records and, for each non-empty extraInfo
     * directory, its direct files followed by the directory itself.
     */
    fun deleteDownloads(entities: MutableList<CacheVideoEntity>) {
        viewModelScope.launch(Dispatchers.Main) {
            AliDownloadUtils.instance.removeEntities(entities)
            // A lesson still downloading gives up its loading slot and stops.
            entities.forEach { AliDownloadUtils.instance.removeTask(it.downloadId) }
            withContext(Dispatchers.IO) {
                AliDownloadUtils.instance.deleteDownload(entities)
                for (item in entities) {
                    if (item.extraInfo.isNotEmpty()) {
                        val filePath = File(item.extraInfo)
                        if (filePath.exists() && filePath.isDirectory) {
                            val files = filePath.listFiles()
                            files?.let {
                                for (file in files) {
                                    file.delete()
                                }
                            }
                            filePath.delete()
                        }
                    }
                }
            }
        }
    }

    /**
     * True when the user has opted into the operator network or the download utility reports
     * itself paused.
     */
    fun isDownloadAllowed(): Boolean {
        return UserCache.isUseOperatorNetwork == true || AliDownloadUtils.instance.isPaused()
    }

    /**
     * Entities are appended to the current list rather than replacing it, so each call adds the
     * utility's entities on top of what is already there.
     */
    fun loadTasks() {
        val entities = AliDownloadUtils.instance.getEntities()
        L.trace("任务数量：${entities.size}", "------>")
        tasks.value!!.addAll(entities)
        tasks.value = tasks.value
        // The no-wifi dialog is requested only when there are tasks, wifi is off and
        // isDownloadAllowed() is false.
        if (entities.size > 0 && !AliDownloadUtils.instance.isWifiConnected() && !isDownloadAllowed()) {
            events.value = Event("show_no_wifi_dialog")
        }
    }

    /**
     * Each task is paused with liveData = false and set to status 4 under the list lock on the IO
     * dispatcher; the whole list is saved in one call, and the event and loading flag go out back
     * on Main.
     */
    fun pauseAll() {
        val temp = tasks.value
        if (temp != null && temp.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.Main) {
                mShowLoading.value = Event(true)
                withContext(Dispatchers.IO) {
                    synchronized(tasks.value!!) {
                        for (item in tasks.value!!) {
                            AliDownloadUtils.instance.pauseTask(item.downloadId, liveData = false)
                            item.downloadStatus = 4
                        }
                        AliDownloadUtils.instance.updateEntities(tasks.value!!)
                    }
                }
                events.value = Event("pause_all_task")
                mShowLoading.value = Event(false)
            }
        }
    }

    /**
     * Chooses between starting and pausing by allFinished, so updateAllFinished should be current;
     * without wifi or isHighDownload, nothing starts here, and a dialog event is sent instead.
     */
    fun toggleDownload(isHighDownload: Boolean) {
        if (allFinished.get()) {
            if (isHighDownload || AliDownloadUtils.instance.isWifiConnected()) { //高级下载||wi-fi
                startAll()
            } else {
                if (isDownloadAllowed()) { //允许使用运营商下载
                    events.value = Event("show_use_operator_dialog")
                } else {
                    events.value = Event("show_no_wifi_dialog")
                }
            }
        } else {
            pauseAll()
        }
    }

    fun recoverLoadingTask() {
        viewModelScope.launch(Dispatchers.Main) {
            mShowLoading.value = Event(true)
            AliDownloadUtils.instance.recoverLoadingTask()
            mShowLoading.value = Event(false)
            events.value = Event("error_task_to_run")
        }
    }

    /**
     * isSelected is taken before the loop, and the count does not change inside it, so every item
     * gets the same value: with 5 tasks and 2 selected, all become selected and the count becomes
     * 5; with 5 of 5 selected, all clear and the count becomes 0.
     */
    fun toggleSelectAll() {
        val temp = tasks.value!!
        val isSelected = !allSelected.get()
        temp.forEach {
            it.selected = !allSelected.get()
        }
        tasks.value = temp
        if (isSelected) {
            selectedCount.set(temp.size)
        } else {
            selectedCount.set(0)
        }
    }

    /**
     * In edit mode the whole list is recounted rather than adjusted by one, which keeps
     * selectedCount equal to the flags even if they drifted.
     */
    fun onItemClick(position: Int, editMode: Boolean) {
        if (position >= tasks.value!!.size) {
            return
        }
        val selectedTask = tasks.value?.get(position)
        if (selectedTask != null) {
            if (editMode) {
                selectedTask.selected = !selectedTask.selected
                var count = 0
                for (item in tasks.value!!) {
                    if (item.selected) count++
                }
                selectedCount.set(count)
                tasks.value = tasks.value
            } else {
                viewModelScope.launch(Dispatchers.Main) {
                    mShowLoading.value = Event(true)
                    when (selectedTask.downloadStatus) {
                        // Status 1 becomes 4 without calling pauseTask, while status 2 also pauses
                        // the running task.
                        1 -> {
                            selectedTask.downloadStatus = 4
                        }

                        2 -> {
                            selectedTask.downloadStatus = 4
                            AliDownloadUtils.instance.pauseTask(selectedTask.downloadId, liveData = true)
                        }

                        // Statuses 4 and 16 are marked to start, then become 2 and join loading if
                        // the manager is started, otherwise 1; any other status is left unchanged
                        // but is still saved.
                        4, 16 -> {
                            AliDownloadUtils.instance.toStartLoadingTask(selectedTask.downloadId)
                            if (AliDownloadUtils.instance.isManagerStarted()) { //启动下载
                                selectedTask.downloadStatus = 2
                                AliDownloadUtils.instance.addOneTaskToLoading(selectedTask.downloadId)
                            } else {
                                selectedTask.downloadStatus = 1 //等待下载
                            }
                        }
                    }
                    AliDownloadUtils.instance.updateOneEntity(selectedTask)
                    mShowLoading.value = Event(false)
                    tasks.value = tasks.value
                }
            }
        }
    }

    /**
     * Only tasks not already downloading are set to status 1 and saved, so running downloads are
     * neither restarted nor written again.
     */
    fun startAll() {
        val temp = tasks.value
        if (temp != null && temp.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.Main) {
                mShowLoading.value = Event(true)
                withContext(Dispatchers.IO) {
                    synchronized(tasks.value!!) {
                        val needUpdateTasks = mutableListOf<CacheVideoEntity>()
                        for (item in tasks.value!!) {
                            if (!item.isDownloading) {
                                item.downloadStatus = 1
                                needUpdateTasks.add(item)
                            }
                        }
                        if  (needUpdateTasks.isNotEmpty()) {
                            AliDownloadUtils.instance.updateEntities(needUpdateTasks)
                        }
                    }
                }
                events.value = Event("start_all_task")
                mShowLoading.value = Event(false)
            }
        }
    }

    /**
     * For each downloading, unfinished task, endTime holds the byte count measured on the previous
     * call and startTime holds half the growth since then: with a previous value of 1000 and 5000
     * now, startTime becomes 2000 and endTime 5000. It sets LiveData inside the lock, so it must
     * be called on the main thread.
     */
    fun calculateSpeed() {
        var temp = tasks.value
        if (temp == null || temp.isEmpty()) {
            return
        }
        synchronized(tasks.value!!) {
            temp = tasks.value!!
            var isDownloading = false
            for (item in temp!!) {
                if (item.isDownloading) {
                    isDownloading = true
                    break
                }
            }
            if (isDownloading) {
                for (item in temp!!) {
                    if (item.isDownloading && item.progress != 100) { //下载中需要判断temp文件夹
                        if (item.extraInfo.isNotEmpty()) {
                            val filePath = File(item.extraInfo)
                            var size: Long = 0
                            // The size is the sum of the direct files in the extraInfo directory;
                            // a missing or empty directory measures 0.
                            if (filePath.isDirectory) {
                                val files = filePath.listFiles()
                                if (!files.isNullOrEmpty()) {
                                    files.forEach {
                                        size += it.length()
                                    }
                                }
                            }
                            // On the first measurement, a zero startTime is seeded from the larger
                            // of the size and one percent of totalSize, halved: size 300 with
                            // totalSize 100000 gives max(300, 1000) / 2 = 500.
                            if (item.endTime == 0L) {
                                item.endTime = size
                                if (item.startTime == 0L) {
                                    item.startTime = (size * 1L).coerceAtLeast((item.totalSize * 1L) / 100) / 2
                                }
                            } else {
                                item.startTime = (size - item.endTime) / 2
                                item.endTime = size
                                // A shrinking directory would make the difference negative, so
                                // startTime is clamped to 0.
                                if (item.startTime < 0) {
                                    item.startTime = 0
                                }
                            }
                        } else { //temp path为空，使用计算好的速率
                            // Without a directory path, downloadSize reported by the entity takes
                            // the place of the measured size, using the same previous-value
                            // scheme.
                            if (item.endTime == 0L) {
                                item.endTime = item.downloadSize
                            } else {
                                item.startTime = (item.downloadSize - item.endTime) / 2
                                item.endTime = item.downloadSize
                                item.startTime.coerceAtMost(0L)
                            }
                            L.verbose("startCalculateSpeed   speed == 0 no temp path")
                        }
                    } else { //!isDownloading || progress==100
                        item.startTime = 0
                        L.verbose("startCalculateSpeed   speed == 0 not running")
                    }
                }
                events.value = Event("calculate_speed")
            } else {
                events.value = Event("calculate_speed_none")
            }
        }
    }

    /**
     * The save is launched on getApplicationScope2() rather than viewModelScope, so it is not
     * cancelled when this ViewModel is cleared.
     */
    fun updateLoading() {
        val temp = tasks.value!!
        if (temp.isNotEmpty()) {
            getApplicationScope2().launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    AliDownloadUtils.instance.updateEntities(tasks.value!!)
                }
            }
        }
    }
}
