/*
 * Splits a request's message into consecutive slices of at most 3900 characters and passes each
 * one to logChunk, with its level and a tag that defaults to "Null Tag".
 */
package app.log

import android.util.Log

/**
 * 分段打印器：
 * - 将 message 按每段最多 3900 字符切分后逐段输出
 */
class ChunkedLogPrinter : (LogRequest) -> Unit {
    override fun invoke(request: LogRequest) {
        printChunks(request)
    }

    /** 分段打印的核心逻辑，按照最大长度切分 message */
    fun printChunks(request: LogRequest) {
        // A null or empty message yields no slices.
        val msg = request.message ?: return
        val maxLength = 3900
        var offset = 0
        val length = msg.length

        while (offset < length) {
            val end = minOf(offset + maxLength, length)
            val chunk = msg.substring(offset, end)
            logChunk(request.level, request.tag ?: "Null Tag", chunk)
            // For example, 9000 characters give the slices 0–3900, 3900–7800 and 7800–9000, and
            // minOf shortens the last one.
            offset += maxLength
        }
    }

    /** 按级别输出单段文本（各分支目前均不输出） */
    fun logChunk(level: Int?, tag: String, chunk: String) {
        when (level) {
            Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR -> {
            }

            else -> {
            }
        }
    }
}
