/*
 * Serializable base for request bodies, with no fields of its own.
 */
package com.alvotec.core.base

import java.io.Serializable

/**
 * 请求基类
 */
open class BaseRequest : Serializable {

    companion object {
        const val serialVersionUID = -98L
    }

}
