/*
 * Shows one coupon's details: initPage registers the back handler, fetches the coupon on an IO
 * dispatcher using couponId and userCouponId, and then either binds the result into the layout or
 * toasts the error message and closes the host activity. Both ids must be assigned before initPage
 * runs, because they are only read there. The page switches between a normal panel and a rule
 * panel: bindCouponData wires the button that opens the rule panel, and handleBackPress closes it
 * again, leaving the page only when the rule panel is already hidden.
 */
package com.ixrotix.course.view.personal.coupon

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.context.toast.ToastUtil
import app.device.TimeUtils
import app.device.finishFragmentActivity
import app.router.PageRouter
import app.ui.util.formatString
import app.ui.util.getString2
import app.ui.util.intOrZero
import app.ui.util.setupFragmentToolbar
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.raw.CouponEntity
import com.ixrotix.business.formatPrice
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HLYCouponDetailFragment : BaseFragment() {
    /**
     * Read only when the request is built; a null value goes through toString and is sent as the
     * text null.
     */
    var couponId: Int? = null

    var userCouponId: Int? = null

    override fun getModuleName(): String {
        return "APP"
    }

    override fun initViewConfig() {
        mViewConfig.also { config ->
            config.layoutId = R.layout.f_hly_coupon_detail
            config.isUseDarkStatusTextColor = true
            config.isNeedImmersion = true
            config.pageName = getString2(R.string.coupon_detail)
        }
    }

    override fun initPage() {
        super.initPage()

        setupFragmentToolbar(
            this,
            bgRes = R.color.white,
            titleColor = R.color.color_222222,
            leftClick = { handleBackPress() }
        )

        activity?.let { activity ->
            (activity as? BaseActivity)?.addBackPressHandler { handleBackPress() }
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // The request runs on Dispatchers.IO, and the code after it resumes inside the launch
            // block, which uses Dispatchers.Main, so the view updates below run there.
            val result = getNetResultWithStatus(Dispatchers.IO) {
                ApiManager.couponApi.couponDetail(
                    couponId.toString(),
                    userCouponId.toString()
                )
            }

            // A normal status with null data counts as a failure too: the message is toasted and
            // the activity is finished.
            if (result.netStatus == NetStatus.NORMAL && result.data != null) {
                val b = result.data as CouponEntity
                bindCouponData(b)

            } else {
                ToastUtil.showToast(result.msg)
                finishFragmentActivity()
            }
        }
    }

    // Closes the rule panel if it is open, otherwise leaves the page
    private fun handleBackPress(): Boolean {
        val clRule = requireView().findViewById<ConstraintLayout>(R.id.cl_rule)
        if (clRule.visibility == View.VISIBLE) {
            clRule.visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.cl_normal).visibility = View.VISIBLE
        } else {
            finishFragmentActivity()
        }
        // Returns true from both branches, whether it closed the rule panel or finished the page.
        return true
    }

    private fun bindCouponData(b: CouponEntity) {
        requireView().findViewById<TextView>(R.id.tv_coupon_name).text = b.name
        requireView().findViewById<TextView>(R.id.tv_coupon_code).text = b.code
        requireView().findViewById<TextView>(R.id.tv_coupon_amount).text =
            formatString(
                R.string.dollar_x,
                formatPrice(b.discount_amount)
            )

        // The validity text depends on use_expire_type: 1 shows the start and end dates with each
        // hyphen turned into a dot, and 2 shows expire_day passed through intOrZero. Any other
        // value leaves the view's existing text unchanged.
        if (b.use_expire_type == 1) {
            requireView().findViewById<TextView>(R.id.tv_coupon_valid_duration).text =
                formatString(R.string.x_to_x,
                    TimeUtils.formatDateOnly(b.use_start_time?.let { TimeUtils.parseDateTimeToLong(it) }).replace("-",
                        "."),
                    TimeUtils.formatDateOnly(b.use_end_time?.let { TimeUtils.parseDateTimeToLong(it) }).replace("-",
                        "."))

        } else if (b.use_expire_type == 2) {
            requireView().findViewById<TextView>(R.id.tv_coupon_valid_duration).text =
                formatString(R.string.to_x_day, intOrZero(b.expire_day).toString())
        }


        requireView().findViewById<TextView>(R.id.tv_coupon_get_end_time).text =
            TimeUtils.formatDateOnly(b.receive_end_time?.let { TimeUtils.parseDateTimeToLong(it) }).replace("-",
                ".").orEmpty()

        requireView().findViewById<TextView>(R.id.tv_coupon_get_time).text =
            TimeUtils.formatDateOnly(b.user_receive_time?.let { TimeUtils.parseDateTimeToLong(it) }).replace("-",
                ".").orEmpty()

        requireView().findViewById<TextView>(R.id.tv_coupon_can_use_course_count).text =
            intOrZero(b.use_course_number).toString()
        requireView().findViewById<TextView>(R.id.tv_rule_desc).text = b.use_explain
        // Opening the rules swaps the two panels, and handleBackPress swaps them back.
        requireView().findViewById<TextView>(R.id.tv_coupon_can_use_explain).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.cl_rule).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.cl_normal).visibility = View.GONE

        }

        requireView().findViewById<TextView>(R.id.tv_watch_use).setOnClickListener {
            // Only status 4 opens a record: it routes to the hly_order_detail page with the
            // coupon's order_no as arg_order_num. Every other status only shows a toast.
            if (b.status != 4) {
                ToastUtil.showToastRes(R.string.no_use_record)
            } else {
                activity?.let {
                    PageRouter.createCard(it, "hly_order_detail").apply {
                        withString("arg_order_num", b.order_no).start()
                    }
                }
            }
        }
    }
}
