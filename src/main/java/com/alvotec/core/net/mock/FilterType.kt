/*
 * Kinds of request part a mock filter refers to: URL fragment, header or parameter.
 */
package com.alvotec.core.net.mock

enum class FilterType {
    /**
     * url中的一部分
     */
    URL,

    /**
     * Header中的内容
     */
    HEADER,

    /**
     * 请求参数
     */
    PARAMETER
}
