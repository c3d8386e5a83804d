/*
 * Function object that returns a new empty ArrayMap on each call, so callers never share one.
 */
package com.alvotec.core.task

import android.util.ArrayMap

object TaskMapInitializer : () -> ArrayMap<String, Any?> {
    override fun invoke(): ArrayMap<String, Any?> {
        return ArrayMap()
    }
}
