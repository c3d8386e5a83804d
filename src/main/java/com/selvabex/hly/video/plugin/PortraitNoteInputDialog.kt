/*
 * Shows a bottom-anchored, transparent, undimmed text-input dialog that is prefilled with showText
 * and reports the typed text once through sendCallback. onCreate binds the views, and a
 * TextWatcher keeps inputText, the send button background and a count out of 100 current on every
 * edit. The keyboard is requested 100 ms after creation. A keyboard watcher then resizes the input
 * while the keyboard is up and dismisses the dialog when it hides. dismiss hides the keyboard, and
 * only its first call fires the callback.
 */
package com.selvabex.hly.video.plugin

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.drawable.DrawableIds
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import com.selvabex.huileya.R.style as StyleRes
import app.device.StatusBarUtils
import app.living.chat.createKeyboardWatcher
import app.ui.util.dpToPx
import app.ui.util.getScreenWidth
import app.ui.util.intOrZero
import app.widget.dialog.autodismiss.autoDismissDialog
import com.alvotec.core.base.BaseActivity

class PortraitNoteInputDialog(
    private val activity: BaseActivity,
    private val screenHeight: Int,
    private val showText: String,
    private val hint: String,
    private val sendText: String,
    private val sendCallback: (String) -> Unit
) : Dialog(activity, StyleRes.BottomSlideDialogStyle) {

    /**
     * Stays null until the first edit, so an unedited dialog reports an empty string rather than
     * showText.
     */
    private var inputText: String? = null
    /**
     * Counts dismiss calls so that the send button, keyboard hiding and any other caller together
     * trigger sendCallback at most once.
     */
    private var dismissCount = 0
    private var inputView: EditText? = null

    private class ShowKeyboardTask(private val etInput: EditText) : Runnable {
        override fun run() {
            StatusBarUtils.showKeyboard(etInput)
        }
    }

    override fun dismiss() {
        inputView?.let {
            StatusBarUtils.hideKeyboard(it)
        }
        super.dismiss()
        // The post-increment compares the old value, so only the call that finds 0 sends.
        if (dismissCount++ == 0) {
            sendCallback(inputText.orEmpty())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.d_portrait_note_input)

        autoDismissDialog(this, activity)

        window?.run {
            // A colour of 0 is fully transparent, so only the layout's own drawables show.
            setBackgroundDrawable(ColorDrawable(0))
            setGravity(Gravity.BOTTOM)

            attributes?.apply {
                width = getScreenWidth(activity)
            }
            setDimAmount(0f)
        }

        val tvCount = findViewById<TextView>(IdRes2.tv_count)
        val tvSend = findViewById<TextView>(IdRes2.tv_send)
        val etInput = findViewById<EditText>(IdRes2.et_input)
        inputView = etInput

        tvSend.text = sendText

        // The send button styling starts from the prefilled text, because the watcher only fires
        // on later edits.
        tvSend.changeSendBtnBg(showText.isNotEmpty())

        tvSend.setOnClickListener(View.OnClickListener { dismiss() })

        etInput.hint = hint
        etInput.setText(showText)
        etInput.setSelection(showText.length)
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = intOrZero(s?.length)
                tvSend.changeSendBtnBg(length > 0)
                inputText = s?.toString()
                // For example, 30 characters shows "70". Nothing here caps the length, so beyond
                // 100 the count turns negative.
                tvCount.text = if (length <= 0) "100" else (100 - length).toString()
            }
        })
        // The keyboard request runs on the view's handler after 100 ms rather than immediately.
        etInput.postDelayed(ShowKeyboardTask(etInput), 100L)

        // Dismiss when the keyboard hides; otherwise fit the input above the keyboard
        createKeyboardWatcher(activity) { visible, height, shelterId ->
            if (shelterId == 1) {
                if (visible) {
                    if (height > 0) {
                        val layoutParams = etInput.layoutParams as? ConstraintLayout.LayoutParams
                        layoutParams?.let {
                            // For example, a 2000 px screen with an 800 px keyboard and 60 dp at
                            // density 3 (180 px) gives an input height of 1020 px.
                            it.height = screenHeight - height - dpToPx(60)
                            etInput.layoutParams = it
                        }
                    }
                } else {
                    dismiss()
                }
            }
        }?.let {
            // The watcher is tied to the activity's lifecycle, not the dialog's.
            activity.lifecycle.addObserver(it)
        }
    }

    companion object {
        /**
         * Declared in the companion so that any View can switch between the two rounded
         * backgrounds by whether text is present.
         */
        fun View.changeSendBtnBg(hasText: Boolean) {
            val drawableRes = if (hasText) DrawableIds.corner_14_color_333
            else DrawableIds.corner_14_color_666
            setBackgroundResource(drawableRes)
        }
    }
}
