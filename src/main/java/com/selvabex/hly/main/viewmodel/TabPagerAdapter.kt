package com.selvabex.hly.main.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

class TabPagerAdapter protected constructor(): FragmentStatePagerAdapter(null) {

    lateinit var viewModel: BaseTabLayoutViewModel
    /**
     * Only its size is read. Set it and viewModel before the pager asks for a count, or access
     * throws.
     */
    lateinit var tabs: List<*>

    override fun getCount(): Int {
        return tabs.count()
    }

    override fun getItem(position: Int): Fragment {
        return viewModel.createFragment(position)
    }
}
