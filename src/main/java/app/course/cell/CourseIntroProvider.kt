/*
 * Shows a course's HTML description in a WebView placed inside a FrameLayout placeholder. On each
 * bind, AppHolder.instance.useX5Web picks either the X5 WebView or the platform WebView. Each kind
 * is built once and kept in its own field, then handed back on later binds until releaseWebViews
 * destroys it and clears the field. Both release and onViewRecycled call releaseWebViews. Before
 * loading, buildHtmlContent wraps the raw description into a full page.
 */
package app.course.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebView
import com.ixrotix.business.data.raw.CourseWithTeacherEntity
import com.ixrotix.business.initWebView
import com.ixrotix.business.initX5WebView
import app.context.AppHolder
import com.selvabex.huileya.R
import app.list.BaseContentProvider

class CourseIntroProvider(data: CourseWithTeacherEntity) : BaseContentProvider(data) {

    override fun getViewType() = 3

    /**
     * Cached X5 instance. It is non-null from the first createX5WebView call until the next
     * releaseWebViews.
     */
    private var x5WebView: WebView? = null
    /**
     * Cached platform instance, with the same lifetime rules as x5WebView.
     */
    private var systemWebView: android.webkit.WebView? = null

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.c_hly_oc_course_introduce, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    /**
     * The container is emptied before a WebView is added, so repeated binds of this provider leave
     * at most one WebView in it.
     */
    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        val data = this.data as? CourseWithTeacherEntity
        if (data == null) return

        // 1. 获取视图占位符
        val flContainer = viewHolder.getView<FrameLayout>(R.id.fl_container)

        // 2. 移除旧的子视图
        flContainer.removeAllViews()

        // 3. 创建 WebView
        if (AppHolder.instance.useX5Web) {
            // The flag is read on every bind, so a change takes effect at the next bind. The
            // cached view of the other kind stays in its field until it is released.
            val webView = createX5WebView(flContainer.context, data.info?.content)
            flContainer.addView(webView)
        } else {
            val webView = createSystemWebView(flContainer.context, data.info?.content)
            flContainer.addView(webView)
        }
    }

    /**
     * Both the release and recycle paths destroy the cached views, so the next bind builds a fresh
     * WebView and loads the content again.
     */
    override fun release() {
        super.release()
        releaseWebViews()
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        releaseWebViews()
    }

    /**
     * Each view is torn down in its own try block, so an exception from one does not stop the
     * other being handled. Clearing the field afterwards makes the next create call build a new
     * view.
     */
    fun releaseWebViews() {
        try {
            x5WebView?.apply {
                stopLoading()
                removeAllViewsInLayout()
                removeAllViews()
                setWebViewClient(null)
                try {
                    // Cookie sync is stopped in a nested try, so a failure there still lets
                    // destroy run.
                    CookieSyncManager.getInstance().stopSync()
                } catch (_: Exception) {
                }

                destroy()
                removeAllViews()
            }
            x5WebView = null
        } catch (e: Exception) {
        }

        try {
            systemWebView?.apply {
                stopLoading()
                removeAllViewsInLayout()
                removeAllViews()
                setWebViewClient(null)
                destroy()
                removeAllViews()
            }
            systemWebView = null
        } catch (e: Exception) {

        }
    }

    /**
     *
     * 重点
     *
     *
     * 使用x5WebView加载html内容
     */
    fun createX5WebView(context: Context, content:String?): WebView {
        // 复用逻辑
        if (x5WebView != null) {
            // A cached view is returned without reloading, so content passed on later calls is not
            // shown until the cache is cleared.
            return x5WebView!!
        }
        val webView = WebView(context)
        // Wrap-content height lets the view grow with the rendered page inside the list row.
        webView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT // 宽度匹配，高度由内容撑开
        )

        initX5WebView(webView)
        // 加载内容
        webView.loadDataWithBaseURL(null, buildHtmlContent(content), "text/html", "utf-8", null)
        x5WebView = webView
        return webView
    }

    /**
     *
     * 重点
     *
     *
     * 将内容包装为完整的html页面
     */
    fun buildHtmlContent(content: String?):String? {
        // Null content gives null rather than an empty page shell.
        if (content == null) {
            return null
        }
        // The viewport tag fits the page to the device width with zoom turned off. The img rule
        // shrinks any wider image to the page width and keeps its aspect ratio. For example,
        // content "<p>Hi</p>" becomes this fixed head followed by a body holding "<p>Hi</p>".
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>" +
            content + "</body></html>"
    }

    /**
     *
     * 重点
     *
     *
     * 使用系统WebView加载html内容
     */
    fun createSystemWebView(context: Context, content: String?): android.webkit.WebView {
        // 复用逻辑
        if (systemWebView != null) {
            // Follows the same reuse rule as createX5WebView: a cached view is returned as is.
            return systemWebView!!
        }
        val webView = android.webkit.WebView(context)
        webView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT // 宽度匹配，高度由内容撑开
        )

        initWebView(webView)
        // 加载内容
        webView.loadDataWithBaseURL(null, buildHtmlContent(content), "text/html", "utf-8", null)
        systemWebView = webView
        return webView
    }
}
