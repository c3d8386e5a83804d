/*
 * Hosts a PhotoViewFragment found in its layout, hands it the launching intent's extras, and gives
 * the page a white status bar in dark mode.
 */
package com.alvotec.core.gallery.photoview

import android.os.Bundle
import app.context.ResIds
import app.context.StringRes2
import com.selvabex.huileya.R.color as ThemeAttr
import com.selvabex.huileya.R.id as ViewIds
import com.alvotec.core.base.BaseActivity
import app.ui.util.getString2
import app.device.StatusBarUtils

abstract class PhotoViewActivity : BaseActivity() {

    override fun initPage(bundle: Bundle?) {
        val fragment = supportFragmentManager.findFragmentById(ViewIds.photoview_fragment) as PhotoViewFragment
        // PhotoViewFragment overrides setArguments to rebuild its pager once its view holds one,
        // so these extras can refresh the images already shown.
        fragment.arguments = intent.extras

        // 白色状态栏
        StatusBarUtils.setStatusBarColor(this, ThemeAttr.white)
        // 深色模式
        StatusBarUtils.setStatusBarDarkMode(this, true)
    }

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = ResIds.a_photoview
            pageName = getString2(StringRes2.photo_view)
        }
    }
}
