/*
 * Fetches and shows the purchase agreement for one order. On page init it asks the order API for
 * the agreement of `orderId` on the IO dispatcher and stops if the network-status handler takes
 * over. Otherwise it sets the toolbar title and passes the HTML body to `refreshContent`.
 * `refreshContent` wraps the HTML into a full page and puts it into `fl_content`, using either the
 * Tencent X5 WebView or the platform WebView depending on `AppHolder.instance.useX5Web`. Each kind
 * of WebView is created once and cached in a field until `onDestroyView` tears both down.
 */
package com.selvabex.hly.order

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.context.AppHolder
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable.DrawableResources
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.ui.util.setupFragmentToolbar
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.extension.getNetResultWithStatus
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebView
import com.ixrotix.business.data.req.UserBuyAgreementReq
import com.ixrotix.business.initWebView
import com.ixrotix.business.initX5WebView
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * HLY 购课协议详情页（支持系统WebView/腾讯X5WebView）
 */
class HLYOrderAgreementFragment : BaseFragment() {

    /**
     * Read only when `initPage` builds the request, so it must be set before the page initializes;
     * a null id goes into `UserBuyAgreementReq` unchanged.
     */
    var orderId: Int? = null

    /**
     * Caches for the two WebView kinds, filled by the create methods and cleared in
     * `destroyWebViews` so a later create builds a fresh view.
     */
    private var x5WebView: WebView? = null
    private var systemWebView: android.webkit.WebView? = null

    override fun getAnchorView(): View? =
        view?.findViewById<FrameLayout>(IdRes2.fl_content)

    override fun getModuleName(): String = "HLY"

    override fun initViewConfig() {
        mViewConfig.layoutId = LayoutRes.f_hly_order_agreement
        mViewConfig.needImmersion = true
    }

    override fun initPage() {
        setupFragmentToolbar(
            this,
            leftImgRes = DrawableResources.hly_white_left_arrow,
            bgRes = ColorRes2.color_8A61FF,
            titleColor = ColorRes2.white
        )
        // Runs on Main so the title and container are touched on the UI thread once the IO request
        // returns.
        lifecycleScope.launch(Dispatchers.Main) {
            val res = getNetResultWithStatus(Dispatchers.IO) {
                ApiManager.Instance.orderApi.userBuyAgreement(UserBuyAgreementReq(orderId))
            }
            // A true result means the status was already handled by the display layer, so nothing
            // is rendered.
            if (mViewDisplay.handleNetStatus(res.netStatus)) {
                return@launch
            }
            // `view?` skips the update if the view is gone; a null response leaves the title null.
            view?.findViewById<TextView>(IdRes2.tb_center_title)?.text = res.data?.title
            refreshContent(res.data?.content)
        }
    }

    /**
     * For example, `<p>Hi</p>` becomes a full UTF-8 document whose body is `<p>Hi</p>`, with a
     * device-width viewport and images capped at 100% width so they fit the screen; null input
     * returns null.
     */
    private fun wrapHtml(html: String?): String? {
        val h = html ?: return null
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>$h</body></html>"
    }

    /**
     * If a view is already cached, it is returned as is and the new `html` is not loaded into it.
     */
    private fun createSystemWebView(context: Context, html: String?): android.webkit.WebView {
        val existing = systemWebView
        if (existing != null) return existing
        val wv = android.webkit.WebView(context)
        wv.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        initWebView(wv)
        wv.loadDataWithBaseURL(null, wrapHtml(html), "text/html", "utf-8", null)
        systemWebView = wv
        return wv
    }

    /**
     * Same flow as the system version, but `initX5WebView` is applied before loading.
     */
    private fun createX5WebView(context: Context, html: String?): WebView {
        val existing = x5WebView
        if (existing != null) return existing
        val wv = WebView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            initX5WebView(this)
        }
        wv.loadDataWithBaseURL(null, wrapHtml(html), "text/html", "utf-8", null)
        x5WebView = wv
        return wv
    }

    private fun refreshContent(html: String?) {
        // 页面视图可能已销毁（请求返回时）
        val fl = view?.findViewById<FrameLayout>(IdRes2.fl_content) ?: return

        // Clears the previous child so repeated refreshes don't stack WebViews.
        fl.removeAllViews()

        // The flag is read on every refresh, so either cached view may be the one attached.
        if (AppHolder.instance.useX5Web) {
            val wv = createX5WebView(fl.context, html)
            fl.addView(wv)
        } else {
            val wv = createSystemWebView(fl.context, html)
            fl.addView(wv)
        }
    }

    /**
     * Each WebView is torn down in its own try block, so a failure on X5 still lets the system
     * WebView be destroyed.
     */
    private fun destroyWebViews() {
        // 安全销毁 X5
        try {
            x5WebView?.let { wv ->
                wv.stopLoading()
                wv.removeAllViewsInLayout()
                wv.removeAllViews()
                wv.webViewClient = null
                try {
                    // Guarded separately so a cookie-sync failure doesn't skip `destroy()`.
                    CookieSyncManager.getInstance().stopSync()
                } catch (_: Exception) {
                }
                wv.destroy()
                wv.removeAllViews()
                x5WebView = null
            }
        } catch (_: Exception) {
        }

        // 安全销毁系统 WebView
        try {
            systemWebView?.let { wv ->
                wv.stopLoading()
                wv.removeAllViewsInLayout()
                wv.removeAllViews()
                wv.webViewClient = null
                wv.destroy()
                wv.removeAllViews()
                systemWebView = null
            }
        } catch (_: Exception) {
        }
    }

    override fun onDestroyView() {
        // After this the fragment's view is null, so a late `refreshContent` returns early.
        super.onDestroyView()
        destroyWebViews()
    }
}
