/*
 * Shows an open course's detail page as a refreshable list and drives a bottom sign-up bar plus
 * share buttons from the loaded course. The inner loader requests course info for targetId,
 * rebuilds the adapter's cells and passes the course to applyCourseInfo, which picks the bar state
 * and stores a ViewTagPayload as the tag of each clickable view. onClick reads that tag's first
 * and second values to choose login, live web, order confirmation, free sign-up, share, a bottom
 * dialog or teacher details. A successful free sign-up, an OK result for request code 993, or a
 * finished-live event matching targetId each call startRefresh to reload through the loader.
 */
package com.selvabex.hly.course

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.hly.R
import app.course.cell.CourseHeaderProvider
import app.course.cell.CourseIntroProvider
import app.course.cell.CourseTitleCell
import app.course.cell.ViewTagPayload
import app.device.AppUtils
import app.device.TimeUtils
import app.list.BaseResponseCell
import app.context.toast.ToastUtil
import app.ui.util.dpToPxDensity
import app.ui.util.getScreenHeight
import app.ui.util.getString2
import app.ui.util.setFullScreen
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.easy.fragment.EasyerListFragment
import com.alvotec.core.extension.getNetResultWithStatus
import app.router.PageRouter
import com.ixrotix.business.buildOpenCourseShareTitle
import com.ixrotix.business.data.raw.CourseEntity
import com.ixrotix.business.data.raw.CourseWithTeacherEntity
import com.ixrotix.business.data.raw.TeacherEntity
import com.ixrotix.business.data.req.GetOpenCourseReq
import com.ixrotix.business.data.req.OpenCourseSignUpReq
import com.ixrotix.business.data.resp.GetOpenCourseResp
import com.ixrotix.business.dialog.courseBottomDialog as showCourseBottomDialog
import com.ixrotix.business.dialog.shareDialog as showShareDialog
import com.ixrotix.business.hasUserToken
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.business.openLivingCourseWeb
import com.ixrotix.business.openVerifyCodeLogin
import com.ixrotix.business.widget.HLYCourseSignUpView
import app.drawable2.PageUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal

class HLYOpenCourseFragment : EasyerListFragment(), View.OnClickListener {

    /**
     * Supplies the request, response type and list-building step for this page; the fragment
     * returns it from getListHelper, and startRefresh reloads through it.
     */
    inner class OpenCourseLoader : BaseResponseCell() {
        override fun isRefreshable(): Boolean = true

        override fun getListKey(): String = "course/v1/course/info"

        override fun buildRequest(): BaseListRequest {
            // targetId is sent as it stands, so it must be set before the first load for the
            // request to name a course.
            return GetOpenCourseReq(course_id = targetId)
        }

        override fun getItemType() = GetOpenCourseResp::class.java

        override fun applyResponse(adapter: LmAdapter, response: BaseResponse<*>) {
            if (response is GetOpenCourseResp) {
                val respData = response.data

                // Every matching response rebuilds the list from scratch between prepareSnapshot
                // and resumeNotify; a response that is not a GetOpenCourseResp leaves the list
                // untouched.
                adapter.prepareSnapshot()
                adapter.clear()

                if (respData != null) {
                    // Runs before the cells are added and uses requireView, so the fragment's view
                    // must exist when a response arrives.
                    applyCourseInfo(respData)
                    // 头部
                    adapter.add(CourseHeaderProvider(respData, this@HLYOpenCourseFragment))
                    adapter.add(CourseTitleCell(respData, this@HLYOpenCourseFragment))

                    // The intro cell is added only when the course has content; header and title
                    // cells are always added for non-null data.
                    if (respData.info?.content != null) {
                        adapter.add(CourseIntroProvider(respData))
                    }

                } else {
                    adapter.showEmptyCell()
                }

                adapter.resumeNotify()
            }
        }
    }

    /**
     * Course id used both for the info request and for matching the live-finished event in
     * initPage.
     */
    var targetId : Int? = null

    val loader = OpenCourseLoader()

    override fun getListHelper(): OpenCourseLoader = loader

    /**
     * Chooses the bottom bar state from live_status and is_buy. Example: live_status 2 with is_buy
     * 1 gives the living state with tag first 4, while is_buy 0 or 3 gives the sign-up state with
     * tag first 0. A null info leaves live_status null, so it falls to the else branch.
     */
    private fun applyCourseInfo(course: CourseWithTeacherEntity) {
        // containerView and the HLYCourseSignUpView looked up below are the same view, so the tag
        // set here is what onClick reads for the bar.
        val containerView : ViewGroup = requireView().findViewById(R.id.csuv_bottom)
        when(course.info?.live_status) {
            2 -> {
                if(course.info?.is_buy != 3 && course.info?.is_buy != 0) {
                    requireView().findViewById<HLYCourseSignUpView>(R.id.csuv_bottom).showLivingState()
                    // For first 4 the payload holds course.info, because onClick casts third to
                    // CourseEntity; for first 0 it holds the whole course, because onClick casts
                    // to CourseWithTeacherEntity.
                    containerView.tag = ViewTagPayload(4, third = course.info)
                    requireView().findViewById<HLYCourseSignUpView>(R.id.csuv_bottom).setOnClickListener(this)
                } else {
                    requireView().findViewById<HLYCourseSignUpView>(R.id.csuv_bottom).showSignUpState()
                    containerView.tag = ViewTagPayload(0, third = course)
                    requireView().findViewById<HLYCourseSignUpView>(R.id.csuv_bottom).setOnClickListener(this)
                }
            }
            // Statuses 3 and 4 clear both the tag and the listener, so taps on the bar do nothing.
            3 -> {
                requireView().findViewById<HLYCourseSignUpView>(R.id.csuv_bottom).showEndedState()
                containerView.tag = null
                requireView().findViewById<HLYCourseSignUpView>(R.id.csuv_bottom).setOnClickListener(null)
            }
            4 -> {
                requireView().findViewById<HLYCourseSignUpView>(R.id.csuv_bottom).showLiveExceptionState()
                containerView.tag = null
                requireView().findViewById<HLYCourseSignUpView>(R.id.csuv_bottom).setOnClickListener(null)
            }
            else -> {
                // Covers every other status, including null. is_buy 0 or 3 gets a sign-up
                // countdown that stays clickable; any other value gets a plain countdown with no
                // tag and no listener. Both countdowns run in lifecycleScope.
                if(course.info?.is_buy == 3 || course.info?.is_buy == 0) {
                    requireView().findViewById<HLYCourseSignUpView>(R.id.csuv_bottom).showCountDownSignUp(
                        TimeUtils.parseDateTimeToMillis(course.info?.teaching_start_time),
                        lifecycleScope
                    )
                    containerView.tag = ViewTagPayload(0, third = course)
                    requireView().findViewById<HLYCourseSignUpView>(R.id.csuv_bottom).setOnClickListener(this)
                } else {
                    requireView().findViewById<HLYCourseSignUpView>(R.id.csuv_bottom).showCountDownState(
                        TimeUtils.parseDateTimeToMillis(course.info?.teaching_start_time),
                        lifecycleScope
                    )
                    containerView.tag = null
                    requireView().findViewById<HLYCourseSignUpView>(R.id.csuv_bottom).setOnClickListener(null)
                }
            }
        }

        // 分享
        val shareData = ViewTagPayload(1,1,course)
        // The share icon and share text carry the same payload (first 1, second 1), so onClick
        // sends both to the share branch.
        requireView().findViewById<ImageView>(R.id.iv_share).apply {
            tag = shareData
            setOnClickListener(this@HLYOpenCourseFragment)
        }
        requireView().findViewById<TextView>(R.id.tv_share).apply {
            tag = shareData
            setOnClickListener(this@HLYOpenCourseFragment)
        }
    }

    // 报名免费课
    private fun signUpFreeCourse(course : CourseEntity) {
        // Runs in the fragment's lifecycleScope with the network call on Dispatchers.IO, so
        // leaving the fragment cancels the pending result handling.
        lifecycleScope.launch {
            val status = getNetResultWithStatus(Dispatchers.IO) {
                ApiManager.courseApi.enterOpenCourse(
                    OpenCourseSignUpReq(
                        course_id = course.id
                    )
                )
            }

            // Only NORMAL status counts as success; otherwise the server message is shown, or the
            // generic failure string when the message is null.
            if (status.netStatus == NetStatus.NORMAL) {
                //刷新当前页
                startRefresh()
                ToastUtil.show(R.string.sign_up_success)
                // Besides refreshing this page, success is broadcast as two true flags and a third
                // event carrying the course id, which is nullable.
                LiveEventBus.get<Boolean>("refresh_learn").post(true)
                LiveEventBus.get<Boolean>("open_course_sign_up").post(true)
                // 报名成功
                LiveEventBus.get<Int?>("event_open_course_sign_up_success").post(course.id)

            } else {
                ToastUtil.showText(status.msg ?: getString2(R.string.sign_up_fail))
            }
        }

    }

    /**
     * Clicks are ignored unless the host is a BaseActivity, the view is non-null and its tag is a
     * ViewTagPayload; unknown first values fall through with no effect.
     */
    override fun onClick(v: View?) {
        val activity = activity
        if(activity != null && activity is BaseActivity && v != null) {
            when (val tagValue = v.tag) {
                is ViewTagPayload -> {
                    when (tagValue.first) {
                        // 直播中
                        4 -> {
                            // Both live viewing and sign-up need a user token; without one the
                            // login page opens and the click goes no further.
                            if(!hasUserToken()) {
                                openVerifyCodeLogin()
                                return
                            }

                            (tagValue.third as? CourseEntity)?.let {
                                openLivingCourseWeb(activity, it)
                            }
                        }
                        // 报名课程，付费课程进入订单确认
                        0 -> {
                            if(!hasUserToken()) {
                                openVerifyCodeLogin()
                                return
                            }

                            val course = tagValue.third as? CourseWithTeacherEntity

                            if (course != null) {
                                // compareTo returns 1 only when price is above zero. Example: 9.9
                                // goes to order confirmation, while 0, 0.00 (scale is ignored by
                                // compareTo) or a null price goes to free sign-up.
                                if (course.info?.price != null && course.info?.price?.compareTo(
                                        BigDecimal(0)
                                    ) == 1
                                ) {
                                    val listData : MutableList<CourseWithTeacherEntity> = mutableListOf<CourseWithTeacherEntity>().apply {
                                        add(course)
                                    }
                                    // Request code 993 is the one onActivityResult checks to
                                    // refresh after the order page returns.
                                    PageRouter.createCard(activity, "hly_order_confirm", 993)
                                        .apply {
                                            // The single course is wrapped in an ArrayList, which
                                            // is Serializable, for the order confirmation page.
                                            withSerializable("arg_order_confirm_list", ArrayList(listData))
                                            start()
                                        }

                                } else {
                                    course.info?.apply {
                                        // Signs up with course.info; when info is null nothing is
                                        // sent.
                                        signUpFreeCourse(this)
                                    }
                                }
                            }
                        }
                        1 -> {
                            // second 0 finishes the host activity and second 1 opens the share
                            // dialog; other values do nothing.
                            when(tagValue.second) {
                                // 返回
                                0 -> {
                                    AppUtils.finishActivity(getActivity())
                                }
                                // 分享
                                1 -> {
                                    val data = tagValue.third as? CourseWithTeacherEntity

                                    data?.apply {
                                        // Missing teacher name or subject alias become empty
                                        // strings, so a title is still built.
                                        val title = buildOpenCourseShareTitle(this.teacher?.name ?: "", this.info?.subject_ip_alias ?: "")
                                        val subTitile =  this.info?.name ?: ""
                                        val shareUrl = PageUrls.instance.courseDetailUrl + "?courseId=${this.info?.id}&source=hly_h5"

                                        showShareDialog(activity, title, subTitile, shareUrl, this.info?.cover).show()
                                    }
                                }
                            }

                        }
                        2 -> {
                            // 底部弹窗
                            val height = with(activity) {
                                // The dialog height is the screen height minus 200 dp converted to
                                // pixels for this activity.
                                getScreenHeight() - 200.dpToPxDensity()
                            }

                            showCourseBottomDialog(activity,height).show()
                        }
                        // 跳转至老师详情
                        3 -> {
                            (tagValue.third as? TeacherEntity)?.let { teacher ->
                                PageRouter.createCard(activity, "hly_teacher_detail")
                                    .apply {
                                        // The teacher entity is passed whole as a serializable
                                        // argument to the detail page.
                                        withSerializable("arg_teacher_data", teacher)
                                        start()
                                    }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getModuleName(): String = "HLY"

    override fun initPage() {
        // Full screen is applied before super.initPage sets up the page.
        setFullScreen(activity?.window, true)

        super.initPage()

        // Observed with the fragment as lifecycle owner; only an id equal to targetId refreshes,
        // so a null targetId never matches a delivered Int.
        LiveEventBus.get("event_living_finished", Int::class.java).observe(this) { liveableId ->
            if (liveableId == targetId) {
                startRefresh()
            }
        }

    }


    override fun initViewConfig() {
        // Sets the layout that holds the list, the bottom bar and the share views used in
        // applyCourseInfo.
        mViewConfig.apply {
            layoutId = R.layout.f_hly_open_course
            needImmersion = false
            useDarkStatusTextColor = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Each adapter item is released; any exception is ignored, and finally makes sure
        // super.onDestroy still runs.
        try {
            // 释放列表项
            adapter.items.forEach {
                it.release()
            }
        } catch (e: Exception) {
            // 释放失败时忽略
        } finally {
            super.onDestroy()
        }
    }

    // 订单确认页返回
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 993 with RESULT_OK refreshes the page; other codes and results are
        // ignored.
        when(requestCode) {
            993 -> {
                when(resultCode) {
                    // 成功
                    Activity.RESULT_OK-> {
                        startRefresh()
                    }
                }
            }
        }
    }


}
