/*
 * Intercepts OkHttp calls and records a request line before proceeding and a response line
 * afterwards, both through LogCreator, unless the URL contains any registered ignored substring. A
 * failed call records an error entry instead of a response line and is then rethrown.
 */
package app.log.upload

import com.alvotec.core.log.upload.LogCreator
import com.alvotec.core.log.upload.LogLineFactory
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * OkHttp 拦截器：对未被忽略的请求，在开始/结束时生成日志并交给 LogCreator。
 */
class LogUploadInterceptor : Interceptor {
    private val ignoredUrls = mutableListOf<String>()

    /**
     * 添加忽略的URL
     */
    fun addIgnoredUrl(url: String) {
        // Locking the list guards it against concurrent intercept calls that read it, and a
        // repeated URL is stored only once.
        synchronized(ignoredUrls) {
            if (!ignoredUrls.contains(url)) {
                ignoredUrls.add(url)
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val shouldMonitor = synchronized(ignoredUrls) {
            val url = chain.request().url.toString()
            // Matching is by substring, so an entry "/log" also skips any URL that contains
            // "/log/upload".
            ignoredUrls.none { ignoredUrl -> url.contains(ignoredUrl) }
        }
        if (!shouldMonitor) {
            return chain.proceed(chain.request())
        }

        val requestLog = LogLineFactory.factory.parseRequest(chain.request())
        LogCreator.instance.appendLine(requestLog)

        return try {
            val response = chain.proceed(chain.request())
            LogCreator.instance.appendLine(LogLineFactory.factory.parseResponse(response))
            response
        } catch (e: Exception) {
            LogCreator.instance.appendError(ErrorFormatter.toErrorJson(e))
            throw e
        }
    }
}
