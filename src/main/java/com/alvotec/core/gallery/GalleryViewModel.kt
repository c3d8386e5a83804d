/*
 * Loads photo directories through PhotoDirectoryLoader and publishes the result as two LiveData
 * values: a flat list of every photo path and one ImageDirBean per directory. The loader callback
 * clears the private dirBeans list, refills it in directory order with the first entry marked
 * chosen, and then posts both values.
 */
package com.alvotec.core.gallery

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.photo.PhotoDirectoryLoader

class GalleryViewModel : BaseViewModel() {
    val photoPaths = MutableLiveData<List<String>>()
    val imageDirs = MutableLiveData<List<ImageDirBean>>()
    /**
     * Kept across loads and cleared at the start of each non-null callback, so a second load
     * replaces the entries instead of appending duplicates.
     */
    private val dirBeans = mutableListOf<ImageDirBean>()

    fun loadPhotoDirectories(activity: FragmentActivity) {
        val config = Bundle()
        config.putBoolean("SHOW_GIF", false) //显示gif
        PhotoDirectoryLoader.load(activity, config, object : PhotoDirectoryLoader.Listener {
            override fun onLoad(directories: List<PhotoDirectory>?) {
                // A null result leaves both LiveData values unchanged, and the loader is not
                // released.
                if (directories != null) {
                    val allPhotoPaths = mutableListOf<String>()
                    dirBeans.clear()
                    directories.forEach { directory ->
                        directory.photoPaths.let {
                            allPhotoPaths.addAll(it)
                        }
                    }
                    fillDirBeans(directories)
                    photoPaths.value = allPhotoPaths
                    imageDirs.value = dirBeans
                    // The loader is released only if the activity is not finishing.
                    if (!activity.isFinishing) {
                        PhotoDirectoryLoader.release(activity)
                    }
                }
            }
        })
    }

    private fun fillDirBeans(directories: List<PhotoDirectory>?) {
        directories?.forEachIndexed { index, photoDirectory ->
            val dir = ImageDirBean().apply {
                directory = photoDirectory
                dirName = photoDirectory.name
                num = photoDirectory.photos.size
                if (num > 0) {
                    iconUrl = photoDirectory.photos[0].path
                }
                // With three directories, only the one at index 0 gets isChoosed = true.
                if (index == 0) {
                    isChoosed = true
                }
            }
            dirBeans.add(dir)
        }
    }
}
