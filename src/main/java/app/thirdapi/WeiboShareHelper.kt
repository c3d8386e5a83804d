/*
 * Shares a web page to Weibo. register must run first to create and register the IWBAPI.
 * shareWebpage then builds a WebpageObject with a JPEG thumbnail from BitmapHelper and sends it.
 */
package app.thirdapi

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory
import app.context.AppHolder
import java.util.UUID

class WeiboShareHelper {
    /**
     * Stays null until register runs; while it is null, shareWebpage sends nothing.
     */
    var api: IWBAPI? = null
    fun register(activity: Activity) {
        api = WBAPIFactory.createWBAPI(activity)
        api?.let {
            val authInfo = AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "", "")
            it.registerApp(activity, authInfo)
        }
    }

    /**
     * With no thumb the default resource is decoded; toJpegBytes recycles the cropped copy, or the
     * thumb itself when it is already a square of at most 200 px.
     */
    fun shareWebpage(title: String?, desc: String?, url: String?, thumb: Bitmap?, defaultThumbRes: Int) {
        // The default resource is decoded before the api check, so this runs even when nothing is
        // shared.
        val bitmap =
            thumb ?: BitmapFactory.decodeResource(AppHolder.getApp().resources, defaultThumbRes)
        api?.let {
            val mediaMessage = WeiboMultiMessage()
            val webpageObject = WebpageObject()
            // A fresh random UUID identifies each shared object.
            webpageObject.identify = UUID.randomUUID().toString()
            webpageObject.title = title
            webpageObject.description = desc
            webpageObject.actionUrl = url
            webpageObject.thumbData = BitmapHelper.toJpegBytes(bitmap)
            mediaMessage.mediaObject = webpageObject
            it.shareMessage(mediaMessage, false)
        }
    }
}
