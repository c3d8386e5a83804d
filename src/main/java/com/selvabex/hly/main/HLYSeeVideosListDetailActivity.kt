/*
 * Shows one course's detail through data binding to SeeVideosListDetailViewModel. The activity
 * itself only reacts to string events the view model posts. Those events close the screen, open
 * the playback page, show the device-adaptation dialog or show a share dialog. The detail request
 * starts only when subjectId is set.
 */
package com.selvabex.hly.main

import android.os.Bundle
import androidx.lifecycle.Observer
import app.drawable2.PageUrls
import app.context.AppHolder
import app.ui.util.intOrZero
import app.router.PageRouter
import com.selvabex.huileya.BR
import com.selvabex.huileya.R
import com.selvabex.hly.main.viewmodel.SeeVideosListDetailViewModel
import com.alvotec.core.base.BaseActivity
import com.ixrotix.business.buildFreeVideoShareTitle
import com.ixrotix.business.data.raw.WebCourseEntity
import com.ixrotix.business.dialog.showAdaptDeviceDialog
import com.ixrotix.business.dialog.shareDialog as showShareDialog

class HLYSeeVideosListDetailActivity : BaseActivity() {

    /**
     * Passed to the view model both as courseId and as the argument of getVideoDetail.
     */
    var subjectId: Int? = null

    lateinit var mViewModel: SeeVideosListDetailViewModel

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.activity_see_videos_list_detail
        mViewConfig.useBinding = true
    }

    override fun initViewModel(bundle: Bundle?) {
        super.initViewModel(bundle)
        mViewModel = getActivityViewModel(SeeVideosListDetailViewModel::class.java)
        mViewModel.courseId = subjectId
        // hasRight is seeded from whether the app uses the X5 web view.
        mViewModel.hasRight.set(AppHolder.instance.app.getUseX5Web())
        mBinding.setVariable(BR.viewModel, mViewModel)
        mViewModel.eventLiveData.observe(this, Observer {
            // getContentIfNotHandled lets each event be consumed once; an already handled event
            // yields null and matches no branch.
            when (it.getContentIfNotHandled() as String?) {
                "finish_activity" -> {
                    finish()
                }

                "to_play_video" -> {
                    val course = mViewModel.course.get()
                    if (course != null) {
                        // The local view count is bumped before navigating, so the displayed count
                        // rises without reloading the detail.
                        mViewModel.viewCount.set(mViewModel.viewCount.get() + 1)
                        val webCourseEntity = WebCourseEntity(
                            course.type,
                            0,
                            0,
                            course_id = course.id,
                            video_id = course.video_id,
                            video_name = course.name
                        )
                        // Opens playback as an audition; a missing subject_id becomes "0" through
                        // intOrZero, and the student course id is always "0".
                        PageRouter.createCard(this, "play_back").apply {
                            withSerializable("arg_web_course_entity", webCourseEntity)
                            withString("arg_subject_id", course.subject_id.intOrZero().toString())
                            withString("arg_stu_course_id", "0")
                            withBoolean("arg_is_audition", true)
                            start()
                        }
                    }
                }

                "show_adapt_device" -> {
                    showAdaptDeviceDialog(this).show()
                }

                "show_share" -> {
                    val course = mViewModel.course.get()
                    // A missing course or alias gives an empty name for the share title.
                    val name = course?.subject_ip_alias ?: ""
                    val shareTitle = buildFreeVideoShareTitle(name)
                    val courseTitle = mViewModel.course.get()?.name ?: ""
                    val courseShareUrl =
                        PageUrls.instance.courseDetailUrl + "?courseId=${mViewModel.course.get()?.id}&source=hly_h5"
                    showShareDialog(this, shareTitle, courseTitle, courseShareUrl, mViewModel.course.get()?.cover).show()
                }
            }
        })
        subjectId?.run {
            mViewModel.getVideoDetail(this)
        }
    }

    override fun onDestroy() {
        // The flag is set before the base class tears the activity down.
        mViewModel.free.set(true)
        super.onDestroy()
    }

    override fun getModuleName(): String = "HLY"
}
