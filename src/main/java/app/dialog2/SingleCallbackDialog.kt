/*
 * Picks its layout and window placement from portrait and finds the current definition's row by
 * comparing definition values. The rows are drawn by an inline adapter. That row index lives in an
 * IntRef shared by the adapter and VideoDefinitionSelectHandler, so a tap records the new index
 * before the handler runs.
 */
package app.dialog2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.DisplayUtils
import app.drawable2.LayoutResources
import app.ui.util.getColor
import app.widget.dialog.autodismiss.autoDismissDialog
import com.alvotec.core.base.BaseActivity
import com.ixrotix.business.data.raw.VideoDefinitionEntity
import com.ixrotix.business.dialog.VideoDefinitionSelectHandler
import kotlin.jvm.internal.Ref
import com.selvabex.huileya.R.color as ColorRes2
import com.selvabex.huileya.R.id as IdRes2
import com.selvabex.huileya.R.style as StyleRes

/**
 * Video definition picker: one row per definition, the current one highlighted. A tap reports the
 * definition through onConfirm and dismisses (VideoDefinitionSelectHandler).
 */
public class SingleCallbackDialog(
	private val activity: BaseActivity,
	private val definitions: List<VideoDefinitionEntity>,
	private val selected: VideoDefinitionEntity?,
	public var onConfirm: ((VideoDefinitionEntity) -> Unit)? = null,
	private val portrait: Boolean = true
) : Dialog(activity, StyleRes.BottomSlideDialogStyle) {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(if (portrait) LayoutResources.dialog_portrait_play_video_definition else LayoutResources.dialog_play_video_definition)
		autoDismissDialog(this, activity)
		window?.run {
			setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			// Portrait shows a full-width sheet at the bottom. Landscape sets gravity END and
			// leaves the width to the layout.
			if (portrait) {
				setGravity(Gravity.BOTTOM)
				attributes?.width = DisplayUtils.getScreenWidth(activity)
			} else {
				setGravity(Gravity.END)
			}
		}
		findViewById<View>(IdRes2.tv_cancel)?.setOnClickListener { dismiss() }
		// indexOfFirst gives -1 when no definition matches, and then no row is highlighted. When
		// selected is null, only an entry whose definition is null can match.
		val position = Ref.IntRef().apply {
			element = definitions.indexOfFirst { it.definition == selected?.definition }
		}
		val onPick = VideoDefinitionSelectHandler(this, position)
		val rv = findViewById<RecyclerView>(IdRes2.rv)
		rv.layoutManager = LinearLayoutManager(activity)
		rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
				val view = LayoutInflater.from(parent.context).inflate(LayoutResources.item_play_back_choose_multiple, parent, false)
				return object : RecyclerView.ViewHolder(view) {}
			}

			override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
				val text = holder.itemView.findViewById<TextView>(IdRes2.multiple)
				text.text = definitions[pos].definitionText
				// The chosen row gets a fixed ARGB colour, every other row the white colour
				// resource.
				text.setTextColor(if (pos == position.element) 0xFFB8E800.toInt() else getColor(ColorRes2.white))
				holder.itemView.setOnClickListener {
					// adapterPosition is -1 while a row has no current adapter position, and such
					// taps are ignored so the definitions lookup stays in range.
					if (holder.adapterPosition < 0) return@setOnClickListener
					// The index is stored before onPick runs. This line rebinds no row, so the
					// highlight follows on a later bind.
					position.element = holder.adapterPosition
					onPick(definitions[holder.adapterPosition])
				}
			}

			override fun getItemCount(): Int = definitions.size
		}
	}
}
