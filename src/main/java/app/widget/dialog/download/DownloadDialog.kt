/*
 * Shows a download prompt that back and outside touches cannot dismiss. Only the confirm view
 * reacts: it hands the dialog to confirmCallback, which must dismiss it itself.
 */
package app.widget.dialog.download

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.context.ResIds
import app.device.DisplayUtils
import app.ui.util.dpToPx

class DownloadDialog(private val activity: Activity, private var confirmCallback: ((DownloadDialog) -> Unit)?) : Dialog(activity) {
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResIds.d_download)
        setCanceledOnTouchOutside(false)
        window?.let{
            // A transparent window background leaves only the layout's own background visible.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attr = it.attributes
            attr?.let {
                // Width is the screen width less dpToPx(48); for example, 1080 pixels less 144
                // gives 936.
                attr.width = DisplayUtils.getScreenWidth(activity) - dpToPx(48)
            }
        }
        findViewById<TextView>(com.selvabex.huileya.R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                confirmCallback?.invoke(this@DownloadDialog)
            }

        })
    }

}
