/*
 * Runs the personal center screen: it binds the activity-scoped view model's class records, study
 * times and lock events to views, and fills two fixed grids of label entries plus a horizontal
 * class record list. needReload is set from whether a cached user exists and serves as the
 * logged-in flag, gating navigation, clicks and reloads in onResume. initPage reads mViewModel and
 * classRecords.value, so initViewModel must run first and the list must already be non-null. A
 * record click runs local checks, stores selectedRecord and asks checkLockStatus; the lockEvent
 * observer then opens playback for that stored record.
 */
package com.selvabex.hly.main

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.hly.main.adapter.GoldTeacherItemDecoration
import com.selvabex.hly.main.adapter.HomePageSeeClassRecordAdapter
import com.selvabex.hly.main.adapter.PersonalLabelListAdapter
import com.selvabex.hly.main.viewmodel.HuiLeYaPersonalCenterViewModel
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import com.ixrotix.business.data.raw.ClassRecordEntity
import com.ixrotix.business.data.raw.PersonalLabelEntity
import com.ixrotix.business.download.AliDownloadUtils
import app.drawable.PlayNavigator
import com.selvabex.huileya.R
import app.device.SpanUtils
import app.router.PageRouter
import app.drawable2.PageUrls
import app.session.UserCache
import app.rtc.audio.Analytics
import app.context.toast.show
import app.ui.util.formatString
import app.ui.util.getColor
import app.ui.util.intOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HLYPersonalCenterFragment : BaseFragment() {

    /**
     * Assigned in initViewModel; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: HuiLeYaPersonalCenterViewModel
    /**
     * Set only after a record passes the checks in onClassRecordClick, so the lockEvent observer
     * knows which record to open; while null, a lock reply opens nothing.
     */
    var selectedRecord: ClassRecordEntity? = null

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.fragment_hui_le_ya_personal_center
            useDarkStatusTextColor = true
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        Analytics.track("mine_view")
        mViewModel = getActivityViewModel(HuiLeYaPersonalCenterViewModel::class.java)
        // True only when UserCache holds a user; every login-gated branch below reads this instead
        // of the cache.
        mViewModel.needReload = UserCache.userInfo != null
        mViewModel.classRecords.observe(this, {
            val rvClassRecord = requireView().findViewById<RecyclerView>(R.id.rvClassRecord)
            rvClassRecord.adapter?.notifyDataSetChanged()

            // An empty list hides the list and shows the empty-record hint; any other size does
            // the reverse.
            if (it.size == 0) {
                rvClassRecord.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.noSeeClassRecord).visibility = View.VISIBLE
            } else {
                rvClassRecord.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.noSeeClassRecord).visibility = View.GONE
            }
        })

        mViewModel.studyTimesData.observe(this, { studyTimes ->
            // 更新今日学习时长
            studyTimes.today_duration?.let {
                ("${(it.toLong() / 60).toInt()}").apply {
                    requireView().findViewById<TextView>(R.id.todayStudyTime).text = this
                }
            }
            // 更新累计学习时长
            studyTimes.total_duration?.let {
                (it.toLong()).apply {
                    requireView().findViewById<TextView>(R.id.totalStudyTime).text = "$this"
                }
            }
        })
        mViewModel.lockEvent.observe(this, { event ->
            event.getContentIfNotHandled()?.let {
                when (it) {
                    "video_not_lock" -> selectedRecord?.run {
                        // activity!! throws if the fragment is detached when the event arrives.
                        PlayNavigator.openPlayback(activity!!, this)
                    }
                }
            }
        })
    }

    fun clickPersonalLabel(id: Int) {
        // When logged out, feedback and setting still open their pages, while every other label
        // id, including unknown ones, goes to the verification code login.
        if (!mViewModel.needReload) {
            when (id) {
                R.string.feedback -> {
                    PageRouter.navigate(context, "hly_help_center")
                }
                R.string.setting -> {
                    PageRouter.navigate(context, "setting")
                }
                else -> {
                    PageRouter.navigate(context, "verify_code_login")
                }
            }
            return
        }
        when (id) {
            R.string.my_cache -> {
                // The download helper is initialised before routing to the cache page; running in
                // lifecycleScope means it won't start once the fragment's lifecycle is destroyed.
                lifecycleScope.launch(Dispatchers.Main) {
                    Analytics.track("mine_download_click")
                    AliDownloadUtils.init()
                    PageRouter.navigate(context, "cache_video")
                }
            }
            R.string.my_notes -> {
                Analytics.track("mine_note_click")
                PageRouter.createCard(activity, "web").apply {
                    withString("web_url", PageUrls.myNoteUrl)
                    withBoolean("web_show_title", false)
                    withInt("arg_status_bar_bg", R.color.white)
                }.start()
            }
            R.string.my_archives -> {
            }
            R.string.qa_service -> {
                Analytics.track("mine_service_click")
                PageRouter.navigate(context, "my_qa_service")
            }

            R.string.my_order -> {
                Analytics.track("mine_order_click")
                PageRouter.navigate(context, "my_order")
            }
            R.string.feedback -> {
                PageRouter.navigate(context, "hly_help_center")
            }
            R.string.setting -> {
                // Request code 11 comes back to onActivityResult as 11 - 10 = 1, which finishes
                // the host activity on RESULT_OK.
                PageRouter.navigate(context, "setting", requestCode = 10 + 1)
            }
            R.string.about_hll -> {
                PageRouter.navigate(context, "about_us")
            }
            R.string.coupon -> {
                PageRouter.navigate(context, "my_coupon_list")
            }
            R.string.my_deposit -> {
                PageRouter.navigate(context, "hly_my_deposit")
            }
        }
    }

    fun initMyStudy() {
        val data = mutableListOf<PersonalLabelEntity>().apply {
            add(PersonalLabelEntity(R.drawable.ic_hui_le_ya_personal_center_my_cache, R.string.my_cache))
            add(PersonalLabelEntity(R.drawable.ic_hui_le_ya_personal_center_my_notes, R.string.my_notes))
            add(PersonalLabelEntity(R.drawable.ic_hui_le_ya_personal_center_my_qa, R.string.qa_service))
        }
        // Columns are capped at 4; this list has three entries, so it shows 3 columns in one row.
        val spanCount = if (data.size >= 4) 4 else data.size
        val rvMyStudy = requireView().findViewById<RecyclerView>(R.id.rvMyStudy)
        rvMyStudy.layoutManager = MyStudyLayoutManager(rvMyStudy, rvMyStudy.context, spanCount, this@HLYPersonalCenterFragment, spanCount, data)
        rvMyStudy.adapter = PersonalLabelListAdapter(data) {
            clickPersonalLabel(it)
        }
    }

    fun initOthers() {
        val data = mutableListOf<PersonalLabelEntity>().apply {
            add(PersonalLabelEntity(R.drawable.ic_hui_le_ya_personal_center_my_order, R.string.my_order))
            add(PersonalLabelEntity(R.drawable.ic_hui_le_ya_personal_center_feedback, R.string.feedback))
            add(PersonalLabelEntity(
                    R.drawable.ic_hui_le_ya_personal_center_setting,
                    R.string.setting,
                    UserCache.userInfo?.pwd_status != true
            ))
            add(PersonalLabelEntity(R.drawable.ic_hui_le_ya_personal_center_about, R.string.about_hll))
            add(PersonalLabelEntity(R.drawable.ic_hly_coupon_entry, R.string.coupon))
            add(PersonalLabelEntity(R.drawable.ic_my_deposit, R.string.my_deposit))
        }
        // Six entries give 4 columns and two rows, so positions 4 and 5 fall in the second row and
        // receive OthersItemDecoration's top gap.
        val spanCount = if (data.size >= 4) 4 else data.size
        val others = requireView().findViewById<RecyclerView>(R.id.rvOthers)
        others.layoutManager = OthersLayoutManager(others, others.context, spanCount, this@HLYPersonalCenterFragment, spanCount, data)
        others.addItemDecoration(OthersItemDecoration(others))
        others.adapter = PersonalLabelListAdapter(data) {
            clickPersonalLabel(it)
        }
    }

    fun initClassRecordList() {
        val rvClassRecord = requireView().findViewById<RecyclerView>(R.id.rvClassRecord)

        rvClassRecord.layoutManager = LinearLayoutManager(rvClassRecord.context, LinearLayoutManager.HORIZONTAL, false)
        rvClassRecord.addItemDecoration(GoldTeacherItemDecoration(8f))

        // The adapter receives the list held at setup time, and a click indexes classRecords.value
        // at that moment; either `!!` throws if the LiveData has no value yet.
        rvClassRecord.adapter = HomePageSeeClassRecordAdapter(mViewModel.classRecords.value!!).also {
            it.setOnItemClickListener { _, _, position ->
                onClassRecordClick(mViewModel.classRecords.value!![position])
            }
        }
    }

    fun updateUserInfo() {
        UserCache.userInfo?.run {
            requireView().findViewById<TextView>(R.id.userName).text = nickname

            // A missing enter_school_days becomes 0 through intOrZero before it is formatted into
            // the string.
            val joinHLYDays = formatString(R.string.joined_hly_x_days, intOrZero(enter_school_days).toString())
            val daysStyled = SpannableStringBuilder(joinHLYDays).also {
                // The colour span runs from index 6 up to two characters before the end, so it
                // only covers the day count while joined_hly_x_days keeps that many characters
                // around it.
                SpanUtils.setForegroundColorSpan(6, it.length - 2, it, getColor(R.color.color_8A61FF))
            }
            requireView().findViewById<TextView>(R.id.userId).text = daysStyled

            requireView().findViewById<TextView>(R.id.userJoinDays).text = signature

            requireView().findViewById<ImageView>(R.id.ivHeader).loadUrlInCircleWithPlaceHolder(avatar, R.drawable.ic_default_header)
        }
    }

    override fun initPage() {
        super.initPage()
        // 初始话用户信息
        if (!mViewModel.needReload) {
            requireView().findViewById<TextView>(R.id.userName).text = "登录/注册"
            requireView().findViewById<TextView>(R.id.userId).text = "欢迎加入会了鸭"
            requireView().findViewById<TextView>(R.id.noSeeClassRecord).visibility = View.VISIBLE
        } else {
            updateUserInfo()
        }

        // 设置个人信息
        requireView().findViewById<ImageView>(R.id.ivHeader).setOnClickListener {
            // The avatar and the record details link act only when logged in; otherwise the tap is
            // ignored.
            if (mViewModel.needReload) {
                PageRouter.navigate(context, "edit_user_info")
            }
        }

        // 查看授课记录
        requireView().findViewById<TextView>(R.id.tvRecordDetails).setOnClickListener {
            if (mViewModel.needReload) {
                Analytics.track("mine_alllearningrecord_click")
                PageRouter.navigate(context, "see_class_record")
            }
        }
        // This runs after needReload is set, so the record list, then both grids, are built once
        // per page setup.
        initClassRecordList()
        initMyStudy()
        initOthers()
    }

    fun onClassRecordClick(record: ClassRecordEntity) {
        Analytics.track("mine_learningrecord_click")
        // The checks run in order and the first failing one shows a toast and returns; a live
        // stream passes only while it is still playing.
        if (record.isExpired()) {
            show("课程已过期")
            return
        }
        if (record.isDeleted()) {
            show("课程已被删除")
            return
        }
        if (record.isLivingStream() && !record.isPlayingLivingStream()) {
            show("直播已结束")
            return
        }
        selectedRecord = record
        // Missing ids are sent as 0 via intOrZero; the outcome arrives through lockEvent, not as a
        // return value.
        mViewModel.checkLockStatus(
                intOrZero(record.is_live),
                intOrZero(record.live_id),
                intOrZero(record.course_type),
                intOrZero(record.course_id),
                intOrZero(record.excellent_id),
                intOrZero(record.chapter_parent_id),
                intOrZero(record.chapter_id)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Codes are offset by 10, so only the 11 sent for the settings page reaches case 1.
            when (requestCode - 10) {
                1 -> {
                    getActivity()?.finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Study times and records are fetched on every resume, but only when logged in.
        if (mViewModel.needReload) {
            mViewModel.getStudyTimes()
            mViewModel.loadSeeClassRecord()
        }
        // 重新获取用户信息
        if (!mViewModel.enableAutoLoad) {
            updateUserInfo()
        }
        mViewModel.enableAutoLoad = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
