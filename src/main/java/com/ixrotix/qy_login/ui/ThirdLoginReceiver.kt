/*
 * Receives a broadcast carrying a ThirdLoginRes under "login_res" and hands it to the optional
 * callback; any exception is reported to Bugly instead of being thrown.
 */
package com.ixrotix.qy_login.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.bugly.crashreport.CrashReport
import com.ixrotix.business.third_api.ThirdLoginRes

/**
 * 接收第三方登录结果并回调
 */
class ThirdLoginReceiver(
    private val callback: ((ThirdLoginRes) -> Unit)? = null
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            intent?.let {
                // A null intent, a missing extra or a null callback does nothing.
                val res = intent.getParcelableExtra<ThirdLoginRes?>("login_res")
                res?.let { callback?.invoke(it) }
            }
        } catch (e: Exception) {
            // Wraps the original exception with a label so the report shows where it came from.
            CrashReport.postCatchedException(Exception("ThirdLoginReceiver exception ->",e))
        }


    }
}
