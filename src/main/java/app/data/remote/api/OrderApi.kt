/*
 * Retrofit endpoints for the order lifecycle: submitting or upgrading an order, fetching payment
 * info and available pay types, reading order status, listing, cancelling and deleting the user's
 * orders, and reading the purchase agreement. Each method is a suspend function returning the
 * parsed body.
 */
package app.data.remote.api

import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.ClassOrderEntity
import com.ixrotix.business.data.raw.OrderPayResEntity
import com.ixrotix.business.data.raw.UserBuyAgreementEntity
import com.ixrotix.business.data.req.CancelAndDeleteMyOrderReq
import com.ixrotix.business.data.req.GetOrderPayTypeReq
import com.ixrotix.business.data.req.OrderConfirmPayReq
import com.ixrotix.business.data.req.OrderPayResReq
import com.ixrotix.business.data.req.OrderSubmitReq
import com.ixrotix.business.data.req.UserBuyAgreementReq
import com.ixrotix.business.data.resp.GetOrderPayTypeResp
import com.ixrotix.business.data.resp.OrderConfirmPayResp
import com.ixrotix.business.data.resp.OrderSubmitResp

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OrderApi {
    @POST("order-pay/v1/order/submit")
    suspend fun submitOrder(@Body request: OrderSubmitReq): OrderSubmitResp

    @POST("order-pay/v1/order/paymentInfo")
    suspend fun orderPaymentInfo(@Body request: OrderConfirmPayReq): OrderConfirmPayResp

    /**
     * The only GET here. Any null argument is left out of the query string.
     */
    @GET("order-pay/v1/order/myOrder")
    suspend fun myOrderList(
        @Query("type") type: Int?,
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int?
    ): BaseListResponse<ClassOrderEntity>

    /**
     * Delete and cancel share CancelAndDeleteMyOrderReq and differ only by path.
     */
    @POST("order-pay/v1/order/del")
    suspend fun deleteOrder(@Body request: CancelAndDeleteMyOrderReq): BaseResponse<Any>

    @POST("order-pay/v1/order/cancel")
    suspend fun cancelOrder(@Body request: CancelAndDeleteMyOrderReq): BaseResponse<Any>

    @POST("order-pay/v1/order/getPayType")
    suspend fun orderPayType(@Body request: GetOrderPayTypeReq): GetOrderPayTypeResp

    @POST("order-pay/v1/order/getOrderStatus")
    suspend fun orderStatus(@Body request: OrderPayResReq): BaseResponse<OrderPayResEntity>

    /**
     * Takes the same OrderSubmitReq and returns the same OrderSubmitResp as submitOrder; only the
     * path differs.
     */
    @POST("order-pay/v1/order/upgrade")
    suspend fun upgradeOrder(@Body request: OrderSubmitReq): OrderSubmitResp

    /**
     * Served by user-center, not order-pay, though it sits with the order calls.
     */
    @POST("user-center/v1/agreement/infoBy/subjectIpId")
    suspend fun userBuyAgreement(@Body request: UserBuyAgreementReq): BaseResponse<UserBuyAgreementEntity>
}
