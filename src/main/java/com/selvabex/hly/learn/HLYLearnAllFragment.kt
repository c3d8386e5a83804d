/*
 * Shows the user's courses as a refreshable, paged list whose data source is an inner presenter
 * keyed to the my-course-list endpoint. The presenter builds the request and returns a
 * parameterized response type. It wraps each course-with-teacher entity in a card item that
 * reports clicks back to this fragment. A card click routes to the after-course list page with the
 * course id, type, subject id and student course id. A true value posted on the refresh_learn bus
 * restarts loading.
 */
package com.selvabex.hly.learn

import android.view.View
import app.course.card.CourseItem
import app.course.card.CourseItemTag
import com.selvabex.huileya.R.color as ColorRes
import app.drawable.StringIds
import app.list.BaseContentProvider
import app.list.BaseListPresenter
import app.router.PageRouter
import app.rtc.audio.Analytics
import app.ui.util.intOrZero
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.easy.fragment.EasyerListFragment
import com.ixrotix.business.data.raw.CourseWithTeacherEntity2
import com.ixrotix.business.data.req.GetMyCourseListReq
import java.lang.reflect.Type

class HLYLearnAllFragment : EasyerListFragment(), View.OnClickListener {

    override fun initViewConfig() {
        super.initViewConfig()

        mViewConfig.apply {
            setNeedImmersion(true)
            setUseDarkStatusTextColor(true)
        }
    }

    override fun getFooterTextRes(): Int {
        return StringIds.home_page_footer_tip
    }

    /**
     * Navigation happens only for a CourseItemTag whose first value is 1 and whose third value is
     * a CourseWithTeacherEntity2 with a non-null course. Any other view, tag or payload returns
     * silently.
     */
    override fun onClick(v: View?) {
        v ?: return
        val tag = v.tag ?: return
        val itemTag = tag as? CourseItemTag ?: return
        val type = itemTag.first
        if (type == 1) {
            val data = itemTag.third ?: return
            val info = data as? CourseWithTeacherEntity2 ?: return
            val course = info.course ?: return
            Analytics.instance.onEvent("learning_course_click")
            PageRouter.createCard(activity, "hly_after_course_list")
                .withInt("arg_course_id", course.id)
                .withInt("arg_course_type", course.type)
                .withString("arg_subject_id", course.subject_id.intOrZero.toString())
                .withString(
                    "arg_stu_course_id",
                    info.stu_course_id.intOrZero.toString()
                )
                .start()
        }
    }

    /**
     * One presenter is created with the fragment and returned on every getListHelper call, so the
     * list base always works with the same instance.
     */
    private val source = CourseListSource()

    override fun getListHelper(): CourseListSource {
        return source
    }

    override fun getModuleName(): String {
        return "HLY"
    }

    override fun initPage() {
        super.initPage()

        setFooterEnabled(true)
        // The empty and error cells take the page's grey background.
        adapter.apply {
            this.emptyCellProvider.setBackgroundRes(ColorRes.color_F8F8F9)
            this.errorCellProvider.setBackgroundResId(ColorRes.color_F8F8F9)
        }


        // 刷新全部课程表
        LiveEventBus.get("refresh_learn", Boolean::class.java).observe(this) {
            if (it) {
                startRefresh()
            }
        }
    }

    inner class CourseListSource : BaseListPresenter() {
        override fun isRefreshable(): Boolean {
            return true
        }

        override fun getListKey(): String {
            return "user-course/v1/front/my/course/list"
        }

        override fun getItemType(): Type {
            return CourseListResponseType().type
        }

        override fun buildRequest(): BaseListRequest {
            return GetMyCourseListReq()
        }

        override fun convertList(entities: BaseListResponse<Any>?): List<BaseContentProvider> {
            // The first page is converted like the later ones (an empty list here left the
            // first page blank).
            return convertMoreList(entities)
        }

        /**
         * Builds cards from data.list. A null response, data or list, or an empty list, yields an
         * empty result. Entries that are not CourseWithTeacherEntity2 are skipped, so three raw
         * items with one of another type give two cards.
         */
        override fun convertMoreList(entities: BaseListResponse<Any>?): List<BaseContentProvider> {
            val l = arrayListOf<BaseContentProvider>()
            entities ?: return l
            val data = entities.data ?: return l
            val list = data.list ?: return l
            if (list.isEmpty()) {
                return l
            }
            val mutable = list.toMutableList()
            for (item in mutable) {
                when (item) {
                    is CourseWithTeacherEntity2 -> {
                        l.add(CourseItem(item, this@HLYLearnAllFragment))
                    }
                    else -> Unit
                }
            }
            return l
        }

        /**
         * Subclassing TypeToken keeps the full generic type
         * BaseListResponse<CourseWithTeacherEntity2> at runtime, which erasure would otherwise
         * lose for getItemType.
         */
        inner class CourseListResponseType : TypeToken<BaseListResponse<CourseWithTeacherEntity2>>()
    }
}
