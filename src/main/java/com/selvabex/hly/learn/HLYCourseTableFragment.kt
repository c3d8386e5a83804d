/*
 * Shows the user's live course timetable: a calendar at the top picks a day, and the list below
 * shows that day's courses fetched by date. initPage sets selectedDate before the base list setup,
 * wires the calendar header buttons and listeners, jumps to today and loads the current month's
 * course-day markers. Picking a day or switching week/month mode updates state and calls
 * onRefresh, after which CourseTableList builds a request for selectedDate and rebuilds the
 * adapter from the response. onClick serves both course card taps, recognised by a CourseItemTag,
 * and the calendar header controls.
 */
package com.selvabex.hly.learn

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.easy.fragment.EasyerListFragment
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.livedata.Event
import com.tencent.bugly.crashreport.CrashReport
import com.ixrotix.business.data.raw.MineCourseTimetableEntity
import com.ixrotix.business.data.raw.WebLivingCourseEntity
import com.ixrotix.business.data.req.GetMineCourseByTimeReq
import com.ixrotix.business.data.resp.GetMineCourseByDayResp
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.business.widget.calendarview.Calendar
import com.ixrotix.business.widget.calendarview.CalendarView
import com.ixrotix.business.widget.calendarview.CalendarLayout
import com.ixrotix.business.widget.calendarview.custom.CalendarLinearLayout
import com.ixrotix.business.widget.calendarview.custom.CalendarTopView
import com.selvabex.huileya.R
import app.course.card.CourseItemTag
import app.context.toast.ToastUtil
import app.device.TimeUtils
import app.list.BaseResponseCell
import app.router.PageRouter
import app.rtc.audio.Analytics
import app.ui.util.formatString
import app.ui.util.getString2
import app.ui.util.intOrZero
import app.ui.util.toVisibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.Type

class HLYCourseTableFragment : EasyerListFragment(),View.OnClickListener,CalendarView.OnMonthChangeListener,
    CalendarView.OnViewChangeListener,
    CalendarView.OnCalendarSelectListener{
    /**
     * Read by buildRequest and applyResponse, so it must be assigned before the first request; it
     * is compared with today's formatDateOnly string to decide the today count and the
     * back-to-today button.
     */
    private lateinit var selectedDate:String
    /**
     * Moves the calendar to today's date; java.util.Calendar.MONTH is zero-based, so January comes
     * back as 0 and is passed as 1.
     */
    private var backToTodayCallback:()->Unit = {
        val calendar = java.util.Calendar.getInstance()
        requireView().findViewById<CalendarView>(R.id.cv_top).setDate(calendar.get(java.util.Calendar.YEAR),calendar.get(java.util.Calendar.MONTH)+1,calendar.get(java.util.Calendar.DAY_OF_MONTH),false)
    }
    override fun getModuleName() = "HLY"

    override fun getListHelper() = listRequest

    /**
     * Given to the base list fragment through getListHelper; it supplies the request, response
     * type and list key, and turns each response into cells.
     */
    private val listRequest = CourseTableList()
    /**
     * The lazy delegate defers getActivityViewModel until first use, which is inside
     * applyResponse.
     */
    private val learnViewModel by lazy { getActivityViewModel(HLYLearnFragment.HLYLearnModel::class.java) }
    inner class CourseTableList : BaseResponseCell() {
        override fun isRefreshable(): Boolean {
            return autoRefresh
        }
        override fun applyResponse(
            adapter: LmAdapter,
            response: BaseResponse<*>
        ) {
            // A response of another type, or one without data or list, leaves list null and falls
            // into the empty-cell branch.
            val list = (response as? GetMineCourseByDayResp)?.data?.list
            // Every path between prepareSnapshot and resumeNotify only clears the adapter and then
            // adds either the empty cell or the course cells.
            adapter.prepareSnapshot()
            adapter.clear()
            if(list.isNullOrEmpty()){
                adapter.showEmptyCell()
            }else{
                // The course count goes to the shared learnViewModel only when the shown day is
                // today; three courses today post Event(3), and other days or empty lists post
                // nothing.
                if(selectedDate == TimeUtils.formatDateOnly(System.currentTimeMillis())){
                    learnViewModel.selectedEvent.value = Event(list.size)
                }
                list.forEach {
                    // Each cell receives this fragment; onClick below handles views tagged with a
                    // CourseItemTag.
                    adapter.add(HLYLiveTableCell(it, this@HLYCourseTableFragment))
                }
            }
            adapter.resumeNotify()
        }

        override fun buildRequest(): BaseListRequest {
            // Carries the selected day string; loadCalendarSchemes reuses the same request class
            // with a year-month string.
            return GetMineCourseByTimeReq(selectedDate)
        }

        override fun getItemType(): Type {
            return GetMineCourseByDayResp::class.java
        }

        override fun getListKey(): String {
            return url
        }
        private val autoRefresh = true
        private val url = "user-course/v1/front/live/table"
    }
    override fun initPage() {
        val currentTimeMillis = System.currentTimeMillis()
        // Assigned before super.initPage() so the lateinit selectedDate already holds today's date
        // when the list setup runs.
        selectedDate = TimeUtils.formatDateOnly(currentTimeMillis)
        super.initPage()
        // Pull-to-refresh is off; reloads come only from onRefresh calls: the refresh_learn event,
        // day selection and view mode changes.
        setRefreshEnabled(false)
        setFooterEnabled(true)
        // A true value on refresh_learn reloads the current day; false is ignored. The observer is
        // tied to this fragment's lifecycle.
        LiveEventBus.get("refresh_learn",Boolean::class.java)
            .observe(this){
                if(it){
                    onRefresh()
                }
            }
        requireView().findViewById<CalendarTopView>(R.id.ctv_control).getIvLeft().setOnClickListener(this)
        requireView().findViewById<CalendarTopView>(R.id.ctv_control).getIvRight().setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_control).setOnClickListener(this)
        // Only let the calendar collapse/expand while the list is scrolled to the top
        requireView().findViewById<CalendarLinearLayout>(R.id.cll_content)
            .setScrollCallback { recyclerView.computeVerticalScrollOffset() == 0 }

        requireView().findViewById<CalendarView>(R.id.cv_top).setOnMonthChangeListener(this)
        requireView().findViewById<CalendarView>(R.id.cv_top).setOnViewChangeListener(this)
        requireView().findViewById<CalendarView>(R.id.cv_top).setOnCalendarSelectListener(this)
        // The header shows the calendar's current year and month; onMonthChange rewrites it
        // whenever the visible month changes.
        requireView().findViewById<CalendarTopView>(R.id.ctv_control)
            .getTvCenter().text = formatString(R.string.x_year_x_month,
            requireView().findViewById<CalendarView>(R.id.cv_top).curYear,
            requireView().findViewById<CalendarView>(R.id.cv_top).curMonth
        )
        requireView().findViewById<TextView>(R.id.tv_back_today)
            .setOnClickListener {
                Analytics.trackEvent("liveschedule_taday_click")
                backToTodayCallback()
            }
        // Moves the calendar to today once at startup.
        backToTodayCallback()
        // Only the starting month is loaded here; later months are loaded from onMonthChange.
        loadCalendarSchemes(TimeUtils.formatYearMonth(currentTimeMillis))
    }

    // Marks the days of the given month that have courses
    private fun loadCalendarSchemes(time:String){
        // Runs in the view lifecycle scope, so the request is cancelled when the fragment's view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val response = getNetResultWithStatus(Dispatchers.IO) {
                ApiManager.timetableApi.mineCoursesByMonth(
                    GetMineCourseByTimeReq(time)) }
            val map = mutableMapOf<String,Calendar>()
            response.data?.list?.forEach {
                // Each entry is split on dashes, and only entries with exactly three parts (year,
                // month, day) become markers.
                val dates = it.split("-")
                if(dates.size == 3){
                    val calendar = buildCalendar(dates[0].toInt(),dates[1].toInt(),dates[2].toInt())
                    // Keyed by the calendar's string form, so repeated days collapse into one
                    // entry.
                    map[calendar.toString()] = calendar
                }
            }
            // Old markers are cleared and replaced only when at least one day was parsed; an empty
            // or failed response leaves the previous markers shown.
            if(map.isNotEmpty()){
                requireView().findViewById<CalendarView>(R.id.cv_top).clearSchemeDate()
                requireView().findViewById<CalendarView>(R.id.cv_top).setSchemeDate(map)
            }
        }
    }

    /**
     * Builds a Calendar for one day with a single default Scheme attached, in the form
     * setSchemeDate receives in loadCalendarSchemes.
     */
    private fun buildCalendar(year:Int,month:Int,day:Int):Calendar{
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        val scheme = Calendar.Scheme()
        calendar.addScheme(scheme)
        return calendar
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    /**
     * Null selections are ignored; otherwise the list switches to the chosen day, and the
     * back-to-today button is shown only when that day is not today.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        if(calendar!= null){
            selectedDate = TimeUtils.formatDateOnly(calendar.timeInMillis)
            requireView().findViewById<TextView>(R.id.tv_back_today)
                .visibility = (selectedDate != TimeUtils.formatDateOnly(System.currentTimeMillis())).toVisibility()
            onRefresh()
        }

    }

    override fun onMonthChange(year: Int, month: Int) {
        requireView().findViewById<CalendarTopView>(R.id.ctv_control)
            .getTvCenter().text = formatString(R.string.x_year_x_month,
            year,
            month
        )
        // Zero-pads the month, so month 3 becomes "03" while month 11 stays "11".
        val time = "$year-${if(month<10) "0$month" else month}"
        loadCalendarSchemes(time)
    }

    /**
     * Returns early once detached, and any exception is reported to Bugly through
     * postCatchedException instead of ending the app.
     */
    override fun onViewModeChanged(isWeekMode: Boolean) {
        try{
            if(isDetached){
                return
            }
            // date_touch is shown in week mode and date_touch_2 in month mode.
            requireView().findViewById<ImageView>(R.id.iv_control).setImageResource(if(isWeekMode) R.drawable.date_touch else R.drawable.date_touch_2)
            onRefresh()
        }catch (e:Exception){
            CrashReport.postCatchedException(Exception("HLYCourseTableFragment onViewChange",e))
        }
    }

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.f_hly_course_table
            pageName = getString2(R.string.mine_live_course_timetable)
            needImmersion = true
            useDarkStatusTextColor = true
        }
    }
    override fun getFooterTextRes(): Int {
        return R.string.home_page_footer_tip
    }

    /**
     * Two independent checks run on every click: first the course tag, then the view id against
     * the calendar header controls.
     */
    override fun onClick(v: View?) {
        val tag = v?.tag as? CourseItemTag
        // Course taps carry a tag whose first value is 2 and whose third is the timetable entity;
        // the second value picks the action, 1 for the live or replay button and 2 for the
        // courseware list.
        if(tag?.first==2){

            (tag.third as? MineCourseTimetableEntity)?.let { detailTimetable ->
                when(tag.second){
                    1->{
                        // live_status 1 shows a not-started toast, 2 and 3 open the live page, 4
                        // shows a replay-generating toast, 5 opens playback, and other values do
                        // nothing.
                        when(detailTimetable.live_status){
                            1-> {
                                ToastUtil.showRes(R.string.living_is_not_start)
                            }
                            2,3-> {
                                Analytics.trackEvent("liveschedule_live_click")
                                val entity =
                                    WebLivingCourseEntity(
                                        id = detailTimetable.live_id,
                                        livepackage_id = detailTimetable.livepackage_id,
                                        video_id = detailTimetable.video_id,
                                        course_id = detailTimetable.from_course_info?.excellentcourse_id,
                                        unioncourse_id = detailTimetable.from_course_info?.unioncourse_id.intOrZero(),
                                        type = if(detailTimetable.from_course_info?.unioncourse_id.intOrZero()>0) 1 else detailTimetable.type?.toInt(),
                                        name = detailTimetable.name,
                                        teaching_start_time = detailTimetable.live_time,
                                    )
                                PageRouter.createCard(activity,"living")
                                    .withSerializable("arg_web_course_entity", entity)
                                    .withString("arg_subject_id",detailTimetable.subject_id.intOrZero().toString())
                                    .withString("arg_stu_course_id", "0")
                                    .start()
                            }
                            4->{
                                ToastUtil.showRes(R.string.replay_is_generating)
                            }
                            5->{
                                Analytics.trackEvent("liveschedule_playbackbutton_click")
                                // Unlike the live case, playback also passes study_duration as
                                // current_duration, falls back to the course info name, and sets
                                // arg_play_video_type to 2.
                                val entity =
                                    WebLivingCourseEntity(
                                        id = detailTimetable.live_id,
                                        current_duration = detailTimetable.study_duration.intOrZero().toLong(),
                                        unioncourse_id = detailTimetable.from_course_info?.unioncourse_id.intOrZero(),
                                        livepackage_id = detailTimetable.livepackage_id,
                                        video_id = detailTimetable.video_id,
                                        course_id = detailTimetable.from_course_info?.excellentcourse_id,
                                        type = if(detailTimetable.from_course_info?.unioncourse_id.intOrZero()>0) 1 else detailTimetable.type?.toInt(),
                                        name = detailTimetable.name ?: detailTimetable.from_course_info?.name,
                                    )
                                PageRouter.createCard(activity,"living")
                                    .withSerializable("arg_web_course_entity", entity)
                                    .withInt("arg_play_video_type", 2)
                                    .withString("arg_subject_id",detailTimetable.subject_id.intOrZero().toString())
                                    .withString("arg_stu_course_id", "0")
                                    .start()
                            }
                            else -> {}
                        }
                    }
                    2->{
                        // Checks the lock on the IO dispatcher, then acts on the main thread.
                        lifecycleScope.launch(Dispatchers.Main) {
                            getNetResultWithStatus(Dispatchers.IO){    ApiManager.userCourseApi.isLiveWareLocked(detailTimetable.from_course_info?.unioncourse_id.intOrZero(),detailTimetable.from_course_info?.excellentcourse_id,detailTimetable.live_id) }.let {
                                if(it.netStatus == NetStatus.NORMAL){
                                    // Anything other than is_lock 1, including missing data,
                                    // counts as unlocked and opens the courseware list.
                                    if(it.data?.is_lock!=1) {
                                        PageRouter.createCard(activity, "learn_data_live_list")
                                            .withInt("arg_unicourse_id",detailTimetable.from_course_info?.unioncourse_id.intOrZero())
                                            .withInt("arg_course_id",detailTimetable.from_course_info?.excellentcourse_id)
                                            .withInt("arg_live_package_id",detailTimetable.livepackage_id)
                                            .withInt("arg_live_id",detailTimetable.live_id)
                                            .withString("arg_live_name",detailTimetable.name)
                                            .start()
                                    }else{
                                        ToastUtil.showRes(R.string.live_lock_hint)
                                    }

                                }else{
                                    // A non-normal network status shows the server message
                                    // instead.
                                    ToastUtil.showText(it.msg)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }

        }
        // The ids of the toggle icon and the header arrows are looked up on each click and
        // compared with the clicked view's id.
        when(v?.id){
            requireView().findViewById<ImageView>(R.id.iv_control).id->{
                // The toggle icon shrinks the calendar when it is expanded and expands it
                // otherwise; onViewModeChanged then updates the icon.
                if(requireView().findViewById<CalendarLayout>(R.id.cl_content).isExpanded){
                    requireView().findViewById<CalendarLayout>(R.id.cl_content).shrink()
                }else{
                    requireView().findViewById<CalendarLayout>(R.id.cl_content).expand()
                }
            }
            requireView().findViewById<CalendarTopView>(R.id.ctv_control).getIvLeft().id->{
                // The header arrows move the calendar to the previous or next page, which can fire
                // onMonthChange.
                requireView().findViewById<CalendarView>(R.id.cv_top).scrollToPrevious()
            }
            requireView().findViewById<CalendarTopView>(R.id.ctv_control).getIvRight().id->{
                requireView().findViewById<CalendarView>(R.id.cv_top).scrollToNext()
            }

        }
    }
}
