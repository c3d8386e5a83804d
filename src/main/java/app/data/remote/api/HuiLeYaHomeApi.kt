/*
 * Retrofit endpoints behind the HLY home screen: page data and the teacher list, both keyed by a
 * SubjectIpIdReq, plus subject tabs, banners with click reporting, and the app version check.
 * Every method is a suspend POST that returns the parsed body.
 */
package app.data.remote.api

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.req.BannerClickReq
import com.ixrotix.business.data.req.CheckAppUpdateReq
import com.ixrotix.business.data.req.GetHLYBannerReq
import com.ixrotix.business.data.req.SubjectIpIdReq
import com.ixrotix.business.data.resp.CheckAppUpdateResp
import com.ixrotix.business.data.resp.GetTeacherListResp
import com.ixrotix.business.data.resp.HuiLeYaHomePageResp
import com.ixrotix.business.data.resp.HuiLeYaSubjectListResp
import com.ixrotix.business.data.resp.IndexBannerResp

import retrofit2.http.Body
import retrofit2.http.POST

interface HuiLeYaHomeApi {
    @POST("course/v1/hly/index/data")
    suspend fun homePageData(@Body req: SubjectIpIdReq): HuiLeYaHomePageResp

    /**
     * Same path as HlyCourseApi.hlySubjectList, but parsed into HuiLeYaSubjectListResp instead of
     * a BaseListResponse of HLYSubjectEntity.
     */
    @POST("course/v1/hly/index/subject/list")
    suspend fun hlySubjectTabs(): HuiLeYaSubjectListResp

    /**
     * 获取 Banner 列表
     */
    @POST("course/v1/index/banner/list")
    suspend fun bannerList(@Body req: GetHLYBannerReq): IndexBannerResp

    @POST("course/v1/index/banner/click")
    suspend fun bannerClick(@Body req: BannerClickReq): BaseResponse<Any>

    /**
     * The version check goes to the user-center service, not the course service like the rest of
     * this interface.
     */
    @POST("user-center/v1/operate/getVersion")
    suspend fun checkAppVersion(@Body req: CheckAppUpdateReq): CheckAppUpdateResp

    @POST("course/v1/hly/index/teacher/list")
    suspend fun teacherList(@Body req: SubjectIpIdReq): GetTeacherListResp


}
