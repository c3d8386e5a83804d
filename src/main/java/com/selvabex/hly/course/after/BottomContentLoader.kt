/*
 * Loads a course's bottom list over the network and rebuilds the activity's bottomAdapter from the
 * results. load turns each returned live into a LiveCell. loadChapters makes three requests in
 * turn: chapters, the last-watch record, then the videos of one chosen sub-chapter. It then lays
 * out chapter, sub-chapter and video rows. Both methods read the activity's courseType, courseId
 * and courseWithTeacher, and both turn the rl_bottom refresh spinner on and off around their work
 * only when showLoading is set and the activity is not finishing.
 */
package com.selvabex.hly.course.after

import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.ui.view.FixBugSwipeRefreshLayout
import com.ixrotix.business.data.raw.CourseEntity
import com.ixrotix.business.data.raw.UserCourseLiveEntity
import com.ixrotix.business.manager.ApiManager
import app.course.chapter.LiveCell
import com.selvabex.huileya.R.id as IdRes2
import kotlinx.coroutines.Dispatchers
import com.selvabex.huileya.R
import app.course.chapter.ChapterCell
import app.course.chapter.ChapterItem
import app.course.chapter.LessonVideoItem
import app.course.chapter.SubChapterCell
import app.course.chapter.SubChapterItem
import app.course.chapter.VideoItemData
import com.ixrotix.business.data.req.GetUserLastWatchReq

/**
 * Fills the activity's bottom list: [load] with a live course's lives, [loadChapters] with a video
 * course's chapters, its last-watched sub-chapter and that sub-chapter's videos.
 */
class BottomContentLoader(private val course: CourseEntity, private val activity: HLYCourseListActivity, private val showLoading: Boolean) {
    suspend fun load() {
        if (!activity.isFinishing && showLoading) activity.findViewById<FixBugSwipeRefreshLayout>(IdRes2.rl_bottom).isRefreshing = true
        // Only a course type of 1 sends the course id; all others send 0
        val bottomResult = getNetResultWithStatus(Dispatchers.IO) { ApiManager.Instance.userCourseApi.getCourseLives(course.id, if (activity.courseType == 1) activity.courseId.toPositiveOrZero() else 0) }
        // The adapter is cleared only after the request returns, so the old rows stay visible
        // while it is in flight.
        activity.bottomAdapter.clear()
        if (bottomResult.netStatus == NetStatus.NORMAL) {
            // A NORMAL status whose data is null or an empty list still ends with the empty cell.
            val bottomList = bottomResult.data as List<UserCourseLiveEntity>?
            if (bottomList.isNullOrEmpty()) activity.bottomAdapter.showEmptyCell()
            else
                bottomList.forEach {
                    // A missing course, teacher or name gives an empty teacher string instead of
                    // null.
                    activity.bottomAdapter.add(LiveCell(it, activity.courseWithTeacher?.teacher?.name ?: "", activity))
                }
        } else
            if (bottomResult.netStatus == NetStatus.EMPTY)
                // An EMPTY status shows the empty cell, and every other non-normal status shows
                // the error cell.
                activity.bottomAdapter.showEmptyCell()
            else activity.bottomAdapter.showErrorCell()
        // The condition is checked again here, so a spinner whose activity started finishing
        // during the request is left as it is.
        if (!activity.isFinishing && showLoading) activity.findViewById<FixBugSwipeRefreshLayout>(IdRes2.rl_bottom).isRefreshing = false
    }

    suspend fun loadChapters() {
        if (!activity.isFinishing && showLoading) {
            activity.findViewById<FixBugSwipeRefreshLayout>(R.id.rl_bottom).isRefreshing =
                true
        }

        // The requests run one after another; each getNetResultWithStatus call suspends until its
        // result arrives.
        val chapterResults = getNetResultWithStatus(Dispatchers.IO) {
            ApiManager.Instance.userCourseApi.getCourseChapters(
                course.id,
                if (activity.courseType == 1) activity.courseId.toPositiveOrZero() else 0
            )
        }
        val lastWatchRequest = getNetResultWithStatus(Dispatchers.IO) {
            ApiManager.Instance.userCourseApi.updateLastWatch(
                GetUserLastWatchReq(
                    if (activity.courseType == 1) activity.courseId.toPositiveOrZero() else 0,
                    course.id
                )
            )
        }
        // Only the data of the last-watch result is read and its status is ignored, so a failed
        // request reads as null and leads to the fallback below.
        val lastWatchEntity = lastWatchRequest.data
        var chapterId = lastWatchEntity?.chapter_id
        val videoResults = run {
            // Without a recorded last-watched chapter, fall back to the first sub-chapter
            if (chapterId == null || chapterId == 0) {
                // The catch covers an empty chapter list or an empty first sub-chapter list, where
                // get(0) throws; chapterId then stays null.
                try {
                    chapterId = chapterResults.data?.get(0)?.subchapter?.get(0)?.id
                } catch (e: Exception) {
                    chapterId = null
                }
            }
            // The video request runs only when an id was found; otherwise videoResults is null and
            // no video rows are added.
            chapterId?.let {
                getNetResultWithStatus(Dispatchers.IO) {
                    ApiManager.Instance.userCourseApi.getCourseVideos(
                        it,
                        course.id,
                        if (activity.courseType == 1) activity.courseId.toPositiveOrZero() else 0
                    )
                }
            }
        }
        val videos = videoResults?.data

        val adapter =
            activity.bottomAdapter
        adapter.clear()
        // The chapter status alone picks the layout, while the video status is never checked.
        if (chapterResults.netStatus == NetStatus.NORMAL) {
            val chapters = chapterResults.data
            if (chapters.isNullOrEmpty()) {
                adapter.showEmptyCell()
            } else if (chapters.size == 1) {
                val chapter = chapters[0]
                val subchapter = chapter.subchapter
                if (!subchapter.isNullOrEmpty()) {
                    subchapter.forEach {
                        val item = SubChapterCell(
                            SubChapterItem(
                                it,
                                chapter.id
                            ), activity
                        )
                        adapter.addItem(item)
                        // chapterId, whether it came from the last-watch chapter_id or from the
                        // fallback, is matched against sub-chapter ids.
                        if (chapterId != null && chapterId == it.id) {
                            (item.data as? SubChapterItem)?.checked = true
                            // index + 1 numbers the videos from 1 in the order the server returned
                            // them.
                            videos?.forEachIndexed { index, it1 ->
                                adapter.addItem(
                                    LessonVideoItem(
                                        VideoItemData(
                                            it1,
                                            index + 1,
                                            chapter.id, it.id
                                        ), activity.courseWithTeacher?.teacher?.name.orEmpty(),
                                        activity
                                    )
                                )
                            }
                        }
                    }
                } else {
                    adapter.showEmptyCell()
                }
            } else {
                // isContinue stays true only if no chapter has any sub-chapters.
                var isContinue = true
                chapters.forEach { chapter ->
                    val subchapter = chapter.subchapter
                    // A chapter without sub-chapters gets no row at all, not even a header.
                    if (!subchapter.isNullOrEmpty()) {
                        isContinue = false
                        val item =
                            ChapterCell(
                                ChapterItem(
                                    chapter
                                ), activity
                            )
                        adapter.addItem(item)
                        subchapter.forEach {
                            // With several chapters, only the matching sub-chapter gets a row
                            // under its header, which is marked open. Headers of other chapters
                            // appear with none of their sub-chapters.
                            if (chapterId != null && chapterId == it.id) {
                                val item1 =
                                    SubChapterCell(
                                        SubChapterItem(
                                            it,
                                            chapter.id
                                        ), activity
                                    )
                                adapter.addItem(item1)
                                (item.data as? ChapterItem)?.open = true
                                (item1.data as? SubChapterItem)?.checked = true
                                videos?.forEachIndexed { index, it1 ->
                                    adapter.addItem(
                                        LessonVideoItem(
                                            VideoItemData(
                                                it1,
                                                index + 1,
                                                chapter.id,
                                                it.id
                                            ), activity.courseWithTeacher?.teacher?.name.orEmpty(),
                                            activity
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // Every chapter lacked sub-chapters and no row was added, so the empty cell is
                // shown.
                if (isContinue) {
                    adapter.showEmptyCell()
                }
            }
        } else if (chapterResults.netStatus == NetStatus.EMPTY) {
            adapter.showEmptyCell()
        } else {
            adapter.showErrorCell()
        }

        // The spinner is switched off only under the same conditions used to switch it on.
        if (!activity.isFinishing && showLoading) {
            activity.findViewById<FixBugSwipeRefreshLayout>(R.id.rl_bottom).isRefreshing =
                false
        }
    }
}
