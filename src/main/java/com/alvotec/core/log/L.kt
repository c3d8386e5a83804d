/*
 * Provides a process-wide logging facade that turns each call into a LogRequest of tag, message,
 * Android log level and group, then dispatches it to a LogPipeline. installEngine must run first,
 * because until then every log, add and close call checks the lateinit engine and does nothing.
 * Decorators and printers are appended to the pipeline's processor and printer lists. The
 * short-named methods all end in debug, info, warn, error or verbose.
 */
package com.alvotec.core.log

import android.util.Log
import app.log.ChunkedLogPrinter
import app.log.ClassNameInjector
import app.log.LogPipeline
import app.log.LogRequest
import app.log.StackLocationInjector
import app.log.ThreadInfoInjector
import java.io.Closeable

object L {
    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance get() = this
    /**
     * Set only by installEngine. A second call replaces it, so decorators and printers added to
     * the earlier pipeline are not carried over. The task classes read it without the installed
     * check.
     */
    internal lateinit var logEngine: LogPipeline

    @JvmStatic
    fun debug(msg: String?, tag: String? = null, group: String? = null) = print(tag, msg, Log.DEBUG, group)

    @JvmStatic
    fun debugWithTag(msg: String?, tag: String?) = debug(msg, tag)

    @JvmStatic
    fun error(msg: String?, tag: String? = null, group: String? = null) = print(tag, msg, Log.ERROR, group)

    @JvmStatic
    fun info(msg: String?, tag: String? = null, group: String? = null) = print(tag, msg, Log.INFO, group)

    @JvmStatic
    fun warn(msg: String?, tag: String? = null, group: String? = null) = print(tag, msg, Log.WARN, group)

    // The other names the code logs under; each writes at the level its name tells.
    @JvmStatic @JvmOverloads fun f(msg: String?, tag: String? = null) = debug(msg, tag)
    @JvmStatic @JvmOverloads fun log(msg: String?, tag: String? = null) = debug(msg, tag)
    @JvmStatic @JvmOverloads fun d(msg: String?, tag: String? = null) = debug(msg, tag)
    @JvmStatic @JvmOverloads fun h(msg: String?, tag: String? = null) = debug(msg, tag)
    @JvmStatic @JvmOverloads fun i(msg: String?, tag: String? = null) = info(msg, tag)
    /**
     * Verbose takes no group and passes null for it.
     */
    @JvmStatic @JvmOverloads fun verbose(msg: String?, tag: String? = null) = print(tag, msg, Log.VERBOSE, null)
    @JvmStatic @JvmOverloads fun logV(msg: String?, tag: String? = null) = verbose(msg, tag)
    @JvmStatic @JvmOverloads fun trace(msg: String?, tag: String? = null) = verbose(msg, tag)
    @JvmStatic @JvmOverloads fun logLine(msg: String?, tag: String? = null) = debug(msg, tag)
    @JvmStatic @JvmOverloads fun logDebug(msg: String?, tag: String? = null) = debug(msg, tag)
    @JvmStatic @JvmOverloads fun logTask(msg: String?, tag: String? = null) = debug(msg, tag)
    @JvmStatic @JvmOverloads fun logTag(msg: String?, tag: String? = null) = debug(msg, tag)
    @JvmStatic @JvmOverloads fun logTagged(msg: String?, tag: String? = null) = debug(msg, tag)
    @JvmStatic @JvmOverloads fun logMessage(msg: String?, tag: String? = null) = debug(msg, tag)
    @JvmStatic @JvmOverloads fun logger(msg: String?, tag: String? = null) = debug(msg, tag)
    @JvmStatic @JvmOverloads fun timing(msg: String?, tag: String? = null) = debug(msg, tag)
    @JvmStatic @JvmOverloads fun warning(msg: String?, tag: String? = null) = warn(msg, tag)
    @JvmStatic @JvmOverloads fun logIssue(msg: String?, tag: String? = null) = warn(msg, tag)
    @JvmStatic @JvmOverloads fun reportError(msg: String?, tag: String? = null) = error(msg, tag)

    /**
     * Each decorator is appended after any already present, in argument order.
     */
    fun addDecorator(vararg decorator: (LogRequest) -> LogRequest) = executeIfEngineInstalled {
        val decorators = this.logEngine.processors
        decorator.forEach {
            decorators.add(it)
        }
    }

    fun addPrinter(vararg printer: (LogRequest) -> Unit) = executeIfEngineInstalled {
        printer.forEach { logEngine.printers.add(it) }
    }

    /**
     * Closes only printers that implement Closeable, and they stay in the list afterwards.
     */
    fun closePrinters() = executeIfEngineInstalled {
        logEngine.printers.forEach {
            (it as? Closeable)?.close()
        }
    }

    private fun executeIfEngineInstalled(block: () -> Unit) {
        // isInitialized avoids the exception that reading an unset lateinit property would throw.
        if (::logEngine.isInitialized) block()
    }

    /**
     * Example: installEngine(threadInfo = false) builds a pipeline at level 0 with the class-name
     * and stack-location injectors and one ChunkedLogPrinter.
     */
    fun installEngine(classNameInjector: Boolean = true, stackLocation: Boolean = true, threadInfo: Boolean = true,
                      chunkedPrinter: Boolean = true, level: Int = 0) {
        // Must come before the add calls below, which do nothing while the engine is unset.
        logEngine = LogPipeline(level)

        if (classNameInjector) addDecorator(ClassNameInjector())
        if (stackLocation) addDecorator(StackLocationInjector())
        if (threadInfo) addDecorator(ThreadInfoInjector())


        if (chunkedPrinter) addPrinter(ChunkedLogPrinter())

    }

    /**
     * Null tag, message or group go into the request as they are.
     */
    private fun print(tag: String?, msg: String?, level: Int, group: String?) = executeIfEngineInstalled {
        LogRequest(tag, msg, level, group).let {
            logEngine.dispatch(it)
        }
    }
}
