/*
 * Fetches deposit detail by GET; either id may be null, and Retrofit then leaves that query
 * parameter out.
 */
package app.data.remote.api

import com.ixrotix.business.data.resp.DepositDetailResp

import retrofit2.http.GET
import retrofit2.http.Query

interface DepositApi {
    @GET("coupon/v1/deposit/detail")
    suspend fun depositDetail(
        @Query("deposit_id") depositId: Int?,
        @Query("user_deposit_id") userDepositId: Int?
    ): DepositDetailResp
}
