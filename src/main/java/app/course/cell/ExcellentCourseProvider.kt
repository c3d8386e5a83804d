/*
 * Binds one featured-course card: a rounded cover, a title with its course label, a lesson-count
 * line, the price, and the teacher's avatar and name. The whole card has the entity as its tag and
 * uses the shared click listener, so the listener can read which course was tapped from the
 * clicked view.
 */
package app.course.cell

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import com.alvotec.core.extension.loadUrlWithRound
import com.ixrotix.business.data.raw.HLYExcellentCourseWithTeacherEntity
import com.ixrotix.business.formatPrice
import app.drawable.CourseTableUtils
import com.selvabex.huileya.R
import app.list.BaseContentProvider
import app.ui.util.dpToPx
import app.ui.util.formatString
import app.ui.util.intOrZero
import app.ui.util.spToPx

class ExcellentCourseProvider(entity: HLYExcellentCourseWithTeacherEntity, private val clickListener: View.OnClickListener) : BaseContentProvider(entity) {

    override fun getViewType() = 0

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.c_hly_delicacy_course, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        val entity = this.data as? HLYExcellentCourseWithTeacherEntity
        // Data of any other type leaves the card unbound.
        if (entity == null) {
            return
        }
        //展示封面图
        viewHolder.getView<ImageView>(R.id.iv_cover).loadUrlWithRound(entity.cover, 6.dpToPx())

        //展示标题，并设置对应的标签
        val tvTitle = viewHolder.getView<TextView>(R.id.tv_title)
        val tvTag = viewHolder.getView<TextView>(R.id.tv_course_label)
        // Null names become empty strings, so bindCourseLabel always receives non-null text.
        val name = entity.name ?: ""
        val subjectIpName = entity.subject_ip_name ?: ""
        CourseTableUtils.bindCourseLabel(tvTitle, tvTag, name, subjectIpName)

        //展示课程数目
        val videoSection = entity.video_section.intOrZero()
        val liveSection = entity.live_section.intOrZero()
        val tvCourseCount = viewHolder.getView<TextView>(R.id.tv_course_count)
        var text = ""
        // The text depends on which section kinds are present. With 3 video and 2 live sections
        // the combined string is used. With 3 and 0, only the video string is used. With both at
        // zero the text stays empty, which clears any value left by a recycled row.
        if (videoSection > 0 && liveSection > 0) {
            text = R.string.x_video_x_live.formatString(videoSection, liveSection)
        } else if (videoSection > 0) {
            text = R.string.video_course_count_x.formatString(videoSection)
        } else if (liveSection > 0) {
            text = R.string.live_course_count_x.formatString(liveSection)
        }
        tvCourseCount.text = text

        //展示价格
        val tvCoursePrice = viewHolder.getView<TextView>(R.id.tv_course_price)
        val priceStr = R.string.dollar_x.formatString(entity.price.formatPrice())
        val spannableString = SpannableString(priceStr)
        // AbsoluteSizeSpan's single-argument constructor takes pixels, so 12sp is converted first.
        val absoluteSizeSpan = AbsoluteSizeSpan(12.spToPx())
        // The span covers only index 0 to 1, the first character of the formatted price, which is
        // drawn at 12sp while the rest keeps the TextView's own size.
        spannableString.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tvCoursePrice.text = spannableString

        //展示教师信息
        val ivTeacherIcon = viewHolder.getView<ImageView>(R.id.iv_teacher_icon)
        ivTeacherIcon.loadUrlInCircleWithPlaceHolder(entity.teacher_info?.head_img, R.drawable.ic_teacher_default)
        val tvTeacherName = viewHolder.getView<TextView>(R.id.tv_teacher_name)
        // When teacher_info is null, the name is set to null, which the TextView shows as empty.
        tvTeacherName.text = entity.teacher_info?.name

        //设置点击事件
        viewHolder.itemView.tag = entity
        viewHolder.itemView.setOnClickListener(clickListener)
    }

}
