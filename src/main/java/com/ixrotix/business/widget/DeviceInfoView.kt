/*
 * Inflates a device row (icon, name, info text) and fills it from XML attributes declared under
 * the DeviceInfoView styleable. An attribute that is left out keeps whatever the inflated layout
 * already shows.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvabex.huileya.R.id as IdRes
import app.drawable2.LayoutResources
import com.selvabex.huileya.R.styleable as StyleableRes

class DeviceInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    val ivIcon: ImageView;
    val tvDeviceName: TextView;
    val tvInfo: TextView;

    init {
        LayoutInflater.from(context).inflate(LayoutResources.v_device_info, this)
        ivIcon = findViewById(IdRes.iv_icon)
        tvDeviceName = findViewById(IdRes.tv_device_name)
        tvInfo = findViewById(IdRes.tv_info)
        // When the view is built in code, attrs is null, so every lookup below returns null and
        // the layout defaults stay.
        val arr = context.obtainStyledAttributes(attrs, StyleableRes.DeviceInfoView)
        // The ?.let writes a value only when the attribute is present, so it never overwrites the
        // default with null.
        arr.getDrawable(StyleableRes.DeviceInfoView_div_icon)?.let {
            ivIcon.setImageDrawable(it)
        }
        arr.getString(StyleableRes.DeviceInfoView_div_name)?.let {
            tvDeviceName.text= it
        }
        arr.getString(StyleableRes.DeviceInfoView_div_info)?.let {
            tvInfo.text= it
        }
        // The TypedArray is recycled only after all three reads, because it can't be used once it
        // is recycled.
        arr.recycle()
    }
}
