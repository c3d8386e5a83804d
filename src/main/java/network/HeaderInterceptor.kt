/*
 * Adds a bearer token and a fixed set of client identification headers to every request passing
 * through this OkHttp interceptor, reading each value from ClientHeaderHelper at request time.
 */
package network

import com.ixrotix.course.helper.ClientHeaderHelper
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 *
 * api header
 *
 *
 */

object HeaderInterceptor : Interceptor {
    val instance get() = this

    /**
     * OkHttp throws on header values with characters outside printable ASCII. A failing value is
     * retried URL-encoded as UTF-8, and if that also fails a fixed placeholder is sent, so the
     * request still goes out.
     */
    fun Request.Builder.addHeaderSafely(
        name: String,
        value: String,
    ) =
        try {
            addHeader(name, value)
        } catch (e: Exception) {
            try {
                addHeader(name, URLEncoder.encode(value, "utf-8"))
            } catch (e: Exception) {
                addHeader(name, "value is error")
            }
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a same-named header already on the request
        // stays alongside these.
        chain.request().newBuilder()
            .addHeader("Authorization", "Bearer ${ClientHeaderHelper.getToken()}")
            .addHeader("APP-NAME", "qingyun_android")
            .addHeader("APP-VERSION", ClientHeaderHelper.appVersion)
            .addHeader("APP-VERSION-NUM", ClientHeaderHelper.appVersionNum)
            .addHeader("APP-LEVEL", "1")
            .addHeader("SOURCE-APP-NAME", ClientHeaderHelper.sourceAppName)
            .addHeader("APP-DEVICE-UUID", ClientHeaderHelper.appDeviceUuid)
            .addHeaderSafely("APP-DEVICE-MANUFACTURER", ClientHeaderHelper.appDeviceManufacturer)
            .addHeader("APP-DEVICE-TYPE", ClientHeaderHelper.appDeviceType)
            .addHeader("APP-DEVICE-MODEL", ClientHeaderHelper.appDeviceModel)
            .addHeader("APP-DEVICE-VERSION", ClientHeaderHelper.appDeviceVersion)
            .addHeader("APP-DEVICE-VERSION-NUM", ClientHeaderHelper.deviceVersionString)
            .addHeader("APP-UA", ClientHeaderHelper.appUa)
            .addHeader("JJG-TRACEID", ClientHeaderHelper.getJjgTraceId())
            .addHeader("JJG-NETWORK", ClientHeaderHelper.getJjgNetwork())
            .addHeader("TIMESTAMP", ClientHeaderHelper.getTimestamp())
            .addHeader("APP-ID", ClientHeaderHelper.appId)
            .addHeader("APP-MAIN-ID", ClientHeaderHelper.appMainId)
            .apply {
                // Added only when a user id exists, sent in its toInt form.
                ClientHeaderHelper.getJjgUserId()?.let {
                    addHeader("JJG-USER-ID", it.toInt().toString())
                }
            }.also {

                // Returning from inside also ends intercept with the response to the built
                // request.
                return chain.proceed(it.build())
            }
    }
}
