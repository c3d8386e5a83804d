/*
 * Observes a lifecycle owner and writes one framed line for each create, start, resume, pause,
 * stop and destroy event, naming the owner. The tag and the output function can be replaced. By
 * default, output goes to L.debug, with the tag and message passed in L.debug's own parameter
 * order.
 */
package com.alvotec.core.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alvotec.core.log.L

/**
 * @description Log all lifecycle events
 */
class LifecycleLogger(ownerNameDelegate: () -> String, private val logTag: String = "LifeCycle",
                                               private val logger: (String, String) -> Unit = { tag, msg -> L.debug(msg, tag) }) : LifecycleObserver {

    // Lazy, so the name function runs only at the first logged event, and its result is reused for
    // every later line.
    private val ownerNameLazy by lazy(ownerNameDelegate)

    private val ownerName: String get() = ownerNameLazy

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreateHost() = logger(logTag, "---------- $ownerName.onCreate ----------")


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyHost() = logger(logTag, "---------- $ownerName.onDestroy ----------")


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPauseHost()  = logger(logTag, "---------- $ownerName.onPause ----------")


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumeHost() = logger(logTag, "---------- $ownerName.onResume ----------")


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStartHost() = logger(logTag, "---------- $ownerName.onStart ----------")


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopHost() = logger(logTag, "---------- $ownerName.onStop ----------")
}
