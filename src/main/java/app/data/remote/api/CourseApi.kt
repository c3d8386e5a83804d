/*
 * Retrofit endpoints for course data: course detail, entering an open course, the open-course
 * subject list and the gift course list. All are POST calls on suspend functions, so callers run
 * them in a coroutine and get the parsed body back.
 */
package app.data.remote.api

import com.alvotec.core.base.BaseListResponse
import com.ixrotix.business.data.raw.CourseWithTeacherEntity
import com.ixrotix.business.data.req.GetCourseDetailReq
import com.ixrotix.business.data.req.GetGiftsCoursesReq
import com.ixrotix.business.data.req.OpenCourseSignUpReq
import com.ixrotix.business.data.resp.GetCourseDetailResp
import com.ixrotix.business.data.resp.GetSubjectListResp
import com.ixrotix.business.data.resp.OpenCourseSignUpResp

import retrofit2.http.Body
import retrofit2.http.POST

interface CourseApi {
    @POST("course/v1/course/info")
    suspend fun courseDetail(@Body request: GetCourseDetailReq): GetCourseDetailResp
    
    @POST("course/v1/public/course/enter")
    suspend fun enterOpenCourse(@Body request: OpenCourseSignUpReq): OpenCourseSignUpResp
    
    /**
     * Sent as a POST with no request body.
     */
    @POST("course/v1/public/course/subject/list")
    suspend fun subjectList(): GetSubjectListResp
    
    @POST("course/v1/course/gift/list")
    suspend fun giftCourseList(@Body request: GetGiftsCoursesReq): BaseListResponse<CourseWithTeacherEntity>
}
