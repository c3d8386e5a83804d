/*
 * Extends the platform WebView so that each scroll change is forwarded to one optional listener.
 * The listener receives the new vertical offset t, which is the absolute scroll position, not the
 * change since the last call.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private var mScrollListener: OnScrollListener? = null

    interface OnScrollListener {
        fun onScrolled(scrolledY: Int)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        mScrollListener?.onScrolled(t)
    }

    fun removeOnScrollListener() {
        mScrollListener = null
    }

    fun setOnScrollListener(listener: OnScrollListener) {
        mScrollListener = listener
    }
}
