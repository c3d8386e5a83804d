/*
 * Shared base for login screens that turns off autofill for the whole window on API 26 and later.
 * It also gives subclasses one main-thread handler through getHandler.
 */
package com.ixrotix.qy_login.ui

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.alvotec.core.base.BaseActivity

abstract class BaseLoginActivity : BaseActivity() {

    private val handler = Handler(Looper.getMainLooper())

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    fun getHandler(): Handler = handler

    /**
     * The body is empty, so calls such as onLoginStep(2) have no effect.
     */
    fun onLoginStep(step: Int) {}
}
