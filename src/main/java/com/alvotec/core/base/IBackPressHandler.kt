package com.alvotec.core.base

/**
 * A step in BaseActivity's back chain: returns true when it has handled the back press, which stops
 * the later handlers and the default back action.
 */
interface IBackPressHandler {
    fun handleBackPress(): Boolean
}
