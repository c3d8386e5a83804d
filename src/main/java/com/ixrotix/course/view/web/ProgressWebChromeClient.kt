/*
 * Animates the activity's progress bar toward each load percentage that the platform WebView
 * reports. Each report starts a new animation from the bar's current value, and every animation
 * start calls onWebLoadStart. When an animation ends with the bar at 100, the load is finished:
 * the bar is hidden, the activity's load-end and title hooks are called with the current URL, the
 * web view is shown, pull-to-refresh stops, and the bar is reset to 0.
 */
package com.ixrotix.course.view.web

import android.view.View
import android.view.animation.Animation
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import app.live.ui.ProgressAnimation
import com.alvotec.core.ui.view.FixBugSwipeRefreshLayout
import com.ixrotix.business.widget.CustomWebView
import com.selvabex.huileya.R.id as ViewIds
import kotlin.math.abs

class ProgressWebChromeClient(val webView: CustomWebView, val activity: WebActivity) :
    WebChromeClient() {

    override fun onProgressChanged(view: WebView?, i: Int) {
        super.onProgressChanged(view, i)
        // A bar still at 100 from a finished load is set back to 0, so the next load animates
        // upward from zero.
        if (activity.findViewById<ProgressBar>(ViewIds.pb).progress == 100) {
            activity.findViewById<ProgressBar>(ViewIds.pb).progress = 0
        }
        val dis: Float =
            abs(i - (activity.findViewById<ProgressBar>(ViewIds.pb).progress.toFloat()))
        val progressAnimation = ProgressAnimation(
            activity.findViewById<ProgressBar>(ViewIds.pb),
            activity.findViewById<ProgressBar>(ViewIds.pb).progress.toFloat(),
            i.toFloat()
        )
        // The duration is 10 ms per point of distance. For example, going from 30 to 80 takes 50 /
        // 100 * 1000 = 500 ms.
        progressAnimation.duration =
            (dis / 100.0f * 1000.0f).toLong()
        progressAnimation.setAnimationListener(object :
            Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // This reads the bar itself rather than i, so the finish steps run only when the
                // bar shows 100 at the end of this animation.
                if (activity.findViewById<ProgressBar>(ViewIds.pb).progress == 100) {
                    activity.findViewById<ProgressBar>(ViewIds.pb).visibility =
                        View.GONE
                    activity.onWebLoadEnd()
                    activity.onTitleChanged(webView.url)
                    webView.visibility = View.VISIBLE
                    activity.findViewById<FixBugSwipeRefreshLayout>(ViewIds.srf_container)
                        .isRefreshing = false
                    activity.findViewById<ProgressBar>(ViewIds.pb).progress = 0
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {
                activity.onWebLoadStart()
            }
        })
        activity.findViewById<ProgressBar>(ViewIds.pb).startAnimation(progressAnimation)
    }

    /**
     * Empty on purpose: titles are not used, and onTitleChanged gets the URL once loading ends.
     */
    override fun onReceivedTitle(view: WebView?, title: String?) {
    }

}
