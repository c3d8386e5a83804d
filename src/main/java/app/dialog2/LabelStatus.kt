/*
 * Switches a label chip's background drawable and text colour between its chosen and normal look.
 * Each call sets both, so either call fully replaces the other's look.
 */
package app.dialog2

import android.widget.TextView
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable2.Drawables
import app.ui.util.getColor

fun TextView.toLabelChooseStatus() {
	setBackgroundResource(Drawables.red_border_corner_15)
	setTextColor(getColor(ColorRes2.colorPrimary))
}

fun TextView.toLabelNormalStatus() {
	setBackgroundResource(Drawables.gray_corner_15)
	setTextColor(getColor(ColorRes2.kt_text_color_40))
}
