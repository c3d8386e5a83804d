/*
 * Holds a process-wide list of weak activity references in the order they were added, with the
 * last entry as the top. Every operation locks on the object itself, and copyActivities returns a
 * separate list so callers can iterate it without holding the lock.
 */
package app.lifecycle

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Activity 栈管理器：
 * - 记录 Activity 的弱引用
 * - 提供添加 / 删除 / 顶层快照查询能力
 */
object ActivityStack {
    val instance get() = this

    /** 内部使用弱引用列表，防止 Activity 泄漏 */
    internal val activities = mutableListOf<WeakReference<Activity>>()

    /** 将 Activity 加入栈顶（列表末尾） */
    fun addActivity(activity: Activity?) {
        synchronized(this) {
            activities.add(WeakReference(activity))
        }
    }

    /** 根据引用移除 Activity */
    fun removeActivity(activity: Activity) {
        synchronized(this) {
            for (ref in activities) {
                // Entries whose activity was already collected are skipped, and only the first
                // entry holding this exact instance is removed.
                if (ref.get() != null && ref.get() === activity) {
                    activities.remove(ref)
                    break
                }
            }
        }
    }

    /** 返回当前栈快照（调用方可安全遍历，不影响原列表） */
    fun copyActivities(): List<WeakReference<Activity>> = synchronized(this) {
        mutableListOf<WeakReference<Activity>>().apply { addAll(activities) }
    }

    /** 获取最顶层 Activity（按添加顺序取队尾） */
    fun getTopActivity(): Activity? = synchronized(this) {
        // Yields null for an empty list and also when the top entry's activity was collected;
        // earlier entries are not consulted.
        if (activities.isNotEmpty()) activities.last().get() else null
    }
}
