/*
 * Binds each device entry into a row of item_device_manage, showing its name and a status label
 * whose text and styling depend on whether the entry's device_id equals
 * ClientHeaderHelper.appDeviceUuid. Each row's background is chosen from its position in the
 * adapter data, so the rows together form one rounded card. Taps go to the optional callback only
 * for entries whose id differs from that value.
 */
package com.ixrotix.course.view.personal.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvabex.huileya.R
import com.ixrotix.business.data.raw.DeviceManageEntity
import com.ixrotix.course.helper.ClientHeaderHelper
import app.ui.util.dpToPx

class DeviceManageAdapter(
    list: MutableList<DeviceManageEntity>,
    private val onItemClick: ((DeviceManageEntity) -> Unit)?
) : BaseQuickAdapter<DeviceManageEntity, BaseViewHolder>(
    R.layout.item_device_manage, list
) {

    override fun convert(holder: BaseViewHolder, item: DeviceManageEntity) {
        holder.setText(R.id.deviceName, item.device_name)
        // Both branches set the text, the point visibility, the colour, the padding and the
        // background, because holders are recycled and a reused row would otherwise keep the other
        // branch's styling.
        if (item.device_id == ClientHeaderHelper.appDeviceUuid) {
            holder.setText(R.id.status, "本机")
                .setVisible(R.id.point, true)
                .setTextColorRes(R.id.status, R.color.color_666666)
                .getView<TextView>(R.id.status).apply {
                    setPadding(0, 0, 0, 0)
                    background = null
                }
        } else {
            holder.setText(R.id.status, "下线")
                .setVisible(R.id.point, false)
                .setTextColorRes(R.id.status, R.color.color_FF3B2F)
                .getView<TextView>(R.id.status).apply {
                    setPadding(8.dpToPx(), 4.dpToPx(), 8.dpToPx(), 4.dpToPx())
                    setBackgroundResource(R.drawable.border_corner_10_color_ff3b2f)
                }
        }
        holder.itemView.apply {
            val count = data.size
            // indexOf matches by equals, so duplicate equal entries all get the first one's
            // position. For example, with count 3, index 0 gets top corners, index 2 gets bottom
            // corners and index 1 gets plain white. A single item gets all corners.
            val index = data.indexOf(item)
            setBackgroundResource(
                when {
                    count == 1 -> {
                        R.drawable.corner_8_white_bg
                    }

                    index == 0 -> {
                        R.drawable.top_corner_8_white_bg
                    }

                    index == count - 1 -> {
                        R.drawable.bottom_corner_8_white_bg
                    }

                    else -> {
                        R.color.white
                    }
                }
            )
            setOnClickListener {
                // The id is checked again at tap time. Each bind replaces the listener left over
                // from a recycled row.
                if (item.device_id != ClientHeaderHelper.appDeviceUuid)
                    onItemClick?.invoke(item)
            }
        }
    }
}
