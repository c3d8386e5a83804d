package app.dialog2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.DisplayUtils
import app.drawable2.LayoutResources
import app.keyboard.KeyboardHeightListener
import app.widget.dialog.autodismiss.autoDismissDialog
import com.alvotec.core.base.BaseActivity
import com.ixrotix.business.data.raw.LabelItem
import com.ixrotix.business.dialog.EvaluateCommitStateUpdater
import com.ixrotix.business.dialog.EvaluateLabelAdapter
import com.ixrotix.business.widget.EvaluateView
import com.selvabex.huileya.R.id as IdRes2
import com.selvabex.huileya.R.style as StyleRes

/**
 * Lesson evaluation sheet: a rating (EvaluateView), choosable labels and a text. Commit is enabled
 * only with a rating and some text (EvaluateCommitStateUpdater); what a commit sends is left to
 * the subclass's onCommit. Keyboard height changes lift the sheet above the keyboard.
 */
abstract class EvaluateDialog protected constructor(
	protected val activity: BaseActivity,
	val labels: List<LabelItem>
) : Dialog(activity, StyleRes.BottomSlideDialogStyle), KeyboardHeightListener {

	/**
	 * Shared by every label row; the row's tag is its LabelItem, whose choice it toggles.
	 */
	var onCommitClick: View.OnClickListener? = null
	lateinit var commitButton: TextView
	lateinit var evaluateInput: EditText
	private lateinit var evaluateView: EvaluateView

	/**
	 * Called on commit with the rating, the chosen labels and the text.
	 */
	abstract fun onCommit(starCount: Int, chosenLabels: List<LabelItem>, content: String)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(LayoutResources.d_evaluate)
		autoDismissDialog(this, activity)
		window?.run {
			setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			setGravity(Gravity.BOTTOM)
			attributes?.width = DisplayUtils.getScreenWidth(activity)
		}
		commitButton = findViewById(IdRes2.tv_commit)
		evaluateInput = findViewById(IdRes2.et_evaluate)
		evaluateView = findViewById(IdRes2.ev_evaluate)
		findViewById<View>(IdRes2.iv_close)?.setOnClickListener { dismiss() }

		val rvLabels = findViewById<RecyclerView>(IdRes2.rv_labels)
		val labelAdapter = EvaluateLabelAdapter().also { it.dataHolder = this }
		onCommitClick = View.OnClickListener { v ->
			val label = v.tag as? LabelItem ?: return@OnClickListener
			label.isChoose = !label.isChoose
			labelAdapter.notifyDataSetChanged()
		}
		rvLabels.layoutManager = GridLayoutManager(activity, 3)
		rvLabels.adapter = labelAdapter

		val updater = EvaluateCommitStateUpdater(this)
		evaluateView.setOnSelectChangeListener(updater)
		evaluateInput.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable?) {
				updater(evaluateView.getSelectResult())
			}
		})
		updater(evaluateView.getSelectResult())
		commitButton.setOnClickListener {
			onCommit(evaluateView.getSelectResult(), labels.filter { it.isChoose }, evaluateInput.text.toString())
		}
	}

	override fun onKeyboardHeightChanged(keyboardHeight: Int, orientation: Int) {
		window?.decorView?.let { it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, keyboardHeight) }
	}
}
