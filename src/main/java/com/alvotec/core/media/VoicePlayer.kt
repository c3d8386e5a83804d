/*
 * Owns a MediaPlayer and, as a lifecycle observer, stops it on ON_STOP and then clears the
 * reference so later uses see null.
 */
package com.alvotec.core.media

import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class VoicePlayer : LifecycleObserver {
    var player: MediaPlayer? = MediaPlayer()

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onStop() {
        player?.stop()
        player = null
    }
}
