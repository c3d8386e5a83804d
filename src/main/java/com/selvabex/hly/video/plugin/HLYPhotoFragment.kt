/*
 * Shows a swipeable full-screen gallery whose images, start page and save permission all come from
 * the arguments bundle. setArguments copies those values into fields, and the base class reads
 * them back through isSaveEnabled, getCurrentPosition and getImageList. setupViewPager uses the
 * same overrides to build the pager adapter, open the start page and show or hide the download
 * button. The fields must be filled through setArguments before setupViewPager runs, or the pager
 * opens empty at page 0 with saving off.
 */
package com.selvabex.hly.video.plugin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.selvabex.huileya.R
import app.device.AppUtils
import app.device.DisplayUtils
import app.device.ImageUrls
import com.alvotec.core.gallery.photoview.ImageInfoEntity
import com.alvotec.core.gallery.photoview.PhotoViewFragment
import com.alvotec.core.gallery.photoview.PhotoViewPagerAdapter
import kotlinx.android.synthetic.main.f_hly_photo.*

class HLYPhotoFragment : PhotoViewFragment() {

    // One list instance for the fragment's lifetime: setArguments clears and refills it, and
    // getImageList returns it directly.
    private val images: MutableList<ImageInfoEntity> = ArrayList()

    private var currentIndex: Int = 0
    private var canSave: Boolean = false


    override fun setArguments(args: Bundle?) {
        args?.apply {
            getSerializable("PARAM_IMAGES")?.let {
                // Only the outer type is checked, so elements that are not ImageInfoEntity pass
                // this cast and fail later when read. A missing or non-list payload leaves any
                // earlier images in place.
                if (it is List<*>) {
                    images.clear()
                    @Suppress("UNCHECKED_CAST")
                    images.addAll(it as List<ImageInfoEntity>)
                }
            }
            currentIndex = getInt("PARAM_IMAGES_CURRENT_INDEX", 0)
            canSave = getBoolean("PARAM_IMAGE_CAN_SAVE", false)
        }
        // Called after the fields are set, so anything the base class does with the arguments
        // already sees the parsed values.
        super.setArguments(args)
    }

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.f_hly_photo
    }


    override fun isSaveEnabled(): Boolean {
        return canSave
    }

    override fun getCurrentPosition(): Int {
        return currentIndex
    }

    override fun getImageList(): MutableList<ImageInfoEntity> {
        return images
    }

    override fun setupViewPager() {
        val manager = activity?.supportFragmentManager
        val photos = ImageUrls.getImageUrls(getImageList())
        val screenWidth = DisplayUtils.getScreenWidth(activity as FragmentActivity)
        val adapter = PhotoViewPagerAdapter(manager, photos, screenWidth, 0,
                object : PhotoViewPagerAdapter.OnPhotoClickListener {
                    override fun onPhotoClick(position: Int) {
                        // Tapping any page closes the hosting activity.
                        AppUtils.finishFragmentActivity(this@HLYPhotoFragment)
                    }
                })
        pg_photo_view.adapter = adapter
        pg_photo_view.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })

        pg_photo_view.setCurrentItem(getCurrentPosition())
        if (!isSaveEnabled()) {
            iv_download.visibility = View.GONE
            // Clearing the listener keeps a hidden button from saving if it is ever shown without
            // being rebound.
            iv_download.setOnClickListener(null)
        } else {
            iv_download.visibility = View.VISIBLE
            iv_download.setOnClickListener(View.OnClickListener {
                // Uses the pager's live position, not currentIndex, because currentIndex stays at
                // the opening page after the user swipes.
                val url = getImageList()[pg_photo_view.currentItem].url
                saveImage(url)
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
