/*
 * Response body that passes length and type through from the wrapped body. It counts bytes as they
 * are read from the wrapped source and reports each read to the listener.
 */
package app.download

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(
    private val responseBody: ResponseBody,
    private val listener: ProgressListener?
) : ResponseBody() {

    private var bufferedSource: BufferedSource ?= null

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        // The wrapped source is built once and reused, so every caller shares one stream and one
        // running total.
        if (bufferedSource != null) return bufferedSource!!
        bufferedSource = responseBody.source().wrapSource().buffer()
        return bufferedSource!!
    }

    private fun okio.Source.wrapSource(): okio.Source {
        return object : okio.ForwardingSource(this) {
            private var totalBytesRead = 0L
            /**
             * Every read reports, including the final one that returns -1, which repeats the last
             * total with done set. For reads of 8192 and 100 bytes, the calls are (8192, len,
             * false), then (8292, len, false), then (8292, len, true).
             */
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                val completed = bytesRead == -1L
                if (!completed) {
                    totalBytesRead += bytesRead
                }
                listener?.onProgress(totalBytesRead, responseBody.contentLength(), completed)
                return bytesRead
            }
        }
    }
}
