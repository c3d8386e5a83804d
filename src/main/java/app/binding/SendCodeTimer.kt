/*
 * Counts down on a button: each tick disables it and shows the whole seconds left, and when time
 * runs out it is enabled again with the regain text.
 */
package app.binding

import android.os.CountDownTimer
import android.widget.TextView
import app.resources.StringIds
import app.ui.util.formatString
import app.ui.util.getString2

class SendCodeTimer(millisInFuture: Long, countDownInterval: Long, val button : TextView) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        button.isEnabled = true
        button.isClickable = true
        button.text = getString2(StringIds.regain)
    }

    override fun onTick(millisUntilFinished: Long) {
        button.isEnabled = false
        button.isClickable = false
        // Integer division truncates, so 4,500 ms left shows as 4.
        button.text = formatString(StringIds.already_send_x,(millisUntilFinished/1000).toString())
    }

}
