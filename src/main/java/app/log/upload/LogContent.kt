package app.log.upload

/**
 * 通用日志内容契约：以 JSON 字符串形式描述请求/响应的独立日志节点。
 */
interface LogContent {
    /**
     * Returns quoted key/value fragments, not a complete JSON object.
     */
    fun toLogString(): String
}
