/*
 * Renders a successful response's URL, trace id and result as quoted lines, with nulls shown as
 * empty strings; the class is open so ErrorLogContent can reuse its fields.
 */
package app.log.upload

/**
 * 成功响应日志节点，包含请求 URL、traceId 与返回内容。
 */
open class SuccessLogContent(
    val url: String?,
    val traceId: String?,
    val result: String?
) : LogContent {

    override fun toLogString(): String =
        "\"end success request_uri\":\"${url ?: ""}\"\n\t" +
                "\"trace_id\":\"${traceId ?: ""}\"\n\t" +
                "\"ret\":\"${result ?: ""}\""
}
