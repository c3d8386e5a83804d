/*
 * Shows the details of one deposit and lets the user open its usage rules or its order. initPage
 * connects the toolbar back button and the activity back press to hideRuleOrGoBack, then fetches
 * the detail using depositId and userDepositId and hands a successful result to bindDepositDetail.
 * The rule panel cl_rule and the main content cl_normal are shown one at a time: the explain link
 * in bindDepositDetail opens the rule panel, and back closes it before it can leave the page.
 */
package com.selvabex.hly.deposit

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.context.toast.ToastUtil
import app.device.AppUtils
import app.device.TimeUtils
import app.device.TimeUtils.gt
import app.ui.util.formatString
import app.ui.util.getString2
import app.ui.util.gi
import app.ui.util.setupFragmentToolbar
import app.router.PageRouter
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable.LayoutRes
import app.drawable.StringIds
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.raw.DepositDetailEntity
import com.ixrotix.business.formatPrice
import com.ixrotix.business.formatRating
import com.ixrotix.business.manager.ApiManager
import kotlinx.android.synthetic.main.d_deposit_detail.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HLYDepositDetailFragment : BaseFragment() {
    /**
     * These ids start as null and are read only once, when initPage sends the request, so they
     * have to be set before that point; changing them later does not reload the page.
     */
    var depositId: Int? = null
    var userDepositId: Int? = null

    override fun getModuleName(): String = "HLY"

    override fun initPage() {
        super.initPage()
        setupFragmentToolbar(
            this,
            bgRes = ColorRes2.white,
            titleColor = ColorRes2.color_222222,
            leftClick = {
                hideRuleOrGoBack()
            }
        )
        (activity as? BaseActivity)?.addBackPressHandler {
            hideRuleOrGoBack()
        }
        // The coroutine runs on Main so that bindDepositDetail can touch views, while the network
        // call itself runs on IO; lifecycleScope cancels it if the fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            val netResult =
                getNetResultWithStatus(Dispatchers.IO) { ApiManager.depositApi.depositDetail(depositId = depositId,userDepositId = userDepositId) }
            val data = netResult.data
            when {
                // Both checks must pass, so a normal status with null data still ends up in the
                // toast branch.
                netResult.netStatus == NetStatus.NORMAL && data!=null -> {
                    bindDepositDetail(data)
                }

                else -> {
                    ToastUtil.showToast(netResult.msg)
                }
            }
        }
    }

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = LayoutRes.d_deposit_detail
            useDarkStatusTextColor = true
            needImmersion = true
            pageName = getString2(StringIds.deposit_detail)

        }
    }

    // Closes the rule panel if it is open, otherwise leaves the page; always consumes the back press
    fun hideRuleOrGoBack(): Boolean {
        val rule=cl_rule
        if(rule.visibility == View.VISIBLE){
            rule.visibility = View.GONE
            cl_normal.visibility = View.VISIBLE
        }else{
            AppUtils.finishFragmentActivity(this)
        }
        return true
    }


    fun bindDepositDetail(data: DepositDetailEntity) {
        tv_deposit_name.text = data.name
        tv_deposit_code.text = data.code
        tv_deposit_amount.text = formatString(StringIds.dollar_x, formatPrice(data.price))


        // Type 1 shows a fixed start-to-end date range and type 2 shows a number of days; any
        // other value leaves the duration text as the layout set it.
        when (data.use_expire_type) {
            1 -> {
                // Each formatted date has every '-' replaced with '.', so a pattern like
                // yyyy-MM-dd is shown as yyyy.MM.dd.
                tv_deposit_valid_duration.text = formatString(StringIds.x_to_x,(TimeUtils.formatDateOnly(data.expire_start_time?.gt())).replace("-",".",false),(TimeUtils.formatDateOnly(data.expire_end_time?.gt())).replace("-",".",false))
            }

            2 -> {
                tv_deposit_valid_duration.text = formatString(StringIds.to_x_day, data.expire_day.gi().toString())
            }
        }
        val v3 = tv_deposit_denomination
        // Only type 1 is shown as a rating-style discount; every other value, including unknown
        // ones, is shown as a dollar amount from discount_amount.
        when (data.discount_type) {
            1 -> {
                v3.text = formatString(StringIds.x_discount, formatRating(data.discount))
            }

            else -> {
                v3.text = formatString(StringIds.dollar_x, formatPrice(data.discount_amount))
            }
        }


        tv_deposit_code.text = data.code
        tv_deposit_get_end_time.text = (TimeUtils.formatDateOnly(data.receive_end_time?.gt())).replace("-",".",false)
        tv_deposit_get_time.text = (TimeUtils.formatDateTime(data.user_receive_time?.gt())).replace("-",".",false)
        tv_deposit_can_use_course_count.text = data.use_course_number.gi().toString()
        //适用规则
        tv_rule_desc.text = data.use_explain
        // The click swaps the panels the other way from hideRuleOrGoBack, which is how the user
        // returns from the rules.
        tv_deposit_can_use_explain.setOnClickListener {
            cl_rule.visibility = View.VISIBLE
            cl_normal.visibility = View.GONE
        }
        //使用记录
        tv_watch_use.setOnClickListener {
            // Only status 4 opens the order detail page, passing the order_no; if the activity is
            // already gone, the click does nothing.
            if (data.status == 4) {
                activity?.let { act ->
                    val card = PageRouter.createCard(act, "hly_order_detail")
                    card.withString("arg_order_num",data.order_no)
                    card.start()
                }
            } else {
                ToastUtil.showToast(StringIds.no_use_record)
            }


        }

    }


}
