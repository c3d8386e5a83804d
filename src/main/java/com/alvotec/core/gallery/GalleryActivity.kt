/*
 * Hosts the image-choosing page. It sets the layout and page name through the base activity's view
 * config, gives the status bar a white background with dark icons, and passes the launching
 * intent's extras to the fragment declared in the layout.
 */
package com.alvotec.core.gallery

import android.os.Bundle
import com.alvotec.core.R
import com.alvotec.core.base.BaseActivity
import app.ui.util.getString2
import app.device.StatusBarUtils

class GalleryActivity : BaseActivity() {
    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.a_gallery
        mViewConfig.pageName = getString2(R.string.image_choose_page)
    }

    override fun initPage(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setStatusBarDarkMode(this, true)
        val dirFragment = supportFragmentManager.findFragmentById(R.id.fragment)
        // If the layout has no fragment under this id, the extras are not forwarded.
        if (null != dirFragment) {
            dirFragment.arguments = intent.extras
        }
    }
}
