/*
 * Handles clicks inside GiftCoursesDialog by view type: a TextView closes the dialog, while a
 * DelicateCourseView hands the CourseWithTeacherEntity in its tag to the dialog's onItemClick.
 */
package com.ixrotix.business.dialog

import android.view.View
import android.widget.TextView
import com.ixrotix.business.data.raw.CourseWithTeacherEntity
import com.ixrotix.business.widget.DelicateCourseView

class GiftCourseClickListener(
    private val dialog: GiftCoursesDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (v is TextView) {
            dialog.dismiss()
        } else if (v is DelicateCourseView) {
            // A view without that tag type, or a null onItemClick, makes the click do nothing.
            val entity = v.tag as? CourseWithTeacherEntity ?: return
            dialog.onItemClick?.invoke(entity, dialog)
        }
    }

}
