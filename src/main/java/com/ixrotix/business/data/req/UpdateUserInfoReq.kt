/*
 * Profile update request where only gender is non-null, yet every field must be passed because
 * none has a default.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class UpdateUserInfoReq(
    val avatar: String?,
    val nickname: String?,
    val signature: String?,
    val gender: Int,
    val birthday: String?,
    val province: Int?,
    val city: Int?,
    val school: String?,
    val edu_background: Int?
):BaseRequest()
