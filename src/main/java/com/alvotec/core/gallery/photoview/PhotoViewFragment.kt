/*
 * Base full-screen image pager whose subclasses supply the image list, the start position and
 * whether saving is allowed. From these, setupViewPager builds the pager, a "position of total"
 * indicator and an optional save button. initPage turns on full screen before building the pager,
 * and onDestroyView turns it off again. Tapping any photo finishes the host through AppUtils, and
 * setArguments rebuilds the pager once the view exists.
 */
package com.alvotec.core.gallery.photoview

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.context.ResIds
import app.context.StringRes2
import com.selvabex.huileya.R.id as ViewIds
import com.alvotec.core.base.BaseFragment
import app.ui.util.formatString
import com.alvotec.core.ui.CommonPagerAdapter
import com.alvotec.core.ui.view.PhotoViewPager
import app.device.AppUtils
import app.device.DisplayUtils
import com.alvotec.core.util.ImageSaveUtil
import app.device.ImageUrls

abstract class PhotoViewFragment : BaseFragment(),
                                   CommonPagerAdapter.TitleProvider {

    override fun titleRes() = StringRes2.image

    override fun initPage() {
        setFullScreen(true)
        setupViewPager()
    }

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = ResIds.f_photo_view
        }
    }

    abstract fun isSaveEnabled(): Boolean

    /**
     * 当前位置
     */
    abstract fun getCurrentPosition(): Int

    /**
     * 当前的图片列表
     *
     * @return imageInfoEntityList
     */
    abstract fun getImageList(): List<ImageInfoEntity>


    open fun setupViewPager() {
        val images = getImageList()
        // With an empty list it returns before setting an indicator, an adapter or a save
        // listener, so the page stays blank.
        if (images.isNullOrEmpty()) {
            return
        }
        val tvIndicator = requireView().findViewById<TextView>(ViewIds.tv_image_count)
        // The indicator is 1-based: start position 0 in a list of 5 images formats as 1 and 5.
        tvIndicator.text = formatString(StringRes2.photo_view_page_indicator, getCurrentPosition() + 1, getImageList().size)

        val fragmentManager = activity?.supportFragmentManager
        // The pager shows URLs taken from the same list that the indicator counts and that the
        // save button indexes by pager position, so all three stay aligned only while getImageList
        // returns the same list.
        val imageUrls = ImageUrls.getImageUrls(getImageList())
        val screenWidth = DisplayUtils.instance.getScreenWidth(activity as FragmentActivity)
        val adapter = PhotoViewPagerAdapter(fragmentManager, imageUrls, screenWidth, 0, object : PhotoViewPagerAdapter.OnPhotoClickListener {
            // Every click finishes the host, and the click position is ignored.
            override fun onPhotoClick(clickPosition: Int) {
                AppUtils.finishFragmentActivity(this@PhotoViewFragment)
            }
        })
        requireView().findViewById<PhotoViewPager>(ViewIds.pg_photo_view).adapter = adapter

        requireView().findViewById<PhotoViewPager>(ViewIds.pg_photo_view).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                val tvIndicator = requireView().findViewById<TextView>(ViewIds.tv_image_count)
                // For example, swiping to index 2 of 4 images shows 3 and 4.
                tvIndicator.text = formatString(StringRes2.photo_view_page_indicator, position + 1, getImageList().size)
            }
        })

        requireView().findViewById<PhotoViewPager>(ViewIds.pg_photo_view).currentItem = getCurrentPosition()

        // When saving is disabled, the save button is hidden and gets no listener.
        if (!isSaveEnabled()) {
            requireView().findViewById<TextView>(ViewIds.tv_save).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(ViewIds.tv_save).setOnClickListener {
                // The current item is read at click time, so the saved image follows the user's
                // swipes.
                val position = requireView().findViewById<PhotoViewPager>(ViewIds.pg_photo_view).currentItem
                val url = getImageList()[position].url
                saveImage(url)
            }
        }
    }

    fun saveImage(imageUrl: String?) {
        val activity = activity
        // Nothing is saved when the fragment has no activity or its activity is finishing, and a
        // null URL is replaced before ImageSaveUtil is called.
        if (activity != null && !activity.isFinishing) {
            ImageSaveUtil.save(
                    activity,
                    imageUrl ?: ""
            )
        }
    }

    /**
     * One flag is set and the opposite flag is cleared, so this method never leaves both flags
     * set. It does nothing when there is no activity.
     */
    fun setFullScreen(fullscreen: Boolean) {
        val win = activity?.window ?: return
        if (fullscreen) {
            win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            win.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        } else {
            win.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            win.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onDestroyView() {
        // Puts the window back to non-full-screen before teardown, undoing initPage.
        setFullScreen(false)
        super.onDestroyView()
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // The pager lookup works as an is-initialized check: before the view exists it is null, so
        // the first setup is left to initPage.
        if (view?.findViewById<PhotoViewPager>(ViewIds.pg_photo_view) != null) {
            // 已初始化，重新设置图片
            setupViewPager()
        }
    }
}
