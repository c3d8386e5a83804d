/*
 * Retrofit declarations for the user-course endpoints: course info and lists, lives, chapters,
 * videos, courseware lists and download URLs, last-watch updates and a live lock check. Every call
 * is a suspend function, so it runs inside a coroutine and returns the converted response body
 * directly, with failures thrown instead of returned. Each id is a nullable Int sent as a query
 * parameter, and Retrofit leaves out any parameter passed as null.
 */
package app.data.remote.api

import com.ixrotix.business.data.req.GetUserLastWatchReq
import com.ixrotix.business.data.resp.GetUserCourseChapterListResp
import com.ixrotix.business.data.resp.GetUserCourseInfoResp
import com.ixrotix.business.data.resp.GetUserCourseListResp
import com.ixrotix.business.data.resp.GetUserCourseLiveListResp
import com.ixrotix.business.data.resp.GetUserCourseVideoListResp
import com.ixrotix.business.data.resp.GetUserLastWatchResp
import com.ixrotix.business.data.resp.GetWareByLiveResp
import com.ixrotix.business.data.resp.GetWareDownloadUrlResp
import com.ixrotix.business.data.resp.GetWareListResp
import com.ixrotix.business.data.resp.LiveWareIsLockResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserCourseApi {

    /**
     * 获取用户课程详情
     */
    @GET("user-course/v1/front/user/course/info")
    suspend fun getCourseInfo(@Query("course_id") courseId: Int?): GetUserCourseInfoResp

    /**
     * 获取用户课程列表
     */
    @GET("user-course/v1/front/user/course/list")
    suspend fun getUserCourses(@Query("course_id") courseId: Int?): GetUserCourseListResp

    /**
     * 获取课程直播列表
     */
    @GET("user-course/v1/front/user/course/live/list")
    suspend fun getCourseLives(
        @Query("excellentcourse_id") excellentcourseId: Int?,
        @Query("unioncourse_id") unioncourseId: Int?,
    ): GetUserCourseLiveListResp

    /**
     * With chapterId 5, excellentcourseId null and unioncourseId 7, the request becomes
     * video/list?chapter_id=5&unioncourse_id=7, because the null excellentcourse_id is dropped.
     */
    @GET("user-course/v1/front/user/course/video/list")
    suspend fun getCourseVideos(
        @Query("chapter_id") chapterId: Int?,
        @Query("excellentcourse_id") excellentcourseId: Int?,
        @Query("unioncourse_id") unioncourseId: Int?,
    ): GetUserCourseVideoListResp

    @GET("user-course/v1/front/user/course/chapter/list")
    suspend fun getCourseChapters(
        @Query("excellentcourse_id") excellentcourseId: Int?,
        @Query("unioncourse_id") unioncourseId: Int?,
    ): GetUserCourseChapterListResp

    /**
     * Takes unioncourseId before excellentcourseId, the reverse of the live, video and chapter
     * methods, so positional calls must follow each signature.
     */
    @GET("user-course/v1/front/ware/list/byCourse")
    suspend fun getWaresByCourse(
        @Query("unioncourse_id") unioncourseId: Int?,
        @Query("excellentcourse_id") excellentcourseId: Int?,
    ): GetWareListResp

    /**
     * Sends livepackage_id and live_id alongside the two course ids, in the same union-first
     * order.
     */
    @GET("user-course/v1/front/ware/list/byLive")
    suspend fun getWaresByLive(
        @Query("unioncourse_id") unioncourseId: Int?,
        @Query("excellentcourse_id") excellentcourseId: Int?,
        @Query("livepackage_id") livepackage_id: Int?,
        @Query("live_id") liveId: Int?,
    ): GetWareByLiveResp

    @GET("user-course/v1/front/download/ware")
    suspend fun getWareDownloadUrl(
        @Query("unioncourse_id") unioncourseId: Int?,
        @Query("excellentcourse_id") excellentcourseId: Int?,
        @Query("ware_id") wareId: Int?,
    ): GetWareDownloadUrlResp

    /**
     * The only POST here: the request object is serialized as the body instead of being sent as
     * query parameters.
     */
    @POST("user-course/v1/front/course/last/learn")
    suspend fun updateLastWatch(@Body req: GetUserLastWatchReq): GetUserLastWatchResp

    /**
     * Sends the union-first course id pair plus live_id.
     */
    @GET("user-course/v1/front/live/isLock")
    suspend fun isLiveWareLocked(
        @Query("unioncourse_id") unioncourseId: Int?,
        @Query("excellentcourse_id") excellentcourseId: Int?,
        @Query("live_id") liveId: Int?,
    ): LiveWareIsLockResp
}
