/*
 * Shared no-op callback; the clear-cache dialog's confirm button uses it.
 */
package com.ixrotix.course.view.mine

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
