/*
 * Opens a full-screen photo viewer for a list of image URLs, passing the start index and a save
 * permission to the embedded PhotoViewFragment. The four fields start as null, and initPage fills
 * in defaults: portrait orientation, index via intOrZero and no saving.
 */
package com.selvabex.hly.video.plugin

import android.content.pm.ActivityInfo
import android.os.Bundle
import app.ui.util.intOrZero
import com.selvabex.huileya.R.id as ResId
import com.selvabex.huileya.R.layout as ResLayout
import com.alvotec.core.gallery.photoview.ImageInfoEntity
import com.alvotec.core.gallery.photoview.PhotoViewActivity
import com.alvotec.core.gallery.photoview.PhotoViewFragment

class HLYPhotoActivity : PhotoViewActivity() {

    var pageIndex: Int? = null

    var canSave: Boolean? = null

    var imageUrls: ArrayList<String>? = null

    var orientation: Int? = null

    override fun initPage(savedInstanceState: Bundle?) {
        // Set here, before the fragment arguments are built, so a null orientation falls back to
        // portrait.
        requestedOrientation = orientation ?: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // A non-null cast, so the layout chosen in initViewConfig must contain a PhotoViewFragment
        // with this id, or this line throws.
        val photoViewFragment = supportFragmentManager.findFragmentById(ResId.photoview_fragment) as PhotoViewFragment

        val arguments = Bundle()
        val images = imageUrls
        // A null or empty URL list leaves the PARAM_IMAGES key out of the bundle entirely.
        if (!images.isNullOrEmpty()) {
            val mutableListOf = ArrayList<ImageInfoEntity>()
            images.mapTo(mutableListOf) {
                ImageInfoEntity(url = it)
            }
            arguments.putSerializable("PARAM_IMAGES", mutableListOf)
        }
        arguments.putInt("PARAM_IMAGES_CURRENT_INDEX", pageIndex.intOrZero())
        arguments.putBoolean("PARAM_IMAGE_CAN_SAVE", canSave ?: false)
        photoViewFragment.arguments = arguments
    }

    override fun initViewConfig() {
        super.initViewConfig()
        mViewConfig.setLayoutId(ResLayout.a_hly_photo)
    }

    override fun getModuleName(): String {
        return "HLY"
    }
}
