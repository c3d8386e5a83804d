package app.live.ui.node

import android.view.View

/**
 * Both the id and the View are passed, so one handler can serve many views.
 */
interface ViewClickListener {
    /**
     * 当View被点击时触发
     * @param itemId 被点击的视图ID
     */
    fun onItemClick(itemId: Int, view : View)
}
