/*
 * Data-binding adapters that turn layout attributes into view setup: compound drawables and their
 * sizes, underline flags, top margins, view animations, a circular image, RecyclerView and
 * ViewPager wiring, and an HTML fragment shown in a freshly built WebView. loadWebContent clears
 * the container, creates either an X5 or a system WebView, wraps the fragment with wrapHtml and
 * adds the view. releaseWebViews is the teardown, bound through its own attribute, that stops and
 * destroys those WebView children. No adapter keeps state of its own; each one reapplies its
 * attributes whenever binding pushes new values.
 */
@file:JvmName("BindingAdapters")

package app.drawable

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import com.ixrotix.business.initWebView
import com.ixrotix.business.initX5WebView
import com.ixrotix.business.postCalculatedText

@BindingAdapter("addDrawableLeft", "showDrawableLeft")
fun TextView.setDrawableLeft(@DrawableRes resId: Int, isShow: Boolean) {
    if (isShow) {
        // A resId of 0 or less with isShow true changes nothing, so any drawables already set stay
        // in place.
        if (resId > 0) {
            try {
                val drawable = ContextCompat.getDrawable(context, resId)
                // setCompoundDrawables draws with the drawable's own bounds, so the intrinsic size
                // is set first or the icon would have empty bounds.
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                setCompoundDrawables(drawable, null, null, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    } else {
        // Hiding clears all four compound drawables, not only the left one.
        setCompoundDrawables(null, null, null, null)
    }
}

@BindingAdapter("addUnderLine")
fun View.setUnderLine(isShow: Boolean) {
    if (this is TextView) {
        // 1282：不含下划线的普通文字画笔标志
        paintFlags = if (isShow) paintFlags or Paint.UNDERLINE_TEXT_FLAG else 1282
    }
}

@BindingAdapter(value = ["addWebView", "webUrl"], requireAll = true)
fun ViewGroup.loadWebContent(useX5: Boolean, webUrl: String?) {
    // A null or blank value returns early, so any WebView already in the container stays as it is.
    if (webUrl.isNullOrBlank()) return
    // Old children are removed so that repeated bindings leave only the newly created WebView in
    // the container.
    if (childCount != 0) removeAllViews()
    if (useX5) {
        val webView =
            com.tencent.smtt.sdk.WebView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        initX5WebView(webView)
        // The value is HTML body content, not an address: it is wrapped into a full document and
        // loaded with a null base URL as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, webUrl.wrapHtml(), "text/html", "utf-8", null)
        addView(webView)
    } else {
        val webView = android.webkit.WebView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        initWebView(webView)
        webView.loadDataWithBaseURL(null, webUrl.wrapHtml(), "text/html", "utf-8", null)
        addView(webView)
    }
}

/**
 * Returns null for a null receiver. For example, "<p>Hi</p>" becomes a UTF-8 document with a
 * no-zoom device-width viewport whose body is "<p>Hi</p>". The img rule caps images at the page
 * width.
 */
fun String?.wrapHtml() = this?.let {
    "<!DOCTYPE html>" +
            "<html>" +
            "<head>" +
            "<meta charset=\"UTF-8\">" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
            "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
            "</head>" +
            "<body>" +
            it +
            "</body>" +
            "</html>"
}


//扩展rv adapter属性
@BindingAdapter("bindAdapter")
fun RecyclerView.bindRecyclerAdapter(adapter: RecyclerView.Adapter<*>) {
    setAdapter(adapter)
}

//扩展rv layoutManager属性
@BindingAdapter("bindManager")
fun RecyclerView.bindLayoutManager(manager: RecyclerView.LayoutManager) {
    layoutManager = manager

}

//扩展vp pageChangeListener属性
@BindingAdapter("bindPageChangeListener")
fun ViewPager.bindPageChangeListener(pageChangeListener: ViewPager.OnPageChangeListener) {
    // Listeners are added, not replaced, so each new binding value adds another listener alongside
    // the earlier ones.
    addOnPageChangeListener(pageChangeListener)
}

//扩展viewPager adapter属性
@BindingAdapter("bindPagerAdapter")
fun ViewPager.bindPagerAdapter(pagerAdapter: PagerAdapter) {
    // The offscreen limit is set before the adapter so the pager's first population already uses
    // it.
    offscreenPageLimit = 1
    adapter = pagerAdapter
}

@BindingAdapter("loadCircleUrl")
fun ImageView.loadCircleUrl(url: String?) {
    // The placeholder DrawableResources.ic_teacher_default is passed along with the url, which may
    // be null.
    loadUrlInCircleWithPlaceHolder(url, DrawableResources.ic_teacher_default)
}

/**
 * 销毁容器中的 WebView 子视图
 * */
@BindingAdapter("releaseWebView")
fun ViewGroup.releaseWebViews(isRelease: Boolean) {
    if (!isRelease) return
    try {
        val size = childCount
        if (size < 0) return
        // Each matching child is stopped, detached from its own children and its client before
        // destroy(). The children themselves are not removed from this container.
        for (i in 0..size) {
            val child = getChildAt(i)
            if (child is com.tencent.smtt.sdk.WebView) {
                child.stopLoading()
                child.removeAllViewsInLayout()
                child.removeAllViews()
                child.webViewClient = null
                try {
                    // Stopping the X5 cookie sync can throw; that error is swallowed so the
                    // WebView is still destroyed.
                    com.tencent.smtt.sdk.CookieSyncManager.getInstance().stopSync()
                } catch (e: java.lang.Exception) {
                }

                child.destroy()
                child.removeAllViews()
            }
            if (child is android.webkit.WebView) {
                child.stopLoading()
                child.removeAllViewsInLayout()
                child.removeAllViews()
                child.webViewClient = null
                child.destroy()
                child.removeAllViews()
            }
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter(value = ["drawableWidth", "drawableHeight"], requireAll = true)
fun TextView.setDrawableSize(width: Float, height: Float) {
    // compoundDrawables holds left, top, right and bottom; null slots are skipped.
    val drawables = compoundDrawables
    if (drawables.size == 4) {
        var updated = false
        for (i in drawables.indices) {
            drawables[i]?.apply {
                setBounds(0, 0, width.toInt(), height.toInt())
                updated = true
            }
        }
        if (updated) {
            // Reapplying the drawables makes the TextView pick up the new bounds. For example,
            // 24.7f by 24.2f gives 24×24 px bounds, because toInt() truncates.
            setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
        }
    }
}

@BindingAdapter("spaceView", "space", "placeHolderText")
fun TextView.setSpacedPlaceholder(spaceView: TextView, space: Float, placeHolderText: String?) {
    // space is truncated to whole pixels, and a null placeholder is passed as an empty string.
    postCalculatedText(this, spaceView, space.toInt(), placeHolderText.orEmpty())
}

@BindingAdapter(value = ["showAnimation", "animationRes"], requireAll = true)
fun View.playAnimation(isShow: Boolean, @AnimRes animRes: Int) {
    if (isShow) {
        try {
            // A bad animation resource throws here and is only logged, so the view is left
            // unanimated.
            startAnimation(AnimationUtils.loadAnimation(context, animRes))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        clearAnimation()
    }
}

@BindingAdapter(value = ["showOne", "oneTop", "twoTop"], requireAll = true)
fun View.setOneTopMargin(isEnd: Boolean, intOne: Float, intTwo: Float) {
    layoutParams?.apply {
        val params = this as? ViewGroup.MarginLayoutParams ?: return
        if (isEnd)
            // The float values are truncated, so 12.9f becomes a 12 px top margin. Views without
            // MarginLayoutParams are left unchanged.
            params.topMargin = intOne.toInt()
        else
            params.topMargin = intTwo.toInt()
        // Assigning the params back through the View setter makes the view request a new layout
        // with the new margin.
        layoutParams = params
    }
}

/**
 * Shows the auto-play counter drawable behind the layout while the countdown is visible and runs
 * it when it animates; hiding stops it.
 */
@BindingAdapter(value = ["autoPlayVisible", "autoPlayMode"], requireAll = true)
fun View.bindAutoPlayLayout(isShow: Boolean, @DrawableRes animId: Int) {
    if (isShow) background = ContextCompat.getDrawable(context, animId)
    (background as? android.graphics.drawable.Animatable)?.apply { if (isShow) start() else stop() }
}
