/*
 * Connects the X5 WebView's page events to the hosting WebActivity. A page start records its URL
 * and hides any message, and a load error shows a tap-to-reload message. Links that use the app's
 * custom scheme are passed to launchX5Url instead of being loaded.
 */
package com.ixrotix.course.view.web

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.selvabex.huileya.R
import com.alvotec.core.log.L
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import app.drawable2.HostConfig
import kotlinx.coroutines.launch

class X5WebViewClient(val activity: WebActivity): WebViewClient() {

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(webView, url, favicon)
        activity.pageUrl = url
        activity.hideMessage()
    }

    override fun onReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        activity.showMessage(R.drawable.ic_error_default, R.string.error_tap_to_reload)
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        //链接以自定义 scheme 开头时拦截，跳转到app的页面
        return if(url != null && url.startsWith(HostConfig.instance.jjgScheme)){
            // Returning true stops the WebView loading the link, and the launch runs in the
            // activity's lifecycle scope, so it is cancelled when that activity is destroyed.
            activity.lifecycleScope.launch {
                L.debug("来自WEB的url-native：$url" ,tag = javaClass.simpleName)
                launchX5Url(activity, url)
            }
            //拦截
            true
        }else super.shouldOverrideUrlLoading(webView, url)
    }
}
