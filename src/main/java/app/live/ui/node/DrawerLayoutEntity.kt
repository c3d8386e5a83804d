/*
 * Pairs a layout id with a gravity. isEdgeGravity accepts only START, TOP, BOTTOM or END exactly,
 * never combined flags.
 */
package app.live.ui.node

import android.view.Gravity

data class DrawerLayoutEntity(
    val layoutId: Int,
    val gravity: Int
) {
    fun isEdgeGravity(): Boolean {
        return gravity == Gravity.START
                || gravity == Gravity.TOP
                || gravity == Gravity.BOTTOM
                || gravity == Gravity.END
    }
}
