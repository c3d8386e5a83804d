/*
 * Full-screen camera and gallery screen built on MultiMediaStudioActivity, whose four nullable
 * fields pick the mode, the first page, the photo limit and whether the gallery is disabled. The
 * overrides hand those values to the base class. Chosen photos or videos go back to the caller as
 * an activity result, and then the screen closes. The fields are read with !!, so they must stay
 * non-null.
 */
package com.selvabex.hly.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import app.device.AppUtils as ActivityUtils
import com.alvotec.camera.MultiMediaStudioActivity
import com.alvotec.camera.constant.CameraMode
import com.alvotec.core.log.L

class HLYCameraActivity : MultiMediaStudioActivity() {

    var maxCount: Int? = 5//可选数量上限
    var pageIndex: Int? = 0//首次进来展示哪一个页面
    var mode: Int? = 1//1 拍照，2 录像，其他为 NORMAL
    var allowCrop: Boolean? = false//为 true 时禁用相册



    override fun beforeSetLayout() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun initViewConfig() {
        super.initViewConfig()
        mViewConfig.pageName = "media"
    }

    /**
     * 设置模式
     */
    override fun getCameraMode(): CameraMode {

        // A mode of 2 maps to VIDEO and 1 to PHOTO; any other value, including null, maps to
        // NORMAL.
        return if (mode == 2) CameraMode.VIDEO else if (mode == 1) CameraMode.PHOTO else CameraMode.NORMAL

    }

    override fun getPhotoPageCount(): Int {

        return maxCount!!
    }

    override fun getVideoPageCount(): Int {

        return 60
    }

    override fun setupViewPager() {
        super.setupViewPager()

        //显示哪个 camera
        selectPage(pageIndex!!)

    }

    //相片保存
    override fun onPhotosSelected(list: ArrayList<String>?) {
        L.debug(list.toString())

        val intent = Intent()
        intent.putStringArrayListExtra("extra_photo_list", list)
        setResult(Activity.RESULT_OK, intent)
        // Photos go back under extra_photo_list even when the list is null.
        ActivityUtils.finishActivity(this);

    }

    //录像保存
    override fun onVideosSelected(videos: ArrayList<String>?) {

        // A null video list leaves the activity open with no result set.
        if (videos != null) {
            val bundle = Bundle()
            bundle.putSerializable("extra_video_list", videos);
            val intent = Intent();
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            ActivityUtils.finishActivity(this);
        }


    }

    override fun getModuleName(): String {
        return "HLY"
    }

    //是否禁用相册
    override fun isGalleryDisabled(): Boolean {
        return allowCrop!!
    }
}
