/*
 * Lists the courses a deposit can be used on and lets the user narrow them by subject.
 * UseCourseSource builds every page request from depositCourseId and selectedCourseId, so a change
 * to either only takes effect on the next refresh. The filter bar fetches the subject list once,
 * caches it in subjects and passes it to showCourseFilterDialog. Picking a subject writes
 * selectedCourseId, relabels the bar and calls startRefresh. Tapping a course row routes by its
 * course type.
 */
package com.selvabex.hly.deposit

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.context.toast.ToastUtil
import app.course.adapter.CourseItem
import com.selvabex.huileya.R.color as ColorRes2
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.drawable2.PageUrls
import app.list.BaseListPresenter
import app.router.PageRouter
import app.ui.util.getString2
import app.ui.util.setupFragmentToolbar
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.easy.fragment.EasyerListFragment
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.raw.HLYSubjectEntity
import com.ixrotix.business.data.raw.UserCourseEntity
import com.ixrotix.business.data.req.UseCourseReq
import com.ixrotix.business.data.resp.UseCourseResp
import com.ixrotix.business.dialog.couponCourseFilterDialog
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HLYUesCourseFragment : EasyerListFragment(), View.OnClickListener {

    /**
     * Held in a field so getListHelper returns the same presenter every time, and its buildRequest
     * reads this fragment's current filter fields.
     */
    private val listSource = UseCourseSource()
    override fun getListHelper(): BaseListPresenter = listSource

    /**
     * Public and without defaults; if these are not set before the first load, the request and the
     * detail link carry null.
     */
    var depositCourseId: Int? = null
    var userDepositId: Int? = null
    /**
     * Null means no subject filter, and it is also the value that matches the leading "all" entry
     * when the dialog index is computed.
     */
    private var selectedCourseId: Int? = null
    /**
     * Filled only after a successful, non-empty fetch, so a failed or empty fetch leaves it null
     * and the next tap tries the network again.
     */
    private var subjects: List<HLYSubjectEntity>? = null

    override fun initPage() {
        super.initPage()
        setFooterEnabled(true)
        setupToolbar()
        adapter.emptyCellProvider.setTipTextRes(StringIds.empty_coupon_course_hint)

        requireView().findViewById<ConstraintLayout>(IdRes2.cl_course_filter).setOnClickListener {
            val cached = subjects
            if (cached.isNullOrEmpty()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    mViewDisplay.showLoadingDialog()
                    // The call runs on IO and the result returns on Main, so the dialog and toast
                    // below touch views on the main thread.
                    val net = getNetResultWithStatus(Dispatchers.IO) {
                        ApiManager.Instance.hlyApi.hlySubjectList()
                    }
                    val list = net.data?.list
                    if (net.netStatus == NetStatus.NORMAL && !list.isNullOrEmpty()) {
                        val items = mutableListOf<HLYSubjectEntity>().apply {
                            // Leading entry without an id stands for all courses
                            add(HLYSubjectEntity())
                            addAll(list)
                        }
                        // With no filter chosen, selectedCourseId is null and matches the leading
                        // entry at index 0; after choosing the subject with id 7, it matches that
                        // subject's position.
                        val index = items.indexOfFirst { it.id == selectedCourseId }
                        subjects = items
                        showCourseFilterDialog(index, items)
                    } else {
                        ToastUtil.showToast(net.msg)
                    }
                    // Runs on both branches, after the dialog or the toast has been shown.
                    mViewDisplay.dismissLoadingDialog()
                }
            } else {
                val activity = activity
                // The cached path opens the dialog only when the host is a BaseActivity;
                // showCourseFilterDialog checks this again before building it.
                if (activity is BaseActivity) {
                    val index = cached.indexOfFirst { it.id == selectedCourseId }
                    showCourseFilterDialog(index, cached)
                }
            }

        }

    }

    override fun initViewConfig() {
        mViewConfig.needImmersion = true
        mViewConfig.useDarkStatusTextColor = true
        mViewConfig.pageName = getString2(StringIds.useful_courses)
        mViewConfig.layoutId = LayoutRes.d_hly_deposit_course_list
    }

    override fun getFooterTextRes(): Int = StringIds.home_page_footer_tip

    override fun onClick(view: View?) {
        (view?.tag as? UserCourseEntity)?.also {
            val activity = activity ?: return
            // Course type 3 opens the native open-course page. Any other type opens the web detail
            // page, with the course id and a source tag in the query, and asks that page to
            // refresh on resume.
            if (it.course_type == 3) {
                PageRouter.createCard(activity, "hly_open_course").apply {
                    withInt("arg_open_course_id", it.id)
                }.start()
            } else {
                PageRouter.createCard(activity, "web").apply {
                    withString("web_url", "${PageUrls.courseDetailUrl}?courseId=${it.id}&source=hly_android")
                    withBoolean("refresh_when_resume", true)
                    withBoolean("web_show_title", false)
                }.start()
            }
        }
    }

    override fun getModuleName(): String = "HLY"

    inner class UseCourseSource : BaseListPresenter() {
        override fun isRefreshable() = true
        override fun getListKey() = "coupon/v1/deposit/use/course"
        override fun getItemType() = UseCourseResp::class.java
        /**
         * The second argument is always null, and a null selectedCourseId requests all courses.
         */
        override fun buildRequest() = UseCourseReq(depositCourseId, null, selectedCourseId)

        /**
         * Items that are not UserCourseEntity are dropped, and a null response yields an empty
         * list.
         */
        override fun convertList(resp: BaseListResponse<Any>?) = ArrayList<CourseItem>().apply {
            resp?.data?.list?.forEach { item ->
                if (item is UserCourseEntity) {
                    add(CourseItem(item, this@HLYUesCourseFragment))
                }
            }
        }

        /**
         * Later pages use the same conversion, so appended rows look the same as the first page.
         */
        override fun convertMoreList(resp: BaseListResponse<Any>?) = convertList(resp)

    }

    private fun setupToolbar() {
        setupFragmentToolbar(
            this,
            rightTitleVisible = true,
            rightTitleRes = StringIds.details,
            bgRes = ColorRes2.white,
            titleColor = ColorRes2.color_222222,
            rightTitleColor = ColorRes2.color_222222,
        ) {
            // The toolbar's right title opens the deposit detail page with the same two ids this
            // fragment was given.
            PageRouter.createCard(context, "hly_deposit_detail").apply {
                withInt("arg_deposit_course_id", depositCourseId)
                withInt("arg_user_deposit_id", userDepositId)
            }.start()
        }

    }

    private fun showCourseFilterDialog(index: Int, list: List<HLYSubjectEntity>) {
        // An index of -1 means the selected id is not in the list, and then no dialog is shown.
        if (index == -1) return
        (activity as? BaseActivity)?.let {
            couponCourseFilterDialog(it, index, list) { subject ->
                selectedCourseId = subject.id
                val filterView = requireView().findViewById<TextView>(IdRes2.tv_course_filter)
                // A null id is the leading "all" entry, so the bar shows the total label instead
                // of a subject name.
                filterView.text = if (subject.id == null) {
                    getString2(StringIds.total)
                } else {
                    subject.name
                }
                startRefresh()
            }.show()
        }
    }

}
