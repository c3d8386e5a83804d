package app.dialog2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import app.device.DisplayUtils
import app.drawable2.LayoutResources
import app.widget.dialog.autodismiss.autoDismissDialog
import com.alvotec.core.base.BaseActivity
import com.selvabex.huileya.R.id as IdRes2

/**
 * Consult dialog: shows the adviser's QR code. Saving the code stores it in the gallery and then
 * opens WeChat from [activity] (see DialogClickListener); close only dismisses.
 */
class ActivityDialog(val activity: BaseActivity) : Dialog(activity) {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(LayoutResources.d_consult)
		autoDismissDialog(this, activity)
		window?.run {
			setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			attributes?.width = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 64f)
		}
		val clickListener = DialogClickListener().also { it.dialog = this }
		findViewById<View>(IdRes2.tv_save).setOnClickListener(clickListener)
		findViewById<View>(IdRes2.iv_close).setOnClickListener(clickListener)
	}
}
