/*
 * Builds a full-width bottom sheet whose list is the caller's own note adapter. The three
 * callbacks are public vars, so they can be set or replaced after construction and still reach the
 * handler through this dialog.
 */
package app.dialog2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.DisplayUtils
import app.drawable2.LayoutResources
import app.widget.dialog.autodismiss.autoDismissDialog
import com.alvotec.core.base.BaseActivity
import com.ixrotix.business.dialog.PlayBackNotesClickHandler
import com.ixrotix.business.widget.living.PlayBackNoteEntity
import com.ixrotix.business.widget.living.PlayBackNoteListAdapter
import com.selvabex.huileya.R.id as IdRes2
import com.selvabex.huileya.R.style as StyleRes

/**
 * Playback notes as a bottom sheet over the caller's note list adapter (which keeps paging).
 * Through PlayBackNotesClickHandler: onConfirm gets a note's position in ms (seek), onCancel the
 * tapped note, onSelect the note's image url.
 */
public class CallbackDialog(
	private val activity: BaseActivity,
	private val notesAdapter: PlayBackNoteListAdapter,
	public var onConfirm: ((Long) -> Unit)? = null,
	public var onCancel: ((PlayBackNoteEntity) -> Unit)? = null,
	public var onSelect: ((String?) -> Unit)? = null
) : Dialog(activity, StyleRes.BottomSlideDialogStyle) {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(LayoutResources.dialog_play_back_notes)
		autoDismissDialog(this, activity)
		window?.run {
			setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			setGravity(Gravity.BOTTOM)
			attributes?.width = DisplayUtils.getScreenWidth(activity)
		}
		// The cancel view is looked up with a safe call, so a layout without it gets no cancel
		// button instead of a crash.
		findViewById<View>(IdRes2.tv_cancel)?.setOnClickListener { dismiss() }
		val rv = findViewById<RecyclerView>(IdRes2.rv)
		rv.layoutManager = LinearLayoutManager(activity)
		// The click handler is set before the adapter is attached, so every row bound in this list
		// sends its taps through this dialog. Nothing here resets the adapter's clickListener on
		// dismiss, so the caller's adapter keeps pointing at this dialog afterwards.
		notesAdapter.clickListener = PlayBackNotesClickHandler(this)
		rv.adapter = notesAdapter
	}
}
