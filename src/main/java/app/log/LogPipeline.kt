/*
 * Runs each log request through discard filters on the raw request, then a processor chain that
 * rewrites it, then skip filters on the rewritten result, then every printer. The current thread
 * and caller stack frame are computed lazily and cached, so processors that read them during one
 * dispatch see the same values. Every exit from dispatch calls reset, which clears both caches.
 */
package app.log

import com.alvotec.core.log.L

/**
 * 核心日志流水线：负责过滤、增强、注入调用栈、分发打印器。
 * - discardFilters：返回 true 时直接丢弃整条日志
 * - skipFilters：在处理器链之后判断，返回 true 时跳过打印
 * - processors：对 LogRequest 做装饰（前缀、标签等）
 * - printers：最终打印出口，可扩展输出到不同目的地
 */
class LogPipeline(@Suppress("UNUSED_PARAMETER") reserved: Int = 0) {
    private var cachedThread: Thread? = null
    private var cachedStackElement: StackTraceElement? = null
    val discardFilters = mutableListOf<(LogRequest) -> Boolean>()
    val skipFilters = mutableListOf<(LogRequest) -> Boolean>()
    val processors = mutableListOf<(LogRequest) -> LogRequest>()
    val printers = mutableListOf<(LogRequest) -> Unit>()

    /** 清空线程/栈元素缓存，每次分发结束时调用 */
    fun reset() {
        cachedThread = null
        cachedStackElement = null
    }

    /** 缓存当前线程对象，避免在同一批次内重复 currentThread() 调用 */
    fun getCachedThread(): Thread? {
        if (cachedThread == null) {
            cachedThread = findCurrentThread()
        }
        return cachedThread
    }

    /**
     * 缓存调用栈元素，通过寻找 L 所在栈帧的下一个元素作为真正的调用者信息。
     */
    fun getCachedStackElement(): StackTraceElement? {
        if (cachedStackElement == null) {
            cachedStackElement = findCallerElement()
        }
        return cachedStackElement
    }

    /** 主流程：先过滤 → 处理器链 → 过滤 → 打印器，命中过滤直接中断 */
    fun dispatch(request: LogRequest) {
        // Discard filters see the request before any processor has changed it.
        if (discardFilters.any { it(request) }) {
            reset()
            return
        }

        var current = request
        processors.forEach { processor ->
            current = processor(current)
        }

        // Unlike discard filters, skip filters see the tag and message as the processors left
        // them.
        if (skipFilters.any { it(current) }) {
            reset()
            return
        }

        printers.forEach { printer ->
            printer(current)
        }
        reset()
    }

    /** 返回当前线程 */
    fun findCurrentThread(): Thread = Thread.currentThread()

    /** 从栈底向上寻找 L 所在栈帧，返回其调用方的栈帧 */
    fun findCallerElement(): StackTraceElement? {
        val thread = getCachedThread() ?: return null
        val stack: Array<StackTraceElement> = thread.stackTrace ?: return null
        if (stack.isEmpty()) return null
        // Index 0 is the innermost frame. Scanning from the outer end, the first frame whose inner
        // neighbour belongs to L is L's caller, and that frame is returned.
        for (i in stack.size - 1 downTo 1) {
            if (stack[i - 1].className == L::class.qualifiedName) {
                return stack[i]
            }
        }
        return null
    }
}
