/*
 * Gives fragments a shortcut to the application-wide ViewModel store held by BaseApp.
 */
@file:JvmName("BaseFragmentKt")

package com.alvotec.core.base

import androidx.lifecycle.ViewModel

/**
 * 获取当前Application的ViewModel
 */
fun <T : ViewModel> BaseFragment.getAppViewModel(modelClass: Class<T>): T {
    return BaseApp.getAppViewModel(modelClass)
}
