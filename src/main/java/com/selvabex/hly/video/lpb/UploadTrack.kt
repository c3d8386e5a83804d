/*
 * Reports study progress for the receiver's current course. It builds a RecordStudyTimeReq from
 * course ids, titles, the current epoch time and the given times, then sends it. Any exception is
 * swallowed, and ready is cleared afterwards in every case.
 */
package com.selvabex.hly.video.lpb

import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.req.RecordStudyTimeReq
import com.ixrotix.business.manager.ApiManager
import app.session.UserCache
import app.living.state.LivingCourseHolder as TrackUploader

/**
 * 上传学习时间记录
 *
 * 开始时间和结束时间传递后台的为秒
 */
suspend fun TrackUploader.uploadTrack(curTime: Long, totalTime: Long) {
    try {
        // With no course nothing is sent, yet the finally block still clears ready.
        course?.let {
            // Epoch time, curTime and totalTime are truncated by dividing by 1000, so 90500
            // becomes "90". Missing titles become "0", and union courses send unioncourse_id in
            // the third slot.
            val req = RecordStudyTimeReq(
                "${it.type}", "2",
                "${if (it.isUnionCourse) it.unioncourse_id else it.course_id}", "0",
                "${it.id}", title ?: "0",
                "0", subtitle ?: "0",
                "0", "0",
                "${System.currentTimeMillis() / 1000}",
                "${it.course_id}", "0",
                "0", "0",
                "${curTime / 1000}", "${totalTime / 1000}",
                "${UserCache.user?.id}"
            )
            getNetResultWithStatus { ApiManager.Instance.playbackApi.recordStudyTime(req) }
        }
    } catch (e: Exception) {
        // upload failures are ignored
    } finally {
        ready = false
    }
}
