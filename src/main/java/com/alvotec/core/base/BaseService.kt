/*
 * Base for services that, on every bind or start, store the delivering intent in curIntent and
 * register themselves with PageRouter under the subclass's module name.
 */
package com.alvotec.core.base

import android.app.Service
import android.content.Intent
import android.os.IBinder

import androidx.annotation.CallSuper

import app.router.PageRouter

abstract class BaseService : Service() {

    val curIntent: Intent?
        get() = mCurIntent

    private var mCurIntent: Intent? = null

    abstract fun getModuleName(): String

    private fun handleIntent(intent: Intent?) {
        mCurIntent = intent
        PageRouter.instance.bindPage(getModuleName(), this)
    }

    @CallSuper
    override fun onBind(intent: Intent?): IBinder? {
        handleIntent(intent)
        // No binder is returned, so clients that bind receive no interface.
        return null
    }

    @CallSuper
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handleIntent(intent)
        return super.onStartCommand(intent, flags, startId)
    }
}
