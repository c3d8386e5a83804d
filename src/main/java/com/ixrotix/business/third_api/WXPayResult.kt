package com.ixrotix.business.third_api

import java.io.Serializable

/**
 * WeChat Pay's answer (BaseResp.errCode: 0 paid, -1 failed, -2 left by the user) and a message,
 * sent in the pay broadcast "wx_pay_res", hence Serializable.
 */
class WXPayResult(val errCode: Int, val msg: String) : Serializable {
    override fun toString(): String {
        return "errCode={$errCode};msg={$msg}"
    }
}
