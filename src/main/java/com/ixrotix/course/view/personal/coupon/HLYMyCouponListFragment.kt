/*
 * Shows the user's coupons filtered by one status code and lets the user switch between statuses.
 * The current status lives in couponStatus. It is read by the inner loader when it builds each
 * request, and by updateBottomBar to decide whether the bottom bar shows. applyStatus and
 * setStatusAndReload store a new status before starting a refresh, so the next request carries it.
 * Each response rebuilds the adapter from scratch. Every coupon row gets this fragment, and
 * onClick routes a tapped coupon by its status.
 */
package com.ixrotix.course.view.personal.coupon

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.list.BaseListPresenter
import app.list.BaseResponseCell
import app.ui.util.intOrZero
import app.router.PageRouter
import app.coupon.adapter.CouponHintItem
import app.coupon.adapter.CouponSelectItem
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.easy.fragment.EasyerListFragment
import com.ixrotix.business.data.raw.MyCouponEntity
import com.ixrotix.business.data.req.GetMyCouponListReq
import com.ixrotix.business.data.resp.MyCouponListResp

class HLYMyCouponListFragment : EasyerListFragment(), View.OnClickListener {
    companion object {
        /**
         * These codes are sent unchanged as the request's status field; TYPE_AVAILABLE is the
         * default.
         */
        const val TYPE_AVAILABLE = 0
        const val TYPE_USED = 4
        const val TYPE_OVERDUE = 5
    }

    /**
     * Shared state: buildRequest reads it on each load, and updateBottomBar reads it to show or
     * hide the bottom bar.
     */
    private var couponStatus: Int = TYPE_AVAILABLE
    /**
     * Only applyStatus invokes this, so setStatusAndReload and setStatusSilently change the status
     * without notifying the holder.
     */
    private var statusCallback: ((Int) -> Unit)? = null

    private val listConfig: BaseListPresenter = MyCouponListLoader()
    override fun getListHelper(): BaseListPresenter = listConfig


    override fun initPage() {
        super.initPage()

        setFooterEnabled(true)

        adapter.emptyCellProvider.setTipTextRes(R.string.empty_coupon_hint)
        // Both tabs go through applyStatus, so the callback fires and the list reloads.
        // requireView means this must run after the view exists.
        requireView().findViewById<TextView>(R.id.tv_used).setOnClickListener {
            applyStatus(TYPE_USED)
        }
        requireView().findViewById<TextView>(R.id.tv_overdue).setOnClickListener {
            applyStatus(TYPE_OVERDUE)
        }
        // Sets the bar for the starting status before any data arrives.
        updateBottomBar()
    }

    override fun initViewConfig() {
        mViewConfig.setLayoutId(R.layout.fragment_my_coupon_list)
        mViewConfig.setUseDarkStatusTextColor(true)
        mViewConfig.setNeedImmersion(true)
    }

    override fun loadData() {
        // Recomputes bar visibility from couponStatus before the parent load runs, so a status set
        // silently is reflected.
        updateBottomBar()
        super.loadData()
    }

    /**
     * The status is stored before startRefresh, so buildRequest sends the new value. For example,
     * applyStatus(TYPE_USED) requests status 4.
     */
    fun applyStatus(status: Int) {
        couponStatus = status
        statusCallback?.invoke(status)
        startRefresh()
    }

    fun getCouponStatus(): Int = couponStatus

    // The bottom bar is only shown for the default status.
    private fun updateBottomBar() {
        requireView().findViewById<ConstraintLayout>(R.id.cl_bottom).run {
            visibility = if (couponStatus == TYPE_AVAILABLE) View.VISIBLE else View.GONE
        }
    }

    fun setStatusAndReload(status: Int) {
        couponStatus = status
        startRefresh()
    }

    /**
     * Stores the status only, without a callback or refresh; the next load picks it up.
     */
    fun setStatusSilently(status: Int) {
        couponStatus = status
    }

    fun setStatusCallback(callback: ((Int) -> Unit)?) {
        statusCallback = callback
    }

    // Coupon items carry their entity as the view tag.
    override fun onClick(v: View?) {
        // Ignores a null view, a tag that is not a coupon entity, and a fragment no longer
        // attached to an activity.
        val couponRaw = v?.tag as? MyCouponEntity ?: return
        val activity = activity ?: return
        // Entity status 1 opens the usable-course card and status 4 opens the detail card, both
        // with the coupon and user-coupon ids. Any other status does nothing.
        when (couponRaw.status) {
            1 -> {
                PageRouter.createCard(activity, "coupon_useful_course")
                    .withInt("arg_coupon_id", couponRaw.id)
                    .withInt("arg_user_coupon_id", couponRaw.user_coupon_id)
                    .start()
            }

            4 -> {
                PageRouter.createCard(activity, "coupon_detail")
                    .withInt("arg_coupon_id", couponRaw.id)
                    .withInt("arg_user_coupon_id", couponRaw.user_coupon_id)
                    .start()
            }
        }

    }

    override fun getModuleName(): String {
        return "APP"
    }

    override fun getFooterTextRes(): Int = R.string.home_page_footer_tip

    private inner class MyCouponListLoader : BaseResponseCell() {
        override fun getListKey(): String = "coupon/v1/coupon/my"
        override fun getItemType() = MyCouponListResp::class.java
        override fun isRefreshable(): Boolean = true

        /**
         * Built fresh on every load from the current couponStatus.
         */
        override fun buildRequest(): BaseListRequest {
            return GetMyCouponListReq(status = getCouponStatus())
        }

        override fun applyResponse(adapter: LmAdapter, response: BaseResponse<*>) {
            // The adapter is cleared and refilled between prepareSnapshot and dispatchDiff on
            // every response.
            adapter.prepareSnapshot()
            adapter.clear()
            when (response) {
                is MyCouponListResp -> {
                    val list = response.data?.list
                    // A null or empty list, or an unexpected response type, both end in the empty
                    // cell.
                    if (list.isNullOrEmpty()) {
                        adapter.showEmptyCell()
                    } else {
                        adapter.showEmptyView()
                        // The expiry hint goes first, ahead of the coupons. For example,
                        // will_expire_num 3 adds CouponHintItem(3), then one item per coupon.
                        if (intOrZero(response.data?.will_expire_num) > 0) {
                            adapter.addItem(
                                CouponHintItem(
                                    intOrZero(response.data?.will_expire_num)
                                )
                            )
                        }
                        list.forEach {
                            adapter.addItem(CouponSelectItem(it, this@HLYMyCouponListFragment))
                        }
                    }
                }

                else -> {
                    adapter.showEmptyCell()
                }
            }

            adapter.dispatchDiff(true)
            // Runs after every response, so switching status starts at the top of the list.
            scrollToTop()
        }
    }
}
