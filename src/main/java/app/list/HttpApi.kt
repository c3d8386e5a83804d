/*
 * Retrofit service that takes the request path per call and returns raw response bodies as String
 * from suspend functions.
 */
package app.list

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface HttpApi {
    @POST
    suspend fun postRequest(@Url path: String, @Body body: Any): String

    @GET
    suspend fun getRequest(@Url path: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): String
}
