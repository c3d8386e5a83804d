/*
 * Shows a coupon purchase confirmation screen: on page start it styles the toolbar, binds the
 * coupon list and loads that coupon's details by couponId. The loaded coupon is added to the list
 * and its formatted price fills the amount label. Tapping tv_receive submits an order, and on
 * success closes the host activity and routes to the payment page with the returned order number.
 * Other clicked views that carry a CouponEntity tag open that coupon's detail page. couponId must
 * be set before initPage runs, because both requests read it.
 */
package com.ixrotix.course.view.coupon

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.raw.CouponEntity
import com.ixrotix.business.data.req.CouponSubmitOrderReq
import com.ixrotix.business.formatPrice
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.business.setRetryClickListener
import app.context.toast.showToast
import app.device.finishActivity
import app.router.PageRouter
import app.ui.util.formatString
import app.ui.util.getString2
import app.ui.util.setupFragmentToolbar
import kotlinx.android.synthetic.main.f_coupon_order_confirm.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HLYCouponOrderConfirmFragment : BaseFragment(), View.OnClickListener {

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.f_coupon_order_confirm
            useDarkStatusTextColor = true
            needImmersion = true
            pageName = getString2(R.string.confirm_order)

        }
    }

    override fun getAnchorView(): View = fl_content

    override fun initPage() {
        super.initPage()
        setupFragmentToolbar(this, bgRes = R.color.white, titleColor = R.color.text_color_333)
        initViews()
        getCoupon()
    }

    override fun getModuleName(): String {
        return "APP"
    }

    /**
     * Read by both requests: a null id is sent as an empty string in the detail call, and a null
     * or non-numeric id becomes null in the order request through toIntOrNull.
     */
    var couponId: String? = null

    var courseId: String? = null

    fun onCouponIdChanged(newId: String?) {
    }

    private val couponAdapter by lazy {
        CouponOrderAdapter(this)
    }

    /**
     * Hands the base class the lazily built view, so its retry button reloads the coupon.
     */
    override fun getErrorDisplay(): View {
        return errorView;
    }

    // Base error view with a retry action that reloads the coupon
    private val errorView  by lazy {
        super.getErrorDisplay().also {
            it.setRetryClickListener(View.OnClickListener {
                getCoupon()
            })
        }
    }

    fun getCoupon(){


        // Runs on Main so the views can be updated after the IO call returns.
        lifecycleScope.launch(Dispatchers.Main) {
            mViewDisplay.showLoadingDialog()

            val requestResult = getNetResultWithStatus(Dispatchers.IO) {
               ApiManager.couponApi.couponDetail((couponId.orEmpty()))
            }

            // The result is applied only when handleNetStatus returns false for this status.
            if (!mViewDisplay.handleNetStatus(requestResult.netStatus)) {
                requestResult.data?.let {
                    couponAdapter.addCoupon(it)
                    tv_amount.text = formatString(R.string.dollar_x,
                        formatPrice(it.price)
                    )
                }
            }
            // Reached on every path, so the loading dialog closes whether the load succeeded or
            // failed.
            mViewDisplay.dismissLoadingDialog()
        }
    }

    private fun initViews() {
        rv_content.apply {
            adapter = couponAdapter
            layoutManager = LinearLayoutManager(this.context)
        }

        tv_receive.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            tv_receive.id -> { // 优惠券购买
                lifecycleScope.launch(Dispatchers.Main) {
                    mViewDisplay.showLoadingDialog()

                    val requestResult = getNetResultWithStatus(Dispatchers.IO) {
                                ApiManager.couponApi.submitCouponOrder(CouponSubmitOrderReq(1, couponId?.toIntOrNull()))
                    }

                   // Only NORMAL counts as success; any other status shows the server message as a
                   // toast.
                   if (requestResult.netStatus == NetStatus.NORMAL) {
                        // The host activity is finished first, but the same activity reference is
                        // still passed to the router to start the payment page.
                        activity.finishActivity()
                       activity?.let { host ->
                           PageRouter.createCard(host, "hly_order_pay")
                               .withString("arg_order_num", requestResult.data?.order_no)
                               .withString("arg_coupon_id", couponId)
                               .withInt("arg_order_type", 2)
                               .start()
                       }

                    } else {
                        showToast(requestResult.msg)
                    }
                    mViewDisplay.dismissLoadingDialog()
                }
            }

            else -> {
                // Views without a tag do nothing, and a tag that is not a CouponEntity returns
                // from onClick.
                v?.tag?.let { tag ->
                 val entity = tag as? CouponEntity ?: return
                    PageRouter.createCard(context, "coupon_detail")
                        .withInt("arg_coupon_id", entity.id)
                        .withInt("arg_user_coupon_id", entity.user_coupon_id)
                        .start()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
