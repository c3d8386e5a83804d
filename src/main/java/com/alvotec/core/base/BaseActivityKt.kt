/*
 * Gives every BaseActivity a shortcut to BaseApp.getAppViewModel for a ViewModel class.
 */
@file:JvmName("BaseActivityKt")

package com.alvotec.core.base

import androidx.lifecycle.ViewModel

fun <T : ViewModel> BaseActivity.getAppViewModel(modelClass: Class<T>): T {
    return BaseApp.getAppViewModel(modelClass)
}
