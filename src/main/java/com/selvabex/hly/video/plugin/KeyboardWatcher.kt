/*
 * Keeps keyboard-height callbacks active only while the lifecycle owner is resumed. On resume it
 * attaches the listener and shows the popup, and on pause it detaches the listener and releases
 * the popup.
 */
package com.selvabex.hly.video.plugin

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.keyboard.KeyboardPopup
import app.living.chat.KeyboardHeightListener

class KeyboardWatcher(activity: Activity, listener: (Boolean, Int, Int) -> Unit) : LifecycleObserver {
    private val keyboardProvider = KeyboardPopup(activity)
    private val callbackListener = KeyboardHeightListener(listener)
    
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun create(){
        keyboardProvider.listener = callbackListener
        keyboardProvider.show()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun destroy(){
        // The listener is detached before release, so no callback arrives while the popup is being
        // torn down.
        keyboardProvider.listener = null
        keyboardProvider.release()
    }
}
