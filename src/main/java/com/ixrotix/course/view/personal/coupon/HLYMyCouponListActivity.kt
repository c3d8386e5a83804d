/*
 * Hosts a single coupon list fragment under the tag coupon_list and keeps the activity title and
 * back behaviour in step with the status tab that the fragment reports. The fragment's status
 * callback writes couponTab, updateTitle maps that value to a title, and onBackPressed uses it to
 * choose between returning the list to status 0 and leaving the screen.
 */
package com.ixrotix.course.view.personal.coupon

import android.os.Bundle
import android.widget.TextView
import app.ui.util.getString2
import app.ui.util.setupActivityToolbar
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity

class HLYMyCouponListActivity : BaseActivity() {

    override fun getModuleName(): String {
        return "APP"
    }

    /**
     * Last status reported by the fragment. At 0, a back press leaves the activity.
     */
    private var couponTab = 0

    override fun initViewConfig() {
        mViewConfig.also { config ->
            config.layoutId = R.layout.activity_my_coupon_list
            config.isUseDarkStatusTextColor = true
            config.isNeedImmersion = true
            config.pageName = getString2(R.string.coupon)
        }
    }

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)

        setupActivityToolbar(
            this,
            titleColor = R.color.color_222222,
            bgRes = R.color.white,
            leftClick = { onBackPressed() }
        )

        showCouponFragment()
    }

    private fun showCouponFragment() {

        val existing = supportFragmentManager.findFragmentByTag("coupon_list") as? HLYMyCouponListFragment

        // An existing fragment is reused and reset to status 0; in this branch the callback only
        // records the tab and does not refresh the title.
        if (existing != null) {
            existing.setStatusSilently(0)
            existing.setStatusCallback {
                couponTab = it
            }

            supportFragmentManager.beginTransaction()
                .show(existing)
                .commitNowAllowingStateLoss() // 同步提交
        } else {
            val fragment = HLYMyCouponListFragment()
            fragment.setStatusSilently(0)
            fragment.setStatusCallback {
                couponTab = it

                updateTitle()
            }

            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, fragment, "coupon_list")
                .show(fragment)
                .commitAllowingStateLoss()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (couponTab == 0) {
            super.onBackPressed()
        } else {
            // Back from a non-zero tab resets it to 0, restores the default title and asks the
            // fragment to reload status 0. For example, at tab 5 the overdue title shows until
            // back is pressed, and then the coupon title returns.
            couponTab = 0
            updateTitle()
            val fragment = supportFragmentManager.findFragmentByTag("coupon_list")
            (fragment as? HLYMyCouponListFragment)?.setStatusAndReload(couponTab)

        }
    }

    fun updateTitle() {
        findViewById<TextView>(R.id.tb_center_title).text = when (couponTab) {
            4 -> {
                getString2(R.string.already_used_coupons)
            }

            5 -> {
                getString2(R.string.already_overdue_coupons)
            }

            else -> {
                getString2(R.string.coupon)
            }
        }
    }
}
