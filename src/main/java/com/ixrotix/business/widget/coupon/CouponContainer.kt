/*
 * Places two ConstraintLayout panels side by side: a square left panel whose side equals the
 * measured height, and a right panel that fills the rest of the width. onMeasure works out both
 * sizes and stores them in height and extraWidth, and onLayout reads those fields, so layout
 * relies on a measure pass running first. Callers fill each panel by passing a layout resource to
 * inflateLeft or inflateRight.
 */
package com.ixrotix.business.widget.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.dpToPx

class CouponContainer @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null,
) : ViewGroup(context, set) {
    /**
     * These are fallback sizes from dpToPx, used when the measure specs give no usable size.
     */
    private val defaultHeight by lazy { dpToPx(118) }
    private val defaultWidth by lazy { dpToPx(302) }
    private val leftLayout =
        ConstraintLayout(context).apply {
            layoutParams =
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
        }
    private val rightLayout = ConstraintLayout(context).apply {
        layoutParams =
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
    }
    private var height = 0
    private var extraWidth = 0
    fun inflateLeft(layout: Int) {
        LayoutInflater.from(context).inflate(layout, leftLayout)
    }

    fun inflateRight(layout: Int) {
        LayoutInflater.from(context).inflate(layout, rightLayout)
    }

    /**
     * Both panels are added before anything can be inflated into them, so left is child 0 and
     * right is child 1.
     */
    init {
        addView(leftLayout)
        addView(rightLayout)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The given bounds are ignored and only the fields set by onMeasure are used; before the
        // first measure both fields are 0, so both panels get zero size.
        leftLayout.layout(0, 0, height, height)
        rightLayout.layout(height, 0, height + extraWidth, height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        val hSize = MeasureSpec.getSize(heightMeasureSpec)
        // AT_MOST caps defaultHeight at the parent's limit, EXACTLY takes hSize as it is, and
        // UNSPECIFIED uses defaultHeight.
        val h1 = if (hMode == MeasureSpec.AT_MOST || hMode == MeasureSpec.EXACTLY) {
            if (hMode == MeasureSpec.AT_MOST) minOf(hSize, defaultHeight) else hSize
        } else {
            defaultHeight
        }
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val wSize = MeasureSpec.getSize(widthMeasureSpec)
        height = h1
        val w =
            if (wMode == MeasureSpec.EXACTLY || wMode == MeasureSpec.AT_MOST) {
                // A width no larger than the height leaves no room for the right panel, so
                // extraWidth falls back to defaultWidth minus height. For example, EXACTLY 500
                // wide by 100 tall gives extraWidth 400 and a 500 by 100 view.
                if (wSize <= h1) {
                    defaultWidth - height
                } else {
                    wSize - h1
                }
            } else {
                defaultWidth - height
            }
        extraWidth = w
        setMeasuredDimension(h1 + w, h1)
        leftLayout.measure(
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        rightLayout.measure(
            MeasureSpec.makeMeasureSpec(extraWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
