/*
 * Full-width dialog that shows a zoomable image loaded from imageUrl on a black background. A long
 * press reveals the save button, which then stays visible. Tapping save hands this dialog to
 * onSave, and it is up to the caller whether the dialog closes.
 */
package com.ixrotix.business.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.github.chrisbanes.photoview.PhotoView
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.loadUrl
import com.selvabex.huileya.R
import app.device.DisplayUtils
import app.widget.dialog.autodismiss.autoDismissDialog

class ExpandNoteImageDialog(
    private val activity: BaseActivity,
    private val imageUrl: String,
    private val onSave: ((ExpandNoteImageDialog) -> Unit)?,
    context: Context
) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_expand_note_image)
        autoDismissDialog(this, activity)

        window?.setBackgroundDrawable(ColorDrawable(0xFF000000.toInt()))
        window?.attributes?.apply {
            width = DisplayUtils.getScreenWidth(activity)
            window?.setGravity(Gravity.BOTTOM)
        }

        val ivImage: PhotoView = findViewById(R.id.img)
        val save: View = findViewById(R.id.save)

        ivImage.loadUrl(imageUrl)
        ivImage.setOnLongClickListener {
            // Returning true consumes the long press. The save button is only ever shown here,
            // never hidden again.
            if (save.visibility == View.GONE) {
                save.visibility = View.VISIBLE
            }
            true
        }
        save.setOnClickListener {
            // Save does not dismiss; the callback receives this dialog and decides whether to
            // close it.
            onSave?.invoke(this)
        }
    }
}
