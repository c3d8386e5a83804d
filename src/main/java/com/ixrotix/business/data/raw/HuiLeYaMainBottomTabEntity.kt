/*
 * Describes one bottom tab: its label, the icon ids for its selected and unselected states, and a
 * tag.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 首页底部的tab
 */
data class HuiLeYaMainBottomTabEntity(
    val tabName: String,// tab名称
    val selectIcon: Int,// 选中时的icon
    val unSelectIcon: Int,// 未选中时的icon
    val tag: String // 标记
) : Serializable {
    companion object {
        const val serialVersionUID: Long = -0x4aL
    }
}
