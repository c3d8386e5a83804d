package app.core.base.context.client

import okhttp3.OkHttpClient

/**
 * Starts every OkHttp client of the app; callers add their own interceptors before build().
 */
object OkHttpProvider {
    fun builder(): OkHttpClient.Builder = OkHttpClient.Builder()
}
