/*
 * When run, adds each given predicate to the engine's discard filters, so L.installEngine must
 * have run first.
 */
package com.alvotec.core.log

import app.log.LogRequest

internal class ApplicationInterceptorTask(private vararg val interceptor: (LogRequest) -> Boolean) : () -> Unit {
    override fun invoke() {
        interceptor.forEach { L.logEngine.discardFilters.add(it) }
    }
}
