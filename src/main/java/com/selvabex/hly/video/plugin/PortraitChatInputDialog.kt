/*
 * Bottom-anchored chat input dialog shown over the activity. It opens the keyboard on start,
 * enables the send button only while there is text, and passes the typed text to the caller on
 * send. onCreate configures the window, registers a keyboard watcher that closes the dialog, and
 * wires the input and send views. Every dismissal hides the keyboard first.
 */
package com.selvabex.hly.video.plugin

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import app.device.StatusBarUtils
import app.ui.util.getScreenWidth
import app.ui.util.intOrZero
import app.widget.dialog.autodismiss.autoDismissDialog
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import com.selvabex.huileya.R.style as StyleRes
import app.living.chat.createKeyboardWatcher
import com.alvotec.core.base.BaseActivity

class PortraitChatInputDialog(
    private val activity: BaseActivity,
    private val hint: String,
    private val sendCallback: (String) -> Unit
) :
    Dialog(activity, StyleRes.BottomSlideDialogStyle) {

    private var etInput: EditText? = null

    /**
     * Hides the keyboard through the stored input field before closing, so the keyboard does not
     * outlive the dialog. Before onCreate the field is null, so this step is skipped.
     */
    override fun dismiss() {
        etInput?.let { StatusBarUtils.hideKeyboard(it) }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutRes.d_portrait_chat_input)
        autoDismissDialog(activity)

        // Makes the window transparent, pins it to the bottom edge at full screen width and turns
        // off dimming, so only the input bar covers the content behind it.
        window?.let { w ->
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            w.setGravity(Gravity.BOTTOM)
            w.attributes?.width = getScreenWidth(activity)
            w.setDimAmount(0f)
        }

        // The watcher is tied to the activity's lifecycle, not the dialog's, and each onCreate
        // adds another observer.
        createKeyboardWatcher(activity) { isShowing, _, orientation ->
            // Close the dialog once the keyboard has been hidden
            if (orientation == 1 && !isShowing) {
                dismiss()
            }
        }?.let { activity.lifecycle.addObserver(it) }

        val tvSend = findViewById<TextView>(IdRes2.tv_send)
        val etInput = findViewById<EditText>(IdRes2.et_input)
        // Kept in the field so dismiss can hide the keyboard for this view.
        this.etInput = etInput
        etInput.addTextChangedListener(SendButtonWatcher(tvSend))

        // The text is read after dismiss, which only hides the keyboard and closes the dialog, so
        // the input is still intact for the callback.
        tvSend.setOnClickListener {
            dismiss()
            sendCallback(etInput.text.toString())
        }
        etInput.hint = hint
        etInput.setText("")
        // Keyboard opening is posted with a 100 ms delay instead of running directly inside
        // onCreate.
        etInput.postDelayed(ShowKeyboardTask(etInput), 100)
    }

    class SendButtonWatcher(private val sendButton: TextView) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null Editable counts as length 0, so the button shows its inactive look.
            val length = s?.length.intOrZero()
            // Reuses the changeSendBtnBg extension from PortraitNoteInputDialog's scope; it gets
            // true only when at least one character is present.
            PortraitNoteInputDialog.run { sendButton.changeSendBtnBg(length > 0) }
        }
    }

    class ShowKeyboardTask(private val editText: EditText) : Runnable {
        override fun run() {
            StatusBarUtils.showKeyboard(editText)
        }
    }
}
