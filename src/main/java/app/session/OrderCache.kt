/*
 * Keeps a process-wide list of CourseWithTeacherEntity orders, persisted in FileCache under
 * order_list. Each public method synchronizes on the list. addOrder and getOrders load the stored
 * list first when memory is empty, and every change rewrites the whole list.
 */
package app.session

import com.alvotec.core.cache.file.FileCache
import com.ixrotix.business.data.raw.CourseWithTeacherEntity

object OrderCache {
    private val orders: MutableList<CourseWithTeacherEntity> = ArrayList()

    fun addOrder(courseWithTeacherEntity: CourseWithTeacherEntity): Boolean {
        synchronized(orders) {
            ensureLoaded()
            try {
                orders.add(courseWithTeacherEntity)
                // If the write throws, false is returned but the order stays in memory.
                FileCache.getInstance().put("order_list", orders, false)
                return true
            } catch (ignored: java.lang.Exception) {
            }
            return false
        }
    }

    fun getOrders(): List<CourseWithTeacherEntity> {
        synchronized(orders) {
            ensureLoaded()
            // Returns a copy of the list, which callers read outside the lock.
            return ArrayList(orders)
        }
    }

    private fun ensureLoaded() {
        // Runs inside the callers' locks. An empty in-memory list always re-reads the file, which
        // after clearOrders holds an empty list.
        if (orders.isEmpty()) {
            val localOrders: List<CourseWithTeacherEntity>? =
                FileCache.getInstance().get(
                    "order_list",
                    false
                ) as List<CourseWithTeacherEntity>?
            val safeOrders = localOrders ?: emptyList()
            orders.clear()
            orders.addAll(safeOrders)
        }
    }

    fun clearOrders() {
        synchronized(orders) {
            try {
                orders.clear()
                FileCache.getInstance().put("order_list", emptyList<CourseWithTeacherEntity>(), false)
            } catch (ignored: java.lang.Exception) {
            }
        }
    }
}
