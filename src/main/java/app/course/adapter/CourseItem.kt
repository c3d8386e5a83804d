/*
 * Binds one course entity into a card row for the shared recycler list. createViewHolder inflates
 * the card layout, and bindViewHolder fills the cover, type label, title with subject label,
 * section counts, price and teacher from the UserCourseEntity held by the base provider. The
 * caller supplies one click listener for all rows, and each bound row carries its entity in the
 * view tag for that listener to read.
 */
package app.course.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selvabex.huileya.R
import app.drawable.bindCourseLabel
import app.drawable.getCourseTypeText
import app.list.BaseContentProvider
import app.ui.util.dpToPx
import app.ui.util.formatString
import app.ui.util.intOrZero
import app.ui.util.spToPx
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import com.alvotec.core.extension.loadUrlWithRoundWithDefault
import com.ixrotix.business.data.raw.UserCourseEntity
import com.ixrotix.business.formatPrice

class CourseItem(entity: UserCourseEntity, private val clickListener: View.OnClickListener) : BaseContentProvider(entity) {

    /**
     * Returned by getViewType; LessonVideoItem's divider logic compares such values between
     * neighbouring rows.
     */
    private val VIEW_TYPE = 0

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.d_course_item, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    override fun getViewType(): Int = VIEW_TYPE

    /**
     * When the provider's data is not a UserCourseEntity, binding is skipped and the recycled
     * views keep whatever they last showed.
     */
    override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? UserCourseEntity)?.let { data ->
            (viewHolder.getView(R.id.iv_cover) as ImageView).loadUrlWithRoundWithDefault(data.cover, dpToPx(6), placeholder = R.mipmap.ic_hly_homepage_quality_course_placeholder)
            val typeView = viewHolder.getView(R.id.tv_label) as TextView
            typeView.text = data.course_type.getCourseTypeText()
            val titleView = viewHolder.getView(R.id.tv_title) as TextView
            val courseTypeView = viewHolder.getView(R.id.tv_course_label) as TextView
            bindCourseLabel(titleView,courseTypeView,data.name ?: "",data.subject_ip_name ?: "")
            val videoCount: Int = data.video_section.intOrZero()
            val liveCount: Int = data.live_section.intOrZero()
            val courseCount = viewHolder.getView(R.id.tv_course_count) as TextView
            // The count text depends on which counts are positive. For example, 3 videos and 2
            // lives use the combined template, 3 videos and 0 lives use the video-only one, and
            // both zero set empty text so a recycled row shows nothing.
            courseCount.text = when {
                videoCount > 0 && liveCount > 0 -> formatString(R.string.x_video_x_live, videoCount, liveCount)
                videoCount > 0 -> formatString(R.string.video_course_count_x, videoCount)
                liveCount > 0 -> formatString(R.string.live_course_count_x, liveCount)
                else -> ""
            }
            val priceView = viewHolder.getView(R.id.tv_course_price) as TextView
            // The 12sp span covers only index 0 to 1, the first character of the formatted price
            // string, so that one character is drawn at a different size from the rest.
            val spannableString = SpannableString(formatString(R.string.dollar_x, data.price.formatPrice()))
            spannableString.setSpan(AbsoluteSizeSpan(spToPx(12)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            priceView.text = spannableString
            (viewHolder.getView(R.id.iv_teacher_icon) as ImageView).loadUrlInCircleWithPlaceHolder(data.head_img, R.mipmap.ic_teacher_default)
            val teacherName = viewHolder.getView(R.id.tv_teacher_name) as TextView
            teacherName.text = data.teacher_name
            // The entity goes in the tag so the single shared listener can tell which course was
            // tapped.
            viewHolder.itemView.tag = data
            viewHolder.itemView.setOnClickListener(clickListener)
        }
    }
}
