/*
 * Binds a phone: phone, code, openid and type are required, image fields optional, source defaults
 * to "app".
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class BindPhoneReq(
    val phone: String,
    val code: String,
    val openid: String,
    val type: String,
    val image_id: String? = null,
    val image_code: String? = null,
    val source: String = "app"
) : BaseRequest()
