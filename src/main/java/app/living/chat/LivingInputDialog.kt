/*
 * Bottom-anchored input dialog over a player activity that hands the typed text to onSubmit.
 * onCreate styles the window and updates a remaining-character count and the send button's look as
 * the text changes. It submits from the send button or the keyboard's send action, asks for the
 * keyboard shortly after creation, and registers a keyboard listener that closes the dialog once
 * the keyboard hides. dismiss hides the keyboard and unregisters that listener, so it relies on
 * onCreate having assigned keyboardListener first.
 */
package app.living.chat

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.device.DisplayUtils
import app.device.StatusBarUtils
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable2.Drawables
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import app.drawable2.StringResources
import com.selvabex.huileya.R.style as StyleResources
import app.ui.util.getColor
import app.ui.util.getString2
import app.ui.util.intOrZero
import app.widget.SimpleTextWatcher
import app.widget.dialog.autodismiss.autoDismissDialog
import com.selvabex.hly.video.ls.BasePlayerActivity
import com.alvotec.core.base.BaseActivity

class LivingInputDialog(
    private val activity: BaseActivity,
    private val interactMode: Boolean,
    private val initialText: String? = null,
    autoFocusKeyboard: Boolean = false,
    private val maxLength: Int = 100,
    private val onSubmit: ((String) -> Unit)? = null
) : Dialog(activity, StyleResources.BottomSlideDialogStyle) {

    /**
     * Assigned at the end of onCreate; dismiss reads it, so dismiss must not run before onCreate
     * has finished.
     */
    private lateinit var keyboardListener: BasePlayerActivity.SoftKeyboardListener

    fun hideKeyboard(editText: TextView?): Boolean {
        if (editText == null) return false
        val imm: InputMethodManager =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The result is whether the input method was active before the hide request, not whether
        // hiding worked.
        val wasOpened: Boolean = imm.isActive
        imm.hideSoftInputFromWindow(editText.applicationWindowToken, 0)
        return wasOpened
    }

    override fun dismiss() {
        hideKeyboard(findViewById<TextView>(IdRes2.content))
        (activity as? BasePlayerActivity)?.removeKeyboardListener(keyboardListener)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.dialog_living_land_input)
        autoDismissDialog(this, activity)
        val window = window
        if (window != null) {
            // Zero dim, a transparent background and full screen width, so only the layout's own
            // views show over the player.
            window.setDimAmount(0f)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
            val attributes = window.attributes
            attributes?.width = DisplayUtils.instance.getScreenWidth(activity)
        }

        val editText = findViewById<EditText>(IdRes2.content)
        val contentLeftLength = findViewById<TextView>(IdRes2.length)
        val sendButton = findViewById<TextView>(IdRes2.send)
        contentLeftLength.text = ""
        sendButton.setTextColor(getColor(ColorRes2.color_B8E800))
        sendButton.setBackgroundResource(Drawables._666666_solid_corner_14)
        // interactMode picks the hint and the button label: send for chat input, finish for a
        // description.
        if (interactMode) {
            editText.hint = getString2(StringResources.interact_plz)
            sendButton.text = getString2(StringResources.send)
        } else {
            editText.hint = getString2(StringResources.add_description)
            sendButton.text = getString2(StringResources.finish)
        }

        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                val text = editable?.toString()
                if (text == null || text.isEmpty()) {
                    contentLeftLength.text = ""
                    sendButton.setTextColor(getColor(ColorRes2.color_B8E800))
                    sendButton.setBackgroundResource(Drawables._666666_solid_corner_14)
                } else {
                    // Example: with maxLength 100 and 37 characters typed, the count shows 63; the
                    // LengthFilter keeps it from going below 0.
                    contentLeftLength.text = (maxLength - editable?.length.intOrZero()).toString()
                    sendButton.setTextColor(getColor(ColorRes2.color_222222))
                    sendButton.setBackgroundResource(Drawables.b8e800_solid_corner_14)
                }
            }
        })

        sendButton.setOnClickListener {
            onSubmit?.invoke(editText.text?.toString() ?: "")
            dismiss()
        }

        editText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                onSubmit?.invoke(v.text?.toString() ?: "")
                // Only this path clears the field before dismissing; the button path leaves the
                // text in place.
                v.text = ""
                dismiss()
                true
            } else false
        }


        // Posted to the view's queue, so the keyboard request runs after onCreate returns.
        editText.postDelayed(ShowKeyboardRunnable(editText), 50)

        // Set after the watcher is attached, so the count and button style match the initial text
        // at once; the cursor is placed at its end.
        if (initialText.isNullOrEmpty().not()) {
            editText.setText(initialText)
            editText.setSelection(initialText!!.length)
        }

        keyboardListener = object : BasePlayerActivity.SoftKeyboardListener {
            override fun onKeyboardVisibilityChanged(visible: Boolean) {
                // The isShowing check stops a hide event that arrives after the dialog has closed
                // from dismissing it again.
                if (!visible && isShowing) {
                    dismiss()
                }
            }
        }

        (activity as? BasePlayerActivity)?.addKeyboardListener(keyboardListener)

    }

    class ShowKeyboardRunnable(
        private val editText: EditText
    ) : Runnable {
        override fun run() {
            StatusBarUtils.instance.showKeyboard(editText)
        }
    }

}
