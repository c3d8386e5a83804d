/*
 * Pairs a NetStatus with an optional payload, message, HTTP code and code.
 */
package com.alvotec.core.base.interf

class NetStatusWrapper<T>(
    val netStatus: NetStatus,
    var data: T? = null,
    var msg: String? = null,
    var httpCode: Int? = null,
    var code: String? = null
)
