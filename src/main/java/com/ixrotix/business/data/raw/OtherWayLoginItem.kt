/*
 * Describes one external login binding, identified by its type string; icon, display text and
 * bound state are all computed from the stored fields.
 */
package com.ixrotix.business.data.raw

import app.context.AppHolder as Foundation
import com.selvabex.huileya.R
import java.io.Serializable

data class OtherWayLoginItem(var id: Int? = null,
                             var nick_name: String? = Foundation.getAppContext().getString(R.string.not_bind),
                             var avatar: String? = null,
                             var type: String? = null): Serializable {
    companion object {
        const val QQ = "qq"
        const val WE_CHAT = "wechat"
        const val IOS = "ios"
        private const val serialVersionUID = -0xe653fL
    }

    /**
     * The ios type and any unknown type get 0, meaning no drawable.
     */
    val icon: Int get() = when (type) {
            QQ -> R.drawable.ic_safe_qq
            WE_CHAT -> R.drawable.ic_safe_wx
            else -> 0
        }

    val typeText: String
        get() = when (type) {
            QQ -> Foundation.getAppContext().getString(R.string.qq)
            WE_CHAT -> Foundation.getAppContext().getString(R.string.we_chat)
            // This is a fixed literal rather than a string resource.
            IOS -> "iOS"
            else -> ""
        }

    /**
     * The item is unbound while nick_name still equals the default placeholder text.
     */
    val isUnbind: Boolean
        get() = nick_name == Foundation.getAppContext().getString(R.string.not_bind)
}
