package app.dialog2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.LayoutResources
import app.widget.dialog.autodismiss.autoDismissDialog
import com.alvotec.core.base.BaseActivity
import com.ixrotix.business.dialog.LivingMultipleAdapter
import com.selvabex.huileya.R.id as IdRes2
import com.selvabex.huileya.R.style as StyleRes

/**
 * Live-room choice list (e.g. the playback speeds) at the side of the landscape player. The entry
 * at selectedPosition is highlighted; a tap reports its index and text and dismisses.
 */
public class TagDialog(
	private val activity: BaseActivity,
	tags: List<String>,
	private val selectedPosition: Int = 0,
	private val onSelect: ((Int, String) -> Unit)? = null
) : Dialog(activity, StyleRes.dialog_transparent) {

	/**
	 * Read-only property, so callers cannot replace the tags list.
	 */
	public val tags: List<String> = tags

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(LayoutResources.dialog_land_multiple)
		autoDismissDialog(this, activity)
		window?.run {
			setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			setGravity(Gravity.END)
		}
		val rv = findViewById<RecyclerView>(IdRes2.rv)
		rv.layoutManager = LinearLayoutManager(activity)
		rv.adapter = LivingMultipleAdapter().also {
			it.itemProvider = this
			it.selectedPosition = selectedPosition
		}
		// The adapter sets no listeners, so each row gets its click when it is attached.
		rv.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
			override fun onChildViewAttachedToWindow(view: View) {
				view.setOnClickListener {
					val pos = rv.getChildAdapterPosition(view)
					if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
					onSelect?.invoke(pos, tags[pos])
					dismiss()
				}
			}

			override fun onChildViewDetachedFromWindow(view: View) {
				view.setOnClickListener(null)
			}
		})
	}
}
