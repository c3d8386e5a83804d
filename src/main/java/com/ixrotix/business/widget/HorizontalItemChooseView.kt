/*
 * Shows an optional label and a horizontally scrolling list of items, each drawn as selected or
 * not according to the flag in its ChooseItem. Styling comes from XML attributes read once in init
 * and applied on every bind, which sets an item's colour, size, weight, background and underline
 * from that flag. Data enters through setDataList, which refills the items list that the adapter
 * reads. Label text comes from the optional TextFormatter, or from toString when there is none. A
 * tap or setChooseItem clears the previously selected item, marks the new one and rebinds just
 * those two positions; only taps report the new data through ItemCallback.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.AppHolder
import app.device.DisplayUtils
import com.selvabex.huileya.R.color as ColorRes2
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import com.selvabex.huileya.R.styleable as StyleableRes
import app.ui.util.getColor

/**
 * 横向选择条目
 */
class HorizontalItemChooseView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

	/**
	 * Holds the three views that each bind touches: the container whose margins are set, the label
	 * text, and the underline shown under a selected item.
	 */
	class ItemViewHolder(holder: View) : RecyclerView.ViewHolder(holder) {
		val container: FrameLayout = holder.findViewById(IdRes2.fl_container)
		val label: TextView = holder.findViewById(IdRes2.tv_item_label)
		val line: View = holder.findViewById(IdRes2.v_item_line)
	}

	/**
	 * Called with the data of a newly tapped item before the selection flags change, so at that
	 * moment the list still shows the old selection.
	 */
	interface ItemCallback {
		fun onItemSelected(data: Any)
	}

	interface TextFormatter {
		fun format(data: Any): String
	}

	/**
	 * Fallbacks for attributes left unset, computed once from the application context in device
	 * pixels: 15 dp item text and a 2 dp underline.
	 */
	companion object {
		val defaultLabelColor = getColor(ColorRes2.colorPrimary)
		val defaultItemTextColor = getColor(ColorRes2.kt_text_color_6e)
		val defaultItemSelectColor = getColor(ColorRes2.colorPrimary)
		val defaultItemTextSize =
			DisplayUtils.dpToPxInt(AppHolder.app, 15).toFloat()
		val defaultLineHeight =
			DisplayUtils.dpToPx(AppHolder.app, 2f)
	}

	private val labelView: TextView
	private val itemLeftMargin: Int
	private val itemRightMargin: Int
	private val itemLeftPadding: Int
	private val itemRightPadding: Int
	private val itemTextSize: Float
	private val chooseTextSize: Float
	private var boldSelect: Boolean //选中字体是否加粗
	/**
	 * -1 means no background resource, and bind calls setBackgroundResource only when a resource
	 * id was given.
	 */
	private var normalBgRes = -1
	private var selectBgRes = -1
	private val showLine: Boolean //选中时，是否显示下划线
	/**
	 * Stays -1 when unset, which as a layout width equals MATCH_PARENT, so the underline then
	 * spans the whole row.
	 */
	private val lineWidth: Int
	private val lineHeight: Int
	private var lineBackground: Drawable?
	private val recyclerView: RecyclerView

	/**
	 * Read by every bind, so it has to be assigned later in init before any row is bound.
	 */
	private lateinit var itemClickListener: OnClickListener

	/**
	 * State shared by bind, the click listener and setChooseItem; setDataList puts the caller's
	 * ChooseItem instances here, so their selected flags are changed in place.
	 */
	private val items: MutableList<ChooseItem> = mutableListOf()

	private var itemCallback: ItemCallback? = null
	private var dataFormat: TextFormatter? = null

	init {
		LayoutInflater.from(context).inflate(LayoutResources.v_horizontal_item_choose, this)
		labelView = findViewById(IdRes2.tv_label)
		recyclerView = findViewById(IdRes2.rv_items)
		//attrs
		val ta = context.obtainStyledAttributes(attrs, StyleableRes.HorizontalItemChooseView)
		itemLeftMargin =
			ta.getDimensionPixelSize(StyleableRes.HorizontalItemChooseView_item_left_margin, 0)
		itemRightMargin =
			ta.getDimensionPixelSize(StyleableRes.HorizontalItemChooseView_item_right_margin, 0)
		itemLeftPadding =
			ta.getDimensionPixelSize(StyleableRes.HorizontalItemChooseView_item_left_padding, 0)
		itemRightPadding =
			ta.getDimensionPixelSize(StyleableRes.HorizontalItemChooseView_item_right_padding, 0)
		// Read as pixels and turned back into dp because the textSize setter used in bind takes
		// sp. For example, 15 dp at density 3 is read as 45 px and stored as 15.
		itemTextSize = DisplayUtils.pxToDp(
			context,
			ta.getDimension(StyleableRes.HorizontalItemChooseView_item_text_size, defaultItemTextSize)
		).toFloat()
		boldSelect = ta.getBoolean(StyleableRes.HorizontalItemChooseView_bold_select, true)
		normalBgRes =
			ta.getResourceId(StyleableRes.HorizontalItemChooseView_item_normal_bg_res, -1)
		selectBgRes =
			ta.getResourceId(StyleableRes.HorizontalItemChooseView_item_select_bg_res, -1)
		chooseTextSize = DisplayUtils.pxToDp(
			context,
			ta.getDimension(
				StyleableRes.HorizontalItemChooseView_item_choose_text_size,
				defaultItemTextSize
			)
		).toFloat()

		// The label is shown unless show_label is false; when hidden it is GONE and takes no
		// space.
		if (ta.getBoolean(StyleableRes.HorizontalItemChooseView_show_label, true)) {
			labelView.text = ta.getString(StyleableRes.HorizontalItemChooseView_label_text)
			labelView.setTextColor(
				ta.getColor(
					StyleableRes.HorizontalItemChooseView_label_text_color,
					defaultLabelColor
				)
			)
		} else {
			labelView.visibility = GONE
		}

		val textColor = ta.getColor(
			StyleableRes.HorizontalItemChooseView_item_text_color,
			defaultItemTextColor
		)
		val selectColor = ta.getColor(
			StyleableRes.HorizontalItemChooseView_item_text_select_color,
			defaultItemSelectColor
		)
		showLine = ta.getBoolean(StyleableRes.HorizontalItemChooseView_show_line, false)
		lineWidth = ta.getDimensionPixelSize(StyleableRes.HorizontalItemChooseView_line_width, -1)
		lineHeight = ta.getDimensionPixelSize(
			StyleableRes.HorizontalItemChooseView_line_height,
			defaultLineHeight
		)

		lineBackground = ta.getDrawable(StyleableRes.HorizontalItemChooseView_line_bg)

		ta.recycle()

		//recycler
		recyclerView.layoutManager =
			LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

		recyclerView.adapter = object : RecyclerView.Adapter<ItemViewHolder>() {

			override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
				val holder = LayoutInflater.from(parent.context).inflate(
					LayoutResources.item_horizontal_item_choose,
					parent, false
				)
				return ItemViewHolder(holder)
			}

			override fun getItemCount(): Int {
				return items.size
			}

			override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
				val data = items[position]
				val textView = holder.label
				textView.text =
					if (dataFormat != null)
						dataFormat!!.format(data.data)
					else
						data.data.toString()

				// Margins are applied only when the params are RecyclerView's own, which is what a
				// row inflated with the list as its parent gets.
				val lp = holder.container.layoutParams
				if (lp is RecyclerView.LayoutParams) {
					lp.leftMargin = itemLeftMargin
					lp.rightMargin = itemRightMargin
				}
				// Keeps the larger of the row's current padding and the configured padding on each
				// side. For example, an existing left padding of 12 px with 8 px configured stays
				// at 12, so rebinding never shrinks it.
				if (itemLeftPadding != 0 || itemRightPadding != 0) {
					textView.setPadding(
						if (textView.paddingLeft > itemLeftPadding) textView.paddingLeft else itemLeftPadding,
						textView.paddingTop,
						if (textView.paddingRight > itemRightPadding) textView.paddingRight else itemRightPadding,
						textView.paddingBottom
					)
				}

				if (data.selected) {
					textView.setTextColor(selectColor)
					textView.textSize = chooseTextSize
					if (boldSelect) {
						textView.typeface = Typeface.DEFAULT_BOLD
					}
					if (selectBgRes != -1) {
						textView.setBackgroundResource(selectBgRes)
					}
					if (showLine) {
						val lineLp = holder.line.layoutParams
						lineLp.width = lineWidth
						lineLp.height = lineHeight
						if (lineBackground != null) {
							holder.line.background = lineBackground
						}
						holder.line.visibility = VISIBLE
					} else {
						holder.line.visibility = INVISIBLE
					}
				} else {
					textView.setTextColor(textColor)
					textView.textSize = itemTextSize
					// The typeface is reset here only when boldSelect is true, so a recycled row
					// that was bolded while selected goes back to normal.
					if (boldSelect) {
						textView.typeface = Typeface.DEFAULT
					}
					holder.line.visibility = INVISIBLE
					if (normalBgRes != -1) {
						textView.setBackgroundResource(normalBgRes)
					}
				}


				// The tag carries the item to the one shared click listener, which reads it back
				// from the tapped view.
				holder.itemView.tag = data
				holder.itemView.setOnClickListener(itemClickListener)
			}
		}

		itemClickListener = OnClickListener {
			// Ignores views without a ChooseItem tag and taps on an item that is already selected,
			// so the callback fires only when the selection changes.
			val clickItem = it.tag as? ChooseItem ?: return@OnClickListener
			if (clickItem.selected)
				return@OnClickListener

			itemCallback?.onItemSelected(clickItem.data)
			// find and indexOf compare ChooseItem by identity because the class does not override
			// equals; only the first selected item found is cleared.
			val oldItem = items.find {
				it.selected
			}

			if (oldItem != null) {
				oldItem.selected = false
				recyclerView.adapter?.notifyItemChanged(items.indexOf(oldItem))
			}
			clickItem.selected = true
			recyclerView.adapter?.notifyItemChanged(items.indexOf(clickItem))
		}
	}

	/**
	 * 选中指定下标的条目
	 */
	fun setChooseItem(index: Int) {
		val selectIndex = items.indexOfFirst { it.selected }
		// Returns without any change when the index is already selected, when no item is selected
		// at all, or when the index is outside 0 until size; for example, with 3 items an index of
		// 3 returns here.
		if (selectIndex == index || selectIndex == -1)
			return
		if (items.size <= index || index < 0)
			return

		items[selectIndex].selected = false
		recyclerView.adapter?.notifyItemChanged(selectIndex)
		items[index].selected = true
		recyclerView.adapter?.notifyItemChanged(index)
		// Scrolls so the newly selected row is brought on screen even if it was out of view.
		recyclerView.scrollToPosition(index)
	}

	fun setDataFormat(format: TextFormatter) {
		dataFormat = format
	}

	fun setDataList(dataList: List<ChooseItem>) {
		items.clear()
		items.addAll(dataList)
		// Every row is rebound. The list jumps back to its start only when the new data has items.
		recyclerView.adapter?.notifyDataSetChanged()
		if (dataList.isNotEmpty()) {
			recyclerView.scrollToPosition(0)
		}
	}

	fun setItemCallback(itemCallback: ItemCallback) {
		this.itemCallback = itemCallback
	}

	/**
	 * Plain class, so equality is identity. selected is mutable because the view flips it when the
	 * choice changes.
	 */
	class ChooseItem(val data: Any, var selected: Boolean)
}
