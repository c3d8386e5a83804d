/*
 * Shows the payment-failure result screen with the amount due, a pay-again button and a back
 * button. Both buttons close the hosting activity. initPage reads resultType and payAmount, so
 * both must be set before the page is initialised. When resultType is 2, the coupon area is shown
 * and the buttons are stacked below it in accent colours. Any other value, including null, hides
 * the coupon area and stacks the buttons below the amount hint in grey. Each branch rebuilds the
 * constraints of the same three views from a clone of the root layout, then applies them in one
 * step.
 */
package com.ixrotix.course.view.order

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.device.AppUtils
import app.ui.util.dpToPx
import app.ui.util.getColor
import app.ui.util.getString2
import app.ui.util.setupFragmentToolbar
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseFragment

class HLYOrderPayFailFragment : BaseFragment(), View.OnClickListener {

    /* ---------------- 参数区域 ---------------- */
    //为 2 时显示优惠券区域
    var resultType: Int? = null
    /**
     * Set as-is into the amount field; a null value leaves that field blank.
     */
    var payAmount: String? = null


    override fun initPage() {

        //设置ActionBar
        setupFragmentToolbar(
            fragment = this,
            bgRes = R.color.white,
            titleColor = R.color.color_222222
        )

        val tvShouldPayAmount = requireView().findViewById<TextView>(R.id.tv_should_pay_amount)
        tvShouldPayAmount.text = payAmount

        val tvPayAgain = requireView().findViewById<TextView>(R.id.tv_pay_again)
        tvPayAgain.setOnClickListener(this)

        // Despite its name, this holds the tv_back view, and its text colour is switched in each
        // branch below.
        val tvLookOverMyCoupon = requireView().findViewById<TextView>(R.id.tv_back)
        tvLookOverMyCoupon.setOnClickListener(this)

        // Null also takes this branch, because only the exact value 2 selects the coupon layout.
        if (resultType != 2) {
            val clCoupon = requireView().findViewById<ViewGroup>(R.id.cl_coupon)
            clCoupon.visibility = View.GONE
            val constraintSet = ConstraintSet()
            // Cloning copies the root's current constraints, so only the three views cleared next
            // change and the rest keep their XML placement.
            constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.cl_root))
            //清除原有约束
            constraintSet.clear(R.id.v_divider_back)
            // clear removes every constraint of a view, including its size, which is why width and
            // height are set again below for all three views.
            constraintSet.clear(R.id.tv_back)
            constraintSet.clear(R.id.tv_pay_again)
            //重新设置约束
            //重新约束 继续支付 位于 应付金额提示 下方 120
            constraintSet.connect(
                R.id.tv_pay_again,
                ConstraintSet.TOP,
                R.id.tv_should_pay_amount_hint,
                ConstraintSet.BOTTOM,
                dpToPx(120)
            )
            // Tying both start and end to the parent centres the 230 by 44 dp button horizontally.
            constraintSet.connect(
                R.id.tv_pay_again,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            constraintSet.connect(
                R.id.tv_pay_again,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            // ConstraintSet takes sizes and margins in pixels, so the dp values are converted with
            // dpToPx first.
            constraintSet.constrainWidth(R.id.tv_pay_again, dpToPx(230))
            constraintSet.constrainHeight(R.id.tv_pay_again, dpToPx(44))

            //重新约束 返回 位于 继续支付 下方 40
            constraintSet.connect(
                R.id.tv_back,
                ConstraintSet.TOP,
                R.id.tv_pay_again,
                ConstraintSet.BOTTOM,
                dpToPx(40)
            )

            //返回 水平居中
            constraintSet.connect(
                R.id.tv_back,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )

            constraintSet.connect(
                R.id.tv_back,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            constraintSet.constrainHeight(R.id.tv_back, ConstraintSet.WRAP_CONTENT)
            constraintSet.constrainWidth(R.id.tv_back, ConstraintSet.WRAP_CONTENT)


            //重新约束 分割线 位于 返回 下方，与 返回 等宽
            constraintSet.connect(
                R.id.v_divider_back,
                ConstraintSet.TOP,
                R.id.tv_back,
                ConstraintSet.BOTTOM,
            )
            // Width is MATCH_CONSTRAINT and both sides are pinned to tv_back, so the divider takes
            // the back text's wrapped width and sits under it like an underline.
            constraintSet.connect(
                R.id.v_divider_back,
                ConstraintSet.START,
                R.id.tv_back,
                ConstraintSet.START
            )
            constraintSet.connect(
                R.id.v_divider_back,
                ConstraintSet.END,
                R.id.tv_back,
                ConstraintSet.END
            )
            constraintSet.constrainWidth(R.id.v_divider_back, ConstraintSet.MATCH_CONSTRAINT)
            constraintSet.constrainHeight(R.id.v_divider_back, dpToPx(1))

            // The constraints built above only take effect here, so every connect and size call
            // must come before this line.
            constraintSet.applyTo(requireView().findViewById(R.id.cl_root))

            val vDividerBack = requireView().findViewById<View>(R.id.v_divider_back)
            // The divider and the back text use the same grey, so the underline matches the text.
            vDividerBack.setBackgroundResource(R.color.text_color_666)

            tvLookOverMyCoupon.setTextColor(getColor(R.color.text_color_666))

        } else {

            val clCoupon = requireView().findViewById<ViewGroup>(R.id.cl_coupon)
            clCoupon.visibility = View.VISIBLE


            // Same rebuild as the other branch, except that pay-again is anchored under the coupon
            // area and the divider is also pinned to the parent bottom.
            val constraintSet = ConstraintSet()
            constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.cl_root))
            //清除原有约束
            constraintSet.clear(R.id.v_divider_back)
            constraintSet.clear(R.id.tv_back)
            constraintSet.clear(R.id.tv_pay_again)
            //重新设置约束
            //重新约束 继续支付 位于 优惠券区域 下方 120
            constraintSet.connect(
                R.id.tv_pay_again,
                ConstraintSet.TOP,
                R.id.cl_coupon,
                ConstraintSet.BOTTOM,
                dpToPx(120)
            )
            constraintSet.connect(
                R.id.tv_pay_again,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            constraintSet.connect(
                R.id.tv_pay_again,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            constraintSet.constrainWidth(R.id.tv_pay_again, dpToPx(230))
            constraintSet.constrainHeight(R.id.tv_pay_again, dpToPx(44))

            //重新约束 返回 位于 继续支付 下方 40
            constraintSet.connect(
                R.id.tv_back,
                ConstraintSet.TOP,
                R.id.tv_pay_again,
                ConstraintSet.BOTTOM,
                dpToPx(40)
            )

            //返回 水平居中
            constraintSet.connect(
                R.id.tv_back,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )

            constraintSet.connect(
                R.id.tv_back,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            constraintSet.constrainHeight(R.id.tv_back, ConstraintSet.WRAP_CONTENT)
            constraintSet.constrainWidth(R.id.tv_back, ConstraintSet.WRAP_CONTENT)


            //重新约束 分割线 位于 返回 下方，距离 父容器底部 72
            constraintSet.connect(
                R.id.v_divider_back,
                ConstraintSet.TOP,
                R.id.tv_back,
                ConstraintSet.BOTTOM,
            )
            // The divider now has a top anchor at tv_back and a bottom anchor 72 dp above the
            // parent bottom. With its fixed 1 dp height and the default bias left after clear, it
            // is centred between these two anchors instead of sitting directly under the text.
            constraintSet.connect(
                R.id.v_divider_back,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                dpToPx(72)
            )
            constraintSet.connect(
                R.id.v_divider_back,
                ConstraintSet.START,
                R.id.tv_back,
                ConstraintSet.START
            )
            constraintSet.connect(
                R.id.v_divider_back,
                ConstraintSet.END,
                R.id.tv_back,
                ConstraintSet.END
            )
            constraintSet.constrainWidth(R.id.v_divider_back, ConstraintSet.MATCH_CONSTRAINT)
            constraintSet.constrainHeight(R.id.v_divider_back, dpToPx(1))

            constraintSet.applyTo(requireView().findViewById(R.id.cl_root))


            val vDividerBack = requireView().findViewById<View>(R.id.v_divider_back)
            // Accent colour, matching the tv_back text colour set just below.
            vDividerBack.setBackgroundResource(R.color.color_8A61FF)

            tvLookOverMyCoupon.setTextColor(getColor(R.color.color_8A61FF))

        }
    }

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.f_order_pay_fail
            needImmersion = true
            useDarkStatusTextColor = true
            pageName = getString2(R.string.pay_result)
        }
    }


    /**
     * Pay-again and back share this listener, and v is not checked, so both only close the
     * activity.
     */
    override fun onClick(v: View) {
        AppUtils.finishActivity(getActivity())
    }

    //模块名字
    override fun getModuleName(): String = "APP"


    /**
     * Only delegates to super; nothing set up in initPage is released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
