/*
 * Binds one open-course row in a RecyclerView from a CourseWithTeacherEntity: cover, sign-up
 * count, title with an optional label, teacher, a start-time line or live countdown, and an action
 * button. The button's look depends on live_status and is_buy. When the course starts within a day
 * and live_status is 1, a flow from countDownFlow is collected in the given lifecycle scope, and
 * each emission lowers a seconds counter and redraws the countdown text. That collection is held
 * in job and cancelled on every rebind, on recycling and when it reaches zero, so a reused row
 * never keeps ticking for an earlier course. Clicks go to the shared clickListener, which reads
 * the course info from a ViewTagHolder stored as the view tag.
 */
package com.selvabex.hly.course

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.list.BaseContentProvider
import app.device.TimeUtils
import app.ui.util.dpToPx
import app.ui.util.formatString
import app.ui.util.getColor
import app.ui.util.getDrawable
import app.ui.util.intOrZero
import com.selvabex.huileya.R.color as ColorIds
import app.drawable.DrawableIds
import app.drawable.DrawableResources
import app.drawable.LayoutRes as LayoutIds
import app.drawable.StringIds
import com.selvabex.huileya.R.id as ViewIds
import app.course.cell.ViewTagHolder
import app.drawable.padTwoDigits as formatTimeUnit
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import com.alvotec.core.extension.loadUrlWithRound as loadUrlWithCorner
import com.ixrotix.business.bindTextWithViews
import com.ixrotix.business.countDownFlow
import com.ixrotix.business.data.raw.CourseWithTeacherEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OpenCourseCell(
    data: CourseWithTeacherEntity,
    private val scope: LifecycleCoroutineScope,
    private val clickListener: View.OnClickListener
) : BaseContentProvider(data) {

    /**
     * Only ever assigned 0 here, so getViewType returns 0 for every instance.
     */
    private var itemViewType = 0

    override fun getViewType(): Int {
        return itemViewType
    }

    override fun onViewRecycled() {
        // Stops the countdown before the base class recycles the row, so the collector no longer
        // writes into views that may be rebound to another item.
        cancelJob()
        super.onViewRecycled()
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.c_hly_open_course, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    /**
     * Handle to the running countdown collection, or null when none is active.
     */
    private var job: Job? = null

    /**
     * Any exception from cancel is swallowed, and job is reset to null in finally either way, so
     * it is safe to call repeatedly.
     */
    private fun cancelJob() {
        try {
            job?.cancel()
        } catch (e: Exception) {
        } finally {
            job = null
        }
    }

    // Formats a number of seconds as hours:minutes:seconds.
    private fun Long.formatRemainingTime(): String {
        // Example: 3725 seconds gives 3725/3600 = 1 hour, 3725%3600/60 = 125/60 = 2 minutes and
        // 3725%60 = 5 seconds, with each part passed through formatTimeUnit before the parts are
        // joined with colons.
        return formatTimeUnit(this / 3600) + ":" + formatTimeUnit(this % 3600 / 60) + ":" + formatTimeUnit(this % 60)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        // Binding stops silently when data is not a CourseWithTeacherEntity.
        val entity = data as? CourseWithTeacherEntity ?: return
        viewHolder.getView<ImageView>(ViewIds.iv_img).loadUrlWithCorner(
            entity.info?.cover,
            dpToPx(6)
        )
        viewHolder.getView<TextView>(ViewIds.tv_sign_up_count).setText(
            StringIds.x_people_already_sign_up.formatString(entity.info?.buy_num.intOrZero())
        )

        // With no subject label, the label is set to INVISIBLE and the title is set directly.
        // Otherwise the label is shown and bindTextWithViews lays out the title together with the
        // label, using a 4dp value.
        if (entity.info?.subject_ip_name.isNullOrEmpty()) {
            viewHolder.getView<TextView>(ViewIds.tv_title_label).visibility = View.INVISIBLE
            viewHolder.getView<TextView>(ViewIds.tv_title).text =
                entity.info?.name ?: ""
        } else {
            viewHolder.getView<TextView>(ViewIds.tv_title_label).text =
                entity.info?.subject_ip_name
            viewHolder.getView<TextView>(ViewIds.tv_title_label).visibility = View.VISIBLE
            bindTextWithViews(
                viewHolder.getView<TextView>(ViewIds.tv_title),
                entity.info?.name ?: "",
                dpToPx(4),
                viewHolder.getView<TextView>(ViewIds.tv_title_label)
            )
        }

        viewHolder.getView<TextView>(ViewIds.tv_sub_title).let { subTitle ->
            viewHolder.getView<ConstraintLayout>(ViewIds.cl_count_down).let { countDown ->
                val countDownTv = viewHolder.getView<TextView>(ViewIds.tv_count_down)
                // Despite its name, endTime is the teaching start time, and remain is the number
                // of milliseconds until then.
                val endTime = TimeUtils.parseDateTimeToMillis(entity.info?.teaching_start_time)
                var remain = endTime - System.currentTimeMillis()
                // Clears any countdown left from an earlier bind of this cell before deciding
                // whether a new one is needed.
                cancelJob()
                // Show a countdown when the course starts within the next 24 hours.
                if (remain <= 24 * 60 * 60 * 1000 && remain >= 1 && entity.info?.live_status == 1) {
                    // The window covers 1 to 86,400,000 ms inclusive. A course already started
                    // (remain ≤ 0) or with a status other than 1 takes the else branch.
                    countDown.visibility = View.VISIBLE
                    subTitle.setText(null)
                    subTitle.visibility = View.INVISIBLE
                    // Truncates to whole seconds. Example: 90,500 ms gives 90, and because the
                    // decrement happens before display, the first text shown is for 89.
                    var currentTime = remain / 1000
                    job = countDownFlow()
                        .flowOn(Dispatchers.Default)
                        .onEach {
                            currentTime--
                            if (currentTime <= 0) {
                                // At zero the collection cancels itself and the row switches to
                                // the same static start-time text as the else branch.
                                cancelJob()
                                countDown.visibility = View.INVISIBLE
                                subTitle.text = StringIds.x_time_open_course.formatString(
                                    TimeUtils.formatDateMinute(
                                        TimeUtils.parseDateTimeToMillis(
                                            entity.info?.teaching_start_time
                                        )
                                    )
                                )
                                subTitle.visibility = View.VISIBLE
                            } else {
                                countDownTv.text = StringIds.open_course_start_remain.formatString(
                                    currentTime.formatRemainingTime()
                                )
                            }
                        }.launchIn(scope)
                } else {
                    // Outside the window, only the formatted start time is shown.
                    countDown.visibility = View.INVISIBLE
                    subTitle.text = StringIds.x_time_open_course.formatString(
                        TimeUtils.formatDateMinute(
                            endTime
                        )
                    )
                    subTitle.visibility = View.VISIBLE
                }
            }
        }

        viewHolder.getView<ImageView>(ViewIds.iv_teacher_icon)
            .loadUrlInCircleWithPlaceHolder(entity.teacher?.head_img, DrawableResources.ic_teacher_default)
        viewHolder.getView<TextView>(ViewIds.tv_teacher_name).text = entity.teacher?.name
        val lay = viewHolder.getView<FrameLayout>(ViewIds.fl_action)
        val tv = viewHolder.getView<TextView>(ViewIds.tv_action)

        // The action button depends on live_status. Status 4 shows a live-exception label. Status
        // 2 shows a clickable live button only when is_buy is neither 3 nor 0. Any other status
        // shows a free sign-up or already-signed-up label. Every non-clickable case clears the tag
        // and listener, so a recycled row does not keep an earlier item's click.
        when (entity.info?.live_status) {
            4 -> {
                lay.setBackgroundResource(DrawableIds.open_course_btn_normal)
                tv.setText(StringIds.live_exception)
                tv.setTextColor(getColor(ColorIds.color_8A61FF))
                tv.setCompoundDrawables(null, null, null, null)
                lay.tag = null
                lay.setOnClickListener(null)
                lay.isClickable = false
            }

            2 -> {
                if (entity.info?.is_buy == 3 ||
                    entity.info?.is_buy == 0
                ) {
                    lay.setBackgroundResource(DrawableIds.open_course_btn_normal)
                    tv.setText(StringIds.free_sign_up)
                    tv.setTextColor(getColor(ColorIds.color_8A61FF))
                    tv.setCompoundDrawables(null, null, null, null)
                    lay.tag = null
                    lay.setOnClickListener(null)
                    lay.isClickable = false
                } else {
                    lay.setBackgroundResource(DrawableIds.open_course_btn_live)
                    tv.setText(StringIds.in_living)
                    tv.setTextColor(getColor(ColorIds.white))
                    val drawable = getDrawable(DrawableResources.ic_course_living)
                    // setCompoundDrawables uses the drawable's existing bounds, so they are set to
                    // its intrinsic size first; with zero bounds the icon would not appear.
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    tv.setCompoundDrawables(drawable, null, null, null)
                    // The tag carries 8 plus the course info, which lets the shared listener tell
                    // this button apart from the row click, whose tag carries 0.
                    lay.tag = ViewTagHolder(8, three = entity.info)
                    lay.setOnClickListener(clickListener)
                    lay.isClickable = true
                }
            }

            else -> {
                if (entity.info?.is_buy == 3 ||
                    entity.info?.is_buy == 0
                ) {
                    lay.setBackgroundResource(DrawableIds.open_course_btn_normal)
                    tv.setText(StringIds.free_sign_up)
                    tv.setTextColor(getColor(ColorIds.color_8A61FF))
                    tv.setCompoundDrawables(null, null, null, null)
                    lay.tag = null
                    lay.setOnClickListener(null)
                    lay.isClickable = false
                } else {
                    lay.setBackgroundResource(DrawableIds.open_course_btn_normal)
                    tv.setText(StringIds.already_sign_up)
                    tv.setTextColor(getColor(ColorIds.color_8A61FF))
                    tv.setCompoundDrawables(null, null, null, null)
                    lay.tag = null
                    lay.setOnClickListener(null)
                    lay.isClickable = false
                }

            }
        }

        // The whole row is always clickable, whatever the button state, and passes the course info
        // through its tag.
        viewHolder.itemView.tag = ViewTagHolder(0, three = entity.info)
        viewHolder.itemView.setOnClickListener(clickListener)
    }
}
