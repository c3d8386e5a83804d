/*
 * Wraps the Tencent X5 WebView with the same single scroll listener. After the SDK's own handling,
 * each onScrollChanged passes on the absolute vertical offset t. Setting a listener replaces the
 * previous one, and removeOnScrollListener clears it.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet

import com.tencent.smtt.sdk.WebView

class CustomX5WebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private var mScrollListener: OnScrollListener? = null

    interface OnScrollListener {
        fun onScrolled(scrolledY: Int)
    }

    fun removeOnScrollListener() {
        mScrollListener = null
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        mScrollListener?.onScrolled(t)
    }

    fun setOnScrollListener(listener: OnScrollListener) {
        mScrollListener = listener
    }
}
