/*
 * Wraps the JVerification SDK's login auth page. init registers InitCallback, which only logs the
 * init result. loginAuth installs a UI config and a page event listener before opening the page.
 * LoginVerifyListener turns each result code into a ThirdLoginRes broadcast through
 * ThirdApiManager. resetCustomUi clears the custom UI, and dismissLoginAuth closes the page.
 */
package app.thirdapi

import android.content.Context
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.RequestCallback
import cn.jiguang.verifysdk.api.VerifyListener
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.log.L
import com.ixrotix.business.third_api.ThirdLoginRes

object JVerifyHelper {
    fun init(context: Context) {
        JVerificationInterface.init(context, InitCallback)
    }

    fun resetCustomUi() {
        JVerificationInterface.setCustomUIWithConfig(null)
    }

    fun dismissLoginAuth() {
        JVerificationInterface.dismissLoginAuthActivity()
    }

    fun loginAuth(activity: BaseActivity, config: JVerifyUIConfig, pageEventListener: AuthPageEventListener) {
        // The config is set before loginAuth so that the page opens with this call's UI.
        JVerificationInterface.clearPreLoginCache()
        JVerificationInterface.setCustomUIWithConfig(config)
        val loginSettings = LoginSettings()
        loginSettings.setAutoFinish(true)
        loginSettings.setAuthPageEventListener(pageEventListener)

        JVerificationInterface.loginAuth(activity, loginSettings, LoginVerifyListener)
    }

    fun isEqual(a: Int, b: Int): Boolean {
        return a.equals(b)
    }

    object LoginVerifyListener : VerifyListener {
        override fun onResult(code: Int, content: String?, operator: String?) {
            // 6000: login succeeded, 6002: user cancelled
            if (isEqual(code, 6000)) {
                // Only success passes dismiss = true, so ThirdApiManager closes the auth page
                // before broadcasting the token and operator.
                ThirdApiManager.sendLoginBroadcast(ThirdLoginRes(2, true, token = content, operator = operator), true)
            } else if (isEqual(code, 6002)) {
                // A cancel is told apart from other failures by the JIGUANG_LOGIN_CANCEL token.
                // Every other code sends an empty token and operator.
                ThirdApiManager.sendLoginBroadcast(ThirdLoginRes(2, false, token = "JIGUANG_LOGIN_CANCEL", operator = ""))
            } else {
                ThirdApiManager.sendLoginBroadcast(ThirdLoginRes(2, false, token = "", operator = ""))
            }
        }
    }

    object InitCallback : RequestCallback<String> {
        override fun onResult(code: Int, msg: String?) {
            L.log("JVerificationInterface init code=$code,msg=$msg", "ThirdApiManager")
        }

    }
}
