/*
 * Builds a full-width bottom sheet with a four-column grid. The adapter and the ItemTouchHelper
 * callback both get this dialog as sortState, so they work on the same subjects list and the same
 * labelList view. subjects is the caller's own MutableList, so any reordering made there stays in
 * that list even when the sheet is closed without finishing.
 */
package app.dialog2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.device.DisplayUtils
import app.drawable2.LayoutResources
import app.widget.dialog.autodismiss.autoDismissDialog
import com.alvotec.core.base.BaseActivity
import com.ixrotix.business.data.raw.SubjectEntity
import com.ixrotix.business.dialog.SubjectSortAdapter
import com.ixrotix.business.dialog.SubjectSortCallback
import com.selvabex.huileya.R.id as IdRes2
import com.selvabex.huileya.R.style as StyleRes

/**
 * Subject sorting sheet: the labels are dragged into a new order (SubjectSortCallback swaps them
 * in [subjects]); finishing reports the list in its new order, close dismisses without reporting.
 */
public class SubjectLabelDialog(
	private val activity: BaseActivity,
	public val subjects: MutableList<SubjectEntity>,
	private val onConfirm: ((List<SubjectEntity>) -> Unit)? = null
) : Dialog(activity, StyleRes.BottomSlideDialogStyle) {

	/**
	 * lateinit: reading labelList before onCreate assigns it throws.
	 */
	lateinit var labelList: RecyclerView

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(LayoutResources.d_subjects_sort)
		autoDismissDialog(this, activity)
		window?.run {
			setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			setGravity(Gravity.BOTTOM)
			attributes?.width = DisplayUtils.getScreenWidth(activity)
		}
		// labelList is assigned before the adapter and the drag callback are attached, since both
		// can reach it through sortState.
		labelList = findViewById(IdRes2.rv_labels)
		labelList.layoutManager = GridLayoutManager(activity, 4)
		labelList.adapter = SubjectSortAdapter().also { it.sortState = this }
		// Attaching the ItemTouchHelper is what lets the grid's items be dragged.
		ItemTouchHelper(SubjectSortCallback().also { it.sortState = this }).attachToRecyclerView(labelList)
		findViewById<View>(IdRes2.iv_close).setOnClickListener { dismiss() }
		findViewById<View>(IdRes2.tv_finish).setOnClickListener {
			// The list handed on is subjects itself, not a copy, so the caller gets back the same
			// object it passed in, now in the dragged order.
			onConfirm?.invoke(subjects)
			dismiss()
		}
	}
}
