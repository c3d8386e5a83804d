/*
 * Downloads the resource at a URL into a file on a coroutine, reporting progress through a
 * ProgressListener and failures through errorListener. download splits the URL into a Retrofit
 * base URL and a relative path with its query, rejecting input without a scheme, host or path. It
 * then hands the pieces to doNetWork, which builds a fresh OkHttp client and Retrofit instance for
 * every call and streams the response body into the file.
 */
package com.alvotec.core.util

import android.net.Uri
import androidx.lifecycle.LifecycleCoroutineScope
import app.core.base.context.client.ConverterFactories
import app.core.base.context.client.OkHttpProvider
import app.device.AppConfigUtils
import app.download.DownloadApi
import app.download.ProgressInterceptor
import app.download.ProgressListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

object DownloadUtil {
    val instance get() = this

    fun download(
        url: String,
        file: File,
        listener: ProgressListener,
        scope: LifecycleCoroutineScope? = null,
        pathMapper: ((fileName: String) -> String)? = null,
        errorListener: (error: Throwable) -> Unit,
    ) {
        val parseFileUrl = Uri.parse(url)
        val scheme = parseFileUrl.scheme
        val host = parseFileUrl.host
        if (scheme != null && host != null) {
            // The authority keeps a port the address names (host:port).
            val baseUrl = "$scheme://${parseFileUrl.encodedAuthority}/"
            val path = parseFileUrl.path
            if (path != null) {
                // Without a lifecycle scope the download runs in GlobalScope, so nothing cancels
                // it with a screen's lifecycle.
                val scope1: CoroutineScope = scope ?: GlobalScope
                // Lets the caller rewrite the request path; falls back to the original path
                val query = parseFileUrl.encodedQuery
                // The query is appended after mapping, so pathMapper only ever sees the bare path.
                val data = (pathMapper?.invoke(path) ?: path) + (if (query != null) "?$query" else "")
                doNetWork(
                    scope1, data, baseUrl, file, listener, errorListener
                )

            } else {
                errorListener.invoke(Throwable("url is invalid"))
            }
        } else {
            errorListener.invoke(Throwable("url is invalid"))
        }
    }

    fun doNetWork(
        scope: CoroutineScope,
        path: String,
        baseUrl: String,
        file: File,
        listener: ProgressListener,
        errorListener: (error: Throwable) -> Unit
    ) {
        // The catch sits outside withContext, so errorListener runs on the main dispatcher.
        scope.launch(Dispatchers.Main)
        {
            try {
                withContext(Dispatchers.IO) {
                    // The client is built per call so the ProgressInterceptor reports to this
                    // call's listener.
                    val okHttpClient = OkHttpProvider.builder()
                        .addInterceptor(ProgressInterceptor(listener)).build()

                    val retrofit: Retrofit = Retrofit.Builder()
                        .client(okHttpClient)
                        .baseUrl(baseUrl)
                        .addConverterFactory(ConverterFactories.factory())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                    val downloadApi = retrofit.create(DownloadApi::class.java)
                    with(downloadApi.downloadFile(path)) {
                        AppConfigUtils.saveStream(byteStream(), file)
                    }
                }
            } catch (e: Exception) {
                // Only Exception is caught; other Throwables propagate to the scope.
                errorListener.invoke(e)
            }
        }

    }
}
