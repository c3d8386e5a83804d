package app.data.remote.api

import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.AboutUsEntity
import com.ixrotix.business.data.raw.ClassRecordEntity
import com.ixrotix.business.data.req.BindOtherWayLoginReq
import com.ixrotix.business.data.req.CheckPwdSuccessReq
import com.ixrotix.business.data.req.FeedbackReq
import com.ixrotix.business.data.req.GetHelpCenterQuestionListReq
import com.ixrotix.business.data.req.GetIMUserSigReq
import com.ixrotix.business.data.req.GetMyQAServiceReq
import com.ixrotix.business.data.req.GetSeeClassRecordReq
import com.ixrotix.business.data.req.GetVideoLockStatusReq
import com.ixrotix.business.data.req.OfflineDeviceReq
import com.ixrotix.business.data.req.UnbindOtherWayLoginReq
import com.ixrotix.business.data.req.UpdateUserInfoReq
import com.ixrotix.business.data.resp.CheckWasSetPwdResp
import com.ixrotix.business.data.resp.GetAgreementsResp
import com.ixrotix.business.data.resp.GetAllCityInfoResp
import com.ixrotix.business.data.resp.GetDeviceListResp
import com.ixrotix.business.data.resp.GetHelpCenterQuestionListResp
import com.ixrotix.business.data.resp.GetIMUserSigResp
import com.ixrotix.business.data.resp.GetMyQAServiceResp
import com.ixrotix.business.data.resp.GetOtherWayLoginListResp
import com.ixrotix.business.data.resp.GetStudyTimesResp
import com.ixrotix.business.data.resp.GetUploadTokenResp
import com.ixrotix.business.data.resp.GetUserAddressListResp
import com.ixrotix.business.data.resp.GetUserInfoResp
import com.ixrotix.business.data.resp.GetVideoLockStatusResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户中心API接口
 * 包含用户信息、设备管理、第三方登录、地址管理等功能
 */
interface UserCenterApi {
    
    // ==================== 用户基础信息 ====================
    
    /**
     * 获取用户信息
     */
    @GET("user-center/v1/user/info")
    suspend fun getUserInfo(): GetUserInfoResp
    
    /**
     * 更新用户信息
     */
    @POST("user-center/v1/user/updateInfo")
    suspend fun updateUserInfo(@Body request: UpdateUserInfoReq): BaseResponse<*>
    
    /**
     * 获取上传Token
     */
    @POST("user-center/v1/user/getUploadToken")
    suspend fun getUploadToken(): GetUploadTokenResp
    
    /**
     * 检查是否设置密码
     */
    @POST("user-center/v1/user/checkPwd")
    suspend fun checkPassword(): CheckWasSetPwdResp
    
    /**
     * 校验密码
     */
    @POST("user-center/v1/user/verifyPwd")
    suspend fun verifyPassword(@Body request: CheckPwdSuccessReq): BaseResponse<*>
    
    // ==================== 学习相关 ====================
    
    /**
     * 获取学习时长
     */
    @POST("user-center/v1/user/getDuration")
    suspend fun getStudyDuration(): GetStudyTimesResp
    
    /**
     * 清除课堂记录
     */
    @POST("user-center/v1/user/delClassRecord")
    suspend fun deleteClassRecord(): BaseResponse<*>
    
    /**
     * 查看课堂记录
     */
    @POST("user-center/v1/user/getClassRecord/new")
    suspend fun getClassRecords(@Body request: GetSeeClassRecordReq): BaseListResponse<ClassRecordEntity>
    
    // ==================== 第三方登录管理 ====================
    
    /**
     * 获取第三方登录方式列表
     */
    @POST("user-center/v1/user/bindThird/list")
    suspend fun getThirdPartyBindings(): GetOtherWayLoginListResp
    
    /**
     * 绑定第三方登录
     */
    @POST("user-center/v1/user/bindThird")
    suspend fun bindThirdPartyLogin(@Body request: BindOtherWayLoginReq): BaseResponse<*>
    
    /**
     * 解绑第三方登录
     */
    @POST("user-center/v1/user/unbindThird")
    suspend fun unbindThirdPartyLogin(@Body request: UnbindOtherWayLoginReq): BaseResponse<*>
    
    // ==================== 地址管理 ====================
    
    /**
     * 获取所有城市信息
     */
    @POST("user-center/v1/user/allAreas")
    suspend fun getAllAreas(): GetAllCityInfoResp
    
    /**
     * 获取用户地址列表
     */
    @POST("user-center/v1/user/getAddresses")
    suspend fun getUserAddresses(): GetUserAddressListResp
    
    // ==================== 设备管理 ====================
    
    /**
     * 获取设备列表
     */
    @POST("user-center/v1/user/getDevice/list")
    suspend fun getDeviceList(): GetDeviceListResp
    
    /**
     * 踢设备下线
     */
    @POST("user-center/v1/user/kick/device")
    suspend fun kickOfflineDevice(@Body request: OfflineDeviceReq): BaseResponse<*>
    
    // ==================== IM与答疑服务 ====================
    
    /**
     * 获取IM用户签名
     */
    @POST("live/v1/IM/getUserSig")
    suspend fun getImUserSig(@Body request: GetIMUserSigReq): GetIMUserSigResp
    
    /**
     * 获取我的答疑服务列表
     */
    @POST("user-course/v1/front/user/course/service/list")
    suspend fun getMyQaServices(@Body request: GetMyQAServiceReq): GetMyQAServiceResp
    
    // ==================== 其他功能 ====================
    
    /**
     * 获取关于我们信息
     */
    @POST("course/v1/hly/index/about")
    suspend fun getAboutUs(): BaseListResponse<AboutUsEntity>
    
    /**
     * 意见反馈
     */
    @POST("user-center/v1/operate/addFeedback")
    suspend fun addFeedback(@Body request: FeedbackReq): BaseResponse<*>
    
    /**
     * 获取帮助中心问答列表
     */
    @POST("user-center/v1/user/help/list")
    suspend fun getHelpCenterQuestions(@Body request: GetHelpCenterQuestionListReq): GetHelpCenterQuestionListResp
    
    /**
     * 获取协议内容
     */
    @GET("user-center/v1/agreement/infoByPositon")
    suspend fun getAgreementByKey(@Query("key") key: String): GetAgreementsResp
    
    /**
     * 获取视频观看锁定状态
     */
    @POST("user-center/v1/user/getLockStatus")
    suspend fun getVideoLockStatus(@Body request: GetVideoLockStatusReq): GetVideoLockStatusResp
}
