/*
 * An ImageView that measures itself as a square, sized by its width.
 */
package com.alvotec.core.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * 保证宽高一致的 ImageView
 */
class SquareImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet ?= null,
    defStyleAttr: Int = 0): AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Reusing the width spec for the height gives, for example, 200×200 when the view is
        // exactly 200px wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
