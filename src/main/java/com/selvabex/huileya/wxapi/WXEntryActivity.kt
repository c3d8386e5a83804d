/*
 * Receives WeChat SDK callbacks for login. onCreate and onNewIntent pass the incoming intent to
 * ThirdApiManager.handleWechatIntent with this activity as the event handler. onResp converts an
 * auth response into a ThirdLoginRes broadcast and then always finishes the activity.
 */
package com.selvabex.huileya.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.thirdapi.ThirdApiManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.ixrotix.business.third_api.ThirdLoginRes

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThirdApiManager.handleWechatIntent(intent, this)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls return the newest one rather than
        // the launch intent.
        setIntent(intent)
        ThirdApiManager.handleWechatIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {}

    override fun onResp(resp: BaseResp?) {
        // A null response or any non-auth type broadcasts nothing, but the activity still
        // finishes.
        if (resp?.type == ConstantsAPI.COMMAND_SENDAUTH) {
            val authResp = resp as? SendAuth.Resp
            if (authResp != null) {
                // The code treats errCode 0 as success. Any other code broadcasts a result that is
                // not usable and carries no code, while success includes the auth code and passes
                // true as the extra argument.
                if (authResp.errCode != 0) {
                    ThirdApiManager.sendLoginBroadcast(ThirdLoginRes(type = 0, usable = false))
                } else {
                    ThirdApiManager.sendLoginBroadcast(ThirdLoginRes(type = 0, usable = true, code = authResp.code), true)
                }
            }
        }
        finish()
    }
}
