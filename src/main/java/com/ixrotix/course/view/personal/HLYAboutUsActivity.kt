/*
 * Shows the about-us page. After the toolbar and layout are set, it asks the view model for the
 * about-us data, and once the view model reports success it builds the tab layout and view pager.
 */
package com.ixrotix.course.view.personal

import android.os.Bundle
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.ixrotix.course.viewmodel.AboutUsViewModel
import app.ui.util.getString2
import app.ui.util.setupActivityToolbar
import kotlinx.android.synthetic.main.activity_about_us.*

class HLYAboutUsActivity : BaseActivity() {

    lateinit var mViewModel: AboutUsViewModel

    override fun initPage(bundle: Bundle?) {
        super.initPage(bundle)
        setupActivityToolbar(this, titleColor = R.color.color_222222, bgRes = R.color.white)
    }

    override fun getModuleName() = "APP"

    override fun initViewConfig() {
        with(mViewConfig) {
            setLayoutId(R.layout.activity_about_us)
            isUseDarkStatusTextColor = true
            setPageName(getString2(R.string.go_in_hly))
        }
    }

    override fun initViewModel(bundle: Bundle?) {
        super.initViewModel(bundle)
        mViewModel = getActivityViewModel(AboutUsViewModel::class.java)
        mViewModel.registerLoading(this, mViewDisplay)

        // Only the "get_about_us_success" content builds the tabs; any other value falls through
        // the when and is ignored.
        mViewModel.successEvent.observe(this) {
            when (it.getContentIfNotHandled()) {
                "get_about_us_success" -> mViewModel.initTabLayoutAndViewPager(
                    tabLayout = tabLayout,
                    manager = supportFragmentManager,
                    viewPager = viewPager
                )
            }
        }

        // Runs after the observer is attached, so the success event that follows already has a
        // listener.
        mViewModel.getAboutUs()
    }
}
