/*
 * Shows the user's deposit list and links to pages for used or failed deposits and for a single
 * deposit. MyDepositPageRequest supplies the request and rebuilds the adapter from each response:
 * an optional hint row for expiring deposits, then either one row per deposit or an empty cell, or
 * an error cell when the response type does not match. Each deposit row is given this fragment,
 * and onClick handles both the header links by view id and row clicks through a MyDepositEntity
 * tag.
 */
package com.selvabex.hly.deposit

import android.view.View
import app.list.BaseListPresenter
import app.list.BaseResponseCell
import app.ui.util.getString2
import app.ui.util.gi
import app.ui.util.setupFragmentToolbar
import app.router.PageRouter
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.course.adapter.DepositHintItem
import app.course.adapter.DepositItem
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.easy.fragment.EasyerListFragment
import com.ixrotix.business.data.raw.HLYDepositMyEntity
import com.ixrotix.business.data.raw.MyDepositEntity
import com.ixrotix.business.data.req.HLYDepositMyReq
import com.ixrotix.business.data.resp.HLYDepositMyResp
import kotlinx.android.synthetic.main.m_deposit_home.*

class HLYMyDepositFragment : EasyerListFragment(), View.OnClickListener {
    override fun getListHelper(): BaseListPresenter {
        return MyDepositPageRequest()
    }

    inner class MyDepositPageRequest : BaseResponseCell() {
        override fun getItemType() = HLYDepositMyResp::class.java

        override fun isRefreshable(): Boolean = true

        override fun getListKey(): String = "coupon/v1/deposit/my"

        override fun buildRequest(): BaseListRequest {
            return HLYDepositMyReq(0)
        }

        override fun applyResponse(adapter: LmAdapter, response: BaseResponse<*>) {
            // The list is rebuilt from scratch on every response. prepareSnapshot runs before
            // clear and dispatchDiff runs after all adds, so new rows have to be added between
            // those two calls.
            adapter.prepareSnapshot()
            adapter.clear()
            when (response) {
                is HLYDepositMyResp -> {
                    val data = response.data as HLYDepositMyEntity?
                    val list = data?.list
                    // Example: a count of 3 adds the hint row first; with an empty list,
                    // showEmptyCell(false) follows, while a count of 0 with an empty list gives
                    // showEmptyCell(true).
                    val d = data?.will_expire_num.gi()
                    if (d > 0) {
                        adapter.add(DepositHintItem(d))

                    }
                    if (list.isNullOrEmpty()) {
                        // The argument is true only when no hint row was added above.
                        adapter.showEmptyCell(d <= 0)
                    } else {
                        adapter.showEmptyView()
                        // Passing the fragment is what routes row clicks to onClick below.
                        list?.forEach { entity ->
                            adapter.add(DepositItem(entity, this@HLYMyDepositFragment))
                        }
                    }
                }


                else -> {
                    // Any response that is not HLYDepositMyResp replaces the whole list with the
                    // error cell.
                    adapter.showErrorCell()
                }
            }


            adapter.dispatchDiff(true)
        }


    }

    override fun initPage() {
        super.initPage()
        setFooterEnabled(true)
        // This tip is the text for the empty cell shown by showEmptyCell in applyResponse.
        adapter.emptyCellProvider.setTipTextRes(StringIds.no_deposit)
        setupFragmentToolbar(
            this,
            bgRes = ColorRes2.white,
            titleColor = ColorRes2.color_222222,
        )
        ll_used_deposit.setOnClickListener(this)
        ll_fail_deposit.setOnClickListener(this)

    }

    override fun getModuleName(): String = "HLY"

    override fun initViewConfig() {
        super.initViewConfig()
        mViewConfig.apply {
            layoutId = LayoutRes.m_deposit_home
            pageName = getString2(StringIds.my_deposit)
            needImmersion = true
            useDarkStatusTextColor = true
        }
    }

    override fun getFooterTextRes(): Int {
        return StringIds.home_page_footer_tip
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both links open the same page and differ only in the type id: 4 for used deposits
            // and 5 for failed ones.
            ll_used_deposit.id -> {
                val card = PageRouter.createCard(activity, "hly_my_deposit_other")
                card.withInt("arg_deposit_type_id", 4)
                card.start()
            }

            ll_fail_deposit.id -> {
                val card = PageRouter.createCard(activity, "hly_my_deposit_other")
                card.withInt("arg_deposit_type_id", 5)
                card.start()
            }
        }
//跳详情
        (v?.tag as? MyDepositEntity)?.let { deposit ->
            activity?.let { act ->
                when (deposit.status) {
                    // The tag check runs after the id check and does not depend on it; status 1
                    // opens the course-use page, status 4 opens the detail page, and any other
                    // status does nothing.
                    1 -> {
                        val card = PageRouter.createCard(act, "hly_deposit_other_USE_COURSE")
                        card.withInt("arg_deposit_course_id", deposit.id)
                        card.withInt("arg_user_deposit_id", deposit.user_coupon_id)
                        card.start()
                    }

                    4 -> {
                        // Both routes pass the deposit id and the user coupon id, which the detail
                        // page reads as its depositId and userDepositId.
                        val card = PageRouter.createCard(context, "hly_deposit_detail")
                        card.withInt("arg_deposit_course_id", deposit.id)
                        card.withInt("arg_user_deposit_id", deposit.user_coupon_id)
                        card.start()
                    }
                }
            }
        }

    }


}
