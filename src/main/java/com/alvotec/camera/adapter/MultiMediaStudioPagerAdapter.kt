/*
 * Supplies the two pages of the media picker. Position 0 is the gallery, and every other position
 * is the camera. Both pages get the same count and duration limits through their arguments.
 */
package com.alvotec.camera.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alvotec.camera.CameraFragment
import com.alvotec.camera.component.gallery.GalleryFragment

class MultiMediaStudioPagerAdapter(
    fm: FragmentManager,
    private val maxNum: Int,
    private val maxDuration: Int
) : FragmentPagerAdapter(fm) {
    
    override fun getCount(): Int {
        return 2
    }
    
    override fun getItem(position: Int): Fragment {
        val mediaFragment = when (position) {
            0 -> {
                GalleryFragment()
            }
            
            else -> {
                CameraFragment()
            }
        }
        val bundle = Bundle()
        // Both keys are set whichever page is built, so either fragment can read either limit.
        bundle.putInt("camera_arg_max_num", maxNum)
        bundle.putInt("video_arg_max_duration", maxDuration)
        mediaFragment.arguments = bundle
        return mediaFragment
    }
    
}
