/*
 * Shows the payment-success result screen and routes the user onward. initPage sets a toolbar
 * finish action that opens the home learn tab, and a back-press handler that posts
 * order_list_refresh and closes the activity. When resultType is 2, it shows a my-coupons link and
 * turns the main button into a go-use action. That action looks up the coupon by couponId before
 * opening its usable-course list. Otherwise, the main button also opens the home learn tab.
 */
package com.ixrotix.course.view.order

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.context.toast.showToast
import app.device.AppUtils
import app.ui.util.getString2
import app.ui.util.setupFragmentToolbar
import app.router.PageRouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.raw.CouponEntity
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HLYOrderPaySuccessFragment : BaseFragment() {

    // 为 2 时显示优惠券相关入口
    var resultType: Int? = null
    var payAmount: String? = null
    var orderNum: String? = null
    var couponId: String? = null


    override fun initPage() {
        //设置ActionBar
        setupFragmentToolbar(
            fragment = this,
            bgRes = R.color.white,
            titleColor = R.color.color_222222,
            rightTitleVisible = true,
            rightTitleRes = R.string.finish,
            rightTitleColor = R.color.text_color_333,
            rightClick = {
                openHomeLearnTab()
            }
        )

        // Handle the back button event
        getActivity()?.let { (it as? BaseActivity)?.addBackPressHandler {
            // The event is posted before finishing, and the handler returns true after closing the
            // activity.
            LiveEventBus.get<Boolean>("order_list_refresh").post(true)
            AppUtils.finishActivity(getActivity())
            true
        } }

        // Any value other than 2, including null, takes the plain branch.
        if (resultType == 2) {

            val lookOverMyCoupon =
                requireView().findViewById<TextView>(R.id.tv_look_over_my_coupon)
            lookOverMyCoupon.visibility = View.VISIBLE
            lookOverMyCoupon.setOnClickListener {
                openMyCouponList()
            }


            val lookOverMyCourses =
                requireView().findViewById<TextView>(R.id.tv_look_over_my_courses)
            lookOverMyCourses.text = getString2(R.string.go_use)
            lookOverMyCourses.setOnClickListener {
                toCouponCanUseCourseList()
            }
        } else {
            val lookOverMyCoupon =
                requireView().findViewById<TextView>(R.id.tv_look_over_my_coupon)

            lookOverMyCoupon.visibility = View.GONE

            val lookOverMyCourses =
                requireView().findViewById<TextView>(R.id.tv_look_over_my_courses)
            lookOverMyCourses.text = getString2(R.string.look_over_my_courses)
            lookOverMyCourses.setOnClickListener {
                openHomeLearnTab()
            }
        }
    }

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.f_order_pay_success
            needImmersion = true
            useDarkStatusTextColor = true
            pageName = getString2(R.string.pay_result)
        }
    }


    //模块名字
    override fun getModuleName(): String = "APP"

    // 参数未使用
    fun setExtra(extra: String?) {}


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 查询优惠券详情后打开可用课程列表
     */
    private fun toCouponCanUseCourseList() {
        // With no activity attached, nothing is launched and no dialog appears. lifecycleScope
        // cancels the coroutine if the fragment is destroyed mid-request, and in that case the
        // dismiss call below is not reached.
        getActivity()?.let { context ->

            lifecycleScope.launch(Dispatchers.Main) {

                // The dialog is handled on the main dispatcher; only the request moves to IO, and
                // the dialog is dismissed after either outcome.
                mViewDisplay.showLoadingDialog()

                val couponDetailWrapper = getNetResultWithStatus(context = Dispatchers.IO) {
                    // A null couponId is sent as an empty string; the request is not skipped.
                    ApiManager.Instance.couponApi.couponDetail(couponId.orEmpty())
                }
                if (couponDetailWrapper.netStatus == NetStatus.NORMAL) {
                    // id and user_coupon_id go in as separate route arguments, and null data gives
                    // null for both.
                    PageRouter.createCard(context, "coupon_useful_course")
                        .withInt("arg_coupon_id", (couponDetailWrapper.data as CouponEntity?)?.id)
                        .withInt("arg_user_coupon_id", (couponDetailWrapper.data as CouponEntity?)?.user_coupon_id)
                        .start()
                } else {
                    // For any status other than NORMAL, the wrapper's message is shown and there
                    // is no navigation.
                    showToast(couponDetailWrapper.msg)
                }

                mViewDisplay.dismissLoadingDialog()

            }

        }
    }

    /**
     * 打开我的优惠券
     */
    private fun openMyCouponList() {
        getActivity()?.let {
            PageRouter.createCard(it, "my_coupon_list")
                .start()
        }

    }

    /**
     * 打开首页 第 1 个标签页
     */
    private fun openHomeLearnTab() {
        getActivity()?.let {

            // Posted before navigating, so refresh_learn subscribers are notified when the main
            // screen comes back.
            LiveEventBus.get<Boolean>("refresh_learn").post(true)

            // If main is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes the activities
            // above it, this one included. arg_home_index 1 selects the tab.
            PageRouter.createCard(it, "main", flags = Intent.FLAG_ACTIVITY_CLEAR_TOP).withInt("arg_home_index", 1).start()
        }
    }

}
