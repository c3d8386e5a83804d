/*
 * When run, adds each given predicate to the engine's skip filters, so L.installEngine must have
 * run first.
 */
package com.alvotec.core.log

import app.log.LogRequest

internal class LogInterceptorTask(private vararg val interceptor: (LogRequest) -> Boolean) : () -> Unit {
    override fun invoke() {
        interceptor.forEach { L.logEngine.skipFilters.add(it) }
    }
}
