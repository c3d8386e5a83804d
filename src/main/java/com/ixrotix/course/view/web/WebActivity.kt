/*
 * Shows a web page in either the system WebView or the X5 WebView, and links the page's JavaScript
 * to native screens, the shopping cart, sharing, downloads and login. initPage applies the toolbar
 * and refresh defaults, then observes the app's X5 LiveData. Each value that LiveData delivers
 * runs attachWebView, which tears down any existing view, builds one of the two engines and loads
 * url. The JsInterface registered on each view takes calls from page scripts and posts UI work to
 * mainHandler. onDestroy removes the observer, drops queued posts and destroys the view, so
 * nothing queued runs against a finished screen.
 */
package com.ixrotix.course.view.web

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.IBackPressHandler
import com.alvotec.core.log.L
import com.alvotec.core.ui.view.FixBugSwipeRefreshLayout
import com.alvotec.core.util.ImageSaveUtil
import com.tencent.bugly.crashreport.CrashReport
import com.ixrotix.business.buildDelicacyCourseShareTitle
import com.ixrotix.business.buildInformationShareTitle
import com.ixrotix.business.buildProductShareTitle
import com.ixrotix.business.data.raw.CourseWithTeacherEntity
import com.ixrotix.business.data.raw.HLYWebInformationEntity
import com.ixrotix.business.data.raw.HLYWebProductEntity
import com.ixrotix.business.data.raw.WebCourseEntity
import com.ixrotix.business.data.raw.WebLivingCourseEntity
import com.ixrotix.business.data.req.DeleteCacheVideoByVideoIdEntity
import com.ixrotix.business.data.req.DeleteLivingVideoByVideoIdEntity
import com.ixrotix.business.data.req.GetOverDueCourseIdsReq
import com.ixrotix.business.dialog.showCallbackDialog
import com.ixrotix.business.dialog.shareDialog as showShareDialog
import com.ixrotix.business.download.WebDownloadEntity
import com.ixrotix.business.hasUserToken
import com.ixrotix.business.manager.SyncApiManager
import com.ixrotix.business.openVerifyCodeLogin
import com.ixrotix.business.widget.CustomWebView
import com.ixrotix.business.widget.CustomX5WebView
import com.ixrotix.course.helper.ClientHeaderHelper
import app.drawable2.PageUrls
import app.session.OrderCache
import app.session.UserCache
import app.rtc.audio.Analytics
import app.context.AppHolder
import app.ui.util.applyStatusBarPadding
import app.ui.util.intOrZero
import app.ui.util.setupActivityToolbar
import app.context.toast.ToastUtil
import app.device.AppConfigUtils
import app.device.finishActivity
import app.device.AppUtils
import app.router.PageRouter
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.req.GetCourseDetailReq
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.business.openWechat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The screen is set up from the nullable public fields below. They must be assigned before
 * initViewConfig and initPage read them, and a null value takes the default that applyPageState or
 * initViewConfig chooses.
 */
class WebActivity : BaseActivity() {

    /**
     * The address loaded each time a web view is built. If it is null or empty, attachWebView
     * shows a toast and finishes the screen. reportPageView also does a substring match on it.
     */
    var url: String? = null
    /** The page now loading or shown, set by the web view clients as each load starts. */
    @Volatile
    var pageUrl: String? = null
    /**
     * applyPageState turns null into true. False hides the toolbar and switches to the immersive
     * container setup.
     */
    var showToolbar: Boolean? = null
    /**
     * applyPageState turns null into false. Only when this is true do the web views install the
     * scroll listener that turns swipe refresh on and off.
     */
    var swipeRefreshEnabled: Boolean? = null
    /**
     * Read in two places. initViewConfig treats null as true for immersion, and applyPageState
     * pads the container under the status bar unless this is explicitly false.
     */
    var immersive: Boolean? = null
    var darkStatusText: Boolean? = null
    /**
     * When true, every onResume reloads the active web view. That includes the first resume right
     * after creation, which restarts the initial load.
     */
    var reloadOnResume: Boolean? = null
    /**
     * Background drawable for the container. It is applied only when the toolbar is hidden and
     * immersive is not false.
     */
    var backgroundRes: Int? = null
    /**
     * This value and stuCourseId are passed unchanged, possibly null, to the playback, live and
     * study-list pages opened from JavaScript.
     */
    var subjectId: String? = null
    var stuCourseId: String? = null
    /**
     * After attachWebView, at most one of x5WebView and webView is non-null. Calls made on both
     * therefore reach only the active engine.
     */
    var x5WebView: CustomX5WebView? = null
    var webView: CustomWebView? = null
    /**
     * Consumes a back press while the active web view has history and steps it back one page.
     * Returning false leaves the press to the base activity.
     */
    val backPressHandler = object : IBackPressHandler {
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
     * Rebuilds the web view on every value the X5 LiveData delivers. Switching engines therefore
     * reloads url from the start, not the page the user had reached.
     */
    val useX5Observer = object : Observer<Boolean> {
        override fun onChanged(useX5: Boolean) {
            attachWebView(useX5)
        }
    }
    /**
     * Bridge methods post here so that dialogs, routing and toasts run on the main thread.
     * onDestroy clears every pending post.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Replaces null in showToolbar and swipeRefreshEnabled with defaults and applies them to the
     * layout. initPage calls it before observing the engine LiveData.
     */
    fun applyPageState() {
        showToolbar = showToolbar ?: true

        if (showToolbar == false) {
            //无标题栏
            findViewById<Toolbar>(R.id.tb).visibility = View.GONE
            if (immersive != false) {
                findViewById<FrameLayout>(R.id.fl_container).run {
                    applyStatusBarPadding()
                    backgroundRes?.let {
                        findViewById<FrameLayout>(R.id.fl_container).setBackgroundResource(it)
                    }
                }
            }
        } else {
            setupActivityToolbar(
                this,
                titleColor = R.color.color_222222,
                leftVisible = true,
                bgRes = R.color.white,
            )
        }

        // When false, swipe refresh is disabled for good. When true, it stays enabled here and the
        // web view's scroll listener then toggles it.
        swipeRefreshEnabled = swipeRefreshEnabled ?: false
        if (swipeRefreshEnabled == false) {
            findViewById<FixBugSwipeRefreshLayout>(R.id.srf_container).run {
                isEnabled = false
            }
        }
    }

    /**
     * The previous view is always destroyed first, so repeated engine changes never stack views in
     * the container. LayoutParams(-1, -1) means MATCH_PARENT in both directions.
     */
    fun attachWebView(useX5: Boolean) {
        destroyWebViews()

        findViewById<FrameLayout>(R.id.fl_container).apply {
            if (useX5) {
                x5WebView = createX5WebView().also {
                    addView(it, FrameLayout.LayoutParams(-1, -1))
                }
            } else {
                webView = createWebView().also {
                    addView(it, FrameLayout.LayoutParams(-1, -1))
                }
            }
        }

        // This check runs after the new view is added. An empty url therefore finishes the screen
        // with a fresh view attached, and onDestroy later destroys it.
        if (url.isNullOrEmpty()) {
            ToastUtil.showToast(R.string.url_is_wrong)
            finishActivity(this)
        } else {
            x5WebView?.loadUrl(url)
            webView?.loadUrl(url)
        }
    }

    /**
     * Builds the system WebView with the same settings, scroll handling and bridge as
     * createX5WebView. A change to one builder usually needs the same change in the other.
     */
    fun createWebView() = CustomWebView(this).apply {
        // Starts INVISIBLE. No method in this class changes the web view's own visibility.
        visibility = View.INVISIBLE
        // The debugging flag is a static, process-wide setting, and it is turned on only in debug
        // builds.
        if (AppHolder.app.isDebug()) {
            android.webkit.WebView.setWebContentsDebuggingEnabled(true)
        }
        if (swipeRefreshEnabled == true) {
            // Refresh is allowed only while the page is at the very top. scrollY 0 enables it and
            // scrollY 40 disables it, so dragging down mid-page scrolls the content instead of
            // refreshing.
            setOnScrollListener(object : CustomWebView.OnScrollListener {
                override fun onScrolled(scrollY: Int) {
                    this@WebActivity.findViewById<FixBugSwipeRefreshLayout>(R.id.srf_container).run {
                        isEnabled = scrollY == 0
                    }
                }
            })
        }
        isVerticalScrollBarEnabled = true
        isVerticalFadingEdgeEnabled = false
        settings?.apply {
            // JavaScript must be on for the "android" bridge to be reachable from the page.
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            pluginState = WebSettings.PluginState.ON
            builtInZoomControls = true
            setSupportZoom(false)
            useWideViewPort = true
            setAppCacheEnabled(true)
            domStorageEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            loadWithOverviewMode = true
            // LOAD_NO_CACHE skips the HTTP cache, so every load and reload fetches from the
            // network.
            cacheMode = WebSettings.LOAD_NO_CACHE
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            domStorageEnabled = true
            blockNetworkImage = false
            // 1024 * 1024 bytes gives a 1 MiB limit for the app cache, which is stored in the
            // app's cache directory.
            val ac = 1024 * 1024L
            setAppCacheMaxSize(ac)
            setAppCachePath(AppHolder.app.cacheDir.absolutePath)
            allowFileAccess = true
            setAppCacheEnabled(true)
            // Lets page media start playing without a user tap.
            mediaPlaybackRequiresUserGesture = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets an HTTPS page load some HTTP subresources. The setting
                // exists only from API 21.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        // JavaScript 与原生交互，暴露引入的接口给JS调用
        addJavascriptInterface(JsInterface(), "android")

        // The client is what updates pageUrl as loads start. It is set before attachWebView calls
        // loadUrl, so getHttpRequestHeader sees the first page too.
        setWebViewClient(WebActivityWebViewClient(this@WebActivity))
        setWebChromeClient(ProgressWebChromeClient(this, this@WebActivity))
    }

    /**
     * Builds the X5 engine the same way as createWebView, using the X5 settings types and the X5
     * client classes.
     */
    fun createX5WebView() = CustomX5WebView(this).apply {
        visibility = View.INVISIBLE
        if (AppHolder.app.isDebug()) {
            com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(true)
        }
        if (swipeRefreshEnabled == true) {
            setOnScrollListener(object : CustomX5WebView.OnScrollListener {
                override fun onScrolled(scrollY: Int) {
                    this@WebActivity.findViewById<FixBugSwipeRefreshLayout>(R.id.srf_container).run {
                        isEnabled = scrollY == 0
                    }
                }
            })
        }

        // When x5WebViewExtension is null, the scrollbar is left as it is.
        x5WebViewExtension?.apply {
            setVerticalScrollBarDrawable(null)
            setVerticalScrollBarEnabled(false)
        }

        settings?.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            pluginState = com.tencent.smtt.sdk.WebSettings.PluginState.ON
            builtInZoomControls = true
            setSupportZoom(false)
            useWideViewPort = true
            setAppCacheEnabled(true)
            domStorageEnabled = true
            layoutAlgorithm = com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            loadWithOverviewMode = true
            cacheMode = com.tencent.smtt.sdk.WebSettings.LOAD_NO_CACHE
            layoutAlgorithm = com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            domStorageEnabled = true
            blockNetworkImage = false
            val ac = 1024 * 1024L
            setAppCacheMaxSize(ac)
            setAppCachePath(AppHolder.app.cacheDir.absolutePath)
            allowFileAccess = true
            setAppCacheEnabled(true)
            mediaPlaybackRequiresUserGesture = false
            // Applies the same API 21 check as createWebView, written as a literal, and passes the
            // system WebSettings constant to the X5 settings.
            if (Build.VERSION.SDK_INT >= 21) {
                settings?.mixedContentMode =
                    android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        // JavaScript 与原生交互，暴露引入的接口给JS调用
        addJavascriptInterface(JsInterface(), "android")

        setWebViewClient(X5WebViewClient(this@WebActivity))
        setWebChromeClient(ProgressX5WebChromeClient(this, this@WebActivity))
    }

    /**
     * Detaches the views from the container first, then destroys each engine and nulls its field.
     * After that, back handling and reload no longer target it. Any exception is swallowed so that
     * onDestroy and attachWebView carry on.
     */
    fun destroyWebViews() {
        try {
            findViewById<FrameLayout>(R.id.fl_container).removeAllViews()

            x5WebView?.run {
                removeOnScrollListener()
                destroy()
                removeAllViews()
                x5WebView = null
            }

            webView?.run {
                removeOnScrollListener()
                destroy()
                removeAllViews()
                webView = null
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reloads the current page of whichever engine exists, and does nothing when neither does.
     */
    fun reloadWebViews() {
        x5WebView?.reload()
        webView?.reload()
    }

    /**
     * This and the two load hooks below are empty here, so title changes and load start or end
     * trigger nothing in this class.
     */
    fun onTitleChanged(title: String?) {}

    fun onWebLoadStart() {}

    fun onWebLoadEnd() {}

    /**
     * Swaps the web container for the message panel. A null icon or text leaves the previous one
     * in place.
     */
    fun showMessage(@DrawableRes icon: Int?, @StringRes text: Int?) {
        findViewById<FrameLayout>(R.id.fl_container).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.fl_message).visibility = View.VISIBLE

        icon?.let {
            findViewById<ImageView>(R.id.iv_message_icon).setImageResource(it)
        }

        text?.let {
            findViewById<TextView>(R.id.tv_message_text).setText(it)
        }
    }

    /**
     * Reverses showMessage by showing the web container again and removing the message panel from
     * layout.
     */
    fun hideMessage() {
        findViewById<FrameLayout>(R.id.fl_container).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.fl_message).visibility = View.GONE
    }

    fun getViewDisplay() = mViewDisplay

    inner class JsInterface {

        /**
         * Gives the top-level callback and task classes, which receive this interface, a way back
         * to the activity.
         */
        val activity: WebActivity get() = this@WebActivity

        private inner class CopyTextRunnable(private val text: String) : Runnable {
            override fun run() {
                AppUtils.copyToClipboard(text)
                ToastUtil.showToast(R.string.copy_success)
            }
        }

        /**
         * Fetches the course detail on IO, then stores it with OrderCache.addOrder on IO. A null
         * data result adds nothing and shows no message. The work runs in lifecycleScope, so it is
         * tied to the activity's lifetime.
         */
        private inner class AddToCartRunnable(private val courseId: String) : Runnable {
            override fun run() {
                lifecycleScope.launch {
                    var courseEntity =
                            getNetResultWithStatus(Dispatchers.IO) {
                                ApiManager.Instance.courseApi
                                        .courseDetail(GetCourseDetailReq(courseId.toInt()))
                            }
                                    .data
                    if (courseEntity != null) {
                        withContext(Dispatchers.IO) { OrderCache.addOrder(courseEntity) }
                    }
                }
            }
        }

        /**
         * Saves the image at url. The toast and the openWechat call happen only in the save
         * callback, so neither happens unless the save reports completion.
         */
        private inner class ImageSaveRunnable(private val url: String) : Runnable {
            override fun run() {
                // The callback runs once the image has been saved
                ImageSaveUtil.save(this@WebActivity, url, {
                    ToastUtil.showToast(R.string.image_save_success)
                    this@WebActivity.openWechat()
                })
            }
        }

        inner class WebDownloadListType : TypeToken<List<WebDownloadEntity?>?>()

        val gson = Gson()

        /**
         * Time in milliseconds of the last startDownload attempt, whether or not that attempt was
         * blocked.
         */
        var lastDownloadTime = 0L

        /**
         * 查看图片
         */
        @JavascriptInterface
        fun showExpandNoteImage(data: String?) {
            // Null or blank data shows a toast and returns before any dialog is built.
            if (data.isNullOrBlank()) {
                ToastUtil.showToast("查看图片失败")
                return
            }
            mainHandler.post {
                showCallbackDialog(
                    this@WebActivity,
                    data,
                    ExpandNoteImageCallback(this, data)
                ).show()
            }
        }

        /**
         * 关闭当前页面
         */
        @JavascriptInterface
        fun navBack() {
            // Finishing the activity is posted because bridge calls do not arrive on the main
            // thread.
            mainHandler.post {
                finishActivity(this@WebActivity)
            }
        }

        /**
         * 进入课程详情
         */
        @JavascriptInterface
        fun goCourseDetail(courseId: String, courseType: String) {
            // courseType "3" opens the open-course card with courseId as an Int. Any other value
            // reopens this screen at courseDetailUrl?courseId=…&source=hly_android with the title
            // hidden. A non-numeric id or type throws inside the try, and nothing opens.
            mainHandler.post {
                try {
                    if (courseType.toInt() == 3) {
                        PageRouter.createCard(this@WebActivity, "hly_open_course")
                            .withInt("arg_open_course_id", courseId.toInt())
                            .start()
                    } else {
                        PageRouter.createCard(this@WebActivity, "web")
                            .withString(
                                "web_url",
                                PageUrls.instance.courseDetailUrl + "?courseId=" + courseId + "&source=hly_android"
                            )
                            .withBoolean("web_show_title", false)
                            .start()
                    }
                } catch (e: Exception) {
                }
            }
        }

        /**
         * 观看回放
         */
        @JavascriptInterface
        fun pushToDemand(courseJson: String) {
            // courseJson must parse as WebCourseEntity, and a parse failure is not caught here.
            // The activity's subjectId and stuCourseId go along unchanged.
            L.debug(courseJson, "----> json ")
            val webCourseEntity = gson.fromJson(courseJson, WebCourseEntity::class.java)
            PageRouter.createCard(this@WebActivity, "play_back")
                .withSerializable("arg_web_course_entity", webCourseEntity)
                .withString("arg_subject_id", subjectId)
                .withString("arg_stu_course_id", stuCourseId)
                .start()
        }

        /**
         * 视频试听
         */
        @JavascriptInterface
        fun audition(courseJson: String) {
            val webCourseEntity = gson.fromJson(courseJson, WebCourseEntity::class.java)
            // Same route and arguments as pushToDemand, with arg_is_audition set to true.
            PageRouter.createCard(this@WebActivity, "play_back")
                .withSerializable("arg_web_course_entity", webCourseEntity)
                .withString("arg_subject_id", subjectId)
                .withString("arg_stu_course_id", stuCourseId)
                .withBoolean("arg_is_audition", true)
                .start()
        }

        /**
         * 观看直播
         */
        @JavascriptInterface
        fun pushToLive(courseJson: String) {
            L.debug(courseJson, "----> json ")

            // With no user id, it opens login and finishes this screen instead of opening the live
            // page, and the JSON is never parsed.
            if (UserCache.userInfo?.id == null) {
                PageRouter.navigate(this@WebActivity, "verify_code_login")
                finish()
                return
            }

            val webCourseEntity = gson.fromJson(courseJson, WebLivingCourseEntity::class.java)
            PageRouter.createCard(this@WebActivity, "living")
                .withSerializable("arg_web_course_entity", webCourseEntity)
                .withString("arg_subject_id", subjectId)
                .withString("arg_stu_course_id", stuCourseId)
                .start()
        }

        /**
         * 观看直播视频
         */
        @JavascriptInterface
        fun pushToVideo(courseJson: String) {
            L.debug(courseJson, "----> json ")
            val webCourseEntity = gson.fromJson(courseJson, WebLivingCourseEntity::class.java)
            // Uses the same living card as pushToLive but has no login check, and it adds
            // arg_play_video_type.
            PageRouter.createCard(this@WebActivity, "living")
                .withSerializable("arg_web_course_entity", webCourseEntity)
                .withInt("arg_play_video_type", 2)
                .withString("arg_subject_id", subjectId)
                .withString("arg_stu_course_id", stuCourseId)
                .start()
        }

        /**
         * 复制文字
         */
        @JavascriptInterface
        fun copy(content: String) {
            // Copying and the toast run on the main thread through CopyTextRunnable.
            mainHandler.post(CopyTextRunnable(content))
        }

        /**
         * 咨询导师
         */
        @JavascriptInterface
        fun consult(content: String) {
            // content is treated as an image URL. It is saved, and openWechat follows once the
            // save completes.
            mainHandler.post(ImageSaveRunnable(content))
        }

        /**
         * 静态点位
         */
        @JavascriptInterface
        fun staticEvent(eventId: String) {
            // eventId goes to Analytics unchanged.
            Analytics.instance.trackEvent(eventId)
        }

        /**
         * 跳转到课程的离线缓存回放
         * @param courseType：课程类型
         * @param courseId：课程id 或者 单品的 unioncourseId
         */
        @JavascriptInterface
        fun toOfflineCacheVideo(courseId: Int, courseType: Int) {
            // Both ids arrive as Ints straight from the page, so no parsing happens here.
            PageRouter.createCard(this@WebActivity, "offline_cache")
                .withInt("arg_course_type", courseType)
                .withInt("arg_course_id", courseId)
                .start()
        }

        /**
         * h5下载视频
         */
        @JavascriptInterface
        fun startDownload(catalogJson: String) {
            // Throttle. A call within 1000 ms of the previous attempt is refused and also resets
            // the timestamp. With calls at t=0, 500 and 1200, the 500 call is blocked and sets the
            // last time to 500, so 1200 is blocked too (700 ms after it).
            if (System.currentTimeMillis() - lastDownloadTime < 1000) {
                ToastUtil.showToast("请勿操作过快")
                lastDownloadTime = System.currentTimeMillis()
                return
            }
            lastDownloadTime = System.currentTimeMillis()

            L.info("json = $catalogJson", "--------->")
            // The anonymous TypeToken keeps the List element type for Gson. Malformed JSON throws
            // here, outside any try.
            val webDownloadEntities = gson.fromJson<List<WebDownloadEntity>>(
                catalogJson,
                object : TypeToken<List<WebDownloadEntity?>?>() {}.type
            )

            if (webDownloadEntities.isNullOrEmpty()) {
                ToastUtil.showToast("请选择要下载的视频")
                return
            }

            //获取课程信息
            val result = webDownloadEntities[0]
            // Only the first entry decides the course. unioncourse_id wins over course_id: with
            // unioncourse_id 0 and course_id 15 the result is 15, and if both are 0 a toast shows
            // and nothing downloads.
            val courseId = when {
                result.unioncourse_id.intOrZero() != 0 -> result.unioncourse_id.intOrZero()
                result.course_id.intOrZero() != 0 -> result.course_id.intOrZero()
                else -> 0
            }
            if (courseId == 0) {
                ToastUtil.showToast("暂时无法下载")
                return
            }

            //存在生成中的视频时不下载
            if (webDownloadEntities.any {
                    it.video_id.isNullOrEmpty()
                }) {
                ToastUtil.showToast("回放视频生成中，请稍后下载")
                return
            }

            // StartDownloadTask gets the parsed list and chosen id and runs on IO in
            // lifecycleScope.
            lifecycleScope.launch(Dispatchers.IO) {
                StartDownloadTask(this@JsInterface, courseId, webDownloadEntities).execute()
            }
        }

        /**
         * h5 领取优惠券
         */
        @JavascriptInterface
        fun getCoupon(courseId: String, couponId: String) {
            PageRouter.createCard(this@WebActivity, "coupon_order_confirm")
                .withString("arg_course_id", courseId)
                .withString("arg_coupon_id", couponId)
                .start()
        }

        /**
         * h5 获取请求头，包含token. Only a page of the app's own H5 origin gets them; any other
         * page gets an empty set.
         */
        @JavascriptInterface
        fun getHttpRequestHeader(): String {
            // Headers go only to a page whose scheme and authority both match BASE_URL. The same
            // host over a different scheme, or a different host, gets "{}". A null pageUrl yields
            // a Uri with no scheme or authority.
            val page = Uri.parse(pageUrl ?: "")
            val own = Uri.parse(PageUrls.BASE_URL)
            if (page.scheme != own.scheme || page.authority != own.authority) return "{}"
            // The token is read fresh on every call, so a page sees the current login state each
            // time it asks.
            val header = mutableMapOf(
                "Authorization" to "Bearer ${ClientHeaderHelper.getToken()}",
                "APP-NAME" to "qingyun_android",
                "APP-VERSION" to ClientHeaderHelper.appVersion,
                "APP-VERSION-NUM" to ClientHeaderHelper.appVersionNum,
                "APP-LEVEL" to "1",
                "SOURCE-APP-NAME" to ClientHeaderHelper.sourceAppName,
                "APP-DEVICE-UUID" to ClientHeaderHelper.appDeviceUuid,
                "APP-DEVICE-MANUFACTURER" to ClientHeaderHelper.appDeviceManufacturer,
                "APP-DEVICE-TYPE" to ClientHeaderHelper.appDeviceType,
                "APP-DEVICE-MODEL" to ClientHeaderHelper.appDeviceModel,
                "APP-DEVICE-VERSION" to ClientHeaderHelper.appDeviceVersion,
                "APP-DEVICE-VERSION-NUM" to ClientHeaderHelper.deviceVersionString,
                "APP-UA" to ClientHeaderHelper.appUa,
                "JJG-TRACEID" to ClientHeaderHelper.getJjgTraceId(),
                "JJG-NETWORK" to ClientHeaderHelper.getJjgNetwork(),
                "TIMESTAMP" to ClientHeaderHelper.getTimestamp(),
                "APP-ID" to ClientHeaderHelper.appId,
                "APP-MAIN-ID" to ClientHeaderHelper.appMainId
            )

            // 用户ID
            ClientHeaderHelper.getJjgUserId()?.let {
                // The user id header is added only when getJjgUserId returns non-null, and it is
                // converted through toInt to a whole-number string.
                header["JJG-USER-ID"] = it.toInt().toString()
            }
            // Returned as a JSON object string that the page must parse itself.
            return gson.toJson(header)
        }

        /**
         * h5 获取购物车中未失效课程的数量
         */
        @JavascriptInterface
        fun redCount(): Int {
            // Without a token it returns 0 and makes no network request.
            if (!hasUserToken()) {
                return 0
            }

            try {
                val orders = OrderCache.getOrders()
                if (orders.isEmpty()) {
                    return 0
                }
                val api =
                    SyncApiManager.orderApi

                val ids = orders.map {
                    it.info?.id
                }

                // 查询结束期的订单
                val call = api.verifyCourse(
                    GetOverDueCourseIdsReq(
                        course_ids = ids.joinToString(",")
                    )
                )
                // execute() is synchronous, so it blocks the bridge thread until the server
                // answers. A failed call counts as no invalid ids, while a null body or null field
                // makes invalidIds null.
                val invalidIds = try {
                    call.execute().body()?.data?.invalid_ids?.split(",")
                } catch (e: Exception) {
                    emptyList()
                }

                // For example, cart ids 1, 2, 3 with invalid_ids "2" count as 2. When invalidIds
                // is null, the filter drops every order and the result is 0.
                return orders.filter {
                    invalidIds != null && !invalidIds.contains(it.info?.id.toString())
                }.size.intOrZero()

            } catch (e: Exception) {
            }

            return 0
        }

        /**
         * h5 分享信息
         */
        @JavascriptInterface
        fun shareInformation(entityJson: String) {
            // Parsing happens on the bridge thread and the dialog is built on the main thread. A
            // parse failure is swallowed, so no dialog appears.
            try {
                val entity = gson.fromJson(entityJson, HLYWebInformationEntity::class.java)
                mainHandler.post(object : Runnable {
                    override fun run() {
                        showShareDialog(
                            activity = this@WebActivity,
                            title = buildInformationShareTitle(
                                subjectIpName = entity.subject_ip_alias ?: "",
                            ),
                            desc = entity.title ?: "",
                            url = PageUrls.instance.newsDetailUrl + "?newsId=" + entity.id + "&source=hly_h5",
                            shareIconUrl = entity.cover_img_url,
                        ).show()
                    }
                })

            } catch (e: Exception) {
            }
        }

        /**
         * h5 分享产品
         */
        @JavascriptInterface
        fun shareProduct(entityJson: String) {
            try {
                // Same flow as shareInformation, but it uses worksDetailUrl and a title built from
                // the author type and name.
                val entity = gson.fromJson(entityJson, HLYWebProductEntity::class.java)
                mainHandler.post(object : Runnable {
                    override fun run() {
                        showShareDialog(
                            activity = this@WebActivity,
                            title = buildProductShareTitle(
                                authorType = entity.author_type.intOrZero(),
                                authorName = entity.author_name ?: "",
                                subjectIpName = entity.subject_ip_alias ?: "",
                            ),
                            desc = entity.title ?: "",
                            url = PageUrls.instance.worksDetailUrl + "?worksId=" + entity.id + "&source=hly_h5",
                            shareIconUrl = entity.cover_img_url,
                        ).show()
                    }
                })
            } catch (e: Exception) {
            }
        }

        /**
         * h5 分享优质课
         */
        @JavascriptInterface
        fun share(courseJson: String) {
            try {
                // If info is absent, the link's query reads courseId=null, because Kotlin string
                // concatenation turns a null into the text null.
                val entity = gson.fromJson(courseJson, CourseWithTeacherEntity::class.java)
                mainHandler.post(object : Runnable {
                    override fun run() {
                        showShareDialog(
                            activity = this@WebActivity,
                            title = buildDelicacyCourseShareTitle(
                                entity.teacher?.name ?: "",
                                entity.info?.subject_ip_alias ?: "",
                            ),
                            desc = entity.info?.name ?: "",
                            url = PageUrls.instance.courseDetailUrl + "?courseId=" + entity.info?.id + "&source=hly_h5",
                            shareIconUrl = entity.info?.cover,
                            source = "delicacy_course",
                        ).show()
                    }
                })
            } catch (e: Exception) {
            }
        }

        /**
         * h5 进入老师详情
         */
        @JavascriptInterface
        fun toTeacherDetail(teacherId: String) {
            // TeacherDetailRunnable receives this interface and the raw teacherId on the main
            // thread.
            mainHandler.post(TeacherDetailRunnable(this, teacherId))
        }

        /**
         * h5 加入购物车
         */
        @JavascriptInterface
        fun addToShoppingCart(courseId: String): Boolean {
            // Returns true as soon as the add is posted, before the network fetch finishes.
            // Without a token, login opens and the result is false.
            if (!hasUserToken()) {
                openVerifyCodeLogin()
                return false
            }

            mainHandler.post(AddToCartRunnable(courseId))
            return true
        }

        /**
         * h5 判断是否在购物车
         */
        @JavascriptInterface
        fun isInShoppingCart(courseId: String): Boolean {
            // Compares each cart entry's id with courseId as an Int. A non-numeric courseId, or
            // any OrderCache failure, gives false.
            try {
                val orders = OrderCache.getOrders()

                return orders.any {
                    it.info?.id == courseId.toInt()
                }

            } catch (e: Exception) {
            }
            return false
        }

        /**
         * h5 跳转支付
         */
        @JavascriptInterface
        fun toPay(courseId: String): Boolean {
            // Like addToShoppingCart, it returns true once BuyClickRunnable is posted and false
            // after opening login when there is no token.
            if (!hasUserToken()) {
                openVerifyCodeLogin()
                return false
            }

            mainHandler.post(BuyClickRunnable(this, courseId))
            return true
        }

        /**
         * h5 token失效
         */
        @JavascriptInterface
        fun tokenInvailid(code: String) {
            // Only these two exact codes do anything. The first posts ClearTokenAndLogoutTask to
            // the main thread, and the second runs handleTokenInvalid on IO. Any other code is
            // ignored.
            if (code == "00600014001") {
                //h5抛出去的错误码tk过期
                mainHandler.post(ClearTokenAndLogoutTask)
            }

            if (code == "00600014010") {
                lifecycleScope.launch(Dispatchers.IO) {
                    handleTokenInvalid(this@JsInterface)
                }
            }

        }

        /**
         * h5 进入学习资料列表
         */
        @JavascriptInterface
        fun goStudyCourseList(courseId: String, courseType: String, subjectId: String) {
            // Uses the subjectId parameter, which hides the activity's field, but uses the
            // activity's stuCourseId. Parse failures are reported to CrashReport instead of
            // opening the page.
            try {
                PageRouter.createCard(this@WebActivity, "hly_after_course_list")
                    .withInt("arg_course_id", courseId.toInt())
                    .withInt("arg_course_type", courseType.toInt())
                    .withString("arg_subject_id", subjectId)
                    .withString("arg_stu_course_id", stuCourseId)
                    .start()
            } catch (e: Exception) {
                CrashReport.postCatchedException(Exception("WebActivity goStudyCourseList", e))
            }
        }

        /**
         * h5 进入直播学习资料列表
         */
        @JavascriptInterface
        fun goLiveLearnDataList(
            unicourseId: String,
            excellentcourseId: String,
            livepackageId: String,
            liveId: String,
            liveName: String
        ) {
            // All four ids must parse as Int. A single bad value means nothing opens and the
            // exception is reported.
            try {
                PageRouter.createCard(this@WebActivity, "learn_data_live_list")
                    .withInt("arg_unicourse_id", unicourseId.toInt())
                    .withInt("arg_course_id", excellentcourseId.toInt())
                    .withInt("arg_live_package_id", livepackageId.toInt())
                    .withInt("arg_live_id", liveId.toInt())
                    .withString("arg_live_name", liveName)
                    .start()
            } catch (e: Exception) {
                CrashReport.postCatchedException(Exception("WebActivity goLiveLearnDataList", e))
            }
        }

        /**
         * h5 进入录播学习资料列表
         */
        @JavascriptInterface
        fun goCourseLearnDataList(courseId: String, courseType: String) {
            try {
                // courseId and courseType must both parse as Int, or the failure is reported and
                // nothing opens.
                PageRouter.createCard(this@WebActivity, "learn_data_download_list")
                    .withInt("arg_course_id", courseId.toInt())
                    .withInt("arg_course_type", courseType.toInt())
                    .start()
            } catch (e: Exception) {
                CrashReport.postCatchedException(Exception("WebActivity goCourseLearnDataList", e))
            }
        }

        /**
         * 打开缓存
         */
        @JavascriptInterface
        fun openWebCache(courseId: String) {
            mainHandler.post(object : Runnable {
                override fun run() {
                    // getStorageUsage must return at least two parts joined by ":". The first part
                    // is sent as used and the second as total, so "12:64" gives total=64 and
                    // used=12.
                    val sizeList = AppConfigUtils.instance.getStorageUsage().split(":")

                    PageRouter.createCard(this@WebActivity, "web")
                        .withString(
                            "web_url",
                            PageUrls.instance.cd07Url + "?course_id=" + courseId + "&total=" + sizeList[1] + "&used=" + sizeList[0]
                        )
                        .withBoolean("web_show_title", false)
                        .start()
                }
            })
        }

        /**
         * 删除缓存文件
         */
        @JavascriptInterface
        fun deleteCacheFiles(catalogsJson: String) {

            // Malformed JSON throws here and is not caught.
            val webDownloadEntities = gson.fromJson<List<WebDownloadEntity>>(
                catalogsJson,
                object : TypeToken<List<WebDownloadEntity?>?>() {}.type
            )

            if (webDownloadEntities.isNullOrEmpty()) {
                ToastUtil.showToast("请选择要删除的视频")
                return
            }

            val liveList = arrayListOf<DeleteLivingVideoByVideoIdEntity>()
            val cacheList = arrayListOf<DeleteCacheVideoByVideoIdEntity>()
            webDownloadEntities.forEach {
                // A livepackage_id that is null or 0 marks a cached video and anything else marks
                // a live item. Each kind needs the fields used with !!, otherwise the loop throws
                // and no task is launched.
                if (it.livepackage_id == null || it.livepackage_id == 0) {
                    cacheList.add(
                        DeleteCacheVideoByVideoIdEntity(
                            excellentcourse_id = it.course_id!!,
                            chapter_parent_id = it.chapter_id!!,
                            chapter_id = it.subchapter_id!!,
                            video_id = it.id!!,
                            unioncourse_id = it.unioncourse_id!!,
                        )
                    )
                } else {
                    liveList.add(
                        DeleteLivingVideoByVideoIdEntity(
                            excellentcourse_id = it.course_id!!,
                            unioncourse_id = it.unioncourse_id!!,
                            livepackage_id = it.livepackage_id!!,
                            live_id = it.id!!,
                        )
                    )
                }
            }

            // DeleteCacheFilesTask gets both lists, even when one is empty, and runs on IO in
            // lifecycleScope.
            lifecycleScope.launch(Dispatchers.IO) {
                DeleteCacheFilesTask(
                    this@JsInterface,
                    liveList,
                    cacheList,
                ).run()
            }
        }

        /**
         * 下载图片
         */
        @JavascriptInterface
        fun downloadFile(url: String) {
            // Saves through ImageSaveUtil.instance with no callback, so no toast or follow-up
            // action happens here.
            mainHandler.post(object : Runnable {
                override fun run() {
                    ImageSaveUtil.instance.save(this@WebActivity, url)
                }
            })
        }
    }

    override fun getModuleName(): String {
        return "APP"
    }

    /**
     * Page state is applied before the LiveData is observed, so toolbar and refresh settings are
     * in place when the first web view is built. LiveData delivers any current value once the
     * activity is started, which creates that view.
     */
    override fun initPage(savedInstanceState: Bundle?) {
        applyPageState()
        reportPageView()
        findViewById<FixBugSwipeRefreshLayout>(R.id.srf_container).run {
            setOnRefreshListener {
                reloadWebViews()
            }
        }

        // Tapping the message panel retries by reloading the active web view.
        findViewById<LinearLayout>(R.id.ll_message).setOnClickListener {
            reloadWebViews()
        }

        // onDestroy removes this handler again.
        addBackPressHandler(backPressHandler)

        AppHolder.app.getUseX5WebLiveData().observe(this, useX5Observer)
    }

    /**
     * Null immersive or darkStatusText fields default to true here, independently of
     * applyPageState.
     */
    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.a_web
            needImmersion = immersive ?: true
            useDarkStatusTextColor = darkStatusText ?: true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The screen finishes only for this request code combined with RESULT_OK, and every other
        // result is ignored.
        if (resultCode == RESULT_OK && requestCode == 900) {
            finishActivity(this)
        }
    }

    /**
     * The observer is removed before the views are destroyed so that a late LiveData value cannot
     * rebuild them, and queued posts are cleared so dialogs or routing never run afterwards.
     * super.onDestroy always runs through finally.
     */
    override fun onDestroy() {
        try {
            AppHolder.app.getUseX5WebLiveData().removeObserver(useX5Observer)
            mainHandler.removeCallbacksAndMessages(null)
            removeBackPressHandler(backPressHandler)
            destroyWebViews()
        } catch (e: Exception) {
        } finally {
            super.onDestroy()
        }
    }

    override fun onResume() {
        super.onResume()
        if (reloadOnResume == true) {
            reloadWebViews()
        }
    }

    /**
     * Tracks a course-detail view when url contains courseDetailUrl anywhere, including with added
     * query parameters.
     */
    fun reportPageView() {
        if (url?.contains(PageUrls.instance.courseDetailUrl) == true) {
            Analytics.instance.trackEvent("coursedetailpage_view")
        }
    }
}
