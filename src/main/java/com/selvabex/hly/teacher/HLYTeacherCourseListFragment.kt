/*
 * Shows a teacher's courses as a paged, refreshable list, with an inner presenter that supplies
 * the request, the response conversion and the row building to the base list framework. loadData
 * first fetches the teacher's public courses off the main thread and stores them, and only then
 * calls the base loadData. Auto refresh is off, so a refresh starts by hand in initPage and again
 * whenever an "open_course_sign_up" event carries true. Course rows send clicks back here with an
 * ItemPayload in the view tag, and the click opens either a native open-course page or a web
 * detail page. teacherId must be set before the first refresh, since both requests are built from
 * it.
 */
package com.selvabex.hly.teacher

import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import app.drawable2.PageUrls
import app.rtc.audio.Analytics
import app.list.BaseContentProvider
import app.list.BaseListPresenter
import app.router.PageRouter
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.course.list.CourseItem
import app.course.list.ItemPayload
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.easy.fragment.EasyerListFragment
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.raw.CourseEntity
import com.ixrotix.business.data.raw.CourseListEntity
import com.ixrotix.business.data.req.GetTeacherCourseListReq
import com.ixrotix.business.data.req.GetTeacherPublicCourseListReq
import com.ixrotix.business.manager.ApiManager
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HLYTeacherCourseListFragment : EasyerListFragment(), View.OnClickListener {
    /**
     * Read each time a request is built, so set it before initPage starts the first refresh; a
     * null value is passed through to the request as it is.
     */
    var teacherId :Int ?= null

    private var courseList: List<CourseEntity>? = null

    override fun loadData() {
        // Inside lifecycleScope the base loadData runs only after the public-course call returns,
        // and the coroutine is cancelled with the fragment's lifecycle.
        lifecycleScope.launch{
            val result = getNetResultWithStatus<CourseListEntity>(Dispatchers.IO) {
                val condition = GetTeacherPublicCourseListReq(teacherId)
                ApiManager.Instance.teacherApi.teacherPublicCourses(condition)
            }
            val teacherCoursesResponse = result.data
            // If the result carries no data, courseList becomes null.
            courseList = teacherCoursesResponse?.list
            super.loadData()
        }
    }

    private val dataSource = CourseListDataSource()
    override fun getListHelper(): CourseListDataSource {
        return dataSource
    }

    override fun initPage() {
        super.initPage()
        setFooterEnabled(true)
        // Observed with this fragment as the lifecycle owner; only true refreshes the list, and
        // false is ignored.
        LiveEventBus.get("open_course_sign_up", Boolean::class.java).observe(this) { b ->
            if (b) {
                startRefresh()
            }
        }
        // Needed because isAutoRefresh returns false, so the list is not loaded any other way.
        startRefresh()
    }

    override fun initViewConfig() {
        mViewConfig.layoutId = LayoutRes.f_hly_teacher_course_list
        mViewConfig.isNeedImmersion = false
    }

    fun applyFilterTag(tag: String?) {}
    fun removeFilterTag(tag: String?) {}

    override fun isAutoRefresh(): Boolean {
        return false
    }

    @StringRes
    override fun getFooterTextRes(): Int =
        StringIds.home_page_footer_tip

    override fun onClick(v: View?) {
        val activity = activity
        if (activity == null || v == null) {
            return
        }
        // A click is ignored when its view tag is not an ItemPayload.
        val payload = v.tag as? ItemPayload ?: return

        // Only payloads whose first value is 0 are handled, and for them the third value must be a
        // CourseEntity.
        if (payload.first == 0) {
            Analytics.onEvent("teacherdetail_coursecard_click")
            val courseEntity = payload.third as? CourseEntity ?: return
            if (courseEntity.isOpenCourse()) {
                PageRouter.createCard(activity, "hly_open_course").apply {
                    withInt("arg_open_course_id", courseEntity.id)
                    start()
                }
            } else {
                // For example, course id 42 gives courseDetailUrl +
                // "?courseId=42&source=hly_android".
                PageRouter.createCard(activity, "web").apply {
                    withString(
                        "web_url",
                        PageUrls.courseDetailUrl + "?courseId=" + courseEntity.id + "&source=hly_android"
                    )
                    withBoolean("refresh_when_resume", true)
                    withBoolean("web_show_title", false)
                    start()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class CourseListDataSource : BaseListPresenter() {
        /**
         * Built once so the parser receives the full generic type with CourseEntity elements,
         * which type erasure would otherwise lose.
         */
        private val itemType: Type = object : TypeToken<BaseListResponse<CourseEntity>>() {}.type

        /**
         * 可以获取更多
         */
        override fun isPageable(): Boolean {
            return true
        }

        /**
         * 下拉刷新
         */
        override fun isRefreshable(): Boolean {
            return true
        }

        /**
         * 列表请求的接口路径
         */
        override fun getListKey(): String {
            return "course/v1/course/teacher/courseList"
        }

        override fun buildRequest(): BaseListRequest {
            return GetTeacherCourseListReq(teacherId)
        }

        override fun getItemType(): Type {
            return itemType
        }

        /**
         * Rewraps the list as List<Any>: a BaseListResponse with three courses becomes a cloned
         * response holding those three items, when it has data. Any other response gives an empty
         * BaseListResponse.
         */
        override fun toListResponse(baseResponse: BaseResponse<*>?): BaseListResponse<Any> {
            val modules: MutableList<Any> = ArrayList()
            if (baseResponse is BaseListResponse<*>) {
                val details = baseResponse.data?.list
                if (details != null) {
                    @Suppress("UNCHECKED_CAST")
                    modules.addAll(details as List<Any>)
                }
            }
            val newResp = BaseListResponse<Any>()
            if (baseResponse is BaseListResponse<*>) {
                newResp.clone(baseResponse)
                newResp.data?.list = modules
            }
            return newResp
        }

        /**
         * Only CourseEntity elements become CourseItem rows, each built with this fragment; other
         * elements are dropped, and a null list gives no rows.
         */
        override fun convertList(response: BaseListResponse<Any>?): List<BaseContentProvider> {
            val contents: MutableList<BaseContentProvider> = ArrayList()
            val list = response?.data?.list
            if (list != null) {
                for (m in list) {
                    if (m is CourseEntity) {
                        contents.add(
                            CourseItem(
                                m, this@HLYTeacherCourseListFragment
                            )
                        )
                    }
                }
            }
            return contents
        }

        /**
         * Builds rows exactly as convertList does.
         */
        override fun convertMoreList(response: BaseListResponse<Any>?): List<BaseContentProvider> {
            val contents: MutableList<BaseContentProvider> = ArrayList()
            val list = response?.data?.list
            if (list != null) {
                for (m in list) {
                    if (m is CourseEntity) {
                        contents.add(
                            CourseItem(
                                m, this@HLYTeacherCourseListFragment
                            )
                        )
                    }
                }
            }
            return contents
        }

        /**
         * Replaces a null list with an empty one so conversion sees zero items; nothing is set
         * when data itself is null.
         */
        override fun fillEmptyList(baseResponse: BaseResponse<*>) {
            if (baseResponse is BaseListResponse<*>) {
                val response = baseResponse
                if (response.data?.list == null) {
                    response.data?.list = emptyList()
                }
            }
        }

    }
}
