package app.rtc.core

import com.alvotec.core.log.L

/**
 * One-time start of the IM/RTC side, run by ImManager on its first access. Nothing in the tree
 * names further work for it: it records that the start happened, once per process.
 */
object Bootstrap {
    @Volatile
    private var started = false

    fun start() {
        if (started) return
        synchronized(this) {
            if (started) return
            started = true
            L.debugWithTag("rtc/im bootstrap", "Bootstrap")
        }
    }
}
