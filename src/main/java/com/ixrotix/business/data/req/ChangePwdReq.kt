/*
 * Holds the new and old passwords, with type defaulting to update_pwd.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class ChangePwdReq(
    val new_password: String,
    val old_password: String,
    val type: String = "update_pwd",
):BaseRequest()
