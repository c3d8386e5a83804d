/*
 * Shows the user's deposits for one status and routes taps on a deposit. The list is titled as
 * used when status is 4 and as failed for any other value. status is read both by initViewConfig
 * for the title and by DepositListSource for the request, so it must be set before the view is
 * configured. Each response rebuilds all cells and diffs them against the previous ones, with an
 * optional expiry banner above the rows.
 */
package com.selvabex.hly.deposit

import android.view.View
import android.widget.LinearLayout
import app.course.adapter.DepositOverdueItem
import app.course.adapter.DepositUsedItem
import com.selvabex.huileya.R.color as ColorRes2
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.list.BaseListPresenter
import app.list.BaseResponseCell
import app.router.PageRouter
import app.ui.util.getString2
import app.ui.util.intOrZero
import app.ui.util.setupFragmentToolbar
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.easy.fragment.EasyerListFragment
import com.ixrotix.business.data.raw.MyDepositEntity
import com.ixrotix.business.data.req.HLYDepositMyReq
import com.ixrotix.business.data.resp.HLYDepositMyResp

class HlyDepositOtherFragment : EasyerListFragment(), View.OnClickListener {

    var status: Int? = null
    /**
     * A new DepositListSource is made on each call, and it reads status when it builds the
     * request.
     */
    override fun getListHelper(): BaseListPresenter = DepositListSource()

    override fun initPage() {
        super.initPage()
        setFooterEnabled(true)
        adapter.emptyCellProvider.setTipTextRes(StringIds.no_deposit)
        setupFragmentToolbar(this, bgRes = ColorRes2.white, titleColor = ColorRes2.color_222222)
        (requireView().findViewById<LinearLayout>(IdRes2.ll_bottom)).visibility = View.GONE
    }

    override fun initViewConfig() {
        super.initViewConfig()
        mViewConfig.layoutId = LayoutRes.m_deposit_home
        // Any status other than 4, null included, gets the failed title.
        mViewConfig.pageName =
            if (status == 4) getString2(StringIds.used_deposit) else getString2(StringIds.fail_deposit)
        mViewConfig.needImmersion = true
        mViewConfig.useDarkStatusTextColor = true
    }

    override fun getFooterTextRes(): Int = StringIds.home_page_footer_tip

    override fun onClick(view: View?) {
        // Views whose tag is not a MyDepositEntity are ignored.
        val item = view?.tag as? MyDepositEntity ?: return
        val activity = activity ?: return
        // Status 4 opens the deposit detail page, and status 1 opens the list of courses the
        // deposit can be used on. A tap on a deposit with any other status does nothing.
        if (item.status == 4) {
            PageRouter.createCard(context, "hly_deposit_detail").apply {
                withInt("arg_deposit_course_id", item.id)
                withInt("arg_user_deposit_id", item.user_coupon_id)
            }.start()

        } else {
            if (item.status == 1) {
                PageRouter.createCard(activity, "hly_deposit_other_USE_COURSE").apply {
                    withInt("arg_deposit_course_id", item.id)
                    withInt("arg_user_deposit_id", item.user_coupon_id)
                }.start()
            }

        }
    }

    override fun getModuleName(): String = "HLY"

    inner class DepositListSource : BaseResponseCell() {
        override fun isRefreshable() = true
        override fun getListKey() = "coupon/v1/deposit/my"
        override fun getItemType() = HLYDepositMyResp::class.java

        override fun buildRequest() = HLYDepositMyReq(status)

        override fun applyResponse(adapter: LmAdapter, response: BaseResponse<*>) {
            // The snapshot is taken before clearing, so dispatchDiff can compare the old cells
            // with the rebuilt ones.
            adapter.prepareSnapshot()
            adapter.clear()
            when (response) {
                is HLYDepositMyResp -> {
                    val list = response.data?.list
                    // A null count becomes 0, and then no banner is added.
                    val overdueNum = intOrZero(response.data?.will_expire_num)
                    if (overdueNum > 0) {
                        adapter.addCell(DepositOverdueItem(overdueNum))
                    }
                    // For an empty list, showEmptyCell gets true only when no banner was added;
                    // with a count of 2 it gets false.
                    if (list.isNullOrEmpty()) {
                        adapter.showEmptyCell(overdueNum <= 0)
                    } else {
                        adapter.showEmptyView()
                        list.forEach {
                            adapter.addCell(DepositUsedItem(it, this@HlyDepositOtherFragment))
                        }
                    }
                }

                else -> adapter.showErrorCell()

            }
            // Dispatched once, after every cell for this response has been added.
            adapter.dispatchDiff(true)

        }

    }

}
