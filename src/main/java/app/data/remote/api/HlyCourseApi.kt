/*
 * Retrofit endpoints for HLY subjects and free courses, granting a free course, and the log
 * configuration and log file upload. Most methods are suspend functions that return parsed bodies.
 * uploadLog instead returns a Call, which sends nothing until the caller executes or enqueues it.
 */
package app.data.remote.api

import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.HLYFreeCourseWithTeacherEntity
import com.ixrotix.business.data.raw.HLYSubjectEntity
import com.ixrotix.business.data.req.CourseIdReq
import com.ixrotix.business.data.req.LogConfigReq
import com.ixrotix.business.data.resp.LogConfigResp

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * HLY 课程及日志相关接口
 */
interface HlyCourseApi {
    /**
     * 获取 HLY 科目列表
     */
    @POST("course/v1/hly/index/subject/list")
    suspend fun hlySubjectList(): BaseListResponse<HLYSubjectEntity>

    /**
     * 获取 HLY 免费课程列表
     */
    @GET("course/v1/hly/free/course/list")
    suspend fun hlyFreeCourseList(
        @Query("subject_ip_id") subjectIpId: Int?,
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int?
    ): BaseListResponse<HLYFreeCourseWithTeacherEntity>

    @POST("user-course/v1/front/give/free/course")
    suspend fun giveFreeCourse(@Body request: CourseIdReq): BaseResponse<*>

    //logConfig
    @POST("user-center/v1/log/getConf")
    suspend fun logConfig(@Body request: LogConfigReq): LogConfigResp

    @Multipart
    @POST("user-center/v1/log/upload")
    fun uploadLog(
        @Part file: MultipartBody.Part
    ): Call<ResponseBody>

}
