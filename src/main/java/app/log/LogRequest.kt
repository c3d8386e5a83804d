package app.log

/**
 * 日志请求模型，在 LogPipeline 各阶段之间流转：
 * - message：最终输出内容，可能随处理器链不断被增强
 * - level：日志等级（Log 类常量）
 * - tag：日志标签，为空时由 ClassNameInjector 注入
 * - group：可选的分组标记
 */
data class LogRequest(
    val tag: String?,
    val message: String?,
    val level: Int?,
    val group: String?,
) {
    /**
     * Same field order as the generated form, but message is printed under the key msg.
     */
    override fun toString(): String =
        "LogRequest(tag=$tag, msg=$message, level=$level, group=$group)"
}
