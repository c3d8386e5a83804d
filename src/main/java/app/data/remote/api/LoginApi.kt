/*
 * Retrofit endpoints for sign-in and account management on the user-center service: SMS and image
 * captchas, login by phone, WeChat, QQ, captcha or password, phone binding, password changes,
 * token refresh and logout. The login calls and bindPhone return LoginResp, and most of the others
 * return a star-projected BaseResponse.
 */
package app.data.remote.api

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.req.AccountLoginReq
import com.ixrotix.business.data.req.BindPhoneReq
import com.ixrotix.business.data.req.ChangeBindPhoneReq
import com.ixrotix.business.data.req.ChangePwdReq
import com.ixrotix.business.data.req.CheckVerifyCodeReq
import com.ixrotix.business.data.req.LocalPhoneLoginReq
import com.ixrotix.business.data.req.QQLoginReq
import com.ixrotix.business.data.req.RefreshTokenReq
import com.ixrotix.business.data.req.SendVerifyReq
import com.ixrotix.business.data.req.SetPwdReq
import com.ixrotix.business.data.req.VerifyCodeLoginReq
import com.ixrotix.business.data.req.WeChatLoginReq
import com.ixrotix.business.data.resp.BaseLoginResp
import com.ixrotix.business.data.resp.GraphVerifyCodeResp
import com.ixrotix.business.data.resp.LoginResp

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface LoginApi {
    /**
     * Returns BaseLoginResp rather than the BaseResponse that verifySmsCode returns.
     */
    @POST("user-center/v1/user/sendSmsCode")
    suspend fun sendSmsCode(@Body request: SendVerifyReq): BaseLoginResp<*>

    @POST("user-center/v1/user/verifySmsCode")
    suspend fun verifySmsCode(@Body request: CheckVerifyCodeReq): BaseResponse<*>

    @POST("user-center/v1/user/loginByPhone")
    suspend fun loginByPhone(@Body request: LocalPhoneLoginReq): LoginResp

    @POST("user-center/v1/user/loginByWechat")
    suspend fun loginByWechat(@Body request: WeChatLoginReq): LoginResp

    @POST("user-center/v1/user/loginByQQ")
    suspend fun loginByQq(@Body request: QQLoginReq): LoginResp

    @POST("user-center/v1/user/updatePwdByPwd")
    suspend fun changePassword(@Body request: ChangePwdReq): BaseResponse<*>

    @POST("user-center/v1/user/bindPhone")
    suspend fun bindPhone(@Body request: BindPhoneReq): LoginResp

    @POST("user-center/v1/user/change/phone")
    suspend fun changeBindPhone(@Body request: ChangeBindPhoneReq): BaseResponse<*>

    /**
     * Not a suspend function. It returns a Call that sends nothing until the caller runs execute()
     * or enqueue(), so it can be used where suspending is not possible.
     */
    @POST("user-center/v1/user/refreshToken")
    fun refreshToken(@Body request: RefreshTokenReq): Call<BaseResponse<Any>>

    /**
     * Takes no arguments; the POST goes out with no body.
     */
    @POST("user-center/v1/user/logout")
    suspend fun logout(): BaseResponse<*>

    @POST("user-center/v1/user/setPassword")
    suspend fun setPassword(@Body request: SetPwdReq): BaseResponse<*>

    @POST("user-center/v1/user/loginByCaptcha")
    suspend fun loginByCaptcha(@Body request: VerifyCodeLoginReq): LoginResp

    @POST("user-center/v1/user/loginByPassword")
    suspend fun loginByPassword(@Body request: AccountLoginReq): LoginResp

    /**
     * The only GET in this interface.
     */
    @GET("user-center/v1/user/getImageCode")
    suspend fun imageCaptcha(): GraphVerifyCodeResp
}
