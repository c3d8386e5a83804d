/*
 * Single entry point that forwards third-party login, share and payment calls to WXHelper,
 * QQHelper, JVerifyHelper and AlipayHelper. It also owns the login result broadcast:
 * JVerifyHelper's listener calls sendLoginBroadcast, which can close the JVerify page first. It
 * then sends a ThirdLoginRes on the same action AlipayHelper uses for payment results. Receivers
 * tell the two apart by the login_res and zfb_pay_res extras.
 */
package app.thirdapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import app.drawable2.Drawables
import app.context.AppHolder
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import com.alvotec.core.base.BaseActivity
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.ixrotix.business.data.raw.WechatPayEntity
import com.ixrotix.business.third_api.QQHelper
import com.ixrotix.business.third_api.QQResultActivity
import com.ixrotix.business.third_api.ThirdLoginRes
import com.ixrotix.business.third_api.WXHelper

object ThirdApiManager {
    /**
     * Returns this object, the same value as naming ThirdApiManager directly.
     */
    val instance get() = this
    /**
     * Registers the WeChat app before JVerify init; the activity serves only as the JVerify init
     * context.
     */
    fun initSdks(activity: Activity) {
        initWechat()
        initJVerify(activity)
    }

    fun initJVerify(context: Context) {
        JVerifyHelper.init(context)
    }

    fun initWechat() {
        WXHelper.registerApp()
    }

    fun resetJVerifyUi() {
        JVerifyHelper.resetCustomUi()
    }

    fun dismissJVerifyPage() {
        JVerifyHelper.dismissLoginAuth()
    }

    fun startJVerifyLogin(activity: BaseActivity, config: JVerifyUIConfig, pageEventListener: AuthPageEventListener) {
        JVerifyHelper.loginAuth(activity, config, pageEventListener)
    }

    fun openQqResultPage(activity: BaseActivity) {
        activity.startActivity(Intent(activity, QQResultActivity::class.java))
    }

    fun handleQqResult(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        QQHelper.onQQActivityResult(activity, requestCode, resultCode, data)
    }

    /**
     * With dismiss set, the JVerify page closes before the result goes out. setPackage keeps the
     * broadcast inside this app, and the null permission adds no requirement on receivers.
     */
    fun sendLoginBroadcast(loginRes: ThirdLoginRes, dismiss: Boolean = false) {
        if (dismiss) {
            dismissJVerifyPage()
        }
        val app = AppHolder.getApp()
        val intent = Intent()
        intent.setAction("com.ixrotix.THIRD_API_BROADCAST")
        intent.setPackage(app.packageName)
        intent.putExtra("login_res", loginRes)
        app.sendBroadcast(intent, null)
    }

    fun shareToQq(
        activity: BaseActivity,
        title: String?,
        desc: String?,
        targetUrl: String?,
        imageUrl: String?
    ) {
        QQHelper.shareToQQ(
            activity,
            title,
            desc,
            targetUrl,
            imageUrl
        )
    }

    fun shareToQzone(
        activity: BaseActivity,
        title: String?,
        desc: String?,
        targetUrl: String?,
        imageUrl: String?
    ) {
        QQHelper.shareToQzone(
            activity, 
            title,
            desc,
            targetUrl,
            imageUrl
        )
    }

    /**
     * By default thumb is null and defaultThumbRes is Drawables.tumb_default. Every argument goes
     * unchanged to WXHelper.shareWebpage.
     */
    fun shareToWechat(
        title: String?, 
        desc: String?,
        url: String?,
        thumb: Bitmap? = null,
        defaultThumbRes: Int = Drawables.tumb_default,
        type: Int = 0
    ) {
        WXHelper.shareWebpage(
            title, 
            desc,
            url,
            thumb,
            defaultThumbRes,
            type
        )
    }

    fun handleWechatIntent(intent: Intent, handler: IWXAPIEventHandler) {
        WXHelper.handleIntent(intent, handler)
    }

    fun releaseWechat() {
        WXHelper.sendAuthRequest()
    }

    /**
     * A null entity is handed to WXHelper.pay as it is.
     */
    fun payWechat(entity: WechatPayEntity?) {
        WXHelper.pay(entity)
    }

    fun payAlipay(activity: Activity, orderInfo: String) {
        AlipayHelper.pay(activity, orderInfo)
    }
}
