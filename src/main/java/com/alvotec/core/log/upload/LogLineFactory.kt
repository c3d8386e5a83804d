/*
 * Turns OkHttp requests and responses into LogContent records for upload, with parseRequest and
 * parseResponse passing straight to formatRequest and formatResponse. A response body is read only
 * when fullLog is set or the request carries a non-empty LOG-BODY header; otherwise just the code
 * and message are logged. The body is buffered in full and read from copies, and gzip content is
 * decompressed first. isSuccessful picks SuccessLogContent or ErrorLogContent. For a request, GET
 * logs the query, POST logs the body and other methods log a fixed note.
 */
package com.alvotec.core.log.upload

import app.log.upload.ErrorLogContent
import app.log.upload.LogContent
import app.log.upload.RequestLogContent
import app.log.upload.SuccessLogContent
import app.log.upload.description
import java.nio.charset.Charset
import java.util.Locale
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

internal object LogLineFactory {
    val factory get() = this
    val utf8Charset by lazy { Charset.forName("UTF-8") }

    fun parseResponse(response: Response, fullLog: Boolean = false): LogContent
            = formatResponse(response, fullLog)
    fun parseRequest(request: Request): LogContent = formatRequest(request)

    /**
     * Tries the key as given, then its lowercase form, and returns "" when the map is null or
     * empty or neither key is found; for example "JJG-TRACEID" falls back to "jjg-traceid".
     */
    fun Map<String, String>?.findHeaderIgnoreCase(key: String): String {
        if (this == null || isEmpty()) return ""
        get(key)?.let { return it }
        val lowercaseKey = key.lowercase(Locale.getDefault())
        return get(lowercaseKey).orEmpty()
    }

    /**
     * Same two-step lookup as above, on the request's headers, giving "" for a null request or a
     * missing header.
     */
    fun Request?.getRequestHeader(key: String): String {
        if (this == null) return ""
        header(key)?.let { return it }
        val lowercaseKey = key.lowercase(Locale.getDefault())
        return header(lowercaseKey).orEmpty()
    }

    fun formatResponse(response: Response, fullLog: Boolean): LogContent {
        val request = response.request
        val httpUrl = request.url
        val urlString = httpUrl.toString()
        val traceId = request.getRequestHeader("JJG-TRACEID")
        val logBody = request.getRequestHeader("LOG-BODY")
        // 无 logBody 和 fullLog 则不解析 body
        if (!fullLog && logBody.isEmpty()) {
            return if (response.isSuccessful) {
                SuccessLogContent(
                    url = urlString,
                    traceId = traceId,
                    result = "code:${response.code}, msg:${response.message}",
                )
            } else {
                ErrorLogContent(
                    url = urlString,
                    traceId = traceId,
                    result = "code:${response.code}, msg:${response.message}",
                )
            }
        }

        val bodySource = response.body?.source()
        // waring: try source.request(Long.MAX_VALUE) and source.buffer
        val finalBody = bodySource?.let { source ->
            source.request(Long.MAX_VALUE)  // 显式请求无限量数据，buffer 获取所有可用的 body 数据
            val originalBuffer = source.buffer

            val buffer = if ("gzip".equals(response.header("Content-Encoding"), ignoreCase = true)) {
                var gzipSource: GzipSource? = null
                try {
                    // Decompressing a clone leaves the shared buffer intact, and the finally block
                    // closes the gzip source whether or not decompression throws.
                    gzipSource = GzipSource(originalBuffer.clone())
                    // 尝试解压
                    Buffer().also { it.writeAll(gzipSource) }
                } finally {
                    gzipSource?.close()
                }
            } else {
                originalBuffer
            }

            // if body encode null, use utf8Charset as default
            val charset = response.body?.contentType()?.charset(utf8Charset) ?: utf8Charset
            try {
                // In the non-gzip branch, buffer is the source's own buffer, so reading it
                // directly would drain the body; the clone prevents that.
                buffer.clone().readString(charset)
            } catch (e: Exception) {
                "responseBody can not read cause:${e.description}"
            }
        } ?: "empty body"

        return if (response.isSuccessful) {
            SuccessLogContent(
                url = urlString,
                traceId = traceId,
                result = "code:${response.code}, msg:${response.message}, body:$finalBody",
            )
        } else {
            ErrorLogContent(
                url = urlString,
                traceId = traceId,
                result = "code:${response.code}, msg:${response.message}, body:$finalBody",
            )
        }
    }

    fun formatRequest(request: Request): LogContent {
        val url = request.url
        val urlString = url.toString()
        // toMultimap gives lowercase header names, and joinToString merges repeated values, so two
        // Accept headers "a" and "b" become "a, b".
        val headers = request.headers.toMultimap().mapValues { it.value.joinToString() }
        val requestMethod = request.method
        val msgContent = when (requestMethod) {
            "GET" -> {
                // Logs the decoded query without the "?", or "" when the URL has none.
                url.query.orEmpty()
            }
            "POST" -> {
                request.body?.let { requestBody ->
                    Buffer().let { buffer ->
                        requestBody.writeTo(buffer)
                        val charset = requestBody.contentType()?.charset(utf8Charset) ?: utf8Charset
                        try {
                            buffer.readString(charset)
                        } catch (e: Exception) {
                            "POST body can not read cause:${e.description}"
                        }
                    }
                } ?: "POST has not body"
            }
            else -> "method not GET or POST"
        }
        return RequestLogContent(
            url = urlString,
            headers =  headers,
            traceId = headers.findHeaderIgnoreCase("JJG-TRACEID"),
            params = msgContent,
        )
    }
}
