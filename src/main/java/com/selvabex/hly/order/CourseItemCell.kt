/*
 * Shows one course as a row on the order confirmation list: cover, type label, teacher, title,
 * lesson counts and price. The same row then loads that course's gift courses. createViewHolder
 * inflates the row, and bindViewHolder fills it from the CourseWithTeacherEntity, then starts a
 * coroutine that fetches the gifts and binds them under the course. The request's Job is kept in
 * two places: the cell's job field and a tag on the course view. A rebind or release can then
 * cancel whichever request last targeted that view. Clicks on the course and on its gifts go to
 * the one shared clickListener, told apart by their CopyTag.
 */
package com.selvabex.hly.order

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.drawable.DrawableResources
import com.selvabex.huileya.R.id as IdRes
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.drawable.bindCourseLabel
import app.order.confirm.CopyTag
import app.drawable.getCourseTypeText
import app.list.BaseContentProvider
import app.ui.util.dpToPx
import app.ui.util.formatString
import app.ui.util.intOrZero
import app.ui.util.spToPx
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import com.alvotec.core.extension.loadUrlWithRound
import com.ixrotix.business.bindConfirmGifts
import com.ixrotix.business.data.raw.CourseWithTeacherEntity
import com.ixrotix.business.data.req.GetGiftsCoursesReq
import com.ixrotix.business.formatPrice
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.business.widget.HLYOrderConfirmCourseView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CourseItemCell(
    course: CourseWithTeacherEntity,
    private val scope: LifecycleCoroutineScope,
    private val clickListener: View.OnClickListener
) : BaseContentProvider(course) {

    /**
     * Every row built by this cell reports view type 1, so rows of this kind share recycled
     * holders.
     */
    private val viewType = 1

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutRes.c_hly_order_confirm_course_item,
                parent,
                false
            )
        )
    }

    override fun getItemViewType(): Int = viewType

    override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? CourseWithTeacherEntity)?.let { data ->
            viewHolder.getView<HLYOrderConfirmCourseView>(IdRes.occv_course).apply {
                // The divider stays hidden until the gift request returns a non-empty list.
                vDivider.visibility = View.INVISIBLE

                this.centerView.apply {
                    // The cover gets 6dp rounded corners; a null info passes a null URL on to the
                    // loader.
                    ivImg.loadUrlWithRound(data.info?.cover, dpToPx(6))
                    tvCourseLabel.text =
                        data.info?.type.getCourseTypeText()
                    tvTeacherName.text = data.teacher?.name
                    ivTeacherIcon.loadUrlInCircleWithPlaceHolder(
                        data.teacher?.head_img,
                        DrawableResources.ic_teacher_default
                    )
                    tvTitle.apply {
                        bindCourseLabel(
                            this,
                            tvTitleLabel,
                            data.info?.name,
                            data.info?.subject_ip_alias
                        )
                    }

                    // Missing section counts become 0. For example, video 3 and live 2 picks the
                    // combined string with both numbers. Video 0 and live 2 picks only the live
                    // count. Both 0 leaves the subtitle empty.
                    val videoCount = data.info?.video_section.intOrZero()
                    val liveCount = data.info?.live_section.intOrZero()

                    tvSubTitle.text = when {
                        videoCount > 0 && liveCount > 0 -> formatString(StringIds.x_video_x_live,videoCount,liveCount)
                        videoCount > 0 -> formatString(StringIds.video_course_count_x,videoCount)
                        liveCount > 0 -> formatString(StringIds.live_course_count_x,liveCount)
                        else -> ""
                    }

                    //course price
                    tvAction.text = SpannableString(
                        formatString(StringIds.dollar_x,formatPrice(data.info?.price))
                    ).apply {
                        // Only the first character of the formatted price text is drawn at 12sp;
                        // the rest keeps the view's own size.
                        setSpan(
                            AbsoluteSizeSpan(spToPx(12)),
                            0,
                            1,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }

                    // The width is forced to WRAP_CONTENT only when the view sits in a
                    // ConstraintLayout; other parents keep their layout params.
                    val lp = tvAction.layoutParams

                    (lp as? ConstraintLayout.LayoutParams)?.let {
                        it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        tvAction.layoutParams = it
                        it.rightMargin = dpToPx(16)
                    }
                }

                // The holder may be rebound to another course. Cancelling the earlier request, this
                // cell's or the one the view was last bound to, stops it from finishing later and
                // binding that course's gifts into this view.
                cancelJob()
                (getTag(IdRes.occv_course) as? Job)?.cancel()
                // Runs in the lifecycle scope, so the request stops with that lifecycle as well as
                // on cancelJob.
                job = scope.launch {
                    // The network call runs on the IO dispatcher. A missing result or list yields
                    // null, which hides the divider and is passed on as the gift list.
                    val result = getNetResultWithStatus(Dispatchers.IO) {
                        ApiManager.courseApi
                            .giftCourseList(GetGiftsCoursesReq(data.info?.id))
                    }.data?.list
                    vDivider.visibility =
                        if (!result.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
                    // CopyTag(0, 1, result) marks gift clicks, while the course view below uses
                    // CopyTag(0, 0, data). The shared clickListener can tell the two apart by the
                    // second field.
                    this@apply.bindConfirmGifts(
                        courses = result,
                        triple = CopyTag(0, 1, result),
                        listener = clickListener
                    )
                }
                // Storing the job on the view lets the next cell bound to this view cancel it,
                // even though that cell has its own job field.
                setTag(IdRes.occv_course, job)

                centerView.apply {
                    tag = CopyTag(0, 0, data)
                    setOnClickListener(clickListener)
                }
            }
        }
    }

    /**
     * Cancels this cell's own request and clears the field, so the next bind or release starts
     * from null.
     */
    private fun cancelJob() {
        try {
            job?.cancel()
        } catch (e: Exception) {
            // a failed cancellation is ignored
        } finally {
            job = null
        }
    }

    private var job: Job? = null

    /**
     * Releasing the cell also cancels its pending gift request, so a late result cannot touch a
     * view that has moved on.
     */
    override fun release() {
        super.release()
        cancelJob()
    }
}
