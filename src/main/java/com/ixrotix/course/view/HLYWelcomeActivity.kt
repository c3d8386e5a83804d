/*
 * Shows the welcome layout with view binding enabled. Tapping the image clears the first-open
 * flag, so later splash starts route straight to "main". It then opens "main" and finishes itself.
 */
package com.ixrotix.course.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.device.AppUtils
import app.router.PageRouter
import app.session.PolicyStore
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.ixrotix.course.viewmodel.WelcomeViewModel

class HLYWelcomeActivity : BaseActivity() {
    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.a_welcome
        mViewConfig.useBinding = true
    }

    override fun initViewModel(bundle: Bundle?) {
        val welcomeViewModel = getActivityViewModel(WelcomeViewModel::class.java)
        findViewById<ImageView>(R.id.iv_img).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The flag is cleared before navigating, so even if this screen is not finished,
                // the splash will not return here.
                PolicyStore.setFirstOpen(false)
                PageRouter.navigate(this@HLYWelcomeActivity, "main")
                AppUtils.finishActivity(this@HLYWelcomeActivity)
            }
        })
    }


    override fun getModuleName(): String {
        return "APP"
    }

    override fun initPage(bundle: Bundle?) {

    }


}
