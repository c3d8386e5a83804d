package app.dialog


import com.selvabex.huileya.R
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.CheckResult
import androidx.annotation.StringRes

import com.afollestad.materialdialogs.Theme
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView
import com.afollestad.materialdialogs.internal.main.DialogLayout
import com.afollestad.materialdialogs.internal.main.DialogScrollView

import app.ui.dialog.button.ActionButtons
import app.ui.dialog.list.adapter.DialogListAdapter
import app.ui.dialog.listeners.ListenerUtils
import app.ui.dialog.recycler.AdapterUtils
import app.ui.dialog.util.DialogHelper
import app.ui.dialog.util.inflate
import app.ui.dialog.util.isGone

/** @suppress */
class DialogBuilder
/**
 * The style comes from Theme.a(windowContext) and is fixed at construction.
 */
internal constructor(
  /** The context the dialog was created with. */
  val windowContext: Context
) : Dialog(windowContext, Theme.a(windowContext).styleRes) {

  var typeface: Typeface? = null
  var buttonTypeface: Typeface? = null

  /** A map of extras. */
  val extras: MutableMap<String, Any> = mutableMapOf()

  /**
   * Immediately inflates the root layout.
   *
   * @suppress
   */
  internal val rootLayout: DialogLayout = inflate(R.layout.md_dialog_base)

  /** Dialog listeners. */
  val showListeners: MutableList<DialogCallback> = mutableListOf()

  // Button callbacks accumulate: each call to positiveButton or negativeButton appends one, and a
  // click runs all of that button's callbacks in order.
  private val positiveListeners: MutableList<DialogCallback> = mutableListOf()
  private val negativeListeners: MutableList<DialogCallback> = mutableListOf()
  private val neutralListeners: MutableList<DialogCallback> = mutableListOf()

  /**
   * Auto dismiss the dialog when the positive, negative, or neutral button is clicked. Defaults to
   * true.
   */
  internal var autoDismiss: Boolean = true
  /** @suppress */
  var messageView: TextView? = null
    internal set
  /** @suppress */
  var contentScrollView: DialogScrollView? = null
    internal set
  /** @suppress */
  var buttonsLayout: LinearLayout? = null
    internal set
  /** @suppress */
  var listView: DialogRecyclerView? = null
    internal set

  /** @suppress */
  var customView: View? = null
    internal set

  // rootLayout is declared above, so it is already inflated here; it becomes the content and is
  // linked back to this dialog before the helper hooks run.
  init {
    setContentView(rootLayout)
    rootLayout.dialog = this

    DialogHelper.onDialogCreated(this)
    DialogHelper.onDialogAttached(this)
  }

  /** @suppress */
  override fun show() {
    // The hook runs before the window is shown.
    DialogHelper.onDialogShown(this)
    super.show()
  }

  /**
   * Sets whether canceling is enabled for touches outside the dialog.
   *
   * @suppress
   */
  fun cancelOnTouchOutside(cancel: Boolean): DialogBuilder {
    setCanceledOnTouchOutside(cancel)
    return this
  }

  /** @suppress */
  fun cancelable(cancel: Boolean): DialogBuilder {
    setCancelable(cancel)
    return this
  }

  /**
   * Sets the dialog's message text.
   *
   * @param res A string resource to display.
   * @param text A literal CharSequence to display.
   */
  @CheckResult
  fun message(
    @StringRes res: Int? = null,
    text: CharSequence? = null
  ): DialogBuilder {
    // The message must be set before a custom view; once customView is set, this call always
    // throws.
    if (customView != null) {
      throw IllegalStateException("message() should be used BEFORE customView().")
    }
    // Clearing first makes a repeated call replace the message instead of adding to it.
    DialogHelper.clearMessage(this)
    DialogHelper.setMessage(
      dialog = this,
      res = res,
      text = text,
    )
    return this
  }

  /** @suppress */
  fun setTitleTypeface(typeface: Typeface?) {}

  /** @suppress */
  override fun dismiss() {
    DialogHelper.onDialogDismissed(this)
    super.dismiss()
  }

  /**
   * Sets the positive action button's text and adds a click callback. When no text is given and
   * the button is hidden, only the callback is added.
   *
   * @param res A string resource to display.
   * @param text A literal CharSequence to display.
   * @param click A callback to invoke when the button is pressed.
   */
  @CheckResult
  fun positiveButton(
    @StringRes res: Int? = null,
    text: CharSequence? = null,
    click: DialogCallback? = null
  ): DialogBuilder {
    // The callback is kept even on the early return below, so a hidden button with no text still
    // collects listeners.
    click?.let { positiveListeners.add(it) }

    val positiveButton = ActionButtons.getActionButton(this, WhichButton.POSITIVE)
    // A hidden button stays hidden unless text is given; a visible button with no text falls back
    // to android.R.string.ok.
    if (res == null && text == null && positiveButton.isGone()) {
      return this
    }

    DialogHelper.setButton(
      dialog = this,
      button = positiveButton,
      textRes = res,
      textLiteral = text,
      defaultRes = android.R.string.ok,
      typeface = buttonTypeface
    )
    return this
  }

  /**
   * Sets the negative action button's text and adds a click callback. When no text is given and
   * the button is hidden, only the callback is added.
   *
   * @param res A string resource to display.
   * @param text A literal CharSequence to display.
   * @param click A callback to invoke when the button is pressed.
   */
  @CheckResult
  fun negativeButton(
    @StringRes res: Int? = null,
    text: CharSequence? = null,
    click: DialogCallback? = null
  ): DialogBuilder {
    click?.let { negativeListeners.add(it) }

    val negativeButton = ActionButtons.getActionButton(this, WhichButton.NEGATIVE)
    // Same rule as the positive button, with android.R.string.cancel as the fallback text.
    if (res == null && text == null && negativeButton.isGone()) {
      return this
    }

    DialogHelper.setButton(
      dialog = this,
      button = negativeButton,
      textRes = res,
      textLiteral = text,
      defaultRes = android.R.string.cancel,
      typeface = buttonTypeface
    )
    return this
  }

  /**
   * Calls a reference to the listener of the action button pressed. If [autoDismiss] is true, it
   * will dismiss the dialog as well.
   */
  internal fun handleClick(which: WhichButton) {
    when (which) {
      WhichButton.POSITIVE -> {
        // After the positive callbacks run, the list adapter is refreshed if it is a
        // DialogListAdapter.
        ListenerUtils.invokeAll(positiveListeners, this)
        (AdapterUtils.getAdapter(this) as? DialogListAdapter)?.run { refresh() }
      }
      WhichButton.NEGATIVE -> ListenerUtils.invokeAll(negativeListeners, this)
      WhichButton.NEUTRAL -> ListenerUtils.invokeAll(neutralListeners, this)
    }
    // Callbacks run before the dismiss, so they see the dialog still showing.
    if (autoDismiss) {
      dismiss()
    }
  }
}
