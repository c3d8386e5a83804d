/*
 * Retrofit endpoints for the live room and playback. They cover room and playback initialization,
 * temporary Aliyun STS credentials, chat, joining and leaving, connect-mic requests, study-time
 * and cache reporting, cached video deletion, notes, and course and chapter video lists. Request
 * bodies are typed Req objects, while the two note lists take a free query map instead. Paths span
 * the live, duration and user-course services. Every method is a suspend function, so it must be
 * called from a coroutine; it returns the parsed body or throws when the call fails.
 */
package app.data.remote.api

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.ApplyConnectMicIndexEntity
import com.ixrotix.business.data.req.ApplyConnectMicReq
import com.ixrotix.business.data.req.CacheDotReq
import com.ixrotix.business.data.req.CacheLivingVideoCompleteReq
import com.ixrotix.business.data.req.CacheVideoCompleteReq
import com.ixrotix.business.data.req.CancelApplyConnectMicReq
import com.ixrotix.business.data.req.CreateNoteReq
import com.ixrotix.business.data.req.DeleteCachedVideoByCourseIdReq
import com.ixrotix.business.data.req.DeleteCachedVideoByVideoIdReq
import com.ixrotix.business.data.req.DeleteLivingVideoByVideoIdReq
import com.ixrotix.business.data.req.DeleteNoteReq
import com.ixrotix.business.data.req.DisconnectMicReq
import com.ixrotix.business.data.req.GetLatestChatMessageReq
import com.ixrotix.business.data.req.GetLivingFinishReq
import com.ixrotix.business.data.req.GetLivingPlayBackChatRecordReq
import com.ixrotix.business.data.req.InitLivingPlayBackReq
import com.ixrotix.business.data.req.InitLivingRoomReq
import com.ixrotix.business.data.req.InitPlayBackReq
import com.ixrotix.business.data.req.LiveCreateNoteReq
import com.ixrotix.business.data.req.LivingRoomSendMessageReq
import com.ixrotix.business.data.req.PassInAndOutLivingRoomReq
import com.ixrotix.business.data.req.RecordStudyTimeReq
import com.ixrotix.business.data.req.SubmitPlayerErrorReq
import com.ixrotix.business.data.req.UpdateNoteReq
import com.ixrotix.business.data.resp.GetAliTempStsResp
import com.ixrotix.business.data.resp.GetDownloadCourseDetailResp
import com.ixrotix.business.data.resp.GetExcellentCourseListResp
import com.ixrotix.business.data.resp.GetLatestChatMessageResp
import com.ixrotix.business.data.resp.GetLiveVideoListResp
import com.ixrotix.business.data.resp.GetLivingFinishResp
import com.ixrotix.business.data.resp.GetLivingPlayBackChatRecordResp
import com.ixrotix.business.data.resp.InitLivingRoomResp
import com.ixrotix.business.data.resp.InitPlayBackConfigResp
import com.ixrotix.business.data.resp.LiveNoteListResp
import com.ixrotix.business.data.resp.LivingRoomSendMessageResp
import com.ixrotix.business.data.resp.PlaybackSelectionsResp
import com.ixrotix.business.data.resp.SubmitPlayerErrorResp

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LiveRoomApi {
    @POST("live/v1/live/init/liveRoom")
    suspend fun initLivingRoom(@Body request: InitLivingRoomReq): InitLivingRoomResp

    /**
     * Takes no parameters; the POST goes out with an empty body.
     */
    @POST("live/v1/live/aliyun/getSTS")
    suspend fun aliyunSts(): GetAliTempStsResp

    @POST("live/v1/IM/chat/add")
    suspend fun sendChatMessage(@Body request: LivingRoomSendMessageReq): LivingRoomSendMessageResp

    @POST("live/v1/IM/getChatList")
    suspend fun chatRecordList(@Body request: GetLivingPlayBackChatRecordReq): GetLivingPlayBackChatRecordResp

    /**
     * One path covers both joining and leaving, and there is no other argument, so the request
     * object must carry which of the two is meant.
     */
    @POST("live/v1/IM/joinAndOut")
    suspend fun joinOrLeaveRoom(@Body request: PassInAndOutLivingRoomReq): BaseResponse<*>

    /**
     * Study time and cache readiness go to the duration service rather than the live service.
     */
    @POST("duration/v1/duration/studentReady")
    suspend fun recordStudyTime(@Body request: RecordStudyTimeReq): BaseResponse<Any>

    @POST("live/v1/live/liveErr/add")
    suspend fun submitPlayerError(@Body request: SubmitPlayerErrorReq): SubmitPlayerErrorResp

    @POST("duration/v1/duration/cacheReady")
    suspend fun cacheReady(@Body request: CacheDotReq): BaseResponse<*>

    @POST("user-course/v1/front/record/video/cache")
    suspend fun recordVideoCache(@Body request: CacheVideoCompleteReq): BaseResponse<*>

    @POST("user-course/v1/front/record/live/cache")
    suspend fun recordLivingCache(@Body request: CacheLivingVideoCompleteReq): BaseResponse<*>

    /**
     * Deletes by video id. deleteCachedCourse below removes by course id through
     * DeleteCachedVideoByCourseIdReq.
     */
    @POST("user-course/v1/front/my/video/cache/delete")
    suspend fun deleteCachedVideo(@Body request: DeleteCachedVideoByVideoIdReq): BaseResponse<*>

    @POST("user-course/v1/front/my/live/cache/delete")
    suspend fun deleteLivingVideo(@Body request: DeleteLivingVideoByVideoIdReq): BaseResponse<*>

    @POST("user-course/v1/front/live/note/create")
    suspend fun createLiveNote(@Body request: LiveCreateNoteReq): BaseResponse<Any>

    @POST("user-course/v1/front/my/cache/course/delete")
    suspend fun deleteCachedCourse(@Body request: DeleteCachedVideoByCourseIdReq): BaseResponse<*>

    /**
     * Uses the getLastChats path, separate from the getChatList path used by chatRecordList.
     */
    @POST("live/v1/IM/chat/getLastChats")
    suspend fun latestChatMessages(@Body request: GetLatestChatMessageReq): GetLatestChatMessageResp

    @POST("live/v1/live/end/info")
    suspend fun endLivingInfo(@Body request: GetLivingFinishReq): GetLivingFinishResp

    /**
     * Raising a hand is the only mic call here with a typed payload. cancelConnectMic and
     * disconnectMic return BaseResponse<Any>.
     */
    @POST("live/v1/live/lianmai/studentHands")
    suspend fun applyConnectMic(@Body request: ApplyConnectMicReq): BaseResponse<ApplyConnectMicIndexEntity>

    @POST("live/v1/live/lianmai/studentHandCancel")
    suspend fun cancelConnectMic(@Body request: CancelApplyConnectMicReq): BaseResponse<Any>

    @GET("user-course/v1/front/note/list")
    suspend fun noteList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): LiveNoteListResp

    /**
     * Same map handling as noteList, on the live note path, and parsed into the same
     * LiveNoteListResp.
     */
    @GET("user-course/v1/front/live/note/list")
    suspend fun liveNoteList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): LiveNoteListResp

    @POST("user-course/v1/front/note/delete")
    suspend fun deleteNote(@Body request: DeleteNoteReq): BaseResponse<Any>

    @POST("user-course/v1/front/note/create")
    suspend fun createNote(@Body request: CreateNoteReq): BaseResponse<Any>

    /**
     * Both ids are nullable; a null id is left out of the query string.
     */
    @GET("user-course/v1/front/user/course/chapter/video")
    suspend fun playbackChapterVideos(
        @Query("unioncourse_id") unionCourseId: Int?,
        @Query("excellentcourse_id") excellentCourseId: Int?
    ): PlaybackSelectionsResp

    /**
     * initPlayBack and initLivingPlayBack share InitPlayBackConfigResp but use different paths and
     * request types.
     */
    @POST("live/v1/video/video/init")
    suspend fun initPlayBack(@Body request: InitPlayBackReq): InitPlayBackConfigResp

    @POST("live/v1/video/playback/init")
    suspend fun initLivingPlayBack(@Body request: InitLivingPlayBackReq): InitPlayBackConfigResp

    @POST("live/v1/live/lianmai/studentDownMic")
    suspend fun disconnectMic(@Body request: DisconnectMicReq): BaseResponse<Any>

    @POST("user-course/v1/front/note/update")
    suspend fun updateNote(@Body request: UpdateNoteReq): BaseResponse<Any>

    /**
     * courseInfoForDownload and excellentCourseList send the same course_id query on different
     * paths. The id is a non-null Int, so it is always sent.
     */
    @GET("user-course/v1/front/user/course/info")
    suspend fun courseInfoForDownload(@Query("course_id") courseId: Int): GetDownloadCourseDetailResp

    @GET("user-course/v1/front/user/course/list")
    suspend fun excellentCourseList(@Query("course_id") courseId: Int): GetExcellentCourseListResp

    /**
     * Unlike playbackChapterVideos, both ids are required here and always appear in the query.
     */
    @GET("user-course/v1/front/user/course/live/list")
    suspend fun liveVideoList(
        @Query("unioncourse_id") unionCourseId: Int,
        @Query("excellentcourse_id") excellentCourseId: Int
    ): GetLiveVideoListResp
}
