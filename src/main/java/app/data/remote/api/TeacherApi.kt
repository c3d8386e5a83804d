/*
 * Retrofit endpoints for a teacher's detail, served by user-center, and that teacher's public
 * course list, served by the course service. Both are suspend POST calls that return parsed
 * bodies.
 */
package app.data.remote.api

import com.ixrotix.business.data.req.GetTeacherDetailReq
import com.ixrotix.business.data.req.GetTeacherPublicCourseListReq
import com.ixrotix.business.data.resp.GetTeacherDetailResp
import com.ixrotix.business.data.resp.GetTeacherPublicCourseListResp

import retrofit2.http.Body
import retrofit2.http.POST

interface TeacherApi {
    @POST("user-center/v1/user/getTeacher/detail")
    suspend fun teacherDetail(@Body request: GetTeacherDetailReq): GetTeacherDetailResp
    @POST("course/v1/course/teacher/publicCourseList")
    suspend fun teacherPublicCourses(@Body request: GetTeacherPublicCourseListReq): GetTeacherPublicCourseListResp
}
