/*
 * Feedback form screen. It binds HLYFeedbackViewModel to the layout, shows a two-column grid of
 * feedback types and a three-column grid of picked images, and opens the camera screen to add
 * images. Both adapters are built on the view model's live lists, so their edits change that data
 * directly. Submission runs through events: start_upload_img shows a loading dialog,
 * upload_all_img marks uploads done and calls submit, and the result event shows a success dialog
 * or a toast. A true feedback_success bus event closes the page, and the submit button's look
 * follows whether the description is blank.
 */
package com.selvabex.hly.feedback

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.toast.toast
import app.device.AppUtils as ActivityUtils
import com.selvabex.huileya.BR
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable.DrawableIds
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.router.PageRouter
import app.ui.util.getColor
import app.ui.util.getDrawable
import app.ui.util.getString2
import app.ui.util.setupActivityToolbar
import app.widget.SimpleTextWatcher
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alvotec.core.base.BaseActivity
import com.ixrotix.business.dialog.showFeedbackImageDialog
import com.ixrotix.business.dialog.showFeedbackSuccessDialog

class HLYFeedBackActivity : BaseActivity() {

    private lateinit var mFeedbackViewModel: HLYFeedbackViewModel

    override fun beforeSetLayout() {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    override fun initViewConfig() {
        mViewConfig.layoutId = LayoutRes.m_feedback
        mViewConfig.pageName = StringIds.feedback.getString2()
        mViewConfig.useBinding = true
        mViewConfig.useDarkStatusTextColor = true
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)

        // This must be set before the binding and the adapters below read it.
        mFeedbackViewModel = getActivityViewModel(HLYFeedbackViewModel::class.java)

        mBinding.setVariable(BR.h, mFeedbackViewModel)

        setupActivityToolbar(
            this, bgRes = ColorRes2.white,
            titleColor = ColorRes2.color_222222,
        )


        //提交意见反馈结果
        mFeedbackViewModel.events.observe(this) {
            // Only content not yet handled is acted on, and event names not listed here are
            // ignored.
            it.getContentIfNotHandled()?.let { type ->
                when (type) {
                    "submit_success" -> {
                        showFeedbackSuccessDialog(this).show()
                    }

                    "submit_failed" -> {
                        "意见反馈失败，请稍后重试".toast()
                        // Only the failure branches (this one and upload_img_failed) close the
                        // loading dialog opened on start_upload_img.
                        mViewDisplay.dismissLoadingDialog()
                    }
                }
            }
        }


        //图片上传 与提交
        mFeedbackViewModel.uploadEvent.observe(this) {
            it.getContentIfNotHandled()?.let { type ->
                when (type) {
                    "start_upload_img" -> mViewDisplay.showLoadingDialog()
                    "upload_all_img" -> {
                        // The flag is set before submit() runs, so submit sees it already true.
                        mFeedbackViewModel.uploadFinished = true
                        //图片列表更新完毕，开始发送请求
                        mFeedbackViewModel.submit()
                    }
                    "upload_img_failed" -> {
                        StringIds.upload_fail.getString2().toast()
                        mViewDisplay.dismissLoadingDialog()
                    }
                }
            }
        }




        //问题类型列表打开页面加载数据
        findViewById<RecyclerView>(IdRes2.rv).run {

            layoutManager = GridLayoutManager(this@HLYFeedBackActivity,2)

            // Takes the view model's list itself, with !! assuming feedbackTypes is already
            // populated. The callback lets the view model recompute state after each tap.
            adapter = FeedbackTypeListAdapter(
                mFeedbackViewModel.feedbackTypes.value!!,
                { mFeedbackViewModel.refreshCheckState() }//选择状态 gx
            )

        }


        //图片列表变化时刷新
        mFeedbackViewModel.images.observe(this) {
            // Redraws the photo grid whenever images emits; the adapter keeps its own reference to
            // the list it was built with.
            val rv =findViewById<RecyclerView>(IdRes2.rv_photo)
            rv.adapter?.notifyDataSetChanged()
        }

        findViewById<RecyclerView>(IdRes2.rv_photo).run {

            layoutManager = GridLayoutManager(this@HLYFeedBackActivity,3)

            adapter = FeedbackImgAdapter(
                mFeedbackViewModel.images.value!!,
                {
                    // The placeholder tile opens the camera, and a real image opens a preview
                    // dialog for that path.
                    if (it == "empty_path") {
                        openCamera()
                    } else {
                        showFeedbackImageDialog(this@HLYFeedBackActivity, it).show()
                    }
                }
            )
        }

        //反馈成功，关闭页面
        LiveEventBus.get("feedback_success",Boolean::class.java).observe(this) {
            if (it) {
                ActivityUtils.finishActivity(this@HLYFeedBackActivity)
            }
        }


        //文本设置
        findViewById<EditText>(IdRes2.question_desc).addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)

                    s?.let {

                        // A blank description greys the button and makes it non-focusable, while
                        // any text switches it to the accent background with white text.
                        if (s.isBlank()) {
                            findViewById<TextView>(IdRes2.submit_feedback).apply {
                                background = DrawableIds.corner_top_12_bg.getDrawable()
                                setTextColor(ColorRes2.color_FAFAFB.getColor())
                                isFocusable = false
                            }

                        } else {
                            findViewById<TextView>(IdRes2.submit_feedback).apply {
                                background = DrawableIds.corner_top_12_8a61ff.getDrawable()
                                setTextColor(ColorRes2.white.getColor())
                                isFocusable = true
                            }
                        }
                    }
                }

            })

    }




    /**
     * 跳转相机
     */
    private fun openCamera() {


        //选择图片数量
        val selectPicNum = mFeedbackViewModel.remainingImageCount
        // remainingImageCount caps how many photos the camera may return; zero stops here with a
        // toast.
        if (selectPicNum == 0) {
            "已达到选择图片上限!".toast()
            return
        }


        // Request code 888 must match the check in onActivityResult, or the returned photos are
        // never read.
        PageRouter.createCard(this, "hly_camera", 888)
            .withInt("camera_choose_num", selectPicNum)
            .withInt("camera_page_index", 0)
            .withInt("camera_mode", 1)
            .start()
    }

    //页面返回处理
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only photo results are read; videos come back under extra_video_list, which this handler
        // ignores.
        if (resultCode == RESULT_OK && requestCode == 888) {

            val path = data?.getStringArrayListExtra("extra_photo_list")
            // A null or empty list is dropped, so addImages gets only real paths.
            if (path?.isNotEmpty() == true) {
                mFeedbackViewModel.addImages(path)
            }
        }
    }

    override fun getModuleName(): String {
        return "HLY"
    }
}
