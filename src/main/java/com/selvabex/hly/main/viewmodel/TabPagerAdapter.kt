package com.selvabex.hly.main.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

// The pager base needs its FragmentManager (a null one is refused), so the constructor takes it.
class TabPagerAdapter protected constructor(fm: FragmentManager): FragmentStatePagerAdapter(fm) {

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
