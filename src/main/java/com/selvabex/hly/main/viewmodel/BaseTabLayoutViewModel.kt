/*
 * Abstract view model whose subclasses build the fragment shown at each tab position.
 */
package com.selvabex.hly.main.viewmodel

import androidx.fragment.app.Fragment

import com.alvotec.core.base.BaseViewModel

abstract class BaseTabLayoutViewModel: BaseViewModel() {

    abstract fun createFragment(position: Int): Fragment
}
