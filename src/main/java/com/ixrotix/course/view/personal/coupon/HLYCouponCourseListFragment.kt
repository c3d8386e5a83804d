/*
 * Lists the courses a coupon can be used on, paged by an inner BaseListPresenter whose request
 * carries couponId and the chosen subject id. The toolbar's right title opens the coupon detail
 * card for the same ids. The first tap on the filter fetches the subject list, puts a default
 * entry in front, caches it and opens a picker dialog. Picking a subject stores its id, relabels
 * the filter and refreshes the list. Course clicks come back through onClick and are routed by
 * course type to a native page or a web page.
 */
package com.ixrotix.course.view.personal.coupon

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.coupon.adapter.CouponCourseItem
import app.drawable2.PageUrls
import app.list.BaseContentProvider
import app.list.BaseListPresenter
import app.router.PageRouter
import app.ui.util.getString2
import app.ui.util.setupFragmentToolbar
import app.context.toast.showToast
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.easy.fragment.EasyerListFragment
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.raw.CouponUsefulCourseEntity
import com.ixrotix.business.data.raw.HLYSubjectEntity
import com.ixrotix.business.data.req.GetCouponCanUseCoursesReq
import com.ixrotix.business.data.resp.GetCouponUsefulCoursesResp
import com.ixrotix.business.dialog.couponCourseFilterDialog
import com.ixrotix.business.manager.ApiManager
import kotlinx.android.synthetic.main.f_hly_coupon_course_list.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HLYCouponCourseListFragment() : EasyerListFragment() ,View.OnClickListener {
    override fun getModuleName(): String {
        return "APP"
    }

    override fun getFooterTextRes(): Int {
        return R.string.home_page_footer_tip
    }

    /**
     * Set by the caller. Both ids go to the detail card, and couponId also goes into every list
     * request.
     */
    var couponId: Int ? = null
    var userCouponId : Int ? = null
    /**
     * Null means no subject filter. buildRequest reads it on every refresh, and the filter uses it
     * to find the checked entry.
     */
    private var selectedSubjectId: Int? = null
    private val dataSource = CouponCourseDataSource()
    /**
     * Holds the subject list, with its leading default entry, after the first successful fetch, so
     * later taps reuse it without a request.
     */
    private var filterSubjects: List<HLYSubjectEntity>? = null

    override fun getListHelper(): CouponCourseDataSource {
        return dataSource
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViewConfig() {
        mViewConfig.apply {

            needImmersion = true
            isUseDarkStatusTextColor = true
            pageName = getString2(R.string.useful_courses)
            layoutId = R.layout.f_hly_coupon_course_list
        }
    }

    override fun initPage() {
        super.initPage()
        setFooterEnabled(true)
        // 初始化Toolbar
        setupFragmentToolbar(
            this,
            bgRes = R.color.white,
            titleColor = R.color.color_222222,
            rightTitleVisible = true,
            rightTitleRes = R.string.details,
            rightTitleColor = R.color.color_222222) {
            PageRouter.createCard(context, "coupon_detail")
                .withInt("arg_coupon_id", couponId)
                .withInt("arg_user_coupon_id", userCouponId)
                .start()
        }

        adapter.emptyCellProvider.setTipTextRes(R.string.empty_coupon_course_hint)

        cl_course_filter.setOnClickListener {
            val filterData = filterSubjects
            // A missing or empty cache starts a fetch on the main dispatcher, with Dispatchers.IO
            // handed to getNetResultWithStatus for the call.
            if (filterData.isNullOrEmpty()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    mViewDisplay.showLoadingDialog()

                    val res = getNetResultWithStatus(Dispatchers.IO) {
                        ApiManager.hlyApi.hlySubjectList()
                    }

                    val courses: List<HLYSubjectEntity>?  = res.data?.list
                    // Only a normal status with a non-empty list is cached and shown. Otherwise
                    // the response message is toasted and the cache stays empty, so the next tap
                    // fetches again.
                    if (res.netStatus == NetStatus.NORMAL && !courses.isNullOrEmpty()){
                        val data = ArrayList<HLYSubjectEntity>()
                        // A default-constructed entry goes first. The dialog callback labels any
                        // entry with a null id as the total option.
                        data.add(HLYSubjectEntity())
                        data.addAll(courses)
                        // With selectedSubjectId 5 and ids [default, 3, 5], indexOfFirst returns
                        // 2. No match gives -1, and then no dialog appears.
                        val checkIndex = data.indexOfFirst {
                            it.id == selectedSubjectId
                        }
                        filterSubjects = data
                        showCouponCourseFilterDialog(checkIndex, data)
                    }else {
                        res.msg.showToast()
                    }
                    mViewDisplay.dismissLoadingDialog()
                }
            } else {
                val activity = activity
                if (activity is BaseActivity) {
                    val checkIndex = filterData.indexOfFirst {
                        it.id == selectedSubjectId
                    }
                    showCouponCourseFilterDialog(checkIndex, filterData)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Only views whose tag is a CouponUsefulCourseEntity are handled. Any other tag, or no
        // tag, returns at once.
        val courseEntity = v?.tag as? CouponUsefulCourseEntity ?: return

        activity?.let { activity ->
            if (courseEntity.course_type == 3) {
                PageRouter.createCard(activity, "hly_open_course")
                    .withInt("arg_open_course_id", courseEntity.id)
                    .start()
            } else {
                PageRouter.createCard(activity, "web")
                    .withString("web_url", "${PageUrls.courseDetailUrl}?courseId=${courseEntity.id}&source=hly_android")
                    .withBoolean("refresh_when_resume", true)
                    .withBoolean("web_show_title", false)
                    .start()
            }
        }
    }

    private fun showCouponCourseFilterDialog(checkIndex: Int, courses: List<HLYSubjectEntity>) {
        // -1 means the current selection is not in the list, so nothing is shown.
        if (checkIndex == -1) {
            return
        }
        val activity = activity as? BaseActivity
        activity?.let {
            couponCourseFilterDialog(activity, checkIndex, courses) {courseEntity ->
                selectedSubjectId = courseEntity.id
                val label = tv_course_filter
                label.text = if (courseEntity.id == null) getString2(R.string.total) else courseEntity.name
                // 科目变化，请求数据
                startRefresh()
            }.show()
        }
    }

    /**
     * As an inner class, it reads the fragment's current couponId and selectedSubjectId each time
     * a page is requested.
     */
    inner class CouponCourseDataSource
        : BaseListPresenter() {
        override fun getListKey(): String {
            return "coupon/v1/coupon/use/course"
        }

        override fun getItemType(): Class<GetCouponUsefulCoursesResp> {
            return GetCouponUsefulCoursesResp::class.java
        }

        override fun isRefreshable(): Boolean {
            return true
        }

        override fun buildRequest(): BaseListRequest {
            return GetCouponCanUseCoursesReq(coupon_id = couponId, subject_ip_id = selectedSubjectId)
        }

        override fun convertList(response: BaseListResponse<Any>?): List<BaseContentProvider> {
            val list = ArrayList<BaseContentProvider>()
            // A null response or null list gives an empty page. Items of other types are dropped,
            // and each kept item is wrapped together with the fragment.
            response?.data?.list?.forEach { item ->
                if (item is CouponUsefulCourseEntity) {
                    list.add(CouponCourseItem(item, this@HLYCouponCourseListFragment))
                }
            }
            return list
        }

        override fun convertMoreList(response: BaseListResponse<Any>?): List<BaseContentProvider> {
            return convertList(response)
        }
    }
}
