package app.dialog2

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.keyboard.KeyboardHeightListener

/**
 * Abstract, and receives keyboard height changes. Its lateinit views throw if read before
 * assignment.
 */
abstract class EvaluateDialog protected constructor() : Dialog(TODO()), KeyboardHeightListener {
	private var onCommitClick: View.OnClickListener? = TODO()
	private lateinit var labels: List<*>
	private lateinit var mTvCommit: TextView
	private lateinit var mEtEvaluate: EditText
}
