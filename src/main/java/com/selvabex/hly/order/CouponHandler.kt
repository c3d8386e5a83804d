/*
 * Manages the coupon and deposit data for the order confirmation page and binds it to pairs of
 * label and container views. The instance methods wrap server entities as selectable CouponItem
 * and DepositItem objects. They also fetch the usable-coupon collection for a list of ids, and
 * keep the is_best == 1 entries in courseCoupons and deposits, which each filter call clears and
 * refills. The companion functions hold no state. They read the confirm or detail lists from an
 * OrderConfirmTotal, rebuild each LinearLayout's OrderCouponView children, and set or clear tags
 * and click listeners so one shared listener only receives taps from sections that have something
 * to choose or show.
 */
package com.selvabex.hly.order

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.drawable.StringIds
import app.ui.util.bigDecimalOrZero
import app.order.confirm.CopyTag
import app.order.confirm.CouponItem
import app.order.confirm.DepositItem
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.raw.CouponCollectionEntity
import com.ixrotix.business.data.raw.CouponEntity
import com.ixrotix.business.data.raw.DepositEntity
import com.ixrotix.business.data.req.SubmitOrderCanUseCouponListReq
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.business.widget.coupon.OrderCouponView
import kotlinx.coroutines.Dispatchers

/**
 * 封装订单确认页的优惠券、保证金数据管理与 UI 布局操作
 */
class CouponHandler {

    // ===== 内部状态 =====

    /** 课程券+活动券中 is_best == 1 的项，由 filterBestCoupons 填充 */
    @JvmField val courseCoupons = mutableListOf<CouponEntity>()

    /** 保证金中 is_best == 1 的项，由 filterBestDeposits 填充 */
    @JvmField val deposits = mutableListOf<DepositEntity>()

    // ===== 数据包装 =====

    /** 包装券列表，can_use 与 is_best 均为 1 时默认选中 */
    internal fun wrapCoupons(list: List<CouponEntity>?): List<CouponItem>? {
        // An item starts selected only when can_use and is_best both equal 1. For example, can_use
        // 1 with is_best 0 gives an unselected item. A null list returns null rather than an empty
        // list, so callers must handle that case apart.
        return list?.map {
            CouponItem(it, it.can_use == 1 && it.is_best == 1)
        }
    }

    /** 包装券列表并初始化选中状态 */
    internal fun wrapCouponList(list: List<CouponEntity>?): List<CouponItem>? {
        // Yields the same CouponItem list as wrapCoupons for the same input, including null for a
        // null list.
        return list?.map {
            CouponItem(it, it.can_use == 1 && it.is_best == 1)
        }
    }

    /** 包装保证金列表，can_use 与 is_best 均为 1 时默认选中 */
    internal fun wrapDeposits(list: List<DepositEntity>?): List<DepositItem>? {
        // The same rule as for coupons applies: a deposit starts selected only when can_use and
        // is_best are both 1, and a null list returns null.
        return list?.map {
            DepositItem(it, it.can_use == 1 && it.is_best == 1)
        }
    }

    // ===== Getter =====

    fun getCourseCoupons(): List<CouponEntity> = courseCoupons

    /**
     * Both getters hand out the backing mutable lists typed as read-only List. A later filter call
     * clears and refills what an earlier caller is holding.
     */
    fun getDeposits(): List<DepositEntity> = deposits

    // ===== 异步查询 =====

    suspend fun getUseCouponList(ids: List<Int>): CouponCollectionEntity? {
        // The request block is passed to getNetResultWithStatus together with Dispatchers.IO, and
        // the ids are wrapped in a SubmitOrderCanUseCouponListReq.
        val info = getNetResultWithStatus(Dispatchers.IO) {
            ApiManager.Instance.couponApi
                .listUsableCoupons(SubmitOrderCanUseCouponListReq(ids))
        }
        // Only the data field of the result is passed on, and nothing else in the result is
        // checked here.
        return info.data
    }

    // ===== 数据筛选 =====

    /** 筛选券列表中 is_best == 1 的项（课程券+活动券合并到 courseCoupons） */
    fun filterBestCoupons(entity: CouponCollectionEntity?) {
        // Clearing first means a null entity leaves courseCoupons empty instead of keeping the
        // picks from an earlier call.
        courseCoupons.clear()
        entity?.apply {
            // Course coupons are appended before activity coupons, so the merged list keeps that
            // order. For example, two best course coupons and one best activity coupon give a
            // three-item list with the activity coupon last.
            course_coupon?.let { couponList ->
                courseCoupons.addAll(couponList.filter { it.is_best == 1 })
            }
            activity_coupon?.let { couponList ->
                courseCoupons.addAll(couponList.filter { it.is_best == 1 })
            }
        }
    }

    /** 筛选保证金列表中 is_best == 1 的项 */
    fun filterBestDeposits(list: List<DepositEntity>?) {
        // The list is cleared before it is refilled, so repeated calls never pile up entries, and
        // a null list leaves it empty.
        deposits.clear()
        list?.let { deposits.addAll(it.filter { deposit -> deposit.is_best == 1 }) }
    }

    // ===== UI 绑定 =====

    companion object {

        // ----------------------------------------------------------------
        // bindCouponSection
        // 绑定优惠券区域：选择券
        // ----------------------------------------------------------------

        /**
         * 绑定优惠券区域：选择券
         *
         * @param context  上下文
         * @param isFinish 为 true 时只显示不可选择的状态
         * @param tvCourseCoupon  课程优惠券标签 TextView
         * @param llCourseCoupon  课程优惠券容器 LinearLayout
         * @param tvActivityCoupon 活动优惠券标签 TextView
         * @param llActivityCoupon 活动优惠券容器 LinearLayout
         * @param total   订单汇总
         * @param data    付款信息条目数据
         * @param clickListener 点击监听器
         * @param hasChooseAmountCallback 回调用于展示已选券金额
         */
        internal fun bindCouponSection(
            context: Context,
            isFinish: Boolean,
            tvCourseCoupon: TextView,
            llCourseCoupon: LinearLayout,
            tvActivityCoupon: TextView,
            llActivityCoupon: LinearLayout,
            total: OrderConfirmTotal,
            data: PayInfoCell,
            clickListener: View.OnClickListener,
            hasChooseAmountCallback: (subjectId: CouponEntity, tvUse: OrderCouponView) -> Unit
        ) {
            // In the finished state both sections lose their tags and listeners and show a single
            // name-only OrderCouponView, so nothing can be tapped to choose a coupon.
            if (isFinish) {
                tvCourseCoupon.tag = null
                tvCourseCoupon.setOnClickListener(null)
                llCourseCoupon.tag = null
                llCourseCoupon.setOnClickListener(null)
                llCourseCoupon.removeAllViews()
                llCourseCoupon.addView(OrderCouponView(context).apply { setNameRes() })

                tvActivityCoupon.tag = null
                tvActivityCoupon.setOnClickListener(null)
                llActivityCoupon.tag = null
                llActivityCoupon.setOnClickListener(null)
                llActivityCoupon.removeAllViews()
                llActivityCoupon.addView(OrderCouponView(context).apply { setNameRes() })
            } else {
                // Each section goes through two passes. The first sets up or clears the tag and
                // listener depending on whether any coupon items exist. The second rebuilds the
                // container from the selected items.
                val courseCoupons = total.confirmCourseCoupons
                var courseSelected = emptyList<CouponItem>()
                // The label and the container share one tag and one listener, so a tap on either
                // delivers the same CopyTag to clickListener.
                val courseTag = CopyTag(2, data = data)
                // A null list and an empty list take the same branch, which leaves the section
                // untappable with a name-only view.
                if (!courseCoupons.isNullOrEmpty()) {
                    tvCourseCoupon.tag = courseTag
                    tvCourseCoupon.setOnClickListener(clickListener)
                    llCourseCoupon.tag = courseTag
                    llCourseCoupon.setOnClickListener(clickListener)
                    // Only items whose selected flag is set are shown, and that flag comes from
                    // the CouponItem wrappers, such as those made by wrapCoupons.
                    courseSelected = courseCoupons.filter { it.selected }
                } else {
                    tvCourseCoupon.tag = null
                    tvCourseCoupon.setOnClickListener(null)
                    llCourseCoupon.tag = null
                    llCourseCoupon.setOnClickListener(null)
                    llCourseCoupon.removeAllViews()
                    llCourseCoupon.addView(OrderCouponView(context).apply { setNameRes() })
                }

                val activityCoupons = total.confirmActivityCoupons
                var activitySelected = emptyList<CouponItem>()
                // This tag is built like courseTag but with 3 instead of 2, so the listener
                // receives different tags for the two sections while both carry the same data.
                val activityTag = CopyTag(3, data = data)
                if (!activityCoupons.isNullOrEmpty()) {
                    tvActivityCoupon.tag = activityTag
                    tvActivityCoupon.setOnClickListener(clickListener)
                    llActivityCoupon.tag = activityTag
                    llActivityCoupon.setOnClickListener(clickListener)
                    activitySelected = activityCoupons.filter { it.selected }
                } else {
                    tvActivityCoupon.tag = null
                    tvActivityCoupon.setOnClickListener(null)
                    llActivityCoupon.tag = null
                    llActivityCoupon.setOnClickListener(null)
                    llActivityCoupon.removeAllViews()
                    llActivityCoupon.addView(OrderCouponView(context).apply { setNameRes() })
                }

                // With nothing selected, the placeholder depends on whether coupons exist. If
                // coupons exist but none is picked, one reset view replaces the content. If there
                // are no coupons, the name-only view added above stays, which is why the inner
                // check is needed.
                if (courseSelected.isEmpty()) {
                    if (!courseCoupons.isNullOrEmpty()) {
                        llCourseCoupon.removeAllViews()
                        llCourseCoupon.addView(
                            OrderCouponView(context).apply { reset() }
                        )
                    }
                } else {
                    // Each selected coupon gets its own OrderCouponView, filled by the callback
                    // before it is added, so the container lists the selections in list order.
                    llCourseCoupon.removeAllViews()
                    courseSelected.forEach {
                        OrderCouponView(context).apply {
                            hasChooseAmountCallback(it.coupon, this)
                            llCourseCoupon.addView(this)
                        }
                    }
                }

                // The activity section follows the same rules as the course section.
                if (activitySelected.isEmpty()) {
                    if (!activityCoupons.isNullOrEmpty()) {
                        llActivityCoupon.removeAllViews()
                        llActivityCoupon.addView(
                            OrderCouponView(context).apply { reset() }
                        )
                    }
                } else {
                    llActivityCoupon.removeAllViews()
                    activitySelected.forEach {
                        OrderCouponView(context).apply {
                            hasChooseAmountCallback(it.coupon, this)
                            llActivityCoupon.addView(this)
                        }
                    }
                }
            }
        }

        // ----------------------------------------------------------------
        // bindDetailCoupons
        // ----------------------------------------------------------------

        /**
         * 绑定已存在的优惠券列表
         */
        internal fun bindDetailCoupons(
            tvCourseCoupon: TextView,
            llCourseCoupon: LinearLayout,
            tvActivityCoupon: TextView,
            llActivityCoupon: LinearLayout,
            total: OrderConfirmTotal,
            clickListener: View.OnClickListener
        ) {
            // The label tags, label listeners and both containers' children are reset up front.
            // The containers' own tags and listeners are only replaced when a coupon of that type
            // is found below.
            tvCourseCoupon.tag = null
            tvCourseCoupon.setOnClickListener(null)
            tvActivityCoupon.tag = null
            tvActivityCoupon.setOnClickListener(null)
            llCourseCoupon.removeAllViews()
            llActivityCoupon.removeAllViews()

            val coupons = total.detailCoupons
            // With no detail coupons, both label and container views of both sections are hidden.
            if (coupons.isNullOrEmpty()) {
                tvCourseCoupon.visibility = View.GONE
                llCourseCoupon.visibility = View.GONE
                tvActivityCoupon.visibility = View.GONE
                llActivityCoupon.visibility = View.GONE
            } else {
                var hasClass = false
                var hasActive = false
                // Each coupon of type 1 adds a view to the course section and each coupon of type
                // 2 adds one to the activity section, while any other type is skipped. If several
                // coupons share a type, every one gets a view, but the section tag is rewritten
                // each time and ends up holding the last such coupon.
                coupons.forEach { coupon ->
                    // 1: 课程券，2: 活动券
                    when (coupon.type) {
                        1 -> {
                            val couponTag = CopyTag(4, data = coupon)
                            tvCourseCoupon.visibility = View.VISIBLE
                            llCourseCoupon.visibility = View.VISIBLE
                            hasClass = true
                            llCourseCoupon.addView(
                                OrderCouponView(llCourseCoupon.context).apply {
                                    // A null name is shown as empty text, and the amount goes
                                    // through bigDecimalOrZero before display.
                                    setCoupon(coupon.name ?: "", coupon.amount.bigDecimalOrZero())
                                }
                            )
                            llCourseCoupon.tag = couponTag
                            llCourseCoupon.setOnClickListener(clickListener)
                            tvCourseCoupon.tag = couponTag
                            tvCourseCoupon.setOnClickListener(clickListener)
                        }

                        2 -> {
                            val couponTag = CopyTag(4, data = coupon)
                            tvActivityCoupon.visibility = View.VISIBLE
                            llActivityCoupon.visibility = View.VISIBLE
                            hasActive = true
                            llActivityCoupon.addView(
                                OrderCouponView(llActivityCoupon.context).apply {
                                    setCoupon(coupon.name ?: "", coupon.amount.bigDecimalOrZero())
                                }
                            )
                            llActivityCoupon.tag = couponTag
                            llActivityCoupon.setOnClickListener(clickListener)
                            tvActivityCoupon.tag = couponTag
                            tvActivityCoupon.setOnClickListener(clickListener)
                        }
                    }
                }
                // The flags hide any section that received no coupon. For example, a list holding
                // only type 2 coupons hides the course section.
                if (!hasClass) {
                    tvCourseCoupon.visibility = View.GONE
                    llCourseCoupon.visibility = View.GONE
                }
                if (!hasActive) {
                    tvActivityCoupon.visibility = View.GONE
                    llActivityCoupon.visibility = View.GONE
                }
            }
        }

        // ----------------------------------------------------------------
        // bindDepositSection
        // 绑定保证金区域：选择保证金
        // ----------------------------------------------------------------

        /**
         * 绑定保证金区域：选择保证金
         *
         * @param context  上下文
         * @param isFinish 为 true 时只显示暂不可用的状态
         * @param tvCourseDeposit  保证金标签 TextView
         * @param llCourseDeposit  保证金容器 LinearLayout
         * @param total   订单汇总
         * @param data    付款信息条目数据
         * @param clickListener 点击监听器
         * @param hasChooseAmountCallback 回调用于展示已选保证金金额
         */
        internal fun bindDepositSection(
            context: Context,
            isFinish: Boolean,
            tvCourseDeposit: TextView,
            llCourseDeposit: LinearLayout,
            total: OrderConfirmTotal,
            data: PayInfoCell,
            clickListener: View.OnClickListener,
            hasChooseAmountCallback: (subjectId: DepositEntity, tvUse: OrderCouponView) -> Unit
        ) {
            // In the finished state there is no tag or listener, and the container shows one view
            // set to the temporarily_no_use_deposit string.
            if (isFinish) {
                tvCourseDeposit.tag = null
                tvCourseDeposit.setOnClickListener(null)
                llCourseDeposit.tag = null
                llCourseDeposit.setOnClickListener(null)
                llCourseDeposit.removeAllViews()
                llCourseDeposit.addView(
                    OrderCouponView(context).apply { setNameRes(StringIds.temporarily_no_use_deposit) }
                )
            } else {
                // Mirrors the coupon section, but with a single deposit container and a CopyTag
                // built with 5.
                val deposits = total.confirmDeposits
                var depositSelected = emptyList<DepositItem>()
                val depositTag = CopyTag(5, data = data)
                if (!deposits.isNullOrEmpty()) {
                    tvCourseDeposit.tag = depositTag
                    tvCourseDeposit.setOnClickListener(clickListener)
                    llCourseDeposit.tag = depositTag
                    llCourseDeposit.setOnClickListener(clickListener)
                    depositSelected = deposits.filter { it.selected }
                } else {
                    tvCourseDeposit.tag = null
                    tvCourseDeposit.setOnClickListener(null)
                    llCourseDeposit.tag = null
                    llCourseDeposit.setOnClickListener(null)
                    llCourseDeposit.removeAllViews()
                    llCourseDeposit.addView(
                        OrderCouponView(context).apply { setNameRes(StringIds.temporarily_no_use_deposit) }
                    )
                }

                // Only when deposits exist but none is selected is the content replaced by a reset
                // view. With no deposits at all, the temporarily_no_use_deposit view added above
                // stays.
                if (depositSelected.isEmpty()) {
                    if (!deposits.isNullOrEmpty()) {
                        llCourseDeposit.removeAllViews()
                        llCourseDeposit.addView(
                            OrderCouponView(context).apply {
                                if (depositSelected.isNullOrEmpty()) {
                                    reset()
                                } else {
                                    tvCourseDeposit.tag = null
                                    tvCourseDeposit.setOnClickListener(null)
                                    llCourseDeposit.tag = null
                                    llCourseDeposit.setOnClickListener(null)
                                    setNameRes(StringIds.temporarily_no_use_deposit)
                                }
                            }
                        )
                    }
                } else {
                    // Each selected deposit gets its own view, filled by hasChooseAmountCallback
                    // with its DepositEntity before it is added.
                    llCourseDeposit.removeAllViews()
                    depositSelected.forEach {
                        OrderCouponView(context).apply {
                            hasChooseAmountCallback(it.deposit, this)
                            llCourseDeposit.addView(this)
                        }
                    }
                }
            }
        }

        // ----------------------------------------------------------------
        // bindDetailDeposits
        // ----------------------------------------------------------------

        /**
         * 绑定已存在的保证金列表
         */
        internal fun bindDetailDeposits(
            tvCourseDeposit: TextView,
            llCourseDeposit: LinearLayout,
            total: OrderConfirmTotal,
            clickListener: View.OnClickListener
        ) {
            // Only the label's tag and listener are cleared here. The container's tag and listener
            // are replaced once a deposit is found.
            tvCourseDeposit.tag = null
            tvCourseDeposit.setOnClickListener(null)
            llCourseDeposit.removeAllViews()

            val deposits = total.detailDeposits
            // An empty or null detail list hides both the label and the container.
            if (deposits.isNullOrEmpty()) {
                tvCourseDeposit.visibility = View.GONE
                llCourseDeposit.visibility = View.GONE
            } else {
                // Every deposit gets a view showing its name (empty when null) and its amount
                // through bigDecimalOrZero. The shared tag is rewritten on each pass, so after the
                // loop it wraps the last deposit. For example, with three deposits a tap reports
                // the third one.
                deposits.forEach { deposit ->
                    val depositTag = CopyTag(6, data = deposit)
                    tvCourseDeposit.visibility = View.VISIBLE
                    llCourseDeposit.visibility = View.VISIBLE
                    llCourseDeposit.addView(
                        OrderCouponView(llCourseDeposit.context).apply {
                            setCoupon(deposit.name ?: "", deposit.amount.bigDecimalOrZero())
                        }
                    )
                    llCourseDeposit.tag = depositTag
                    llCourseDeposit.setOnClickListener(clickListener)
                    tvCourseDeposit.tag = depositTag
                    tvCourseDeposit.setOnClickListener(clickListener)
                }
            }
        }
    }
}
