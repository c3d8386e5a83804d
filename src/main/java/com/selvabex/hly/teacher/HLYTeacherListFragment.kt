/*
 * Shows a paged list of teachers for one subject, with a footer under the list. The inner
 * presenter builds a request from subjectId and parses the response as a list of TeacherEntity.
 * Each entity becomes a TeacherItem that is handed this fragment. onClick expects the clicked
 * view's tag to hold a TeacherEntity and opens the detail page with it. The base class reaches the
 * presenter through getListHelper, which returns one instance kept for the fragment's lifetime.
 */
package com.selvabex.hly.teacher

import android.os.Bundle
import android.view.View
import com.google.gson.reflect.TypeToken
import com.selvabex.hly.R
import app.course.list.TeacherItem
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.easy.fragment.EasyerListFragment
import app.list.BaseContentProvider
import app.list.BaseListPresenter
import app.ui.util.getString
import app.ui.util.setupFragmentToolbar
import app.router.PageRouter
import com.ixrotix.business.data.raw.TeacherEntity
import com.ixrotix.business.data.req.HLYTeacherListReq
import java.lang.reflect.Type

class HLYTeacherListFragment : EasyerListFragment(), View.OnClickListener {
    // Subject whose teachers are listed; sent with the list request. It is kept in the arguments,
    // so a page that the pager restores from saved state still has it.
    var subjectId: Int?
        get() = arguments?.get("subject_id") as? Int
        set(value) {
            // Replaces the whole argument bundle, so any other argument is dropped. A null value
            // leaves the key absent, and the getter then returns null.
            arguments = Bundle().apply { value?.let { putInt("subject_id", it) } }
        }
    override fun initPage() {
        super.initPage()
        setupFragmentToolbar(
            this,
            bgRes = R.color.white,
            // The helper takes a colour resource, as on the teacher main page.
            titleColor = R.color.color_222222
        )
        setFooterEnabled(true)
    }

    override fun initViewConfig() {
        mViewConfig.apply {
            setPageName(R.string.special_grade_teacher.getString())
            layoutId = R.layout.f_hly_teacher_list
            needImmersion = true
            useDarkStatusTextColor = true
        }
    }

    override fun getFooterTextRes(): Int {
        return R.string.home_page_footer_tip
    }

    override fun onClick(v: View?) {
        // Without an attached activity, or without a view, the click is ignored. A tag that is not
        // a TeacherEntity also does nothing.
        val ctx = activity ?: return
        v ?: return
        (v.tag as? TeacherEntity)?.let {
            // The whole entity goes to the detail page as a Serializable argument, so that page
            // needs no new request.
            PageRouter.createCard(ctx, "hly_teacher_detail").apply {
                withSerializable("arg_teacher_data", it)
                start()
            }
        }
    }
    override fun getModuleName(): String = "HLY"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class TeacherListSource : BaseListPresenter() {
        /**
         * The TypeToken keeps the generic element type, so the parser yields TeacherEntity objects
         * rather than erased maps.
         */
        private val itemType: Type = object : TypeToken<BaseListResponse<TeacherEntity>>() {}.type

        override fun isRefreshable(): Boolean {
            return true
        }

        override fun getItemType(): Type {
            return itemType
        }

        override fun buildRequest(): HLYTeacherListReq {
            // A missing subjectId is passed on as null.
            return HLYTeacherListReq(subjectId)
        }

        override fun getListKey(): String {
            return "course/v1/hly/index/teacher/list"
        }

        /**
         * A null response, or null data or list, gives an empty list. Elements that are not
         * TeacherEntity are skipped.
         */
        override fun convertList(list: BaseListResponse<Any>?): List<BaseContentProvider> {
            return mutableListOf<BaseContentProvider>().apply {
                list?.data?.list?.forEach {
                    if (it is TeacherEntity)
                        add(TeacherItem(it,this@HLYTeacherListFragment))
                }
            }
        }

        /**
         * Pages after the first use the same conversion, so appended items match the first page.
         */
        override fun convertMoreList(list: BaseListResponse<Any>?): List<BaseContentProvider> {
            return mutableListOf<BaseContentProvider>().apply {
                list?.data?.list?.forEach {
                    if (it is TeacherEntity)
                        add(TeacherItem(it,this@HLYTeacherListFragment))
                }
            }
        }

    }
    /**
     * Created once per fragment; the inner class keeps a reference to this fragment for the items
     * it builds.
     */
    private val listSource = TeacherListSource()
    override fun getListHelper(): TeacherListSource {
        return listSource
    }

}
