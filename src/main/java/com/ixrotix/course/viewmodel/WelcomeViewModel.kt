/*
 * Tracks a ViewPager2 welcome carousel: the page callback records the selected position and
 * whether it is the last entry in items.
 */
package com.ixrotix.course.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseViewModel
import com.ixrotix.course.view.WelcomeItem

class WelcomeViewModel : BaseViewModel() {

    val lastPageFlag = ObservableField(false)
    val pageIndex = MutableLiveData(0)
    private val mPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With the single item listed, position 0 already counts as the last page. items
                // is read only when a page is selected, so it is initialized by then.
                lastPageFlag.set(position == items.size - 1)
                pageIndex.value = position
            }
        }

    val items = listOf(WelcomeItem(R.mipmap.ic_welcome_1))

}
