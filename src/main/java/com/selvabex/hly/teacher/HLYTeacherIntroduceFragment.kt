/*
 * Shows a teacher's introduction HTML in a WebView added at runtime to fl_container, choosing the
 * X5 WebView or the platform WebView from AppHolder.instance.useX5Web. The html field must be set
 * before initPage. Each create method builds its view once, stores it and then loads the content,
 * wrapped into a full document with a mobile viewport and width-capped images. Null or empty
 * content switches the display to the empty state instead. onDestroy tears the view down through
 * releaseWebView.
 */
package com.selvabex.hly.teacher

import android.content.Context
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.alvotec.core.base.BaseFragment
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.log.L
import com.tencent.smtt.sdk.CookieSyncManager
import com.ixrotix.business.initWebView
import com.ixrotix.business.initX5WebView

import app.context.AppHolder
import com.selvabex.huileya.R

class HLYTeacherIntroduceFragment : BaseFragment() {

    /**
     * HTML body content rather than a full document; it is read once, in initPage.
     */
    var html: String? = null

    /**
     * initPage creates only one of the two WebView fields, and loadHtml loads into whichever one
     * is non-null.
     */
    private var x5WebView: com.tencent.smtt.sdk.WebView? = null

    private var systemWebView: WebView? = null

    /**
     * Kept so releaseWebView can detach the WebView from its parent before destroying it.
     */
    private var container: FrameLayout? = null

    override fun getAnchorView(): View {
        return requireView().findViewById(R.id.fl_container)
    }

    /**
     * 把 HTML 内容包装成完整文档
     */
    private fun wrapHtml(content: String?): String? {
        if (content == null) {
            return null
        }
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body style=\"padding:0;margin:0;\">$content</body></html>"
    }

    /**
     * Does nothing when no activity is attached, because the WebView is built from its Context.
     */
    override fun initPage() {
        val act = activity
        act?.let { ac ->
            val fl: FrameLayout = requireView().findViewById(R.id.fl_container)
            val webView = if (AppHolder.instance.useX5Web) {
                createX5WebView(ac, html)
            } else {
                createSystemWebView(ac, html)
            }
            fl.addView(webView)
            container = fl
        }
    }

    override fun initViewConfig() {
        mViewConfig.setLayoutId(R.layout.f_hly_teacher_introduce)
        mViewConfig.needImmersion = false
    }

    private fun createX5WebView(context: Context, content: String?): com.tencent.smtt.sdk.WebView {
        if (x5WebView == null) {
            val w = com.tencent.smtt.sdk.WebView(context)
            w.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            initX5WebView(w)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                w.webChromeClient = com.tencent.smtt.sdk.WebChromeClient()
            }
            w.webViewClient = com.tencent.smtt.sdk.WebViewClient()
            // Assigned before loadHtml because loadHtml loads into the fields, not into the local;
            // a repeated call returns the existing view without reloading it.
            x5WebView = w
            loadHtml(content)
        }
        return x5WebView!!
    }

    private fun createSystemWebView(context: Context, content: String?): WebView {
        if (null == systemWebView) {
            val w = WebView(context)
            w.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            initWebView(w)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                w.webChromeClient = WebChromeClient()
            }
            w.webViewClient = WebViewClient()
            systemWebView = w
            loadHtml(content)
        }

        return systemWebView!!
    }

    private fun loadHtml(content: String?) {
        // Empty content shows the empty state and leaves the WebView blank; the content is wrapped
        // again for each of the two WebView fields.
        if (content == null || content.isEmpty()) {
            mViewDisplay.handleNetStatus(NetStatus.EMPTY)
            return
        }
        mViewDisplay.handleNetStatus(NetStatus.NORMAL)
        x5WebView?.loadDataWithBaseURL(null, wrapHtml(content), "text/html", "utf-8", null)
        systemWebView?.loadDataWithBaseURL(null, wrapHtml(content), "text/html", "utf-8", null)
    }

    /**
     * Detaches the WebView from its container first, then stops, clears and destroys it; nulling
     * the fields makes a second call do nothing.
     */
    private fun releaseWebView() {
        try {
            container?.removeAllViews()
            container = null
            x5WebView?.apply {
                stopLoading()
                removeAllViewsInLayout()
                removeAllViews()
                webViewClient = null
                try {
                    CookieSyncManager.getInstance().stopSync()
                } catch (e: Exception) {

                }
                destroy()
                removeAllViews()
            }
            x5WebView = null

            systemWebView?.apply {
                stopLoading()
                removeAllViewsInLayout()
                removeAllViews()
                webViewClient = null
                destroy()
                removeAllViews()
            }
            systemWebView = null

            L.log("===========>OpenCourseFragment releaseWebView")

        } catch (e: Exception) {

        }
    }

    /**
     * Releases the views before the base class's teardown runs.
     */
    override fun onDestroy() {
        releaseWebView()
        super.onDestroy()
    }

}
