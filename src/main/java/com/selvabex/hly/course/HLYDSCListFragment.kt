/*
 * Shows one paged list of excellent courses for a subject, with a footer and an immersive status
 * bar that uses dark text. The inner CourseListSource supplies the list key, response type and
 * request, and turns first-page and later-page responses into ExcellentCourseProvider rows. Each
 * row gets this fragment as its click listener. onClick then opens the course detail web page
 * through the router.
 */
package com.selvabex.hly.course

import java.lang.reflect.Type
import android.view.View
import app.drawable2.PageUrls
import app.list.BaseContentProvider
import app.list.BaseListPresenter
import app.router.PageRouter
import app.drawable.StringIds
import app.course.cell.ExcellentCourseProvider
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.easy.fragment.EasyerListFragment
import com.ixrotix.business.data.raw.HLYExcellentCourseWithTeacherEntity
import com.ixrotix.business.data.req.HLPIListReq
import com.ixrotix.business.data.resp.HLYDelicacyCourseListResp

class HLYDSCListFragment  : EasyerListFragment(), View.OnClickListener {
    override fun initPage() {
        super.initPage()
        setFooterEnabled(true)
    }

    override fun initViewConfig() {
        super.initViewConfig()
        mViewConfig.needImmersion = true
        mViewConfig.setUseDarkStatusTextColor(true)
    }

    /**
     * Returns a new source on every call. It is an inner class, so it can read subjectId and pass
     * this fragment to each row.
     */
    override fun getListHelper(): BaseListPresenter {
        return CourseListSource()
    }
    override fun getFooterTextRes(): Int {
        return StringIds.home_page_footer_tip
    }

    override fun onClick(v: View?) {
        v?.let {
            // Only views tagged with a course entity react; a null view or any other tag does
            // nothing.
            when (val tag = it.tag) {
                is HLYExcellentCourseWithTeacherEntity-> {
                    // For example, course_id 42 gives
                    // courseDetailUrl?courseId=42&source=hly_android.
                    val path = PageUrls.courseDetailUrl + "?courseId=" + tag.course_id + "&source=hly_android"
                    PageRouter.createCard(
                        context,
                        "web"
                    ).apply {
                        withString("web_url", path)
                        withBoolean("refresh_when_resume", true)
                        withBoolean("web_show_title", false)
                        start()
                    }
                }
                else -> {}
            }
        }
    }
    inner class CourseListSource : BaseListPresenter(){
        private val path= "course/v1/hly/excourse/list/by/ip"
        override fun getListKey(): String = path
        private val responseType = HLYDelicacyCourseListResp::class.java
        override fun getItemType(): Type {
            return responseType
        }
        override fun convertList(response: BaseListResponse<Any>?): List<BaseContentProvider> {
            return mutableListOf<BaseContentProvider>().apply {
                // Response items of any other type are dropped, and a null response or list yields
                // an empty list.
                response?.data?.list?.forEach {
                    if (it is HLYExcellentCourseWithTeacherEntity) {
                        add(ExcellentCourseProvider(it,this@HLYDSCListFragment))
                    }
                }
            }
        }

        /**
         * Applies the same conversion as convertList to pages after the first.
         */
        override fun convertMoreList(response: BaseListResponse<Any>?): List<BaseContentProvider> {
            return mutableListOf<BaseContentProvider>().apply {
                response?.data?.list?.forEach {
                    if (it is HLYExcellentCourseWithTeacherEntity) {
                        add(ExcellentCourseProvider(it,this@HLYDSCListFragment))
                    }
                }
            }
        }

        override fun buildRequest(): BaseListRequest {

            // subjectId is read when the request is built, so a null value goes into the request
            // unchanged.
            return HLPIListReq(subjectId)
        }
    }
    var subjectId :Int?=null
}
