/*
 * Shows a picker grid of images, grouped by directory, and returns the chosen paths to the host
 * activity. Once storage permission is granted, a GalleryViewModel is created, and its imageDirs
 * and photoPaths LiveData feed populateDirs and populateImages, which fill cell-based adapters for
 * the directory list and the image grid. ImageSelectListener keeps selectedImages in click order
 * with 1-based chooseIndex values and refreshes the finish button. DirSelectListener switches
 * directory by writing new paths into photoPaths, which rebuilds the grid and clears the
 * selection. isDirPanelShown tracks the sliding directory panel, so the back key closes the panel
 * before anything else.
 */
package com.alvotec.core.gallery

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.ResIds
import app.context.StringRes2
import com.selvabex.huileya.R.color as ThemeAttr
import com.selvabex.huileya.R.id as ViewIds
import app.lib.common.data.bean.ImageChooseBean
import app.context.toast.ToastUtil
import app.ui.util.createDownAnimator
import app.ui.util.createUpAnimator
import app.ui.util.formatString
import app.ui.util.getColor
import app.device.DisplayUtils
import app.device.finishPage
import app.widget.FinishOnClickListener
import app.widget.dialog.createDialog
import app.widget.dialog.showIfAllowed
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.base.IBackPressHandler
import com.alvotec.core.easy.BaseRecyclerAdapter
import com.alvotec.core.util.PermissionUtil
import java.io.Serializable
import java.util.ArrayList

class GalleryFragment : BaseFragment(), IBackPressHandler {
    companion object {
        /**
         * Number of grid columns, used by the GridLayoutManager and in the gap term of the item
         * size.
         */
        const val SPAN_COUNT = 4

        /**
         * Argument key for the selection limit; setArguments falls back to 100 when it is absent.
         */
        const val MAX_IMAGE_NUM_KEY = "PIC_IMAGE_MAX_NUM"
        /**
         * Result extra key under which the selected paths are returned to the caller.
         */
        const val CHOOSE_IMAGE_LIST_KEY = "CHOOSE_IMAGE_LIST"
    }

    private var imageRecyclerView: RecyclerView? = null
    private var dirRecyclerView: RecyclerView? = null
    private var dirChooseText: TextView? = null
    private var finishButton: TextView? = null
    private var previewButton: TextView? = null

    private var imageAdapter: ImageChooseAdapter? = null
    private var dirAdapter: BaseRecyclerAdapter? = null

    /**
     * Assigned only in the permission-granted callback, so it must not be read before the
     * directories have loaded.
     */
    private lateinit var mGalleryViewModel: GalleryViewModel

    /**
     * 是否打开了目录选择面板
     */
    private var isDirPanelShown = false

    /**
     * 当前选中的图片目录
     */
    private var currentDir: ImageDirBean? = null

    /**
     * 图片大小
     */
    private var itemSize = 0

    /**
     * 目录item大小
     */
    private var dirItemSize = 0

    /**
     * Upper bound on selectedImages, checked in ImageSelectListener before each add.
     */
    private var maxImageNum = 0
    /**
     * Selected beans in click order; a bean's chooseIndex always equals its position here plus
     * one.
     */
    private val selectedImages: MutableList<ImageChooseBean> = ArrayList()

    /**
     * When requestCode is 0, the storage permission request runs again with the same callbacks as
     * checkPermission.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 0)
            // The callbacks are, in order: build the view model, show a dialog that drives the
            // executor, and open the settings page.
            PermissionUtil.requestPermissions(
                context,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                { initGalleryViewModel() },
                { context, _, executor ->
                    createDialog(context, this@GalleryFragment as? LifecycleOwner).apply {
                        message(StringRes2.save_img_need_sd_permission)
                        negativeButton(StringRes2.cancel) {
                            executor.cancel()
                            // Declining the permission closes the picker, because the gallery
                            // cannot load without it.
                            finishPage(this@GalleryFragment)
                        }
                        positiveButton(StringRes2.grant_permission) {
                            executor.execute()
                        }
                        showIfAllowed()
                    }
                },
                { PermissionUtil.jumpToSettingPage(activity, it) }
            )
    }

    override fun initViewConfig() {
        mViewConfig.layoutId = ResIds.f_gallery
    }

    override fun initPage() {
        view!!.apply {
            // The cancel view closes the host activity through FinishOnClickListener.
            val cancel = findViewById<View>(ViewIds.cancel)
            finishButton = findViewById(ViewIds.finish)
            cancel.setOnClickListener(FinishOnClickListener(activity))
            finishButton!!.setOnClickListener { returnSelectedImages() }

            imageRecyclerView = findViewById(ViewIds.list_image)
            dirRecyclerView = findViewById(ViewIds.list_dirchoose)
            dirChooseText = findViewById(ViewIds.txt_image_choose_dir)
            previewButton = findViewById(ViewIds.preview)

            dirChooseText!!.setOnClickListener { toggleDirPanel() }
            previewButton!!.setOnClickListener { onPreviewClick() }

            // 隐藏目录面板
            dirRecyclerView!!.translationY = DisplayUtils.dpToPx(this@GalleryFragment.context!!, 300f).toFloat()

            // 计算图片大小
            val screenWidth = DisplayUtils.getScreenWidth(this@GalleryFragment.context!!)
            // Cell side equals the screen width minus five 2dp gaps, split four ways; e.g. 1080px
            // wide at 3x density gives (1080 - 6*5)/4 = 262 with integer division.
            itemSize =
                (screenWidth - DisplayUtils.dpToPx(this@GalleryFragment.context!!, 2f) * (SPAN_COUNT + 1)) / 4

            dirItemSize = DisplayUtils.dpToPx(this@GalleryFragment.context!!, 75f)

            // Runs last, after itemSize and dirItemSize are set, because the granted callback may
            // fill the lists using those sizes.
            checkPermission()

            // The back handler is registered only when the host is a BaseActivity.
            if (activity is BaseActivity)
                (activity as BaseActivity).addBackPressHandler(this@GalleryFragment)
        }
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            maxImageNum = it.getInt(MAX_IMAGE_NUM_KEY, 100)
            // If this runs before initPage, finishButton is null and nothing is drawn; the label
            // is set later when the images are populated.
            updateFinishButton()
        }
    }

    /**
     * Returns true to consume the back press only when it closes an open directory panel.
     */
    override fun handleBackPress(): Boolean {
        return if (isDirPanelShown) {
            toggleDirPanel()
            true
        } else {
            false
        }
    }

    private fun checkPermission() {
        PermissionUtil.requestPermissions(
            context,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            { initGalleryViewModel() },
            { context, _, executor ->
                createDialog(context, this@GalleryFragment as? LifecycleOwner).apply {
                    message(StringRes2.save_img_need_sd_permission)
                    negativeButton(StringRes2.cancel) {
                        executor.cancel()
                        finishPage(this@GalleryFragment)
                    }
                    positiveButton(StringRes2.grant_permission) {
                        executor.execute()
                    }
                    showIfAllowed()
                }
            },
            { PermissionUtil.jumpToSettingPage(activity, it) }
        )
    }

    private fun initGalleryViewModel() {
        mGalleryViewModel = getFragmentViewModel(GalleryViewModel::class.java)
        // Empty lists are ignored, so an empty result leaves the previous directories or images on
        // screen.
        mGalleryViewModel.imageDirs.observe(this, Observer { dirBeans ->
            if (dirBeans.isNotEmpty()) {
                populateDirs(dirBeans)
            }
        })
        mGalleryViewModel.photoPaths.observe(this, Observer { paths ->
            if (paths.isNotEmpty()) {
                populateImages(paths)
            }
        })
        activity?.let { mGalleryViewModel.loadPhotoDirectories(it) }
    }

    /**
     * The adapter is never cleared here: each cell is appended only if isDuplicate rejects it, and
     * the bean flagged isChoosed sets the label and currentDir.
     */
    private fun populateDirs(dirBeans: List<ImageDirBean>?) {
        if (dirBeans == null)
            return

        if (dirAdapter == null) {
            dirAdapter = BaseRecyclerAdapter()
            dirRecyclerView!!.apply {
                layoutManager = LinearLayoutManager(this@GalleryFragment.context)
                adapter = dirAdapter
            }
        }
        val inflater = LayoutInflater.from(context)
        val dirSelectListener = DirSelectListener()
        for (i in dirBeans.indices) {
            val dirBean = dirBeans[i]
            ImageChooseDirCell(dirBean, inflater, dirItemSize).apply {
                setOnDirClickListener(dirSelectListener)
            }.let { if (!dirAdapter!!.isDuplicate(it)) dirAdapter!!.addItem(it) }
            if (dirBeans[i].isChoosed) {
                dirChooseText!!.text = dirBeans[i].dirName
                currentDir = dirBeans[i]
            }
        }
    }

    /**
     * Every new path list rebuilds the grid from scratch and drops the current selection, so
     * switching directories clears the chosen images.
     */
    private fun populateImages(paths: List<String>?) {
        if (paths == null)
            return

        if (imageAdapter == null) {
            imageAdapter = ImageChooseAdapter()
            imageRecyclerView!!.apply {
                layoutManager = GridLayoutManager(this@GalleryFragment.context, SPAN_COUNT)
                adapter = imageAdapter
            }
        }

        imageAdapter!!.clearItems()
        selectedImages.clear()
        updateFinishButton()

        val inflater = LayoutInflater.from(context)
        val imageSelectListener = ImageSelectListener()

        for (path in paths) {
            val bean = ImageChooseBean().apply { this.path = path }
            ImageChooseCell(bean, inflater, itemSize).apply {
                setOnImageChooseListener(imageSelectListener)
            }.let { if (!imageAdapter!!.isDuplicate(it)) imageAdapter!!.addItem(it) }
        }
    }

    /**
     * 切换目录选择面板
     */
    private fun toggleDirPanel() {
        // The flag flips at once when the animation starts, not when it ends.
        if (isDirPanelShown) {
            createDownAnimator(dirRecyclerView!!, 200).start()
            isDirPanelShown = false
        } else {
            createUpAnimator(dirRecyclerView!!, 200).start()
            isDirPanelShown = true
        }
    }

    /**
     * The label is formatted from the selected count and the limit, e.g. 3 and 9. Both buttons
     * turn gray_9 while nothing is selected.
     */
    private fun updateFinishButton() {
        finishButton?.apply {
            text = formatString(StringRes2.choose_finish_num, selectedImages.size, maxImageNum)

            if (selectedImages.isEmpty()) {
                val g9 = getColor(ThemeAttr.gray_9)
                setTextColor(g9)
                previewButton!!.setTextColor(g9)
            } else {
                setTextColor(getColor(ThemeAttr.mc1))
                previewButton!!.setTextColor(getColor(ThemeAttr.gray2))
            }
        }
    }

    /**
     * 返回已经选择的图片
     */
    private fun returnSelectedImages() {
        // With no selection, the finish button does nothing and the page stays open.
        if (selectedImages.isEmpty())
            return

        // The result is set only while the activity is still alive: the paths go under
        // CHOOSE_IMAGE_LIST_KEY with RESULT_OK, and then the activity finishes.
        if (activity != null && !activity!!.isFinishing) {
            val data = Intent()
            data.putExtra(CHOOSE_IMAGE_LIST_KEY, getSelectedPaths() as Serializable)
            activity!!.setResult(Activity.RESULT_OK, data)
            activity!!.finish()
        }
    }

    /**
     * 获取已经选择的图片
     */
    private fun getSelectedPaths() = selectedImages.map { it.path }

    /**
     * Returns the fragment's own mutable list, not a copy, so callers see and can change the live
     * selection.
     */
    fun getSelectedImages() = selectedImages

    fun onPreviewClick() {

    }

    /**
     * A chooseIndex of 0 means unselected; a positive value is the 1-based order shown on the
     * cell.
     */
    inner class ImageSelectListener : ImageChooseCell.ImageChooseListener {
        override fun onImageClick(imgBean: ImageChooseBean) {
            if (imgBean.chooseIndex == 0) {
                // 点击后再判断一遍图片数量是否超过最大数
                if (selectedImages.size >= maxImageNum) {
                    ToastUtil.show(formatString(StringRes2.most_image_choose, maxImageNum))
                    return
                }

                selectedImages.add(imgBean)
                imgBean.chooseIndex = selectedImages.size
                imageAdapter!!.notifyDataSetChanged()
            } else {
                // 取消选择后，其他的重新赋值chooseIndex
                selectedImages.remove(imgBean)
                imgBean.chooseIndex = 0
                // Renumbers the remaining beans to keep the order gap-free; e.g. removing B from
                // A=1, B=2, C=3 leaves A=1, C=2.
                selectedImages.forEachIndexed { index, bean -> bean.chooseIndex = index + 1 }
                // The whole grid is redrawn because other cells' numbers may have changed.
                imageAdapter!!.notifyDataSetChanged()
            }

            updateFinishButton()
        }
    }

    inner class DirSelectListener : ImageChooseDirCell.ImageDirClickListener {
        override fun onDirClick(dirBean: ImageDirBean) {
            // Tapping the directory that is already chosen only closes the panel.
            if (dirBean.isChoosed) {
                toggleDirPanel()
                return
            }

            if (null != currentDir)
                currentDir?.isChoosed = false
            dirBean.isChoosed = true
            currentDir = dirBean
            dirChooseText!!.text = dirBean.dirName
            dirAdapter!!.notifyDataSetChanged()

            // Setting the LiveData value fires the photoPaths observer, which runs populateImages
            // for the new directory.
            mGalleryViewModel.photoPaths.value = dirBean.directory.photoPaths

            // The panel closes after a 200ms delay. Unlike toggleDirPanel, the flag clears only
            // when the animation ends or is cancelled.
            createDownAnimator(dirRecyclerView!!, 200)
                .apply {
                    startDelay = 200
                }
                .also {
                    it.addListener(object: Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            isDirPanelShown = false
                        }
                        override fun onAnimationCancel(animation: Animator) {
                            isDirPanelShown = false
                        }
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
                .start()
        }
    }
}
