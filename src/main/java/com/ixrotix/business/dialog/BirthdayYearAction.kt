/*
 * Sets the dialog's year from the tapped label with 年 removed, for example "1990年" becomes 1990.
 */
package com.ixrotix.business.dialog

import app.dialog2.NumberDialog
import kotlin.jvm.internal.Ref

internal class BirthdayYearAction(
    private val data: List<String>,
    private val dialog: NumberDialog,
    private val pInlined: Ref.IntRef
): (Int) -> Unit {
    override fun invoke(p1: Int) {
        dialog.year = data[p1].replace("年", "").toInt()
    }
}
