/*
 * Enables or greys out the evaluate dialog's commit button from the current star count and the
 * input text. As an (Int) -> Unit it can be passed wherever a star-count callback is expected.
 */
package com.ixrotix.business.dialog

import com.selvabex.huileya.R
import app.dialog2.EvaluateDialog
import app.ui.util.getColor

class EvaluateCommitStateUpdater(private val dialog: EvaluateDialog) : (Int) -> Unit {

    override fun invoke(starCount: Int) {
        // A star count of -1 or empty input text leaves the button grey and disabled, so starCount
        // 4 with no text still blocks commit; both a rating and text enable it.
        if (starCount == -1 || dialog.evaluateInput.text.isNullOrEmpty()) {
            dialog.commitButton.setTextColor(R.color.kt_text_color_6e.getColor())
            dialog.commitButton.setBackgroundResource(R.drawable.gray_corner_24)
            dialog.commitButton.isEnabled = false
            return
        }

        dialog.commitButton.setTextColor(R.color.white.getColor())
        dialog.commitButton.setBackgroundResource(R.drawable.red_corner_24)
        dialog.commitButton.isEnabled = true
    }
}
