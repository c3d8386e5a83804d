/*
 * Sets the dialog's month from a tapped label, for example "3月" becomes 3.
 */
package com.ixrotix.business.dialog

import androidx.recyclerview.widget.RecyclerView
import app.dialog2.NumberDialog

internal class BirthdayMonthAction(
    private val data: List<String>,
    private val dialog: NumberDialog,
    private val rvDay: RecyclerView
): (Int) -> Unit {
    override fun invoke(p1: Int) {
        dialog.month = data[p1].replace("月", "").toInt()

        // Days are rebuilt for the current year and month only when the day list uses
        // EditUserInfoDialogAdapter.
        if ((rvDay.adapter as? EditUserInfoDialogAdapter) != null) {
            dialog.updateDays(dialog.year, dialog.month)
        }
    }
}
