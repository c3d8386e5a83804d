/*
 * Makes the pager as tall as the page on screen. It measures the current fragment's view with no
 * height limit and forces that height. If that gives zero, it uses the tallest visible child. If
 * that is also zero, it keeps the parent's height spec.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import com.alvotec.core.ui.view.FixBugViewPager

class AutoViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FixBugViewPager(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // child的height取决于当前显示的内容
        // 1.获取当前viewpager显示的内容
        var height = 0
        if (null != adapter) {
            // instantiateItem is how the current page is reached. Only a Fragment item has a view
            // to measure, so any other item type leaves height at 0.
            val v = (adapter?.instantiateItem(this, currentItem) as? Fragment)?.view
            // 2.为当前要显示的内容计算宽高
            v?.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            // 3.得到当前显示内容的高度
            height = v?.measuredHeight ?: 0
        }
        // 4.判断height是否有效
        if (height == 0) {
            // 也可以这里获取child，遍历获取height的最大值
            val childCount = childCount
            for (i in 0 until childCount) {
                val childView = getChildAt(i)
                if (childView.visibility == VISIBLE) {
                    childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                    val evaHeight = childView.measuredHeight
                    if (height < evaHeight) {
                        height = evaHeight
                    }
                }
            }
        }
        // 5.设置width和height
        super.onMeasure(
            widthMeasureSpec, if (height != 0) {
                // Example: a page that measures 300px becomes an EXACTLY 300px spec, so the pager
                // is exactly that tall.
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec
            }
        )
    }
}
