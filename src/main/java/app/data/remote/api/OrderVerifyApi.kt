/*
 * Declares one course verification call that returns a Retrofit Call, so the request is sent only
 * when the caller executes or enqueues it.
 */
package app.data.remote.api

import com.ixrotix.business.data.req.GetOverDueCourseIdsReq
import com.ixrotix.business.data.resp.GetOverDueCourseIdsResp

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 订单核验接口
 */
interface OrderVerifyApi {
    @POST("order-pay/v1/order/verifyCourse")
    fun verifyCourse(@Body request: GetOverDueCourseIdsReq): Call<GetOverDueCourseIdsResp>
}
