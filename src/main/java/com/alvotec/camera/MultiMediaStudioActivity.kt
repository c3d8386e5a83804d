/*
 * Hosts a two-page pager (gallery as item 0, capture as item 1) under a three-tab bar (gallery,
 * photo, video) with an indicator strip that is re-padded to centre the chosen tab. initPage
 * requests storage and camera permission, and only a grant runs setupViewPager, which builds the
 * adapter and then setupTabs. Tab clicks go through selectPage, which recolours the tabs,
 * recentres the indicator, switches the pager and, for photo or video, sends the index as a local
 * broadcast. Subclasses supply the page counts, the camera mode and callbacks for the path lists
 * that onActivityResult extracts. The tabs list is shared by every styling method and is empty
 * until setupTabs fills it, so styling or selecting a page must wait until then.
 */
package com.alvotec.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selvabex.huileya.R.color as ColorIds
import app.camera.res.LayoutIds
import app.camera.res.StringIds
import com.selvabex.huileya.R.id as ViewIds
import app.camera.storage.StoragePaths
import app.context.AppHolder
import app.ui.util.getColor as color
import app.device.AppConfigUtils
import app.device.AppUtils
import app.device.DisplayUtils
import app.widget.dialog.createDialog
import app.widget.dialog.showIfAllowed
import com.alvotec.camera.adapter.MultiMediaStudioPagerAdapter
import com.alvotec.camera.constant.CameraMode
import com.alvotec.camera.widget.NoScrollViewPager
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.util.PermissionUtil
import java.io.File

abstract class MultiMediaStudioActivity : BaseActivity() {

    /**
     * Holds the gallery, photo and video tabs at indices 0, 1 and 2, the same numbers selectPage
     * uses as page indices.
     */
    private val tabs = mutableListOf<TextView>()

    /**
     * Computed once, when the activity is constructed, from the application's screen width;
     * alignIndicator uses it as the centre point it aims each tab at.
     */
    private val mScreenHalfWidth = DisplayUtils.getScreenWidth(AppHolder.app) / 2

    //初始化currentPage为1，即拍照
    var currentPage: Int = 1
        /**
         * Only this class assigns it, through selectPage and the tab click listeners.
         */
        private set

    /**
     * 相册(图库)页码
     */
    abstract fun getPhotoPageCount(): Int

    /**
     * 视频(图库)页码
     */
    abstract fun getVideoPageCount(): Int

    /**
     * 默认的模式,决定隐藏哪个Tab
     */
    abstract fun getCameraMode(): CameraMode

    /**
     * 为true时隐藏拍照和录视频Tab
     */
    open fun isGalleryDisabled() = false


    abstract fun onPhotosSelected(photos: ArrayList<String>?)
    abstract fun onVideosSelected(videos: ArrayList<String>?)


    /**
     * Photo (1) and video (2) both show pager item 1, and only the broadcast says which of the two
     * was chosen; gallery (0) shows item 0 and sends nothing. For example, page 2 gives item 1 and
     * a broadcast with extra 2.
     */
    fun selectPage(page: Int) {
        currentPage = page
        updateTabStyle(page)
        alignIndicator(page)
        if (page != 0) {
            findViewById<NoScrollViewPager>(ViewIds.view_pager).setCurrentItem(1)
            broadcastPageIndex(page)
        } else {
            findViewById<NoScrollViewPager>(ViewIds.view_pager).setCurrentItem(0)
        }
    }

    fun setIndicatorColor(@ColorRes bgColor: Int) {
        findViewById<FrameLayout>(ViewIds.pager_indicator).setBackgroundColor(color(bgColor))
    }

    /**
     * Gallery pairs a white indicator with camera_tc5 for the unselected tabs, while photo and
     * video share the dark background and camera_tc6. An index outside 0..2 changes nothing.
     */
    fun updateTabStyle(checkedIndex: Int) {
        //tab样式
        when (checkedIndex) {
            //相册(图库)
            0 -> {
                setIndicatorColor(ColorIds.white)
                updateTabTextColors(ColorIds.camera_tc5, checkedIndex)
            }
            //拍照
            1 -> {
                setIndicatorColor(ColorIds.camera_black_bg)
                updateTabTextColors(ColorIds.camera_tc6, checkedIndex)
            }
            //录视频
            2 -> {
                setIndicatorColor(ColorIds.camera_black_bg)
                updateTabTextColors(ColorIds.camera_tc6, checkedIndex)
            }
        }
    }

    /**
     * 设置游标指示,计算出点击的tv的左边的所有宽度
     */
    fun alignIndicator(checkedIndex: Int) {
        // post defers the work until after layout, so the tab widths read below have been
        // measured.
        findViewById<LinearLayout>(ViewIds.ll_indicator).post {
            val leftViews = tabs.filterIndexed { index: Int, view: View -> index < checkedIndex }
            // reduce throws on an empty list, so index 0, which has no tabs to its left, takes the
            // 0 branch.
            val leftViewsWidth = if (leftViews.isEmpty()) 0 else leftViews.map { it.width }.reduce { acc, width -> acc + width }
            // With a 1080 px screen (half 540) and tab widths 200, 180 and 220, index 1 gives 540
            // - 90 - 200 = 250, which puts the middle of tab 1 at 250 + 200 + 90 = 540.
            val paddingLeft = mScreenHalfWidth - tabs[checkedIndex].width / 2 - leftViewsWidth
            findViewById<LinearLayout>(ViewIds.ll_indicator).setPadding(paddingLeft, 0, 0, 0)
            findViewById<LinearLayout>(ViewIds.ll_indicator).requestLayout()
        }
    }

    fun setIndicatorVisibility(visibility: Int) {
        findViewById<FrameLayout>(ViewIds.pager_indicator).visibility = visibility
    }

    /**
     * @param checkedIndex 被选中的Tab的索引
     */
    fun updateTabTextColors(@ColorRes checkedColor: Int, checkedIndex: Int) {
        // Every tab except the selected one gets the given colour, and the selected tab always
        // gets camera_color_primary.
        tabs.filterIndexed { index: Int, view: View -> index != checkedIndex }.forEach { it.setTextColor(color(checkedColor)) }
        tabs[checkedIndex].setTextColor(color(ColorIds.camera_color_primary))
    }

    override fun initViewConfig() {
        mViewConfig.setLayoutId(LayoutIds.camera_a_multi_media_studio)
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // The pager is built only on a grant. In the rationale dialog, cancel aborts the request
        // and closes the activity, and grant resumes it through the executor. A denial sends the
        // user to the settings page.
        PermissionUtil.requestPermissions(
            context = this,
            permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
            onGranted = {
                setupViewPager()
            }, rationale = { context, _, executor ->
                createDialog(context, this@MultiMediaStudioActivity as? LifecycleOwner).apply {
                    message(StringIds.save_img_need_sd_permission_take_photo_need_camera_permission)
                    negativeButton(StringIds.cancel) {
                        executor.cancel()
                        AppUtils.finishActivity(this@MultiMediaStudioActivity);
                    }
                    positiveButton(StringIds.grant_permission) {
                        executor.execute()
                    }
                }.showIfAllowed()
            }, onDenied = { PermissionUtil.jumpToSettingPage(this, it) })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The extras are read only on RESULT_OK, and the callback can still receive null when data
        // or the extra is absent.
        if (resultCode == Activity.RESULT_OK && requestCode == 546) {
            onPhotosSelected(data?.getStringArrayListExtra("camera_extra_complete_list"))
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 819) {
            onVideosSelected(data?.getStringArrayListExtra("video_extra_complete_list"))
        }
        // When a result arrives with request code 0, the whole permission request runs again, so a
        // grant at that point builds the pager.
        if (requestCode == 0) {
            PermissionUtil.requestPermissions(
                context = this,
                permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                onGranted = {
                    setupViewPager()
                }, rationale = { context, _, executor ->
                    createDialog(context, this@MultiMediaStudioActivity as? LifecycleOwner).apply {
                        message(StringIds.save_img_need_sd_permission_take_photo_need_camera_permission)
                        negativeButton(StringIds.cancel) {
                            executor.cancel()
                            AppUtils.finishActivity(this@MultiMediaStudioActivity);
                        }
                        positiveButton(StringIds.grant_permission) {
                            executor.execute()
                        }
                    }.showIfAllowed()
                }, onDenied = { PermissionUtil.jumpToSettingPage(this, it) })
        }
    }


    open fun setupViewPager() {
        // The marker file is created only when storage is ready, and any exception here is
        // ignored, so the pager is still set up.
        if (AppConfigUtils.isStorageReady(StoragePaths.rootDir)) {
            try {
                // .nomedia keeps the media scanner from indexing this directory
                val databaseFile = StoragePaths.rootDir + File.separator + ".nomedia"
                val file = File(databaseFile)
                if (!file.exists()) {
                    file.createNewFile()
                }
            } catch (e: Exception) {

            }
        }
        // Page counts come from the subclass and go straight into the adapter.
        val viewPagerAdapter = MultiMediaStudioPagerAdapter(
            supportFragmentManager, getPhotoPageCount(), getVideoPageCount()
        )
        findViewById<NoScrollViewPager>(ViewIds.view_pager).apply {
            adapter = viewPagerAdapter
        }
        setupTabs()
    }

    fun setupTabs() {
        tabs.add(findViewById<TextView>(ViewIds.tv_gallery))
        tabs.add(findViewById<TextView>(ViewIds.tv_photo))
        tabs.add(findViewById<TextView>(ViewIds.tv_video))
        // With the gallery disabled only the gallery tab stays visible. Otherwise PHOTO hides the
        // video tab, VIDEO hides the photo tab, and any other mode shows all three. Click
        // listeners are attached to every tab either way.
        if (isGalleryDisabled()) {
            tabs[2].visibility = View.GONE
            tabs[1].visibility = View.GONE
        } else {
            when (getCameraMode()) {
                CameraMode.PHOTO -> {
                    //只拍照
                    tabs[2].visibility = View.GONE
                }
                CameraMode.VIDEO -> {
                    //只录视频
                    tabs[1].visibility = View.GONE
                }
                else -> {
                }
            }
        }
        findViewById<TextView>(ViewIds.tv_gallery).setOnClickListener {
            //相册(图库)
            currentPage = 0
            selectPage(currentPage)
        }
        findViewById<TextView>(ViewIds.tv_photo).setOnClickListener {
            currentPage = 1
            selectPage(currentPage)
        }
        findViewById<TextView>(ViewIds.tv_video).setOnClickListener {
            currentPage = 2
            selectPage(currentPage)
        }
    }

    fun broadcastPageIndex(page: Int) {
        // Because it is sent through LocalBroadcastManager, only receivers inside this process
        // that register for this action get the int extra.
        val pageChangeIntent = Intent("action_page_index")
        pageChangeIntent.putExtra("extra_page_index", page)
        LocalBroadcastManager.getInstance(this).sendBroadcast(pageChangeIntent)
    }
}
