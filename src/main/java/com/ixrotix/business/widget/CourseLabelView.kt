/*
 * Builds a two-sided label row by inflating v_course_label into this ConstraintLayout, then
 * styling its left icon, left text, right icon, right text and divider from CourseLabelView XML
 * attributes. All of it happens once in init. Each attribute overrides the inflated layout only
 * when it is present. The typed array is then recycled, and the gone-margins are derived from the
 * final icon margins. The child views stay public so callers can change text or images after
 * construction.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixrotix.business.R

class CourseLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Child references for callers; init assigns them right after inflation, so they are usable as
     * soon as the constructor returns.
     */
    val ivLeft: ImageView
    val tvLeft: TextView
    val ivRight: ImageView
    val tvRight: TextView
    val vDivider: View

    init {
        // Inflating with this as root attaches the layout's children directly to this view, which
        // the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.v_course_label, this)
        ivLeft = findViewById(R.id.iv_left_icon)
        tvLeft = findViewById(R.id.tv_left_label)
        ivRight = findViewById(R.id.iv_right_icon)
        tvRight = findViewById(R.id.tv_right_label)
        vDivider = findViewById(R.id.v_divider)

        // Every attribute read below has to happen before recycle() at the end, since a recycled
        // TypedArray must not be read again.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CourseLabelView)

        // left icon
        val leftIconLeftMargin =
            ta.getDimensionPixelSize(R.styleable.CourseLabelView_clv_li_left_margin, -1)
        // -1 is the "not set" marker for all dimensions here, so the inflated layout's margin
        // stays unless the attribute is given. The icon's left margin is also copied to the
        // divider so the divider starts in line with the icon.
        if (leftIconLeftMargin != -1) {
            (ivLeft.layoutParams as? LayoutParams)?.leftMargin = leftIconLeftMargin
            (vDivider.layoutParams as? LayoutParams)?.leftMargin = leftIconLeftMargin
        }

        // Size overrides change the existing layout params in place, which is enough during
        // construction because the view has not been laid out yet.
        val leftIconWidth = ta.getDimensionPixelSize(R.styleable.CourseLabelView_clv_li_width, -1)
        if (leftIconWidth != -1) {
            ivLeft.layoutParams?.width = leftIconWidth
        }

        val leftIconHeight = ta.getDimensionPixelSize(R.styleable.CourseLabelView_clv_li_height, -1)
        if (leftIconHeight != -1) {
            ivLeft.layoutParams?.height = leftIconHeight
        }

        val leftIconRes = ta.getResourceId(R.styleable.CourseLabelView_clv_li_icon_res, -1)
        if (leftIconRes != -1) {
            ivLeft.setImageResource(leftIconRes)
        }

        // Visibility defaults to shown. False maps to GONE rather than INVISIBLE, so the icon
        // gives up its space and the gone-margin set at the end takes effect.
        val leftIconVisibility = ta.getBoolean(R.styleable.CourseLabelView_clv_li_visibility, true)
        ivLeft.visibility = if (leftIconVisibility) View.VISIBLE else View.GONE

        // right icon
        val rightIconRightMargin =
            ta.getDimensionPixelSize(R.styleable.CourseLabelView_clv_ri_right_margin, -1)
        // Same override rule on the right side: the right icon's right margin is mirrored onto the
        // divider's right end.
        if (rightIconRightMargin != -1) {
            (ivRight.layoutParams as? LayoutParams)?.rightMargin = rightIconRightMargin
            (vDivider.layoutParams as? LayoutParams)?.rightMargin = rightIconRightMargin
        }

        val rightIconWidth =
            ta.getDimensionPixelSize(R.styleable.CourseLabelView_clv_ri_width, -1)
        if (rightIconWidth != -1) {
            ivRight.layoutParams?.width = rightIconWidth
        }

        val rightIconHeight =
            ta.getDimensionPixelSize(R.styleable.CourseLabelView_clv_ri_height, -1)
        if (rightIconHeight != -1) {
            ivRight.layoutParams?.height = rightIconHeight
        }

        val rightIconRes = ta.getResourceId(R.styleable.CourseLabelView_clv_ri_icon_res, -1)
        if (rightIconRes != -1) {
            ivRight.setImageResource(rightIconRes)
        }

        val rightIconVisibility =
            ta.getBoolean(R.styleable.CourseLabelView_clv_ri_visibility, true)
        ivRight.visibility = if (rightIconVisibility) View.VISIBLE else View.GONE

        // left label
        val leftLabelTextSize = ta.getDimension(R.styleable.CourseLabelView_clv_lt_text_size, -1f)
        if (leftLabelTextSize != -1f) {
            tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftLabelTextSize)
        }

        // -1 is also the ARGB value for opaque white, so presence is checked with hasValue instead
        // of comparing against the default.
        val leftLabelTextColor =
            ta.getColor(R.styleable.CourseLabelView_clv_lt_text_color, -1)
        if (ta.hasValue(R.styleable.CourseLabelView_clv_lt_text_color)) {
            tvLeft.setTextColor(leftLabelTextColor)
        }

        val leftLabelLeftMargin =
            ta.getDimensionPixelSize(R.styleable.CourseLabelView_clv_lt_left_margin, -1)
        if (leftLabelLeftMargin != -1) {
            (tvLeft.layoutParams as? LayoutParams)?.leftMargin = leftLabelLeftMargin
        }

        // An absent text attribute yields null and leaves the layout's text untouched.
        val leftLabelTextStr = ta.getString(R.styleable.CourseLabelView_clv_lt_text)
        leftLabelTextStr?.run {
            tvLeft.text = this
        }

        // Unlike the other attributes, the typeface is always reset: without the bold flag the
        // label gets Typeface.DEFAULT, whatever the layout set.
        val leftLabelIsBold =
            ta.getBoolean(R.styleable.CourseLabelView_clv_lt_text_bold, false)
        tvLeft.typeface = if (leftLabelIsBold) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }

        val leftLabelVisibility =
            ta.getBoolean(R.styleable.CourseLabelView_clv_lt_visibility, true)
        tvLeft.visibility = if (leftLabelVisibility) View.VISIBLE else View.GONE

        // right label
        val rightLabelTextSize =
            ta.getDimension(R.styleable.CourseLabelView_clv_rt_text_size, -1f)
        if (rightLabelTextSize != -1f) {
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightLabelTextSize)
        }

        val rightLabelTextColor =
            ta.getColor(R.styleable.CourseLabelView_clv_rt_text_color, -1)
        if (ta.hasValue(R.styleable.CourseLabelView_clv_rt_text_color)) {
            tvRight.setTextColor(rightLabelTextColor)
        }

        val rightLabelRightMargin =
            ta.getDimensionPixelSize(R.styleable.CourseLabelView_clv_rt_right_margin, -1)
        if (rightLabelRightMargin != -1) {
            (tvRight.layoutParams as? LayoutParams)?.rightMargin = rightLabelRightMargin
        }

        // With the underline flag, the whole right text is wrapped in a SpannableString carrying
        // one UnderlineSpan from 0 to its length; otherwise the plain string is assigned. The flag
        // has no effect when there is no right text.
        val rightLabelTextStr = ta.getString(R.styleable.CourseLabelView_clv_rt_text)
        rightLabelTextStr?.run {
            tvRight.text = rightLabelTextStr.run {
                if (ta.getBoolean(R.styleable.CourseLabelView_clv_rt_text_use_under_line, false)) {
                    SpannableString(this).also {
                        it.setSpan(
                            UnderlineSpan(),
                            0,
                            it.length,
                            0
                        )
                    }
                } else {
                    this
                }
            }
        }

        val rightLabelIsBold =
            ta.getBoolean(R.styleable.CourseLabelView_clv_rt_text_bold, false)
        tvRight.typeface = if (rightLabelIsBold) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }

        val rightLabelVisibility =
            ta.getBoolean(R.styleable.CourseLabelView_clv_rt_visibility, true)
        tvRight.visibility = if (rightLabelVisibility) View.VISIBLE else View.GONE

        // show divider
        val showDivider = ta.getBoolean(R.styleable.CourseLabelView_clv_show_divider, true)
        vDivider.visibility = if (showDivider) View.VISIBLE else View.GONE

        // The gone-margins are set after every override so they pick up the final icon margins.
        // ConstraintLayout uses goneLeftMargin and goneRightMargin when a view's constraint target
        // is GONE. So with clv_li_left_margin of 16 px and clv_li_visibility false, the left label
        // still keeps 16 px on its left. If the params are not ConstraintLayout params, the margin
        // falls back to 0.
        ta.recycle()

        (tvLeft.layoutParams as? LayoutParams)?.goneLeftMargin =
            (ivLeft.layoutParams as? LayoutParams)?.leftMargin ?: 0

        (tvRight.layoutParams as? LayoutParams)?.goneRightMargin =
            (ivRight.layoutParams as? LayoutParams)?.rightMargin ?: 0
    }
}
