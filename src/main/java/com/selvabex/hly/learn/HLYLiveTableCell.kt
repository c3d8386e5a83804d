/*
 * A recycler list cell that shows one live-class timetable entry. It inflates its own layout and
 * fills in the time range, course type label, title, source course, teacher avatar and name, and a
 * status action area. Binding happens only when the data is a MineCourseTimetableEntity. The
 * action area gets its colour, text, animation and background from the entry's live_status, and
 * routes taps to the listener passed in by the creator. On recycle, any running Lottie animation
 * in that area is cancelled before the base class recycles the cell.
 */
package com.selvabex.hly.learn

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import app.course.card.CourseItemTag
import app.drawable.CourseTableUtils
import app.drawable.DrawableResources
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.list.BaseContentProvider
import app.ui.util.formatString
import app.ui.util.intOrZero
import app.ui.util.toVisibility
import app.device.TimeUtils
import com.airbnb.lottie.LottieAnimationView
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import com.alvotec.core.log.L
import com.ixrotix.business.data.raw.MineCourseTimetableEntity

class HLYLiveTableCell(data: Any, val clickListener: View.OnClickListener) :
    BaseContentProvider(data), LifecycleObserver {

    /**
     * Returned as-is by getViewType and starts at 0, so any other view type must be assigned by
     * whoever creates the cell.
     */
    @JvmField
    var itemViewType: Int = 0

    override fun onViewRecycled() {
        // A failure while cancelling is only logged, and the finally block still runs the base
        // recycle.
        try {
            cancelLottie()
        } catch (e: Exception) {
            L.log(
                ("onViewRecycled Exception -> " + e.message),
                "HLYLiveTableCell",
            )
        } finally {
            super.onViewRecycled()
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutRes.c_hly_live_table, parent, false)
        )
    }

    override fun getViewType(): Int {
        return itemViewType
    }

    override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? MineCourseTimetableEntity)?.also {
            bindTimetable(viewHolder, it)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindTimetable(viewHolder: BaseRecyclerViewHolder, timetable: MineCourseTimetableEntity) {
        // The top connector line is hidden only for the adapter's first item. With no adapter,
        // indexOf yields null, which is not 0, so the line shows.
        viewHolder.getView<View>(IdRes2.v_line_top).visibility = (adapter?.indexOf(this) != 0).toVisibility()
        viewHolder.getView<TextView>(IdRes2.tv_time).also {
            val liveTime = timetable.live_time
            val liveEndTime = timetable.live_end_time
            // Each end is parsed only when present, and the two formatted times are joined with a
            // hyphen.
            it.text = TimeUtils.formatHourMinute(
                liveTime?.let {
                    TimeUtils.parseDateTimeToLong(liveTime)
                }
            ) + "-" + TimeUtils.formatHourMinute(
                liveEndTime?.let {
                    TimeUtils.parseDateTimeToLong(liveEndTime)
                }
            )
        }
        viewHolder.getView<TextView>(IdRes2.tv_title_label).also {
            val typeCode = timetable.type
            // The union course id is passed through intOrZero, so a missing from_course_info still
            // gives the type lookup an Int.
            val unionCourseId = timetable.from_course_info?.unioncourse_id.intOrZero()
            it.text = CourseTableUtils.getCourseTypeTextByCode(typeCode, unionCourseId)
        }
        viewHolder.getView<TextView>(IdRes2.tv_title).also {
            it.text = timetable.name
        }
        viewHolder.getView<TextView>(IdRes2.tv_sub_title).also {
            // A missing source course name is formatted as an empty string rather than null.
            it.text = StringIds.from_x.formatString(timetable.from_course_info?.name.orEmpty())
        }
        viewHolder.getView<ImageView>(IdRes2.iv_teacher_icon).also {
            it.loadUrlInCircleWithPlaceHolder(url = timetable.teacher_info?.avatar, holderRes = DrawableResources.ic_teacher_default)
        }
        viewHolder.getView<TextView>(IdRes2.tv_teacher_name).also {
            it.text = timetable.teacher_info?.name
        }
        viewHolder.getView<ConstraintLayout>(IdRes2.cl_action).also { view ->
            viewHolder.getView<LottieAnimationView>(IdRes2.lav_action_icon).also {
                val textView = viewHolder.getView<TextView>(IdRes2.tv_action)
                // All four styling calls key off the same live_status, so text, colour, animation
                // and background stay consistent with one another.
                textView.setTextColor(CourseTableUtils.getDefaultColor(timetable.live_status))
                textView.text = CourseTableUtils.getStatusText(timetable.live_status)
                CourseTableUtils.setLiveAnimation(timetable.live_status, it)
                view.setBackgroundResource(CourseTableUtils.getStatusBackground(timetable.live_status))
            }
            // The tag carries the entity so the shared clickListener can tell which timetable was
            // tapped. The listener is set on the container, not on the icon.
            view.tag = CourseItemTag(2, 1, timetable)
            view.setOnClickListener(clickListener)
        }
    }

    fun cancelLottie() {
        // viewHolder() may return null, in which case nothing is cancelled. The animation is
        // cancelled only when it is running, and both branches are logged.
        viewHolder()?.getView<LottieAnimationView>(IdRes2.lav_action_icon)?.also {
            if (it.isAnimating) {
                it.cancelAnimation()
                L.log("cancelLottie isAnimating == true", "HLYLiveTableCell")
            } else {
                L.log("cancelLottie isAnimating == false", "HLYLiveTableCell")
            }
        }
    }
}
