/*
 * Text view that, on creation, takes its typeface from a font file bundled in the app's assets.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

internal class InclineXLargeTextView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(
	context, attrs
) {
	init {
		context.assets?.let {
			typeface = Typeface.createFromAsset(it, "incline_x_large.ttf")
		}
	}
}
