package app.dialog2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.ixrotix.business.dialog.ConsultSaveAction
import com.selvabex.huileya.R.id as IdRes2

/**
 * Clicks of the consult dialog. Close dismisses; save puts the QR code into the gallery, dismisses
 * and hands over to ConsultSaveAction (toast, then WeChat).
 */
class DialogClickListener : View.OnClickListener {

	/**
	 * Assigned by ActivityDialog before the listener is set on any view.
	 */
	lateinit var dialog: ActivityDialog

	override fun onClick(v: View) {
		if (v.id == IdRes2.iv_close) {
			dialog.dismiss()
			return
		}
		val qrView = dialog.findViewById<ImageView>(IdRes2.iv_qr_code)
		val bitmap = (qrView.drawable as? BitmapDrawable)?.bitmap ?: Bitmap.createBitmap(
			qrView.width.coerceAtLeast(1), qrView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888
		).also { qrView.draw(Canvas(it)) }
		MediaStore.Images.Media.insertImage(
			dialog.activity.contentResolver, bitmap, "consult_qr_${System.currentTimeMillis()}", null
		)
		dialog.dismiss()
		ConsultSaveAction(this).invoke()
	}
}
