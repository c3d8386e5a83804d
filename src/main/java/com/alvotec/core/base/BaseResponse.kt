/*
 * Wraps a server reply with a string status code, message texts and a typed payload; success means
 * code equals "200", and message() prefers tipmsg when it is not empty.
 */
package com.alvotec.core.base

import java.io.Serializable

open class BaseResponse<T>(
    var code: String? = null,
    var trace_id: String? = null,
    var message: String? = null,
    var tipmsg: String? = null,
    var data: T? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -1322299293L
    }

    fun isSuccess(): Boolean {
        return code == "200"
    }

    /**
     * A null argument leaves any existing data in place; returns this so calls can be chained.
     */
    fun makeSuccess(data: T? = null): BaseResponse<T> {
        data?.let { this.data = data }
        code = "200"
        message = "success"
        return this
    }

    fun message():String?{
        return if (tipmsg.isNullOrEmpty()){
            message
        }else{
            tipmsg
        }
    }

}
