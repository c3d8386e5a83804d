/*
 * Prefixes the message with the cached caller's file, line and method, e.g.
 * "[(Main.kt:42):onCreate]hello"; without a cached frame the request is returned unchanged.
 */
package app.log

import com.alvotec.core.log.L

/**
 * 位置段注入处理器：
 * - 将 `[(File:Line):Method]` 前缀插入 message
 * - 当栈元素缺失时直接透传原始 message
 */
class StackLocationInjector : (LogRequest) -> LogRequest {
    override fun invoke(request: LogRequest): LogRequest {
        val element = L.logEngine.getCachedStackElement() ?: return request
        // A null file name becomes "Unknown Source", and a null message is appended as the text
        // null.
        val builder = StringBuilder()
            .append("[(")
            .append(element.fileName ?: "Unknown Source")
            .append(':')
            .append(element.lineNumber)
            .append("):")
            .append(element.methodName)
            .append(']')
            .append(request.message)
        return request.copy(message = builder.toString())
    }
}
