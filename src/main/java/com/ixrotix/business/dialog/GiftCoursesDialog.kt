/*
 * Shows a list of gift courses as a dialog pinned to the bottom of the screen and as wide as the
 * screen. onCreate inflates the layout, then builds one HLYGiftCourseView per entry in courses,
 * filling cover, teacher, title, lesson counts and buy count, and adds the cards to ll_content in
 * list order. One GiftCourseClickListener is shared by the close text and every card; it reads the
 * course back from the card's tag and passes it with this dialog to onItemClick, so closing after
 * a pick is left to that callback.
 */
package com.ixrotix.business.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.selvabex.huileya.R
import app.ui.util.dpToPx
import app.ui.util.formatString
import app.ui.util.getScreenHeight
import app.ui.util.getScreenWidth
import app.ui.util.intOrZero
import app.widget.dialog.autodismiss.autoDismissDialog
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import com.alvotec.core.extension.loadUrlWithRoundWithDefault
import com.ixrotix.business.bindTextWithViews
import com.ixrotix.business.data.raw.CourseWithTeacherEntity
import com.ixrotix.business.widget.HLYGiftCourseView

class GiftCoursesDialog(
    val activity: BaseActivity,
    val onItemClick: ((CourseWithTeacherEntity, GiftCoursesDialog) -> Unit)?,
    val courses: List<CourseWithTeacherEntity>, context: Context, themeResId: Int
) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d_gift_courses)
        autoDismissDialog(activity)

        val window = this.window
        // A transparent window background lets the layout's own shape show, and BOTTOM gravity
        // anchors the dialog to the foot of the screen.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.BOTTOM)

        val layoutParams = window?.attributes

        layoutParams?.let {
            it.width = getScreenWidth(activity)
        }

        val sv_content = findViewById<ScrollView>(R.id.sv_content)
        val ll_content = findViewById<LinearLayout>(R.id.ll_content);
        val tv_close = findViewById<TextView>(R.id.tv_close)

        val commonClickListener = GiftCourseClickListener(this)
        tv_close.setOnClickListener(commonClickListener)

        // With more than three courses the scroll area is capped at two thirds of the screen
        // height, e.g. 1800 px gives 1800 / 3 * 2 = 1200 px, with the integer division done first;
        // three or fewer keep the layout's height.
        if (courses.size > 3) {
            sv_content.layoutParams.height = getScreenHeight(activity) / 3 * 2
        }

        // Margins are converted to pixels once, outside the loop, and reused for every card.
        val horizontalMargin = 16.dpToPx()
        val bottomMargin = 8.dpToPx()
        for (course in courses) {
            val delicateCourseView = HLYGiftCourseView(activity);

            delicateCourseView.ivImg.loadUrlWithRoundWithDefault(course.info?.cover, 6.dpToPx())
            delicateCourseView.tvTeacherName.text = course.teacher?.name
            delicateCourseView.ivTeacherIcon.loadUrlInCircleWithPlaceHolder(
                course.teacher?.head_img,
                R.mipmap.ic_teacher_default
            )

            val tvTitleLabel = delicateCourseView.tvTitleLabel
            val tvTitle = delicateCourseView.tvTitle
            val label = course.info?.subject_ip_name
            val isLabelEmpty = label.isNullOrEmpty()
            val title = course.info?.name;

            // Without a subject label the label view is made INVISIBLE rather than GONE, so it
            // still takes up its space; a null title is shown as an empty string.
            if (isLabelEmpty) {
                tvTitleLabel.visibility = View.INVISIBLE
                tvTitle.text = "${title ?: ""}"
            } else {
                tvTitleLabel.text = label;
                tvTitleLabel.visibility = View.VISIBLE
                bindTextWithViews(tvTitle, "${title ?: ""}", 4.dpToPx(), tvTitleLabel)
            }

            val videoCount = course.info?.video_section.intOrZero()
            val liveCount = course.info?.live_section.intOrZero()
            // The counts choose one of four texts: both above zero gives the combined string, e.g.
            // 5 video and 0 live gives only the video count string, and 0 and 0 leave the subtitle
            // empty.
            val countTips = if (videoCount > 0 && liveCount > 0) {
                R.string.x_video_x_live.formatString(videoCount, liveCount)
            } else if (videoCount > 0) {
                R.string.video_course_count_x.formatString(videoCount)
            } else if (liveCount > 0) {
                R.string.live_course_count_x.formatString(liveCount)
            } else ""


            delicateCourseView.tvSubTitle.text = countTips
            delicateCourseView.tvAction.text = "${course.info?.buy_num.intOrZero()}"

            val layoutParams = LinearLayout.LayoutParams(
                MATCH_PARENT, WRAP_CONTENT
            )
            layoutParams.bottomMargin = bottomMargin
            layoutParams.leftMargin = horizontalMargin
            layoutParams.rightMargin = horizontalMargin
            delicateCourseView.layoutParams = layoutParams

            // The tag carries the course so the shared listener can pass it to onItemClick.
            delicateCourseView.tag = course;
            delicateCourseView.setOnClickListener(commonClickListener)
            ll_content.addView(delicateCourseView)
        }

    }
}
