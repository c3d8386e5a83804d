/*
 * Prepends the cached thread's toString text to the message; without a cached thread the request
 * passes through unchanged.
 */
package app.log

import com.alvotec.core.log.L

/**
 * 线程信息增强处理器：
 * - 在 message 最前方插入线程描述
 */
class ThreadInfoInjector : (LogRequest) -> LogRequest {
    override fun invoke(request: LogRequest): LogRequest {
        val thread = L.logEngine.getCachedThread() ?: return request
        val updated = "$thread${request.message}"
        return request.copy(message = updated)
    }
}
