/*
 * Fills a missing tag with the simple class name of the cached caller frame; a request that
 * already has a tag, or one with no frame, passes through unchanged.
 */
package app.log

import com.alvotec.core.log.L

/**
 * 类名注入处理器：
 * - 仅当 tag 为空时生效
 * - 使用缓存的调用栈元素获取类名，并输出简单类名
 */
class ClassNameInjector : (LogRequest) -> LogRequest {
    override fun invoke(request: LogRequest): LogRequest {
        val element = L.logEngine.getCachedStackElement()
        if (element != null && request.tag == null) {
            return request.copy(tag = simpleName(element.className))
        }
        return request
    }

    /** 仅返回类名的最后一段 */
    fun simpleName(className: String): String {
        // For example, "com.example.MainActivity" gives "MainActivity".
        val parts = className.split(".")
        return if (parts.isNotEmpty()) parts[parts.size - 1] else className
    }
}
