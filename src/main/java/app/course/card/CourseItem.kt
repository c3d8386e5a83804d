/*
 * Binds a course entity into the course card layout: cover, type label, title with its label, a
 * lesson-count subtitle, and the teacher's avatar and name. The adapter first gets a holder from
 * onCreateViewHolder. onBindViewHolder then casts the stored data and hands it to bindCourse,
 * which also stores a CourseItemTag on the row and attaches the click listener given to the
 * constructor.
 */
package app.course.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.drawable.CourseTableUtils
import com.selvabex.huileya.R
import app.list.BaseContentProvider
import app.ui.util.dpToPx
import app.ui.util.formatString
import app.ui.util.intOrZero
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import com.alvotec.core.extension.loadUrlWithRoundWithDefault
import com.ixrotix.business.data.raw.CourseWithTeacherEntity2

/**
 * 课程
 */
class CourseItem(data: Any, val clickListener: View.OnClickListener) : BaseContentProvider(data) {

    /**
     * Because of JvmField this is a plain Java field with no getter or setter; getItemType returns
     * whatever value callers set, 0 by default.
     */
    @JvmField
    var itemType: Int = 0

    override fun getItemType(): Int = itemType

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.c_hly_learn, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        val courseData = data as? CourseWithTeacherEntity2
        if (courseData != null) {
            bindCourse(viewHolder, courseData)
        }
    }

    fun bindCourse(holder: BaseRecyclerViewHolder, data: CourseWithTeacherEntity2) {
        holder.getView<TextView>(R.id.tv_course_label).text =
            CourseTableUtils.getCourseTypeText(data.course?.type, 0)
        holder.getView<ImageView>(R.id.iv_img).loadUrlWithRoundWithDefault(data.course?.cover, 6.dpToPx())
        CourseTableUtils.bindCourseLabel(
            holder.getView<TextView>(R.id.tv_title), holder.getView<TextView>(R.id.tv_title_label),
            data.course?.name, data.course?.subject_ip_alias
        )
        val subTitleView = holder.getView<TextView>(R.id.tv_sub_title)
        val videoSection = data.course?.video_section.intOrZero()
        val liveSection = data.course?.live_section.intOrZero()
        // The subtitle depends on which counts are positive. Video 3 and live 2 gives the combined
        // string with both numbers. Video 3 and live 0 gives the video-only string with 3. Both 0
        // leaves the subtitle empty.
        subTitleView.text = if (videoSection > 0 && liveSection > 0) {
            R.string.x_video_line_x_live.formatString(videoSection, liveSection)
        } else if (videoSection > 0) {
            R.string.video_course_count_x.formatString(videoSection)
        } else if (liveSection > 0) {
            R.string.live_course_count_x.formatString(liveSection)
        } else ""
        holder.getView<ImageView>(R.id.iv_teacher_icon).loadUrlInCircleWithPlaceHolder(
            data.teacher?.head_img,
            R.drawable.ic_teacher_default
        )
        holder.getView<TextView>(R.id.tv_teacher_name).text = data.teacher?.name
        // The tag passes the literal 1 as the first argument, leaves the second null and puts the
        // entity third, so the clicked view carries the course.
        holder.itemView.tag = CourseItemTag(1, course = data)
        holder.itemView.setOnClickListener(clickListener)
    }
}
