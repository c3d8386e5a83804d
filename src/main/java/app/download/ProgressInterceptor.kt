/*
 * OkHttp interceptor that wraps each response body in ProgressResponseBody, so every read from it
 * reports progress to the listener.
 */
package app.download

import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(var listener: ProgressListener?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Asking for an uncompressed body keeps the counted bytes in line with the reported
        // content length.
        val originalResponse = chain.proceed(chain.request().newBuilder()
            .addHeader("Accept-Encoding", "identity").build())
        return originalResponse.body?.let { body ->
            originalResponse.newBuilder()
                .body(ProgressResponseBody(body, listener))
                .build()
        } ?: originalResponse
    }
}
