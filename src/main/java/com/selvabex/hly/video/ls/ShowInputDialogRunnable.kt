/*
 * Shows the chat input dialog when run and routes the submitted text. In bullet mode the text is
 * sent as a custom message. Otherwise it is saved as a note for the current lesson, unless
 * noteDisabled is set, in which case the text is dropped.
 */
package com.selvabex.hly.video.ls

import app.living.chat.LivingInputDialog as InputTextDialog
import com.selvabex.hly.course.after.toPositiveOrZero as toSafeId

class ShowInputDialogRunnable(
    val activity: HLYLivingStreamActivity,
    val isBullet: Boolean,
    val text: String?,
    val noteDisabled: Boolean,
) : Runnable {
    override fun run() {
        InputTextDialog(activity, isBullet, text) { content: String ->
            if (isBullet) {
                activity.livingViewModel.sendCustomMessage(content)
            } else if (!noteDisabled) {
                // save the typed text as a note of the current lesson
                activity.noteViewModel.tryAddNoteData(
                    activity.player.isLiveStream(),
                    activity.livingViewModel.courseIdEntity.unionCourseId.toSafeId(),
                    activity.livingViewModel.courseIdEntity.excellentCourseId,
                    activity.livingViewModel.courseIdEntity.livePackageId,
                    activity.livingViewModel.courseIdEntity.liveId,
                    content
                ) {
                    // loadingFlag is set to true inside the callback passed to tryAddNoteData, not
                    // before the call.
                    activity.noteViewModel.loadingFlag.value = true
                }
            }
        }.show()
    }
}
