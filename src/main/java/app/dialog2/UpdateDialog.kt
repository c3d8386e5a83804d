/*
 * Shows an app update prompt with optional hint text, an update button, and a cancel button that
 * is hidden when the update is mandatory. Once updateProgress is called, the buttons give way to a
 * progress bar and a percentage label. Outside taps never close it. mustUpdate true also blocks
 * back, while null or false leaves back working.
 */
package app.dialog2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.device.DisplayUtils
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import app.ui.util.dpToPx
import app.widget.dialog.autodismiss.autoDismissDialog
import com.alvotec.core.base.BaseActivity
import com.ixrotix.business.widget.HLYUpdateProgress

class UpdateDialog(
	private val activity: BaseActivity,
	private val lifecycleOwner: LifecycleOwner,
	private val hint: String?,
	private val mustUpdate: Boolean?,
	private var onUpdateClick: ((UpdateDialog) -> Unit)?,
	private var onCancelClick: ((UpdateDialog) -> Unit)?
) : Dialog(activity) {


	/**
	 * progress is a fraction, e.g. 0.42 shows "42%". The first call, detected by the update button
	 * still being visible, swaps the buttons for the progress views; later calls only update the
	 * values.
	 */
	fun updateProgress(progress: Float) {
		//更新组件
		if (findViewById<TextView>(IdRes2.tv_update_now).visibility == View.VISIBLE) {
			findViewById<TextView>(IdRes2.tv_update_now).visibility = View.INVISIBLE
			findViewById<TextView>(IdRes2.tv_cancel).visibility =
					View.INVISIBLE
			findViewById<HLYUpdateProgress>(IdRes2.up_progress).visibility =
				View.VISIBLE
			findViewById<TextView>(IdRes2.tv_progress).visibility = View.VISIBLE
		}

		findViewById<HLYUpdateProgress>(IdRes2.up_progress).setProgress(progress)
		// The text change is posted to the label's message queue, so it is applied on the main
		// thread after the current work.
		findViewById<TextView>(IdRes2.tv_progress).post {
			findViewById<TextView>(IdRes2.tv_progress).text = "${(progress * 100).toInt()}%"
		}
	}

	override fun onBackPressed() {
		if (mustUpdate == true) {
			return
		} else super.onBackPressed()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(LayoutResources.d_app_update)
		setCanceledOnTouchOutside(false)

		// Dismissal is tied to lifecycleOwner rather than to activity.
		autoDismissDialog(this, lifecycleOwner)
		window?.run {
			setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			// The dialog is 48dp narrower than the screen.
			attributes?.width = DisplayUtils.getScreenWidth(activity) - 48.dpToPx()
		}
		if (!hint.isNullOrEmpty()) {
			findViewById<TextView>(IdRes2.tv_update_hint).visibility = View.VISIBLE
			findViewById<TextView>(IdRes2.tv_update_hint).text = hint
		}
		if (mustUpdate == true) {
			findViewById<TextView>(IdRes2.tv_cancel).visibility = View.INVISIBLE
		} else {
			findViewById<TextView>(IdRes2.tv_cancel).setOnClickListener {
				// A cancel callback replaces the default dismiss and receives the dialog, so it
				// decides whether to close it.
				if (onCancelClick != null) {
					onCancelClick?.invoke(this@UpdateDialog)
				} else
					dismiss()
			}
		}
		// The update button never dismisses the dialog itself; that is left to onUpdateClick.
		findViewById<TextView>(IdRes2.tv_update_now).setOnClickListener {
			this@UpdateDialog.onUpdateClick?.invoke(this@UpdateDialog)
		}
	}
}
