/*
 * Inflates a refund breakdown layout and exposes its four amount labels as public fields for
 * callers to set. It keeps no state and does no formatting of its own.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvabex.huileya.R

class RefundDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyle
) {
    val tvMaterialDeductAmount: TextView
    val tvCourseDeductAmount: TextView
    val tvInterestsDeductAmount: TextView
    val tvOthersAmount: TextView

    init {
        // Inflation must come before the lookups, since the ids exist only in the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.v_refund_detail, this)
        tvMaterialDeductAmount = findViewById(R.id.tv_material_deduct_amount)
        tvCourseDeductAmount = findViewById(R.id.tv_course_deduct_amount)
        tvInterestsDeductAmount = findViewById(R.id.tv_interests_deduct_amount)
        tvOthersAmount = findViewById(R.id.tv_others_amount)
    }
}
