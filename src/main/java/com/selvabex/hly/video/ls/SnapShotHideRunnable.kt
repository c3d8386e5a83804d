/*
 * When run, hides the snapshot thumbnail, then asks noteViewModel to add a note for the current
 * course ids with no text content. The callback of that request sets loadingFlag to true.
 */
package com.selvabex.hly.video.ls

import android.view.View
import com.selvabex.huileya.R.id as IdRes
import com.ixrotix.business.widget.living.SnapShotThumbView

class SnapShotHideRunnable(
    val activity: HLYLivingStreamActivity,
) : Runnable {
    override fun run() {
        // If the thumbnail view is not found, the hide is skipped but the note is still added.
        activity.findViewById<SnapShotThumbView>(IdRes.snapThumbView)?.visibility = View.GONE
        activity.noteViewModel.tryAddNoteData(
            activity.player.isLiveStream(),
            uniCourseId = activity.livingViewModel.courseIdEntity.unionCourseId,
            excellentCourseId = activity.livingViewModel.courseIdEntity.excellentCourseId,
            livePackageId = activity.livingViewModel.courseIdEntity.livePackageId,
            liveId = activity.livingViewModel.courseIdEntity.liveId
        ) {
            activity.noteViewModel.loadingFlag.value = true
        }
    }
}
