package app.common.base.net.client

import app.config.EnvConfig
import app.core.base.context.client.ConverterFactories
import app.core.base.context.client.OkHttpProvider
import app.log.upload.LogUploadInterceptor
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's Retrofit client: base URL from the environment (EnvConfig.serverUrl), scalar bodies
 * first (HttpApi answers String), then Gson. The interceptors given to setInterceptors run in
 * their order, followed by the upload-log interceptor.
 */
object ApiClient {
    val instance get() = this

    /**
     * Paths whose calls are kept out of the upload log (the log upload itself among them).
     */
    val service = LogPaths(LogUploadInterceptor())

    private var interceptors: List<Interceptor> = emptyList()

    @Volatile
    private var retrofit: Retrofit? = null

    /**
     * Services created after this call use the new interceptors.
     */
    fun setInterceptors(list: List<Interceptor>) =
        synchronized(this) {
            interceptors = ArrayList(list)
            retrofit = null
        }

    fun <T> create(service: Class<T>): T = retrofit().create(service)

    private fun retrofit(): Retrofit =
        retrofit ?: synchronized(this) {
            retrofit ?: Retrofit.Builder()
                .client(OkHttpProvider.builder().apply {
                    interceptors.forEach { addInterceptor(it) }
                    addInterceptor(service.interceptor)
                }.build())
                .baseUrl(EnvConfig.serverUrl)
                .addConverterFactory(ConverterFactories.factory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .also { retrofit = it }
        }

    class LogPaths(val interceptor: LogUploadInterceptor) {
        fun addPath(path: String) = interceptor.addIgnoredUrl(path)
    }
}
