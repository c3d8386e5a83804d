/*
 * Shows one order's details as a list of cells and lets the user act on that order from the bottom
 * buttons. The inner loader builds a request from orderNo, and applyResponse turns the reply into
 * cells and sets up the bottom buttons to match the order status. The fragment itself is the click
 * listener for the cells and the buttons, so every tap comes back to onClick. onClick picks the
 * action from the view's CopyTag, or from the button id and the order stored in the button's tag.
 * A cancel or delete that succeeds posts true on "order_list_refresh" and closes the hosting
 * activity.
 */
package com.selvabex.hly.order

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.easy.fragment.EasyerListFragment
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.raw.CourseWithTeacherEntity
import com.ixrotix.business.data.raw.OrderCourseEntity
import com.ixrotix.business.data.raw.OrderDetailCouponEntity
import com.ixrotix.business.data.raw.OrderDetailDepositEntity
import com.ixrotix.business.data.raw.OrderDetailEntity
import com.ixrotix.business.data.req.CancelAndDeleteMyOrderReq
import com.ixrotix.business.data.req.GetOrderDetailReq
import com.ixrotix.business.data.resp.GetOrderDetailResp
import com.ixrotix.business.dialog.showCourseTeacherSelectDialog
import com.ixrotix.business.dialog.showOfflineCacheUseDialog
import com.ixrotix.business.manager.ApiManager
import com.selvabex.huileya.R
import app.order.confirm.CopyTag
import app.order.confirm.OrderInfoItem
import app.order.confirm.OrderLabelItem
import app.order.confirm.OrderUserInfoItem
import app.drawable2.PageUrls
import app.ui.util.getColor
import app.ui.util.getString2
import app.ui.util.intOrZero
import app.ui.util.setupFragmentToolbar
import app.list.BaseListPresenter
import app.list.BaseResponseCell
import app.context.toast.ToastUtil
import app.device.AppUtils
import app.router.PageRouter
import kotlinx.android.synthetic.main.f_hly_order_detail.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HLYOrderDetailFragment : EasyerListFragment(), View.OnClickListener {

    /**
     * Read each time buildRequest runs, so it must be set before the first load or refresh. A null
     * value is passed straight into GetOrderDetailReq.
     */
    var orderNo: String? = null


    override fun initPage() {
        super.initPage()

        setupFragmentToolbar(this, bgRes = R.color.white, titleColor = R.color.color_222222)
        // Any page that posts true on this key closes this detail page, and so does the cancel or
        // delete flow below, which posts on the same key. A posted false is ignored.
        LiveEventBus.get("order_list_refresh", Boolean::class.java).observe(this) { it ->
            if (it) {
                AppUtils.finishFragmentActivity(this@HLYOrderDetailFragment)
            }
        }
    }


    /**
     * Fills the shared mViewConfig. layoutId must point at the layout that holds cl_bottom,
     * tv_btn_1 and tv_btn_2, because the synthetic view accessors below read them from it.
     */
    override fun initViewConfig() {
        with(mViewConfig) {
            needImmersion = true
            useDarkStatusTextColor = true
            pageName = getString2(R.string.order_detail)
            layoutId = R.layout.f_hly_order_detail
        }
    }

    /**
     * Two independent dispatches run on every click. The first acts on a CopyTag in the view's tag
     * and only runs when the host is a BaseActivity. The second matches the view id against the
     * two bottom buttons.
     */
    override fun onClick(v: View?) {
        if (v != null && v.tag is CopyTag) {
            val copyTag = v.tag as CopyTag
            val ac = activity
            if (ac is BaseActivity) {
                // first picks the kind of cell that was tapped and third carries its payload. Each
                // branch checks the payload type before casting, so a mismatched payload does
                // nothing.
                when (copyTag.first) {
                    0 -> {
                        // For the course kind, second chooses between a single course (0) and a
                        // list of course/teacher choices (1).
                        when (copyTag.second) {
                            0 -> {
                                if (copyTag.third is OrderCourseEntity) {
                                    // Builds the course page URL from course_id, e.g. course_id 12
                                    // gives courseDetailUrl?courseId=12&source=hly_android. The
                                    // web page is asked to refresh on resume and to hide its
                                    // title.
                                    val item = copyTag.third as OrderCourseEntity
                                    //点击购买课程时跳转到课程
                                    PageRouter.createCard(ac, "web")
                                        .withString(
                                            "web_url",
                                            "${PageUrls.instance.courseDetailUrl}?courseId=${item.course_id}&source=hly_android"
                                        )
                                        .withBoolean(
                                            "refresh_when_resume",
                                            true
                                        )
                                        .withBoolean(
                                            "web_show_title",
                                            false
                                        )
                                        .start()
                                }
                            }
                            1 -> {
                                if (copyTag.third is List<*>) {
                                    val reals = copyTag.third as List<CourseWithTeacherEntity>
                                    // Opens a selection dialog over the list. The chosen entry's
                                    // info?.id becomes the courseId in the same URL pattern as the
                                    // single course branch.
                                    showCourseTeacherSelectDialog(ac,
                                        reals
                                    ) { item, dialog ->
                                        //选择老师后跳转到课程, 目前的跳转不会携带老师 id
                                        PageRouter.createCard(ac, "web")
                                            .withString(
                                                "web_url",
                                                "${PageUrls.instance.courseDetailUrl}?courseId=${item.info?.id}&source=hly_android"
                                            )
                                            .withBoolean(
                                                "refresh_when_resume",
                                                true
                                            )
                                            .withBoolean(
                                                "web_show_title",
                                                false
                                            )
                                            .start()
                                    }.show()
                                }
                            }
                        }
                    }

                    1 -> {
                        //点击了复制条目
                        if (copyTag.third is String) {
                            // The success toast is shown before the text is put on the clipboard.
                            ToastUtil.show(R.string.copy_success)
                            AppUtils.instance
                                .copyToClipboard(copyTag.third as String)
                        }
                    }

                    4 -> {
                        if (copyTag.third is OrderDetailCouponEntity) {
                            // Passes both the coupon id and the user coupon id to the coupon
                            // detail page.
                            val item = copyTag.third as OrderDetailCouponEntity
                            //点击优惠券跳转到详情
                            PageRouter.createCard(ac, "coupon_detail")
                                .withInt(
                                    "arg_coupon_id", item.id
                                )
                                .withInt(
                                    "arg_user_coupon_id",
                                    item.user_coupon_id
                                )
                                .start()
                        }
                    }

                    6 -> {
                        if (copyTag.third is OrderDetailDepositEntity) {
                            // The deposit page gets item.id as the course id and the entity's
                            // user_coupon_id as the user deposit id.
                            val item = copyTag.third as OrderDetailDepositEntity
                            //点击保证金跳转详情
                            PageRouter.createCard(context, "hly_deposit_detail")
                                .withInt(
                                    "arg_deposit_course_id", item.id
                                )
                                .withInt(
                                    "arg_user_deposit_id",
                                    item.user_coupon_id
                                )
                                .start()
                        }
                    }
                    else -> {}
                }
            }
        }

        when (v?.id) {
            tv_btn_1.id -> {
                // The button's tag holds the OrderDetailEntity that bindBottomButtons stored.
                // Without that entity the click returns early.
                val item = v.tag as? OrderDetailEntity ?: return
                // Only status 1 does anything on the first button. bindBottomButtons hides this
                // button for status 9 and hides the whole bar for status 2.
                when (item.status) {
                    1 -> {

                        //取消订单按钮
                        (activity as? BaseActivity)?.let { act -> showOfflineCacheUseDialog(act,
                            getString2(R.string.sure_to_cancel_order),
                            getString2(R.string.confirm_cancel),
                            getString2(R.string.pay_now),
                            {
                                // The first dialog callback sends the cancel request on
                                // Dispatchers.IO inside lifecycleScope, so the work stops if the
                                // fragment's lifecycle ends.
                                lifecycleScope.launch {
                                    val ajson = getNetResultWithStatus(Dispatchers.IO) {
                                        ApiManager.orderApi.cancelOrder(
                                            CancelAndDeleteMyOrderReq(
                                                item.order_no
                                            )
                                        )
                                    }
                                    // Any result other than NetStatus.EXCEPTION counts as success.
                                    // The list is told to refresh, then this page closes and the
                                    // toast appears.
                                    if (ajson.netStatus != NetStatus.EXCEPTION) {
                                        LiveEventBus.get<Boolean>("order_list_refresh")
                                            .post(true)
                                        AppUtils.finishFragmentActivity(this@HLYOrderDetailFragment)
                                        ToastUtil.show(R.string.cancel_success)
                                    } else {
                                        ToastUtil.show(R.string.cancel_fail)
                                    }
                                }
                            },
                            {
                                //去支付
                                PageRouter.createCard(activity, "hly_order_pay")
                                    .withString(
                                        "arg_order_num",
                                        item.order_no
                                    )
                                    .withInt(
                                        "arg_order_type",
                                        1
                                    )
                                    .start()
                            }) }?.show()
                    }
                }

            }
            tv_btn_2.id -> {
                val item = v.tag as? OrderDetailEntity ?: return
                // Status 1 opens payment with order type 1, the same as the dialog's pay callback.
                // Status 9 deletes the order without asking first.
                when (item.status) {
                    1 -> {
                        //去支付
                        PageRouter.createCard(activity, "hly_order_pay")
                            .withString(
                                "arg_order_num",
                                item.order_no
                            )
                            .withInt(
                                "arg_order_type",
                                1
                            )
                            .start()
                    }
                    9 -> {
                        //直接删除订单
                        lifecycleScope.launch {
                            val ajson = getNetResultWithStatus(Dispatchers.IO) {
                                ApiManager.orderApi.deleteOrder(
                                    CancelAndDeleteMyOrderReq(
                                        item.order_no
                                    )
                                )
                            }
                            // Uses the same success rule as the cancel flow: anything but
                            // EXCEPTION refreshes the list, closes the page and shows the delete
                            // toast.
                            if (ajson.netStatus != NetStatus.EXCEPTION) {
                                LiveEventBus.get<Boolean>("order_list_refresh")
                                    .post(true)
                                AppUtils.finishFragmentActivity(this@HLYOrderDetailFragment)
                                ToastUtil.show(R.string.delete_success)
                            } else {
                                ToastUtil.show(R.string.delete_fail)
                            }
                        }
                    }
                    else -> {}
                }

            }
            else -> {}
        }


    }

    /**
     * Fixed module name "HLY" reported to the base list fragment.
     */
    override fun getModuleName(): String {
        return "HLY"
    }


    /**
     * Runs on every applied response, so the buttons always match the latest status. Statuses
     * other than 1, 2 and 9 leave the bar exactly as it was.
     */
    private fun bindBottomButtons(item: OrderDetailEntity) {
        //根据订单状态变化不同操作
        when (item.status) {
            // Status 1 shows an outlined cancel button and a filled pay button. Both keep the
            // order in their tag for onClick.
            1 -> {
                //待支付订单底部显示操作
                cl_bottom.visibility = View.VISIBLE
                tv_btn_1.visibility = View.VISIBLE
                tv_btn_1.setBackgroundResource(R.drawable.corner_16_trans_border_8a61ff)
                tv_btn_1.setTextColor(getColor(R.color.color_8A61FF))
                tv_btn_1.text = getString2(R.string.cancel_order)
                tv_btn_1.tag = item
                tv_btn_1.setOnClickListener(this@HLYOrderDetailFragment)

                tv_btn_2.visibility = View.VISIBLE
                tv_btn_2.setBackgroundResource(R.drawable.corner_16_color_8a61ff)
                tv_btn_2.setTextColor(getColor(R.color.white))
                tv_btn_2.text = getString2(R.string.pay_now)
                tv_btn_2.tag = item
                tv_btn_2.setOnClickListener(this@HLYOrderDetailFragment)
            }
            2 -> {
                cl_bottom.visibility = View.GONE
            }
            9 -> {
                cl_bottom.visibility = View.VISIBLE
                // INVISIBLE rather than GONE, so the first button still takes up its space in the
                // layout while the delete button shows in the second slot.
                tv_btn_1.visibility = View.INVISIBLE

                tv_btn_2.visibility = View.VISIBLE
                tv_btn_2.setBackgroundResource(R.drawable.corner_16_trans_border_8a61ff)
                tv_btn_2.setTextColor(getColor(R.color.color_8A61FF))
                tv_btn_2.text = getString2(R.string.delete_order)
                tv_btn_2.tag = item
                tv_btn_2.setOnClickListener(this@HLYOrderDetailFragment)
            }

        }
    }


    /**
     * A new loader is created on each call, and the loader reads orderNo only when it builds its
     * request.
     */
    override fun getListHelper(): BaseListPresenter {
        return OrderDetailLoader()
    }


    /**
     * An inner class, so it can read orderNo, lifecycleScope and bindBottomButtons from the
     * fragment.
     */
    inner class OrderDetailLoader: BaseResponseCell(){

        override fun getItemType() = GetOrderDetailResp::class.java
        /**
         * Fixed key for this list, equal to the detail endpoint path.
         */
        override fun getListKey(): String = "order-pay/v1/order/detail"
        override fun isRefreshable(): Boolean = true

        override fun buildRequest(): BaseListRequest {

            return GetOrderDetailReq(orderNo)
        }

        override fun applyResponse(adapter: LmAdapter, response: BaseResponse<*>) {
            // A snapshot is taken before the adapter is cleared and refilled. dispatchDiff at the
            // end then works from that snapshot, so these calls must stay in this order.
            adapter.prepareSnapshot()
            adapter.clear()
            val data = (response as? GetOrderDetailResp)?.data
            // A missing or wrong-type response shows the empty cell. The bottom buttons keep their
            // last state in that case.
            if (data == null) {
                adapter.showEmptyCell()
            } else {
                bindBottomButtons(data)
                // Cells are added in display order: status, user info, course label, one cell per
                // course, the payment breakdown and the order info.
                adapter.add(OrderStatusCell(entity = data, scope = lifecycleScope))
                adapter.add(OrderUserInfoItem(order = data))
                //课程信息label
                val label = getString2(R.string.course_info)
                adapter.add(OrderLabelItem(label = label))
                data.course?.let {
                    for (item in it) {
                        adapter.add(
                            OrderCourseInfoCell(
                                entity = item, scope = this@HLYOrderDetailFragment.lifecycleScope,
                                clickListener = this@HLYOrderDetailFragment
                            )
                        )
                    }
                }
                // intOrZero turns a null course list into a count of 0.
                val courseCount = data.course?.size.intOrZero()
                val originPrice = data.origin_price
                // Statuses 1 and 9 show the order's price, while every other status shows the
                // amount actually paid. For example, status 2 uses payed_price.
                val vipDiscount = when(data.status) {
                    //待支付订单显示支付金额
                    1 -> {
                        data.price
                    }
                    //可删除订单显示支付金额
                    9 -> {
                        data.price
                    }
                    else -> {
                        data.payed_price
                    }
                }
                // The coupon and deposit lists go into the total, and PayInfoCell reports taps on
                // them back through this fragment's onClick.
                val info = OrderConfirmTotal(
                    count = courseCount, amount = originPrice,
                    realAmount = vipDiscount,
                    discountAmount = data.discount_price,
                    detailCoupons = data.coupon,
                    detailDeposits = data.deposit
                )
                //费用详情
                adapter.add(
                    PayInfoCell(
                        total = info,
                        clickListener = this@HLYOrderDetailFragment,
                        mode = 2
                    )
                )
                //订单信息
                adapter.add(
                    OrderInfoItem(
                        order = data, copyClickListener = this@HLYOrderDetailFragment
                    )
                )
            }

            // Runs on both paths, so the empty case also replaces the old cells.
            adapter.dispatchDiff(true)
        }
    }
}
