/*
 * Shows a payment web page in either an X5 WebView or the system WebView, chosen by a LiveData
 * flag from AppHolder, and hands payment-app and in-app routing links off to other activities.
 * initViewConfig sets the layout and bar style, then initPage turns the nullable config fields
 * into concrete values, wires pull-to-refresh, tap-to-retry and back navigation, and starts
 * observing the flag. Each flag value runs setupWebView, which destroys any current WebView,
 * builds a hidden new one and loads payUrl. Progress callbacks drive either an animated bar or a
 * loading dialog, and reaching 100 reveals the page and notifies an optional JsCallback. onDestroy
 * removes the observer and back handler and destroys the WebView.
 */
package com.selvabex.hly.order

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.context.AppHolder
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable.DrawableIds
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.drawable2.HostConfig
import app.device.finishActivity
import app.live.ui.ProgressAnimation
import app.router.PageRouter
import app.context.toast.ToastUtil
import app.ui.util.applyStatusBarPadding
import app.ui.util.setupActivityToolbar
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.IBackPressHandler
import com.tencent.smtt.sdk.WebView
import com.ixrotix.business.widget.CustomWebView
import com.ixrotix.business.widget.CustomX5WebView
import kotlinx.android.synthetic.main.a_web_pay.*
import kotlinx.coroutines.launch

class WebPayActivity : BaseActivity() {
    /**
     * Config fields where null means unset: initViewConfig and applyBarConfig fall back to
     * defaults (toolbar, immersion, dark status text and animation default to true, refresh to
     * false), and a null or empty payUrl makes setupWebView show a toast and finish the activity.
     */
    var payUrl: String? = null
    var showToolbar: Boolean? = null
    var refreshEnabled: Boolean? = null
    var needImmersion: Boolean? = null
    var darkStatusText: Boolean? = null
    var useAnimation: Boolean? = null
    var jsInterfaceName: String? = null

    /**
     * After setupWebView at most one of x5WebView and webView is non-null, because releaseWebViews
     * nulls both before either is rebuilt, so shared code calls both with safe calls.
     */
    private var x5WebView: CustomX5WebView? = null

    private var webView: CustomWebView? = null
    /**
     * Returns true only when the active WebView had history and went back one page; false lets the
     * default back handling run.
     */
    private val backPressHandler = object : IBackPressHandler {
        override fun handleBackPress(): Boolean {
            if (x5WebView?.canGoBack() == true) {
                x5WebView?.goBack()
                return true
            }
            if (webView?.canGoBack() == true) {
                webView?.goBack()
                return true
            }
            return false
        }

    }

    /**
     * Each value the flag emits rebuilds the WebView from scratch and reloads payUrl, so switching
     * engines while the page is open restarts the page.
     */
    private val useX5Observer = Observer<Boolean> { useX5 ->
        setupWebView(useX5)
    }

    /**
     * The elvis defaults apply only while the fields are still null, so any value assigned before
     * this runs takes effect.
     */
    override fun initViewConfig() {
        with(mViewConfig) {
            setLayoutId(LayoutRes.a_web_pay)
            setNeedImmersion(needImmersion ?: true)
            setUseDarkStatusTextColor(darkStatusText ?: true)
        }
    }

    /**
     * applyBarConfig runs first because the WebView factories read refreshEnabled and
     * updateProgress reads useAnimation, and both must already be non-null by then.
     */
    override fun initPage(savedInstanceState: Bundle?) {
        applyBarConfig()

        srf_container.setOnRefreshListener {
            reloadWebViews()
        }

        // Retries after an error; onPageStarted then calls showContent, which hides the message
        // layer again.
        ll_message.setOnClickListener { reloadWebViews() }

        addBackPressHandler(backPressHandler)

        // 根据当前使用的内核初始化对应的WebView
        AppHolder.app.getUseX5WebLiveData().observe(this, useX5Observer)
    }

    /**
     * Writes the defaults back into showToolbar, useAnimation and refreshEnabled so later checks
     * see true or false rather than null; status bar padding is applied only when the toolbar is
     * hidden and needImmersion is not explicitly false.
     */
    private fun applyBarConfig() {
        showToolbar = showToolbar ?: true
        if (showToolbar == false) {
            tb.visibility = View.GONE
            if (needImmersion != false) {
                applyStatusBarPadding(fl_container)
            }
        } else {
            setupActivityToolbar(
                this,
                titleColor = ColorRes2.color_222222,
                bgRes = ColorRes2.white
            )
        }

        useAnimation = useAnimation ?: true

        refreshEnabled = refreshEnabled ?: false
        if (refreshEnabled == false) {
            srf_container.isEnabled = false
        }
    }

    /**
     * Shared by every progress animation; onAnimationStart fires for each step, so the callback's
     * onLoadStart can be called several times per page load.
     */
    private val animationListener = object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {

        }

        override fun onAnimationEnd(animation: Animation) {
            // Intermediate animations end with the bar below 100 and do nothing; only the
            // animation that reaches 100 reveals the WebView, stops the refresh spinner and resets
            // the bar to 0 for the next load.
            if (pb.progress == 100) {
                pb.visibility = View.GONE
                notifyLoadEnd()
                webView?.apply {
                    notifyPageFinished(url)
                    visibility = View.VISIBLE
                }
                x5WebView?.apply {
                    notifyPageFinished(url)
                    visibility = View.VISIBLE
                }
                srf_container.isRefreshing = false
                pb.progress = 0
            }
        }

        override fun onAnimationStart(animation: Animation) {
            notifyLoadStart()
        }
    }

    /**
     * 根据当前使用的内核初始化对应的WebView
     */
    private fun setupWebView(useX5: Boolean) {
        // Releasing first keeps the container holding a single WebView and stops the old one from
        // delivering callbacks into the shared progress state.
        releaseWebViews()
        fl_container.apply {
            val webView: View = if (useX5) {
                createX5WebView().also {
                    this@WebPayActivity.x5WebView = it
                }
            } else {
                createWebView().also {
                    this@WebPayActivity.webView = it
                }
            }

            addView(webView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT))
        }

        // The view is added before the URL is checked, so an empty URL still creates the WebView
        // briefly and then finishes the activity.
        if (payUrl.isNullOrEmpty()) {
            ToastUtil.showResToast(StringIds.url_is_wrong)
            finishActivity()
        } else {
            x5WebView?.loadUrl(payUrl)
            webView?.loadUrl(payUrl)
        }
    }

    /**
     * Set only when createJsCallback builds a JsCallback; releaseWebViews does not clear it, so it
     * keeps pointing at the instance from the last build.
     */
    private var callback: JsCallback? = null
    /**
     * Integer.MAX_VALUE marks that no dialog-mode load is in progress; updateProgressWithDialog
     * replaces it with the first progress below 100 and restores it at 100.
     */
    private var progress = Integer.MAX_VALUE

    private fun updateProgress(newProgress: Int) {
        if (useAnimation == true) {
            animateProgress(newProgress)
        } else {
            updateProgressWithDialog(newProgress)
        }
    }

    /**
     * Null titles are ignored, so the toolbar keeps the last title it had.
     */
    private fun setTitleText(title: String?) {
        if (title != null) {
            tb_center_title.text = title
        }
    }

    // 生成对应的JsCallback（如果配置了jsInterface）
    private fun createJsCallback(): JsCallback? {
        // Loads the class named in jsInterfaceName and looks among its public constructors for one
        // taking exactly one WebPayActivity; a missing class, no such constructor (the thrown
        // exception is caught), or an instance that is not a JsCallback all yield null and leave
        // the callback field unchanged.
        return jsInterfaceName?.let { className ->
            try {
                val clazz = Class.forName(className)
                // 假设JSInterface构造函数需要WebPayActivity作为参数
                val constructor = clazz.constructors.find {
                    it.genericParameterTypes.size == 1 &&
                            it.genericParameterTypes[0] == WebPayActivity::class.java
                }

                if (constructor != null) {
                    val instance = constructor.newInstance(this)
                    (instance as? JsCallback)?.also {
                        this@WebPayActivity.callback = it
                    }
                } else {
                    throw NullPointerException()
                }
            } catch (_: Exception) {
                null
            }
        }
    }

    // 生成对应的X5WebView
    @SuppressLint("SetJavaScriptEnabled")
    private fun createX5WebView(): CustomX5WebView {
        return CustomX5WebView(this).apply {
            // Stays invisible until loading reaches 100, when either the animation listener or
            // updateProgressWithDialog makes it visible.
            visibility = View.INVISIBLE
            if (AppHolder.app.isDebug()) {
                // 仅在调试模式下启用远程调试
                WebView.setWebContentsDebuggingEnabled(true)
            }
            // Pull-to-refresh is enabled only while the page is scrolled to the top (scrollY 0),
            // so swiping down inside a scrolled page scrolls the page instead of refreshing.
            if (refreshEnabled == true) {
                setOnScrollListener(object : CustomX5WebView.OnScrollListener {
                    override fun onScrolled(scrollY: Int) {
                        srf_container.isEnabled = scrollY == 0
                    }
                })
            }
            // Skipped entirely when x5WebViewExtension is null.
            x5WebViewExtension?.apply {
                setVerticalScrollBarDrawable(null)
                setVerticalScrollBarEnabled(false)
            }
            settings?.apply {
                javaScriptEnabled = true //设置支持javascript脚本
                javaScriptCanOpenWindowsAutomatically = true
                setPluginState(com.tencent.smtt.sdk.WebSettings.PluginState.ON)
                setBuiltInZoomControls(true)
                setAllowUniversalAccessFromFileURLs(false)
                setSupportZoom(false)
                useWideViewPort = true
                setAppCacheEnabled(true)
                setDomStorageEnabled(true)
                layoutAlgorithm = com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                loadWithOverviewMode = true
                cacheMode = com.tencent.smtt.sdk.WebSettings.LOAD_NO_CACHE
                layoutAlgorithm =
                    com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                domStorageEnabled = true
                blockNetworkImage = false
                setAppCacheMaxSize((1024 * 1024).toLong())
                val appCachePath: String = AppHolder.app.cacheDir.absolutePath
                setAppCachePath(appCachePath) //设置 Application Caches 缓存目录
                setAllowFileAccess(true)
                setAppCacheEnabled(true)
                mediaPlaybackRequiresUserGesture = false
                if (Build.VERSION.SDK_INT >= 21) {
                    // 兼容模式：不加载不安全的主动内容（如脚本）
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
            }

            // The callback object is exposed to page JavaScript as "android"; releaseWebViews
            // removes the interface under the same name.
            createJsCallback()?.also {
                addJavascriptInterface(it, "android")
            }

            webViewClient = object : com.tencent.smtt.sdk.WebViewClient() {
                // Hiding the error layer here means a reload after an error shows the content
                // again as soon as the new load starts.
                override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
                    showContent()
                }

                override fun onReceivedError(
                    p0: WebView?,
                    p1: Int,
                    p2: String?,
                    p3: String?
                ) {
                    showErrorMessage(DrawableIds.ic_error_default, StringIds.error_tap_to_reload)
                }

                // Returning true stops the WebView from loading the URL itself: payment-app links
                // open outside the page, and URLs with the app's routing scheme are handed to
                // PageRouter; all other URLs get the default handling.
                override fun shouldOverrideUrlLoading(p0: WebView?, p1: String?): Boolean {
                    // 1. 优先判断支付宝前缀
                    if (openPayApp(p1)) {
                        return true
                    }
                    // 2. 再判断应用内跳转协议
                    if (p1?.startsWith(HostConfig.instance.jjgScheme) == true) {
                        // Navigation and finishing run in a coroutine bound to the activity's
                        // lifecycle, so they are cancelled if the activity is destroyed first.
                        lifecycleScope.launch {
                            // p1 is non-null here because the startsWith check above only returned
                            // true for a non-null string.
                            PageRouter.navigate(this@WebPayActivity, p1!!)
                            finishActivity()
                        }
                        return true
                    }
                    return super.shouldOverrideUrlLoading(p0, p1)
                }

            }
            setWebChromeClient(object : com.tencent.smtt.sdk.WebChromeClient() {
                override fun onProgressChanged(p0: WebView?, p1: Int) {
                    updateProgress(p1)
                }

                override fun onReceivedTitle(p0: WebView?, p1: String?) {
                    setTitleText(p1)
                }
            })
        }
    }

    // 生成对应的WebView
    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebView(): CustomWebView {
        // Mirrors createX5WebView with the system WebView classes; one difference is that the
        // vertical scrollbar stays enabled here, while the X5 path turns it off.
        return CustomWebView(this).apply {
            visibility = View.INVISIBLE

            if (AppHolder.app.isDebug()) {
                // 仅在调试模式下启用远程调试
                android.webkit.WebView.setWebContentsDebuggingEnabled(true)
            }
            if (refreshEnabled == true) {
                setOnScrollListener(object : CustomWebView.OnScrollListener {
                    override fun onScrolled(scrollY: Int) {
                        srf_container.isEnabled = scrollY == 0
                    }
                })
            }
            setVerticalScrollBarEnabled(true)
            setVerticalFadingEdgeEnabled(false)
            settings?.apply {
                javaScriptEnabled = true //设置支持javascript脚本
                javaScriptCanOpenWindowsAutomatically = true
                pluginState = WebSettings.PluginState.ON
                setBuiltInZoomControls(true)
                setAllowUniversalAccessFromFileURLs(false)
                setSupportZoom(false)
                useWideViewPort = true
                setAppCacheEnabled(true)
                setDomStorageEnabled(true)
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                loadWithOverviewMode = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                layoutAlgorithm =
                    WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                domStorageEnabled = true
                blockNetworkImage = false
                setAppCacheMaxSize((1024 * 1024).toLong())
                val appCachePath: String = AppHolder.app.cacheDir.absolutePath
                setAppCachePath(appCachePath) //设置 Application Caches 缓存目录
                setAllowFileAccess(true)
                setAppCacheEnabled(true)
                mediaPlaybackRequiresUserGesture = false
                // Mixed content mode is only set on API 21 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mixedContentMode =
                        WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
            }

            createJsCallback()?.also {
                addJavascriptInterface(it, "android")
            }

            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: Bitmap?) {
                    showContent()
                }

                override fun onReceivedError(
                    view: android.webkit.WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?,
                ) {
                    showErrorMessage(DrawableIds.ic_error_default, StringIds.error_tap_to_reload)
                }

                override fun shouldOverrideUrlLoading(p0: android.webkit.WebView?, p1: String?): Boolean {
                    // 1. 优先判断支付宝前缀
                    if (openPayApp(p1)) {
                        return true
                    }
                    // 2. 再判断应用内跳转协议
                    if (p1?.startsWith(HostConfig.instance.jjgScheme) == true) {
                        lifecycleScope.launch {
                            PageRouter.navigate(this@WebPayActivity, p1!!)
                            finishActivity()
                        }
                        return true
                    }
                    return super.shouldOverrideUrlLoading(p0, p1)
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(p0: android.webkit.WebView?, p1: Int) {
                    updateProgress(p1)
                }

                override fun onReceivedTitle(p0: android.webkit.WebView?, p1: String?) {
                    setTitleText(p1)
                }

            }
        }
    }

    /**
     * Example: progress 10 arrives while the sentinel is set, so progress becomes 10, the bar is
     * hidden and the dialog shown; 40 then matches neither branch; 100 restores the sentinel,
     * dismisses the dialog and reveals the page. If the first value is already 100, only the
     * second branch runs.
     */
    private fun updateProgressWithDialog(newProgress: Int) {
        if (progress == Integer.MAX_VALUE && newProgress < 100) {
            progress = newProgress
            notifyLoadStart()

            pb.visibility = View.GONE
            mViewDisplay.showLoadingDialog()
        } else if (newProgress == 100) {
            progress = Integer.MAX_VALUE

            mViewDisplay.dismissLoadingDialog()
            notifyLoadEnd()
            webView?.apply {
                notifyPageFinished(url)
                visibility = View.VISIBLE
            }
            x5WebView?.apply {
                notifyPageFinished(url)
                visibility = View.VISIBLE
            }
            srf_container.isRefreshing = false
            pb.progress = 0
        }
    }

    private fun notifyLoadStart() {
        callback?.onLoadStart()
    }

    private fun notifyLoadEnd() {
        callback?.onLoadEnd()
    }

    private fun notifyPageFinished(url: String?) {
        callback?.onPageUrl(url)
    }

    /**
     * A bar left at 100 by the previous load is reset to 0 so the next load animates from empty.
     */
    private fun animateProgress(newProgress: Int) {
        if (pb.progress == 100) {
            pb.progress = 0
        }
        val progressAnimation = ProgressAnimation(
            pb,
            pb.progress.toFloat(),
            newProgress.toFloat())
        // Duration scales so that a full 0 to 100 sweep takes 1000 ms; for example, going from 20
        // to 70 gives 50 / 100 * 1000 = 500 ms.
        val distance =
            Math.abs(newProgress - pb.progress) / 100.0f * 1000.0f //根据进度差确认时间，总时间为1s
        progressAnimation.duration = distance.toLong()
        progressAnimation.setAnimationListener(animationListener)
        pb.startAnimation(progressAnimation)
    }

    /**
     * Each WebView is taken out of the container, loses its JS interface and scroll listener, is
     * destroyed, and its field is set to null; the also block clears the field even when it was
     * already null.
     */
    private fun releaseWebViews() {
        try {
            fl_container.removeAllViews()

            x5WebView?.apply {
                removeJavascriptInterface("android")
                removeOnScrollListener()
                destroy()
                removeAllViews()
            }.also {
                x5WebView = null
            }
            webView?.apply {
                removeJavascriptInterface("android")
                removeOnScrollListener()
                destroy()
                removeAllViews()
            }.also {
                webView = null
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Only one field is non-null at a time, so this reloads whichever engine is active.
     */
    private fun reloadWebViews() {
        x5WebView?.reload()
        webView?.reload()
    }

    /**
     * Dismisses any loading dialog so the error is not hidden behind it; a null icon or text id
     * keeps whatever the message views showed before.
     */
    private fun showErrorMessage(messageIconResId: Int?, messageTextResId: Int?) {
        mViewDisplay.dismissLoadingDialog()
        fl_container.visibility = View.INVISIBLE
        fl_message.visibility = View.VISIBLE

        messageIconResId?.let {
            iv_message_icon.setImageResource(it)
        }
        messageTextResId?.let {
            tv_message_text.setText(it)
        }
    }

    private fun showContent() {
        fl_container.visibility = View.VISIBLE
        fl_message.visibility = View.GONE
    }

    /**
     * The finally block makes sure super.onDestroy runs even when removing the observer or
     * releasing the WebViews throws.
     */
    override fun onDestroy() {
        try {
            AppHolder.app.getUseX5WebLiveData().removeObserver(useX5Observer)
            removeBackPressHandler(backPressHandler)
            releaseWebViews()
        } catch (e: Exception) {
        } finally {
            super.onDestroy()
        }
    }

    override fun getModuleName(): String = "HLY"

    /**
     * Every hook is a no-op by default, so subclasses override only what they need;
     * createJsCallback can only build a subclass that has a public constructor taking a single
     * WebPayActivity.
     */
    abstract class JsCallback {
        open fun onLoadStart() {}
        open fun onLoadEnd() {}
        open fun onPageUrl(url: String?) {}
    }

    /**
     * For an empty URL or one without either payment prefix it returns false and lets the WebView
     * handle the URL. For a matching URL it starts an ACTION_VIEW intent; if startActivity throws,
     * for example when no app handles the scheme, a toast is shown instead. Either way the
     * activity finishes and true is returned.
     */
    private fun openPayApp(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            } catch (e: Exception) {
                ToastUtil.showToast("未检测到支付宝客户端，请安装后重试")
            }
            finishActivity()
            true
        } else {
            false
        }
    }
}
