/*
 * A container that inflates one layout and adds it as its only child. FOCUS_AFTER_DESCENDANTS lets
 * the children take focus first.
 */
package com.ixrotix.business.widget.living

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.drawable2.LayoutResources

class LivingMultiplesAndDefinitionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        // Inflating with this as root but not attached gives the child ConstraintLayout params,
        // which addView then uses.
        val view = LayoutInflater.from(context).inflate(
            LayoutResources.living_multiple_and_definition_view, this, false
        )
        addView(view)
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
    }
}
