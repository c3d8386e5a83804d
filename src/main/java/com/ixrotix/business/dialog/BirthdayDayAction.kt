/*
 * Invoked with a tapped position, it sets the dialog's day from the day list's item.
 */
package com.ixrotix.business.dialog

import androidx.recyclerview.widget.RecyclerView
import app.dialog2.NumberDialog

internal class BirthdayDayAction(
    private val recyclerView: RecyclerView,
    private val dialog: NumberDialog
): (Int) -> Unit {
    override fun invoke(p1: Int) {
        val adapter = recyclerView.adapter
        if (adapter is EditUserInfoDialogAdapter) {
            // For example, "15日" becomes 15; an item that is not numeric after the strip throws.
            dialog.day = (adapter.data[p1] as String).replace("日", "").toInt()
        }
    }
}
