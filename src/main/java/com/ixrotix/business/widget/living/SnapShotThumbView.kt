/*
 * Shows a snapshot thumbnail in a FrameLayout and gives the thumb image a rounded-rectangle
 * outline with 2dp corners. applyThumbLayout repositions this view inside a ConstraintLayout
 * parent against a given view id, and setThumbImage ignores null bitmaps. Setting the view to GONE
 * clears the thumb's drawable.
 */
package com.ixrotix.business.widget.living

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrotix.business.R
import app.ui.util.dpToPx
import app.ui.util.intOrZero

class SnapShotThumbView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : FrameLayout(context, attr) {
    init {
        addView(
            LayoutInflater.from(context)
                .inflate(R.layout.snap_shot_thumb_view, this, false)
        )

        findViewById<ImageView>(R.id.thumb).outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(
                view: View?,
                outline: Outline?,
            ) {
                // The outline uses the view's current size, with intOrZero applied to the nullable
                // width and height.
                outline?.setRoundRect(0, 0, view?.width.intOrZero(), view?.height.intOrZero(), 2.dpToPx().toFloat())
            }
        }
    }

    fun applyThumbLayout(endToEnd: Int, center: Boolean) {
        // Nothing changes unless the parent has given this view ConstraintLayout.LayoutParams.
        if (layoutParams is ConstraintLayout.LayoutParams) {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            // With center true, only end and top are tied to the id, with 60dp end and 130dp top
            // margins. With center false, top and bottom are both tied to it, which centres the
            // view vertically, with a 12dp end margin and no top margin.
            if (center) {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                layoutParams.endToEnd = endToEnd
                layoutParams.topToTop = endToEnd
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                layoutParams.marginEnd = 60.dpToPx()
                layoutParams.topMargin = 130.dpToPx()
            } else {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                layoutParams.endToEnd = endToEnd
                layoutParams.topToTop = endToEnd
                layoutParams.bottomToBottom = endToEnd
                layoutParams.marginEnd = 12.dpToPx()
                layoutParams.topMargin = 0
            }
            // Setting the params back makes the parent lay out the view again with the new
            // constraints.
            setLayoutParams(layoutParams)
        }
    }

    fun setThumbImage(bitmap: Bitmap?) {
        if (bitmap != null) {
            findViewById<ImageView>(R.id.thumb).setImageBitmap(bitmap)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Clearing the drawable on GONE drops the view's reference to the last bitmap; the safe
        // call allows for the thumb not being found.
        if (visibility == GONE) {
            findViewById<ImageView>(R.id.thumb)?.setImageDrawable(null)
        }
    }
}
