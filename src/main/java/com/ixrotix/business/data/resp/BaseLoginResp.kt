/*
 * Adds login-specific result checks to the shared response type. Each check compares the inherited
 * code with a fixed server code, and the bind-phone check also accepts a matching message.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse

/**
 * Business 模块封装的登录响应
 * - 包装共用的错误码判断
 */
open class BaseLoginResp<T> : BaseResponse<T>() {

    companion object {
        /** 未绑定手机号 */
        const val NOT_BIND_PHONE_NUM = "00600011003"

        /** 密码错误次数过多，需要图形验证码 */
        const val PWD_OR_CODE_ERROR_3TIMES = "00600011001"

        /** 验证码发送次数过多 */
        const val SEND_CODE_OUT_TIMES = "00600014008"

        /** 参数错误 */
        const val ERROR_PARAMS = "00600014003"
    }

    /**
     * True when either the code or the exact message text matches, so either signal alone is
     * enough.
     */
    fun isNeedBindPhone(): Boolean =
        code == NOT_BIND_PHONE_NUM || message == "请绑定手机"

    /**
     * True only on the exact code for too many failed attempts.
     */
    fun isNeedGraphCode(): Boolean =
        code == PWD_OR_CODE_ERROR_3TIMES

    fun isSendMoreThanTimes(): Boolean =
        code == SEND_CODE_OUT_TIMES
}
