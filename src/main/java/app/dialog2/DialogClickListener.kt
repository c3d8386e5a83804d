package app.dialog2

import android.view.View

class DialogClickListener : View.OnClickListener {

	/**
	 * Null until a dialog is assigned to it.
	 */
	var dialog: ActivityDialog? = null

	override fun onClick(v: View) {
		TODO()
	}
}
