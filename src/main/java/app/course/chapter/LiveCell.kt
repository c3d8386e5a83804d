/*
 * Renders one live lesson row from a UserCourseLiveEntity: a numbered name, the teacher, the date
 * and time range and, for unlocked lessons, the learning-data, homework and action buttons. Each
 * clickable view gets a CellTag whose first value tells the shared listener what was tapped: 1 for
 * learning data, 2 for homework, 3 for the action. The entity is the tag's payload. The action
 * button's text, background and Lottie icon depend on live_status and playback_is_expire. When the
 * row is recycled, cancelAnimation stops the icon before the base class cleanup runs.
 */
package app.course.chapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import app.drawable.CourseTableUtils
import app.drawable.DrawableIds
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.device.TimeUtils
import app.list.BaseContentProvider
import app.ui.util.getString2
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.log.L
import com.ixrotix.business.data.raw.UserCourseLiveEntity

class LiveCell(entity: UserCourseLiveEntity, private val teacherName : String , private val clickListener: View.OnClickListener) : BaseContentProvider(entity) {
    override fun getViewType() = 0


    /**
     * A failure while cancelling is only logged, and finally makes sure the base recycling step
     * still runs.
     */
    override fun onViewRecycled() {
        try {
            cancelAnimation()
        } catch (e : Exception) {
            L.debug("onViewRecycled Exception -> ${e.message}", "HLYLiveCell")
        } finally {
            super.onViewRecycled()
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutRes.c_hly_live, parent, false)
        return BaseRecyclerViewHolder(itemView)
    }

    override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? UserCourseLiveEntity)?.also {
            viewHolder.getView<TextView>(IdRes2.tv_name).apply {
                // The number is the adapter position plus one, padded to two digits below 10:
                // position 0 gives "01." and position 11 gives "12.". With no adapter, or when the
                // cell is not found, count is 0 and only the name is shown.
                val count = (adapter?.indexOf(this@LiveCell) ?: -1) + 1
                text = if(count > 0) {
                    "${if(count < 10) "0$count" else count}.${it.rname ?: ""}"
                } else {
                    it.rname ?: ""
                }
            }
            // Times are parsed only when present. A null from either parse leaves the matching
            // views empty below.
            val startLong = if(it.teaching_start_time != null) {
                TimeUtils.parseDateTimeToLong(it.teaching_start_time)
            } else null
            val endLong = if(it.teaching_end_time != null) {
                TimeUtils.parseDateTimeToLong(it.teaching_end_time)
            } else null
            viewHolder.getView<TextView>(IdRes2.tv_teacher_name).apply {
                text = teacherName
            }
            // Without a start time, the date and time views are left empty. Without an end time,
            // the time view is left empty.
            viewHolder.getView<TextView>(IdRes2.tv_date).text = ""
            viewHolder.getView<TextView>(IdRes2.tv_time).text = ""
            if(startLong != null) {
                viewHolder.getView<TextView>(IdRes2.tv_date).apply {
                    text = TimeUtils.formatDate(startLong)
                }
                if(endLong != null) {
                    viewHolder.getView<TextView>(IdRes2.tv_time).apply {
                        text = "${TimeUtils.formatHourMinute(startLong)}-${TimeUtils.formatHourMinute(endLong)}"
                    }
                }
            }
            val ivLock = viewHolder.getView<ImageView>(IdRes2.iv_lock)
            val tvLearnData = viewHolder.getView<TextView>(IdRes2.tv_learn_data)
            val tvHomework = viewHolder.getView<TextView>(IdRes2.tv_homework)
            val clAction = viewHolder.getView<ConstraintLayout>(IdRes2.cl_action)
            val tvAction = viewHolder.getView<TextView>(IdRes2.tv_action)
            val lavActionIcon = viewHolder.getView<LottieAnimationView>(IdRes2.lav_action_icon)
            // Locked rows clear tags and listeners as well as hiding the views, so a recycled
            // holder keeps no click target from an earlier unlocked binding. The action animation
            // is also stopped.
            if(it.is_lock == 1) {
                viewHolder.getView<TextView>(IdRes2.tv_name).apply {
                    setTextColor(0xFF9A9A9AL.toInt())
                }
                tvLearnData.apply {
                    visibility = View.GONE
                    tag = null
                    setOnClickListener(null)
                }
                tvHomework.apply {
                    visibility = View.GONE
                    tag = null
                    setOnClickListener(null)
                }
                clAction.apply {
                    visibility = View.GONE
                    tag = null
                    setOnClickListener(null)
                }
                lavActionIcon.cancelAnimation()
                ivLock.visibility = View.VISIBLE
            } else {
                viewHolder.getView<TextView>(IdRes2.tv_name).apply {
                    setTextColor(0xFF333333L.toInt())
                }
                tvLearnData.apply {
                    visibility = View.VISIBLE
                    tag = CellTag(1, null, it)
                    setOnClickListener(clickListener)
                }
                // Homework is offered only when the field is non-empty; otherwise the view is
                // hidden and its tag and listener cleared, as in the locked case.
                if(it.homework.isNullOrEmpty()) {
                    tvHomework.apply {
                        visibility = View.GONE
                        tag = null
                        setOnClickListener(null)
                    }
                } else {
                    tvHomework.apply {
                        visibility = View.VISIBLE
                        tag = CellTag(2, null, it)
                        setOnClickListener(clickListener)
                    }
                }

                clAction.apply {
                    visibility = View.VISIBLE
                    // The Lottie icon is set from live_status before the checks below, so it
                    // follows the status even when the action ends up disabled.
                    CourseTableUtils.setLiveAnimation(it.live_status,lavActionIcon,false)
                }
                ivLock.visibility = View.GONE

                clAction.apply {
                    visibility = View.VISIBLE
                    // An expired playback takes precedence over every live_status, and status 6 is
                    // checked next. Both show a message on the same background as the not-started
                    // state, clear the click target and leave the apply block early.
                    if(it.playback_is_expire == 1) {
                        //回看过期
                        tvAction.text = getString2(StringIds.replay_is_overdue)
                        setBackgroundResource(DrawableIds.corner_15_color_a9a9ac)
                        setTag(null)
                        setOnClickListener(null)
                        return@apply
                    } else if(it.live_status == 6) {
                        //直播异常
                        tvAction.text = getString2(StringIds.live_exception)
                        setBackgroundResource(DrawableIds.corner_15_color_a9a9ac)
                        setTag(null)
                        setOnClickListener(null)
                        return@apply
                    }
                    // Reached only for a usable action. A status outside 1 to 5 keeps this tag and
                    // listener but gets no text or background here.
                    tag = CellTag(3, null, it)
                    setOnClickListener(clickListener)
                    when (it.live_status) {
                        5,4 -> {//直播结束，有回放
                            tvAction.text = getString2(StringIds.watch_replay)
                            setBackgroundResource(DrawableIds.corner_15_color_8a61ff)
                        }

                        1 -> {//直播待开始
                            tvAction.text = getString2(StringIds.live_not_start)
                            setBackgroundResource(DrawableIds.corner_15_color_a9a9ac)
                        }

                        2,3 -> {//直播中
                            tvAction.text = getString2(StringIds.in_living)
                            setBackgroundResource(DrawableIds.corner_15_color_8a61ff)
                        }
                    }
                }
            }
        }
    }

    /**
     * The view is read through holder, so this does nothing when the cell has no holder. The log
     * line records whether an animation was actually running.
     */
    fun cancelAnimation() {
        (holder?.getView<LottieAnimationView>(IdRes2.lav_action_icon))?.also {
            if(it.isAnimating) {
                it.cancelAnimation()
                L.debug("cancelLottie isAnimating == true", "HLYLiveCell")
            } else {
                L.debug("cancelLottie isAnimating == false", "HLYLiveCell")
            }
        }
    }
}
