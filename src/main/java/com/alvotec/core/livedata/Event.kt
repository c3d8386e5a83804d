/*
 * Wraps a value so it is handed out once: the first getContentIfNotHandled returns it, and later
 * calls return null.
 */
package com.alvotec.core.livedata

import java.io.Serializable

open class Event<out T>(val content: T) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -64L
    }

    var hasBeenHandled = false

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else {
        hasBeenHandled = true
        content
    }
}
