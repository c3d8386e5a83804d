/*
 * Pairs an icon resource id with a display name for one share option.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 分享项
 */
class ShareItem(val iconResId: Int, val name: String) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -5434527L
    }
}
