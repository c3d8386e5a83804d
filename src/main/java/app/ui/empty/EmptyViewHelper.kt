/*
 * Adds or removes the empty-state view of a RecyclerView whose adapter is a BaseQuickAdapter,
 * depending on whether the adapter's data list is empty. Call it after the data changes. Any other
 * adapter type, or no adapter at all, is ignored.
 */
package app.ui.empty

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selvabex.huileya.R
import app.ui.util.getString2

object EmptyViewHelper {

    @JvmStatic
    fun showEmptyState(
        rv: RecyclerView,
        iconRes: Int? = null,
        tipRes: Int? = null,
        showRetry: Boolean = false,
        onRetry: (() -> Unit)? = null
    ) {
        val adapter = rv.adapter as? BaseQuickAdapter<*, *> ?: return
        // An empty view is inflated only when none is set yet, so a later call with different
        // icon, tip or retry arguments keeps the first view.
        if (adapter.data.isEmpty()) {
            if (!adapter.hasEmptyView()) {
                // With showRetry set, the no-network layout is used, and its retry button calls
                // onRetry. Otherwise the plain empty layout is used. A null iconRes or tipRes
                // keeps the layout's own image or text.
                val emptyView = if (showRetry) {
                    LayoutInflater.from(rv.context).inflate(
                        R.layout.layout_noraml_rv_no_net_layout,
                        rv, false
                    ).apply {
                        iconRes?.let { findViewById<ImageView>(R.id.iv_error).setImageResource(it) }
                        tipRes?.let { findViewById<TextView>(R.id.error).text = getString2(it) }
                        findViewById<TextView>(R.id.retry).setOnClickListener {
                            onRetry?.invoke()
                        }
                    }
                } else {
                    LayoutInflater.from(rv.context).inflate(
                        R.layout.layout_noraml_rv_empty_layout,
                        rv, false
                    ).apply {
                        iconRes?.let { findViewById<ImageView>(R.id.icon).setImageResource(it) }
                        tipRes?.let { findViewById<TextView>(R.id.tip).text = getString2(it) }
                    }
                }
                adapter.setEmptyView(emptyView)
            }
        } else {
            // Once data is present, any empty view is removed, so the next empty state is inflated
            // again with that call's arguments.
            if (adapter.hasEmptyView()) {
                adapter.removeEmptyView()
            }
        }
    }

}
