/*
 * Shows one course that a coupon can be used on, as a list row. createViewHolder inflates the
 * course layout, and bindViewHolder fills it from the CouponUsefulCourseEntity held as data. The
 * entity is also stored as the row's tag, so the one shared click listener can tell which course
 * was tapped.
 */
package app.coupon.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.drawable.bindCourseLabel
import app.drawable.getCourseTypeText
import app.list.BaseContentProvider
import app.ui.util.dpToPx
import app.ui.util.formatString
import app.ui.util.intOrZero
import app.ui.util.spToPx
import com.selvabex.huileya.R
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import com.alvotec.core.extension.loadUrlWithRoundWithDefault
import com.ixrotix.business.data.raw.CouponUsefulCourseEntity
import com.ixrotix.business.formatPrice

/**
 * clickListener is shared by all rows and gets the tapped item view, whose tag holds that row's
 * entity.
 */
class CouponCourseItem(entity: CouponUsefulCourseEntity, private val clickListener: View.OnClickListener) : BaseContentProvider(entity) {

    /**
     * No member here changes viewType, so every CouponCourseItem reports view type 0.
     */
    private var viewType = 0

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.c_coupon_course, parent, false)
        )
    }

    override fun getItemViewType(): Int {
        return viewType
    }

    override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? CouponUsefulCourseEntity)?.apply {
            with(viewHolder) {

                getView<ImageView>(R.id.iv_cover).loadUrlWithRoundWithDefault(
                    url = cover,
                    radius = 6.dpToPx(),
                    placeholder = R.mipmap.ic_hly_homepage_quality_course_placeholder
                )

                getView<TextView>(R.id.tv_label).text = course_type.getCourseTypeText()

                val tvTitle = getView<TextView>(R.id.tv_title)
                val tvCourseLabel = getView<TextView>(R.id.tv_course_label)
                // A null name or subject_ip_name is passed on as an empty string.
                bindCourseLabel(tvTitle, tvCourseLabel, name ?: "", subject_ip_name ?: "")

                val videCount = video_section.intOrZero()
                val liveCount = live_section.intOrZero()
                getView<TextView>(R.id.tv_course_count).apply {
                    // The branches run in order. For example, 3 videos and 2 lives use the
                    // combined string, 3 and 0 use the video-only count, and 0 and 0 leave the
                    // text empty.
                    text = when {

                        videCount > 0 && liveCount > 0 -> formatString(R.string.x_video_x_live, videCount, liveCount)
                        videCount > 0 -> formatString(R.string.video_course_count_x, videCount)
                        liveCount > 0 -> formatString(R.string.live_course_count_x, liveCount)
                        else -> ""
                    }
                }

                getView<TextView>(R.id.tv_course_price).apply {

                    text = SpannableString(formatString(R.string.dollar_x, formatPrice(price))).apply {
                        // Only the first character of the formatted price is set to an absolute 12
                        // sp. The rest keeps the TextView's own size.
                        setSpan(AbsoluteSizeSpan(12.spToPx()), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }

                }

                getView<ImageView>(R.id.iv_teacher_icon).loadUrlInCircleWithPlaceHolder(head_img, R.mipmap.ic_teacher_default)
                getView<TextView>(R.id.tv_teacher_name).text = teacher_name

                // The tag and listener are set on every bind, so a recycled holder always points
                // at its current course.
                itemView.tag = this@apply
                itemView.setOnClickListener(clickListener)
            }
        }
    }

}
