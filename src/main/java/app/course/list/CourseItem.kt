/*
 * Binds one course entity into a recycler list row: createViewHolder inflates the row and
 * bindViewHolder fills it through the set* helpers, each split on whether the course is an open
 * course. Each helper writes every property it touches in both branches, so a recycled row keeps
 * nothing from the other kind of course. The entity goes into an ItemPayload on the row's tag,
 * which lets the click listener tie a click to this course.
 */
package app.course.list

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
import app.ui.util.getDrawable
import app.ui.util.intOrZero
import app.ui.util.string
import app.device.formatDateMinute
import app.device.parseDateTimeToLong
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrlWithRound
import com.ixrotix.business.data.raw.CourseEntity
import com.ixrotix.business.formatPrice

class CourseItem(
    entity: CourseEntity,
    val clickListener: View.OnClickListener
) : BaseContentProvider(entity) {

    // field without accessor, so it does not clash with getViewType()
    @JvmField
    var viewType: Int = 0

    /**
     * INVISIBLE, unlike GONE, still takes layout space, so the row keeps the same layout with or
     * without the label.
     */
    fun setLabel(view: TextView, entity: CourseEntity) {
        if (entity.isOpenCourse()) {
            view.visibility = View.VISIBLE
            view.text = R.string.open_course.string()
        } else {
            view.visibility = View.INVISIBLE
        }
    }

    /**
     * Open courses show their start time, and other courses show section counts. For example, 3
     * video and 0 live sections give the video-only string with 3, while both zero give an empty
     * string that clears text left by a recycled row.
     */
    fun setSubTitle(view: TextView, entity: CourseEntity) {
        val text = if (entity.isOpenCourse()) {
            R.string.x_time_open_course.formatString(entity.teaching_start_time?.parseDateTimeToLong().formatDateMinute())
        } else {
            val videoCount = entity.video_section.intOrZero()
            val liveCount = entity.live_section.intOrZero()
            if (videoCount > 0 && liveCount > 0) {
                R.string.x_video_x_live.formatString(videoCount, liveCount)
            } else if (videoCount > 0) {
                R.string.video_course_count_x.formatString(videoCount)
            } else if (liveCount > 0) {
                R.string.live_course_count_x.formatString(liveCount)
            } else {
                ""
            }
        }
        view.text = text
    }

    /**
     * attachToRoot is false because the recycler attaches the view itself; parent only supplies
     * layout params.
     */
    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.c_hly_teacher_course, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    override fun getViewType(): Int {
        return viewType
    }

    override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        // If data is not a CourseEntity, nothing is bound and the row keeps its old content.
        val entity = data as? CourseEntity
        entity?.let {
            viewHolder.itemView.run {

                // 标签
                setLabel(viewHolder.getView(R.id.tv_course_label), it)

                // 封面
                viewHolder.getView<ImageView>(R.id.iv_course_img).loadUrlWithRound(it.cover, 6.dpToPx())

                // 标题
                CourseTableUtils.bindCourseLabel(
                    viewHolder.getView(R.id.tv_title),
                    viewHolder.getView(R.id.tv_title_label),
                    it.name,
                    it.subject_ip_name
                )
                // 副标题
                setSubTitle(viewHolder.getView(R.id.tv_sub_title), it)

                // 报名按钮
                setActionButton(viewHolder.getView(R.id.tv_action), it)

                // 报名状态/售价
                setStatusText(viewHolder.getView(R.id.tv_action_show), it)

                tag = ItemPayload(0, third = it)
                setOnClickListener(clickListener)
            }
        }
    }

    fun setActionButton(view: TextView, entity: CourseEntity) {
        if (entity.isOpenCourse()) {
            view.text = R.string.free_sign_up.string()
            // 0xFF8A61FF is beyond Int range, so the literal is a Long and toInt() yields the
            // signed ARGB Int.
            view.setTextColor(0xFF8A61FF.toInt())
            view.setBackgroundResource(R.drawable.open_course_btn_normal)
        } else {
            view.text = R.string.go_to_learn.string()
            view.setTextColor(0xFFFFFFFF.toInt())
            view.setBackgroundResource(R.mipmap.action_in_status_bg)
        }
    }

    fun setStatusText(view: TextView, entity: CourseEntity) {
        if (entity.isOpenCourse()) {
            view.compoundDrawablePadding = 4.dpToPx()
            R.mipmap.teacher_course_fire_icon.getDrawable()?.apply {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its intrinsic size. If getDrawable returns null, let passes null and no icon
                // shows.
                this.setBounds(0, 0, this.intrinsicWidth, this.intrinsicHeight);
            }.let {
                view.setCompoundDrawables(it, null, null, null)
            }
            view.textSize = 11f
            view.setTextColor(0xFF8A61FF.toInt())
            view.text = R.string.x_people_already_learn.formatString(entity.buy_num.intOrZero())
        } else {
            // This clears the icon and padding the open-course branch may have left on a recycled
            // view.
            view.compoundDrawablePadding = 0
            view.setCompoundDrawables(null, null, null, null)
            view.textSize = 16f
            view.setTextColor(0xFFFF3B2F.toInt())
            view.text = R.string.dollar_x.formatString(entity.price.formatPrice())
        }
    }
}
