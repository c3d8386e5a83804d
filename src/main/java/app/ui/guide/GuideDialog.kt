/*
 * Steps through a queue of guide views in a full-screen, almost transparent dialog, showing one
 * view at a time. onCreate takes the first item off the shared list. Each tap on the root layout
 * swaps in the next item, and the dialog dismisses once the list is empty. showItem adds each view
 * hidden, then places it by margins after a posted layout pass.
 */
package app.ui.guide

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.alvotec.core.guide.AlignHorizontal
import com.alvotec.core.guide.AlignVertical
import com.alvotec.core.guide.GuideItem
import kotlin.math.roundToInt

internal class GuideDialog(

    context: Context,
    private val guideItems: MutableList<GuideItem>,
    private val dismissListener: DialogInterface.OnDismissListener

) : Dialog(context) {

    private val contentLayout = FrameLayout(context)
    private val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)

    /**
     * Margin example: layout 1000 wide, view 200 wide, so widthLimit is 800. LEFT with xPercent
     * 0.25 gives leftMargin 200; otherwise 800 - 200 = 600, which measures the offset from the
     * right edge.
     */
    private fun showItem(layout: FrameLayout, item: GuideItem) {
        // The view stays hidden until its margins are set, so it never appears at the default
        // top-left spot.
        item.view.visibility = View.INVISIBLE
        layout.addView(item.view)
        // Once measured, place the item by its percentage of the free space
        layout.post {
            val widthLimit = layout.measuredWidth - item.view.measuredWidth
            val heightLimit = layout.measuredHeight - item.view.measuredHeight
            // If the params are not FrameLayout ones, no margins are set, but the view is still
            // shown.
            val params = item.view.layoutParams as? FrameLayout.LayoutParams
            if (params != null) {
                if (item.alignHorizontal == AlignHorizontal.LEFT) {
                    params.leftMargin = (widthLimit * item.xPercent).roundToInt()
                } else {
                    params.leftMargin = widthLimit - (widthLimit * item.xPercent).roundToInt()
                }
                if (item.alignVertical == AlignVertical.TOP) {
                    params.topMargin = (heightLimit * item.yPercent).roundToInt()
                } else {
                    params.topMargin = heightLimit - (heightLimit * item.yPercent).roundToInt()
                }
            }
            item.view.layoutParams = params
            item.view.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // Back only closes the dialog after every item has been taken off the list.
        if (guideItems.isEmpty()) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(contentLayout)
        setOnDismissListener(dismissListener)
        window?.setBackgroundDrawable(backgroundDrawable)
        window?.setDimAmount(0.1F)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // This mutates the caller's list, and removeAt(0) throws on an empty list, so at least one
        // item must be supplied.
        val item = guideItems.removeAt(0)
        showItem(contentLayout, item)
        contentLayout.setOnClickListener {
            if (guideItems.isEmpty()) {
                dismiss()
            } else {
                contentLayout.removeAllViews()
                showItem(contentLayout, guideItems.removeAt(0))
            }
        }
    }
}
