/*
 * Passes the image path and owning activity to ImageSaveUtil; the dialog stays open until the
 * utility calls back through either of its two callbacks.
 */
package com.ixrotix.course.view.web

import android.app.Dialog
import com.alvotec.core.util.ImageSaveUtil

class ExpandNoteImageSaver(
    private val activity: WebActivity,
    private val path: String,
    private val dialog: Dialog
) {
    fun save() {
        // both callbacks close the dialog
        ImageSaveUtil.instance.save(activity,
            path,
            {
                dialog.dismiss()
            },
            {
                dialog.dismiss()
            })
    }
}
