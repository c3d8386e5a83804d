/*
 * Tracks the page URL for WebActivity and shows or hides its error message. It also takes over
 * links that use the app's scheme.
 */
package com.ixrotix.course.view.web

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import app.device.AppUtils
import app.drawable2.HostConfig
import app.router.PageRouter
import com.selvabex.huileya.R
import kotlinx.coroutines.launch

internal class WebActivityWebViewClient(private val activity: WebActivity) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Stores each starting URL on the activity and clears any error message left from an
        // earlier failed load.
        activity.pageUrl = url
        activity.hideMessage()
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // Any error reported through this overload shows the default error image with a
        // tap-to-reload hint.
        activity.showMessage(
            R.drawable.ic_error_default,
            R.string.error_tap_to_reload
        )
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // App scheme links are routed natively and close this page
        return if (url != null && url.startsWith(HostConfig.instance.jjgScheme)) {
            // Returning true stops the WebView from loading the link. Routing and finishing the
            // activity then run in a coroutine on its lifecycle scope.
            activity.lifecycleScope.launch {
                PageRouter.handleUrl(activity, url)
                AppUtils.finishActivity(activity)
            }
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }
}
