/*
 * Declares view-side hooks for a log upload flow: a lifecycle coroutine scope, reset, progress,
 * running state and refresh.
 */
package app.log.upload

import androidx.lifecycle.LifecycleCoroutineScope

/**
 * 面向 View 层的简化接口：
 * - 暴露协程作用域、重置、刷新等交互方法
 */
interface LogUploadController {
    fun getLifecycleScope(): LifecycleCoroutineScope
    fun reset()
    fun updateProgress(count: Int, total: Int, lastResult: Boolean)
    fun setRunning(isRunning: Boolean)
    fun refresh()
}
