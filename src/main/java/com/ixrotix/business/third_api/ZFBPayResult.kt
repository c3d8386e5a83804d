package com.ixrotix.business.third_api

import java.io.Serializable

/**
 * Alipay's payV2 answer, read from its map: resultStatus ("9000" paid, "4000" failed, others
 * e.g. "6001" left by the user), result and memo. Sent in the pay broadcast, hence Serializable.
 */
class ZFBPayResult(rawResult: Map<String, String>?) : Serializable {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    override fun toString(): String {
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}
