/*
 * Finishes the given activity on click, unless it is null or already finishing.
 */
package app.widget

import android.app.Activity
import android.view.View

class FinishOnClickListener(private val activity: Activity?) :View.OnClickListener{
    override fun onClick(v: View) {
        activity?.let {
            if (!it.isFinishing){
                it.finish()
            }
        }
    }
}
