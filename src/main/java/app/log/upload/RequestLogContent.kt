/*
 * Renders a request's URL, headers, trace id and parameters as quoted key-value lines joined by a
 * newline and a tab, with null fields shown as empty strings.
 */
package app.log.upload

/**
 * 请求日志节点：记录请求 URL、Header 与参数，并生成 JSON 串。
 */
class RequestLogContent(
    private val url: String?,
    private val headers: Map<String, String>?,
    private val traceId: String?,
    private val params: String?
) : LogContent {

    override fun toLogString(): String =
        "\"start request_uri\":\"${url ?: ""}\"\n\t" +
                "\"header\":\"${formatHeaders(headers)}\"\n\t" +
                "\"trace_id\":\"${traceId ?: ""}\"\n\t" +
                "\"params\":\"${params ?: ""}\""

    /**
     * 格式化headers字符串，headers格式大致如下：
     * {[Host,api.example][Connection,Keep-Alive][User-Agent,okhttp]}
     */
    fun formatHeaders(headers: Map<String, String?>?): String {
        // A null or empty map gives an empty string. Otherwise each entry becomes [key,value], so
        // {Host=a, Accept=b} gives "{[Host,a][Accept,b]}", and a null value appears as null.
        if (headers.isNullOrEmpty()) return ""
        return buildString {
            append('{')
            for ((key, value) in headers) {
                append('[')
                    .append(key)
                    .append(',')
                    .append(value)
                    .append(']')
            }
            append('}')
        }
    }
}
