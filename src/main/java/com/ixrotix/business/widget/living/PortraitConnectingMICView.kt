/*
 * Inflates a connecting-mic layout into this ConstraintLayout and exposes its child views as
 * public read-only references, so callers update two header/volume image pairs, the status and
 * time texts, and the close-mic and disconnect controls directly. The view holds no state or
 * behaviour of its own, and each reference is resolved once in init.
 */
package com.ixrotix.business.widget.living

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrotix.business.R

class PortraitConnectingMICView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    ConstraintLayout(context, attr) {
    val ivHeader1: ImageView
    val ivVolume1: ImageView
    val ivHeader2: ImageView
    val ivVolume2: ImageView

    val connectStatus: TextView
    val connectTime: TextView

    val clCloseMic: ConstraintLayout
    val icCloseMic: ImageView
    val tvCloseMic: TextView

    val clDisConnectMic: ConstraintLayout
    val tvDisConnectMic: TextView

    init {
        // The layout is inflated without attaching and then added as the single child, and every
        // findViewById below must run after this addView or it would not find the ids.
        addView(
            LayoutInflater.from(context)
                .inflate(R.layout.connecting_mic_view2, this, false)
        )

        ivHeader1 = findViewById(R.id.ivHeader1)
        ivVolume1 = findViewById(R.id.ivVolume1)

        ivHeader2 = findViewById(R.id.ivHeader2)
        ivVolume2 = findViewById(R.id.ivVolume2)

        connectStatus = findViewById(R.id.connectStatus)
        connectTime = findViewById(R.id.connectTime)

        clCloseMic = findViewById(R.id.clCloseMic)
        icCloseMic = findViewById(R.id.icCloseMic)
        tvCloseMic = findViewById(R.id.tvCloseMic)

        clDisConnectMic = findViewById(R.id.clDisConnectMic)
        tvDisConnectMic = findViewById(R.id.tvDisConnectMic)

    }
}
