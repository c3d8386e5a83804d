/*
 * Reuses SuccessLogContent's fields but renders them under error keys, with result shown as
 * errorMsg and nulls shown as empty strings.
 */
package app.log.upload

/**
 * 错误响应日志节点，沿用 SuccessLogContent 的字段并输出错误信息。
 */
class ErrorLogContent(
    url: String?,
    traceId: String?,
    result: String?
) : SuccessLogContent(url, traceId, result) {

    override fun toLogString(): String =
        "\"end error1 request_uri\":\"${url ?: ""}\"\n\t" +
                "\"trace_id\":\"${traceId ?: ""}\"\n\t" +
                "\"errorMsg\":\"${result ?: ""}\""
}
