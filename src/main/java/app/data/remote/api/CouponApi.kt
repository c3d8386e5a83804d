/*
 * Declares the Retrofit endpoints for coupons: listing the user's coupons, reading one coupon's
 * detail, finding coupons usable on an order, and submitting a coupon order. Each suspend method
 * returns the parsed response body.
 */
package app.data.remote.api

import com.ixrotix.business.data.req.CouponSubmitOrderReq
import com.ixrotix.business.data.req.GetMyCouponListReq
import com.ixrotix.business.data.req.SubmitOrderCanUseCouponListReq
import com.ixrotix.business.data.resp.CanReceiveCouponListResp
import com.ixrotix.business.data.resp.CouponDetailResp
import com.ixrotix.business.data.resp.MyCouponListResp
import com.ixrotix.business.data.resp.OrderSubmitResp

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CouponApi {
    @POST("coupon/v1/coupon/my")
    suspend fun myCouponList(@Body req: GetMyCouponListReq): MyCouponListResp

    /**
     * userCouponId defaults to null, and Retrofit leaves out a null query value, so the request
     * then carries only coupon_id.
     */
    @GET("coupon/v1/coupon/detail")
    suspend fun couponDetail(
        @Query("coupon_id") couponId: String,
        @Query("user_coupon_id") userCouponId: String? = null
    ): CouponDetailResp

    @POST("coupon/v1/deposit/use/listWithDepositAndCoupon")
    suspend fun listUsableCoupons(@Body req: SubmitOrderCanUseCouponListReq): CanReceiveCouponListResp

    @POST("order-pay/v1/coupon/submit")
    suspend fun submitCouponOrder(@Body request: CouponSubmitOrderReq): OrderSubmitResp
}
