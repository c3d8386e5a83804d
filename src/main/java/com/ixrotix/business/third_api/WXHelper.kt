/*
 * Wraps one lazily created WeChat IWXAPI for app registration, web page sharing, auth login,
 * payment and routing callback intents. Each method that sends a request first checks that WeChat
 * is installed, showing a hint and doing nothing if it is not. registerApp should run before
 * requests are sent, and responses come back through handleIntent to the caller's handler.
 */
package com.ixrotix.business.third_api

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.drawable2.StringResources
import app.thirdapi.BitmapHelper
import app.context.AppHolder
import app.context.toast.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ixrotix.business.data.raw.WechatPayEntity

object WXHelper {
    private val APP_ID = "YOUR_WX_APP_ID"
    private val apiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        WXAPIFactory.createWXAPI(AppHolder.getApp(),APP_ID,false )
    }
    val mApi: IWXAPI by apiLazy

    /**
     * Builds a request id from a prefix plus the current time in milliseconds, e.g. "webpage" and
     * 123 give "webpage123"; a null prefix gives just the time.
     */
    private fun appendTimestamp(str: String?) =
        if (str == null) System.currentTimeMillis().toString() else "$str${System.currentTimeMillis()}"

    fun registerApp() {
        // 将应用的appId注册到微信
        mApi.registerApp(APP_ID)
    }

    /**
     * The toast is a side effect of the check, so callers that bail out on false show nothing of
     * their own.
     */
    private fun isWxInstalled(): Boolean {
        val hasInstalled = mApi.isWXAppInstalled
        if (!hasInstalled) ToastUtil.showRes(StringResources.wx_not_install_hint)
        return hasInstalled
    }

    fun shareWebpage(
        title: String?,
        description: String?,
        webpageUrl: String?,
        bitmap: Bitmap?,
        defaultImgRid: Int,
        scene: Int
    ) {
        if (!isWxInstalled()) return
        // A null bitmap falls back to decoding defaultImgRid, so that id must name a decodable
        // image.
        val realBitmap: Bitmap = bitmap
            ?: BitmapFactory.decodeResource(AppHolder.getApp().resources, defaultImgRid)
        mApi.sendReq(SendMessageToWX.Req().apply {
            transaction = appendTimestamp("webpage")
            this.scene = scene
            message = WXMediaMessage(WXWebpageObject().apply { this.webpageUrl = webpageUrl }).apply {
                this.title = title
                this.description = description
                thumbData = BitmapHelper.toJpegBytes(realBitmap, false)
            }
        })
    }

    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler) {
        mApi.handleIntent(intent, handler)
    }

    fun sendAuthRequest() {
        if (!isWxInstalled()) return
        mApi.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            // state is the current time in milliseconds, so each auth request carries a different
            // value.
            state = System.currentTimeMillis().toString()
        })
    }

    fun pay(wechatPayEntity: WechatPayEntity?) {
        if (!isWxInstalled()) return
        // A null entity still sends a PayReq, with every field left null.
        mApi.sendReq(PayReq().apply {
            appId = wechatPayEntity?.appid
            partnerId = wechatPayEntity?.partner_id
            prepayId = wechatPayEntity?.pre_pay_id
            packageValue = wechatPayEntity?.`package`
            nonceStr = wechatPayEntity?.noncestr
            timeStamp = wechatPayEntity?.timestamp
            sign = wechatPayEntity?.sign
        })
    }
}
