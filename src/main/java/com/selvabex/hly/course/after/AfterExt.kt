/*
 * Top-level helpers for a course chapter list shown in a RecyclerView backed by an LmAdapter.
 * openCoursePlayback opens the playback page for a video row only when it is unlocked. The two
 * toggle functions expand or collapse chapter and sub-chapter rows, and sub-chapter videos are
 * fetched over the network before they are inserted. Every list change follows the same order:
 * prepareSnapshot, then edits to adapter.items and the item's open or checked flag, then
 * dispatchDiff(false) and notifyDataSetChanged. The scroll helpers skip negative positions and
 * report scroll exceptions to CrashReport.
 */
package com.selvabex.hly.course.after

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.router.PageRouter
import app.list.BaseContentProvider
import app.context.toast.ToastUtil
import app.drawable.StringIds
import app.course.chapter.ChapterCell
import app.course.chapter.ChapterItem
import app.course.chapter.LessonVideoItem
import app.course.chapter.SubChapterCell
import app.course.chapter.SubChapterItem
import app.course.chapter.VideoItemData
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.extension.getNetResultWithStatus
import com.tencent.bugly.crashreport.CrashReport
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun openCoursePlayback(
    activity: Activity?,
    data: VideoItemData,
    courseId: Int?,
    lessonId: Int?,
    subjectId: String?,
    stuCourseId: String?
) {
    // Only an is_lock of exactly 0 counts as unlocked, so null, 1 or any other value shows the
    // lock hint instead.
    if (data.entity.is_lock == null || data.entity.is_lock != 0) {
        ToastUtil.showToast(StringIds.course_lock_hint)
    } else if (activity != null) {
        PageRouter.createCard(activity, "play_back").run {
            // groupId and parentId come from the VideoItemData built in openOrCloseSubChapter,
            // where they are the sub chapter's pid and id.
            withSerializable(
                "arg_web_course_entity", data.entity.toWebCourseEntity(
                    data.groupId, data.parentId, courseId, lessonId
                )
            )
            withString("arg_subject_id", subjectId)
            withString("arg_stu_course_id", stuCourseId)
            start()
        }
    }
}

/**
 * Toggles a chapter row, collapsing it when its item is open and otherwise inserting one
 * SubChapterCell per sub chapter directly below it.
 */
@SuppressLint("NotifyDataSetChanged")
fun openOrCloseChapter(
    targetCell: ChapterCell,
    adapter: LmAdapter,
    clickListener: View.OnClickListener,
    recyclerView: RecyclerView
) {
    // viewType acts as a nesting depth, so any following row with a larger viewType belongs under
    // this chapter.
    val viewType = targetCell.viewType
    val chapterItem = targetCell.data as? ChapterItem
    if (chapterItem != null && chapterItem.open) {
        val targetIndex = adapter.items.indexOf(targetCell)
        val itemSize = adapter.items.size
        if (targetIndex != -1 && itemSize > 0) {
            adapter.prepareSnapshot()
            // Remove the rows that follow the target and are nested deeper than it
            for (index in (targetIndex + 1) until itemSize) {
                // The check always reads targetIndex + 1 because each removal shifts the next row
                // into that slot. For example, with 6 rows and the target at 2, the loop runs at
                // most 3 times, which cannot go past the end of the list.
                if ((adapter.items[targetIndex + 1] as BaseContentProvider).viewType > viewType) {
                    adapter.items.removeAt(targetIndex + 1)
                } else {
                    break
                }
            }
            chapterItem.open = false
            adapter.dispatchDiff(false)
            adapter.notifyDataSetChanged()
        }
    } else {
        // This branch also runs when the cell's data is not a ChapterItem, but then subChapters is
        // null and nothing changes.
        val subChapters = chapterItem?.entity?.subchapter
        if (subChapters != null && subChapters.isNotEmpty()) {
            adapter.prepareSnapshot()
            chapterItem?.open = true
            val targetIndex = adapter.items.indexOf(targetCell)
            // Rows are inserted one after another below the target, which keeps the sub chapters
            // in their source order.
            var addIndex = targetIndex + 1
            if (targetIndex != -1) {
                subChapters.forEach {
                    val subChapterItem = SubChapterItem(it, chapterItem?.entity?.id)
                    adapter.insertItem(addIndex, SubChapterCell(subChapterItem, clickListener))
                    addIndex++
                }
            }
            adapter.dispatchDiff(false)
            adapter.notifyDataSetChanged()
            // When the target is not found, targetIndex is -1 and the scroll helper does nothing.
            smoothScrollToPositionSafely(targetIndex, recyclerView)
        }
    }
}

/**
 * Does the same for a sub-chapter row, using the checked flag as its open state and loading its
 * video rows from the network when it expands.
 */
@SuppressLint("NotifyDataSetChanged")
fun openOrCloseSubChapter(
    targetCell: SubChapterCell,
    unicourseId: Int?,
    adapter: LmAdapter,
    teacherName: String,
    clickListener: View.OnClickListener,
    lifecycleScope: LifecycleCoroutineScope,
    recyclerView: RecyclerView
) {
    val viewType = targetCell.viewType
    val subChapterItem = targetCell.data as? SubChapterItem
    if (subChapterItem != null && subChapterItem.checked) {
        val targetIndex = adapter.items.indexOf(targetCell)
        val itemSize = adapter.items.size
        if (targetIndex != -1 && itemSize > 0) {
            adapter.prepareSnapshot()
            // Remove the rows that follow the target and are nested deeper than it
            for (index in (targetIndex + 1) until itemSize) {
                if ((adapter.items[targetIndex + 1] as BaseContentProvider).viewType > viewType) {
                    adapter.items.removeAt(targetIndex + 1)
                } else {
                    break
                }
            }
            subChapterItem.checked = false
            adapter.dispatchDiff(false)
            adapter.notifyDataSetChanged()
        }
    } else {
        lifecycleScope.launch(Dispatchers.Main) {
            // Load the videos of this sub chapter off the main thread
            val response = getNetResultWithStatus(Dispatchers.IO) {
                ApiManager.Instance.userCourseApi.getCourseVideos(
                    subChapterItem?.entity?.id, subChapterItem?.entity?.course_id, unicourseId
                )
            }
            // A response that arrives after the row was already expanded by an earlier tap is
            // ignored, so the videos are inserted only once.
            if (response.netStatus == NetStatus.NORMAL && subChapterItem?.checked != true) {
                adapter.prepareSnapshot()
                subChapterItem?.checked = true
                // The index is looked up after the request returns, so it reflects any list
                // changes made while the request was running.
                val targetIndex = adapter.items.indexOf(targetCell)
                val course = response.data
                var addIndex = targetIndex + 1
                if (targetIndex != -1 && !course.isNullOrEmpty()) {
                    // position is one-based, so the first video gets 1.
                    course.forEachIndexed { index, entity ->
                        val videoItem = VideoItemData(
                            entity, position = index + 1,
                            groupId = subChapterItem?.pid,
                            parentId = subChapterItem?.entity?.id
                        )
                        adapter.insertItem(
                            addIndex, LessonVideoItem(
                                videoItem, teacherName, clickListener
                            )
                        )
                        addIndex++
                    }
                }
                adapter.dispatchDiff(false)
                adapter.notifyDataSetChanged()
                smoothScrollToPositionSafely(targetIndex, recyclerView)
            }
        }
    }
}

/**
 * Maps null, zero and negative values to 0, for example -3 gives 0 and 5 gives 5.
 */
fun Int?.toPositiveOrZero(): Int {
    return if (this != null && this > 0) this else 0
}

/**
 * Jumps to the position without animation. Negative positions such as -1 from a failed indexOf are
 * ignored, and any exception is reported with the position instead of being thrown.
 */
fun scrollToPositionSafely(position: Int, recyclerView: RecyclerView) {
    if (position >= 0) {
        try {
            recyclerView.scrollToPosition(position)
        } catch (e: Exception) {
            CrashReport.postCatchedException(
                Exception("AfterExt tryScrollToTarget $position", e)
            )
        }
    }
}

/**
 * Same as scrollToPositionSafely but animates the scroll. Both toggle functions call it after
 * expanding a row.
 */
fun smoothScrollToPositionSafely(position: Int, recyclerView: RecyclerView) {
    if (position >= 0) {
        try {
            recyclerView.smoothScrollToPosition(position)
        } catch (e: Exception) {
            CrashReport.postCatchedException(
                Exception("AfterExt tryScrollToTarget $position", e)
            )
        }
    }
}
