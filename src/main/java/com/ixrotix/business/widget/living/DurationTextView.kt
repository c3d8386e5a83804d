package com.ixrotix.business.widget.living

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * The played-time label of the player's bottom bar (exoPosition); VideoControlView writes the
 * formatted position into it.
 */
class DurationTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr)
