/*
 * Parses a raw JSON body with Gson into the fragment's responseType. Only successful responses are
 * passed on, after normalizeResponse runs on them. A failed status throws BizFailedException with
 * the server message, and a null parse throws NullDataException.
 */
package com.alvotec.core.easy.fragment

import com.google.gson.Gson
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.extension.BizFailedException
import com.alvotec.core.extension.NullDataException

internal class ResponseParser(private val fragment: EasyListFragment) : (String) -> BaseResponse<*> {
    override fun invoke(jsonStr: String): BaseResponse<*> {
        val baseResponse = Gson().fromJson<BaseResponse<Any>>(jsonStr, fragment.responseType)
        if (baseResponse != null && baseResponse.isSuccess()) {
            fragment.normalizeResponse(baseResponse)
            return baseResponse
        }
        if (baseResponse != null) {
            throw BizFailedException(baseResponse.message() ?: "no message")
        }
        throw NullDataException()
    }
}
