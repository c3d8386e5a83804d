package app.log.upload

import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException

/**
 * 错误信息格式化工具：将异常堆栈提取为可读字符串，并拼成统一的错误节点。
 */
object ErrorFormatter {

    /**
     * format error as:
     * "end error2": "..."
     *
     * @return formatted string
     */
    fun toErrorJson(t: Throwable): String {
        // The key "end error2" sets exception nodes apart from the "end error1" used by
        // ErrorLogContent.
        val errStr: String? = describeError(t)
        val builder = StringBuilder()
        builder.append("\"end error2\": ")
        builder.append("\"").append(errStr).append("\"")
        return builder.toString()
    }

    /**
     * format Throwable as a string
     *
     * @param e throwable
     * @return throwable error string
     */
    fun describeError(e: Throwable?): String? {
        if (e == null) return ""
        var cause = e
        while (cause != null) {
            // An unknown host anywhere in the cause chain yields only its message, with no stack
            // trace.
            if (cause is UnknownHostException) return cause.message
            cause = cause.cause
        }
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        e.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }
}

/**
 * The error's readable text, as ErrorFormatter.describeError gives it.
 */
val Throwable?.description: String?
    get() = ErrorFormatter.describeError(this)
