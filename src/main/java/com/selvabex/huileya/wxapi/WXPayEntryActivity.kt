/*
 * Receives WeChat SDK pay callbacks. Each incoming intent is handed to WXHelper.handleIntent, and
 * a pay response is wrapped in a WXPayResult with its errCode, broadcast, and followed by closing
 * the activity.
 */
package com.selvabex.huileya.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.device.AppUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.ixrotix.business.third_api.WXHelper
import com.ixrotix.business.third_api.WXPayResult

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXHelper.handleIntent(intent, this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored.
        intent?.let { WXHelper.handleIntent(it, this) }
    }

    override fun onResp(resp: BaseResp?) {
        // Only pay responses are broadcast and close the activity, so any other type leaves it
        // open.
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val result = WXPayResult(resp.errCode, "")
            val intent = Intent("com.ixrotix.THIRD_API_BROADCAST")
            // Limiting the intent to this app's package keeps the broadcast from reaching
            // receivers in other apps.
            intent.setPackage(packageName)
            intent.putExtra("wx_pay_res", result)
            sendBroadcast(intent)
            AppUtils.finishActivity(this)
        }
    }

    override fun onReq(req: BaseReq?) {}
}
