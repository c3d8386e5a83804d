package app.data.remote.api

import com.ixrotix.business.data.req.GetMineCourseByTimeReq
import com.ixrotix.business.data.resp.GetMineCourseByMonthResp

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 我的课程API接口
 */
interface MineCourseApi {
    /**
     * 获取我的课程列表（按月级别）
     */
    @POST("user-course/v1/front/live/month")
    suspend fun mineCoursesByMonth(@Body request: GetMineCourseByTimeReq): GetMineCourseByMonthResp
}
