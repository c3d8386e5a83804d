/*
 * Hosts a QQ login: it starts the login when QQ supports it, otherwise shows a toast and closes,
 * and it also closes after any activity result.
 */
package com.ixrotix.business.third_api

import android.content.Intent
import android.os.Bundle
import app.drawable2.LayoutResources
import app.drawable2.StringResources
import app.thirdapi.ThirdApiManager
import app.device.AppUtils
import app.context.toast.ToastUtil
import com.alvotec.core.base.BaseActivity

class QQResultActivity : BaseActivity() {
    override fun initViewConfig() {
        mViewConfig.setLayoutId(LayoutResources.a_qq_result)
    }

    override fun initPage(savedInstanceState: Bundle?) {
        if (QQHelper.isQQSupported(this)) {
            QQHelper.loginQQ(this)
        } else {
            ToastUtil.showRes(StringResources.qq_not_install)
            AppUtils.finishActivity(this)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 11101 is forwarded to ThirdApiManager; any other result just finishes
        // the activity.
        if (requestCode == 11101) {
            ThirdApiManager.handleQqResult(this, requestCode, resultCode, data)
        }
        AppUtils.finishActivity(this)
    }
}
