/*
 * Supplies one course row of an order detail list to a recycler adapter. It inflates the course
 * layout and fills the HLYOrderDetailCourseView with the cover, type label, teacher, title, lesson
 * counts and price. It picks a rounded or plain white background by comparing the view types of
 * the neighboring cells. Each bind also launches a coroutine in the given lifecycle scope that
 * loads the gift courses for the course id and binds them into the same view. That job is
 * cancelled before each new request and when the cell detaches.
 */
package com.selvabex.hly.order

import android.text.Spanned
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable.CourseTableUtils
import app.drawable.DrawableIds
import app.drawable.DrawableResources
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.list.BaseContentProvider
import app.order.confirm.CopyTag
import app.ui.util.dpToPx
import app.ui.util.formatString
import app.ui.util.intOrZero
import app.ui.util.spToPx
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import com.alvotec.core.extension.loadUrlWithRound
import com.ixrotix.business.bindDetailGifts
import com.ixrotix.business.data.raw.OrderCourseEntity
import com.ixrotix.business.data.req.GetGiftsCoursesReq
import com.ixrotix.business.formatPrice
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.business.widget.HLYOrderDetailCourseView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrderCourseInfoCell(
    entity: OrderCourseEntity,
    val scope: LifecycleCoroutineScope,
    private val clickListener: View.OnClickListener
) :
    BaseContentProvider(entity) {
    /**
     * Fixed view type 12. getItemViewType returns it, and the background logic compares it with
     * the neighbors' types, so adjacent cells of this class count as one run.
     */
    @JvmField
    val viewType = 12
    override fun getItemViewType(): Int {
        return viewType
    }

    /**
     * Gift-loading coroutine from the most recent bind. Each bind replaces it and cancelJob clears
     * it.
     */
    var job: Job? = null

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        // Inflated with attachToRoot false: the parent only supplies layout params and the adapter
        // attaches the view.
        val itemView =
            LayoutInflater.from(parent.context).inflate(LayoutRes.c_hly_order_course_info, parent, false)
        return BaseRecyclerViewHolder(itemView)
    }

    /**
     * Leaving the adapter cancels the pending gift request for this cell.
     */
    override fun onDetach() {
        super.onDetach()
        cancelJob()
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? OrderCourseEntity)?.let { item ->
            val detailCourseView = viewHolder.getView<HLYOrderDetailCourseView>(IdRes2.odcv)
            detailCourseView.centerView.ivImg.loadUrlWithRound(
                item.cover, 6.dpToPx()
            )
            detailCourseView.centerView.tvCourseLabel.text =
                CourseTableUtils.getCourseTypeLabel(item.type)
            detailCourseView.centerView.tvTeacherName.text = item.teacher_name
            detailCourseView.centerView.ivTeacherIcon.loadUrlInCircleWithPlaceHolder(
                item.teacher_avatar,
                DrawableResources.ic_teacher_default
            )
            CourseTableUtils.bindCourseLabel(
                detailCourseView.centerView.tvTitle,
                detailCourseView.centerView.tvTitleLabel,
                item.course_name,
                item.subject_ip_alias
            )
            val videoNum = item.video_num.intOrZero()
            val lsveNum = item.live_num.intOrZero()

            // Chooses the subtitle from the two counts. For example, 3 videos and 2 lives use
            // x_video_x_live(3, 2), 3 and 0 use video_course_count_x(3), 0 and 2 use
            // live_course_count_x(2), and 0 and 0 leave it empty.
            detailCourseView.centerView.tvSubTitle.text = when {
                videoNum > 0 && lsveNum > 0 -> formatString(
                    StringIds.x_video_x_live, videoNum, lsveNum
                )

                videoNum > 0 -> formatString(
                    StringIds.video_course_count_x, videoNum
                )

                lsveNum > 0 -> formatString(
                    StringIds.live_course_count_x, lsveNum
                )

                else -> ""
            }
            detailCourseView.centerView.tvAction.text = SpannableString(
                formatString(
                    StringIds.dollar_x, formatPrice(item.price)
                )
            ).apply {
                // Only the first character of the formatted dollar_x text, span 0 to 1, is set to
                // 12sp. The rest keeps the TextView's own text size.
                setSpan(
                    AbsoluteSizeSpan(
                        12.spToPx()
                    ), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            (detailCourseView.centerView.tvAction.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // -2 is WRAP_CONTENT, so the action text is only as wide as the price string.
                width = -2
                detailCourseView.centerView.tvAction.layoutParams = this
            }?.apply {
                // This second apply works on the same params object that was just reassigned to
                // the view, so the 16dp right margin ends up in the view's params too.
                rightMargin = 16.dpToPx()
            }
            // The should-pay amount shows the same item.price with the same first-character span,
            // with nothing subtracted.
            detailCourseView.tvShouldPayAmount.text = SpannableString(
                formatString(
                    StringIds.dollar_x, formatPrice(item.price)
                )
            ).apply {
                setSpan(
                    AbsoluteSizeSpan(
                        12.spToPx()
                    ), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // Round the corners at the start and end of a run of course cells
            val index = adapter?.indexOf(this)
            val dataSize = adapter?.items?.size
            if (index != null && dataSize != null) {
                try {
                    val preCell = adapter?.items?.get(index - 1)
                    val nextCell = adapter?.items?.get(index + 1)
                    if (preCell != null && nextCell != null) {
                        // Cases are checked in order. A cell between two course cells gets plain
                        // white, and one between two other types gets all corners rounded.
                        // Otherwise, a different previous type means the first cell of a run,
                        // which gets top corners. A different next type means the last cell, which
                        // gets bottom corners.
                        when {
                            preCell.getItemViewType() == getItemViewType() && nextCell.getItemViewType() == getItemViewType() -> {
                                detailCourseView.setBackgroundResource(ColorRes2.white)
                            }

                            preCell.getItemViewType() != getItemViewType() && nextCell.getItemViewType() != getItemViewType() -> {
                                detailCourseView.setBackgroundResource(DrawableIds.corner_8_white_bg)
                            }

                            preCell.getItemViewType() != getItemViewType() -> {
                                detailCourseView.setBackgroundResource(DrawableIds.top_corner_8_white_bg)
                            }

                            nextCell.getItemViewType() != getItemViewType() -> {
                                detailCourseView.setBackgroundResource(DrawableIds.bottom_corner_8_white_bg)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // Cancelling first stops an earlier bind's request from binding its gifts into this
            // reused view after the new request starts.
            cancelJob()
            job = scope.launch {
                // The request runs on Dispatchers.Default, and the binding below resumes in the
                // lifecycle scope. A missing data or list leaves gifts null, and null is still
                // passed to bindDetailGifts.
                val gifts = getNetResultWithStatus(Dispatchers.Default) {
                    ApiManager.Instance.courseApi.giftCourseList(GetGiftsCoursesReq(item.course_id))
                }.data?.list
                detailCourseView.bindDetailGifts(
                    gifts, CopyTag(0, 1, gifts), clickListener
                )
            }
            // The course area and the gift views share clickListener. Their CopyTag differs in the
            // second argument: 0 here with the course entity, and 1 with the gift list.
            detailCourseView.centerView.tag = CopyTag(0, 0, item)
            detailCourseView.centerView.setOnClickListener(clickListener)
        }
    }

    /**
     * The finally resets job to null even if cancel throws, so the next bind always starts from an
     * empty slot.
     */
    private fun cancelJob() {
        try {
            job?.cancel()
        } catch (e: Exception) {
        } finally {
            job = null
        }
    }
}
