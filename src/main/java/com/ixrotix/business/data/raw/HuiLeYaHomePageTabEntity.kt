/*
 * Pairs a top tab's display name with a tag, both required and non-null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 首页顶部的tab
 */
data class HuiLeYaHomePageTabEntity(
    val tabName :String,
    val tag:String,
) : Serializable {
    companion object {
        const val serialVersionUID: Long = -0x23eL
    }
}
