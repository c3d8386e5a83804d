/*
 * When run, flushes each installed printer that implements Flushable and skips the rest.
 */
package com.alvotec.core.log

import java.io.Flushable

internal object FlushPrintersTask : () -> Unit {
    override fun invoke() {
        L.logEngine.printers.forEach {
            (it as? Flushable)?.flush()
        }
    }
}
