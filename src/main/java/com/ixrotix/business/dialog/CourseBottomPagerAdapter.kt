/*
 * Pager adapter with exactly one page, inflated from d_item_device whenever the ViewPager asks.
 * The inflated view is added to the container and returned as its own key object. destroyItem
 * removes that view again, and isViewFromObject matches a page view to its key by equality.
 */
package com.ixrotix.business.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.selvabex.huileya.R

internal class CourseBottomPagerAdapter: PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.d_item_device, container, false)
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return 1
    }
}
