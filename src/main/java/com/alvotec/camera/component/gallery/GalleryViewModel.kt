/*
 * Loads photos, videos or both through MediaStoreHelper, chosen by the hosting activity's camera
 * mode, and groups them into directories for the gallery. Each loader callback stores its list and
 * calls buildMediaDirs. That method merges and sorts the items, groups them by bucket, puts an
 * all-media directory first, builds the beans, and publishes both results through the LiveData
 * fields.
 */
package com.alvotec.camera.component.gallery

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.selvabex.huileya.R
import app.ui.util.getString2
import com.alvotec.camera.MultiMediaStudioActivity
import com.alvotec.camera.component.gallery.entity.Media
import com.alvotec.camera.component.gallery.entity.MediaDir
import com.alvotec.camera.component.gallery.entity.MediaDirBean
import com.alvotec.camera.constant.CameraMode
import com.alvotec.core.base.BaseViewModel
import kotlin.comparisons.compareValues

class GalleryViewModel : BaseViewModel() {

	private var loaded = false

	private var photos: List<Media>? = null

	private var videos: List<Media>? = null
	private val allMedia: MutableList<Media> = mutableListOf()

	private var mediaDirs: MutableList<MediaDir> = mutableListOf()
	private var mediaDirBeans: MutableList<MediaDirBean> = mutableListOf()

	val mediaLiveData = MutableLiveData<List<Media>>()
	val mediaDirBeansLiveData = MutableLiveData<List<MediaDirBean>>()

	/**
	 * Orders media by modification date, newest first.
	 */
	@Suppress("UNCHECKED_CAST")
	private class DateModifiedComparator<T> : Comparator<T> {
		// The arguments are swapped: for dates 100 and 200, compareValues(200, 100) is positive,
		// so the item dated 200 sorts first.
		override fun compare(obj1: T, obj2: T): Int {
			val date1 = (obj1 as Media).modifiedDate
			val date2 = (obj2 as Media).modifiedDate
			return compareValues(date2, date1)
		}
	}

	/**
	 * Each directory becomes a bean holding its first item's path as cover, its name, its item
	 * count and the directory itself. Beans are appended to mediaDirBeans, and an empty mediaDirs
	 * leaves it unchanged.
	 */
	fun buildMediaDirBeans() {
		if (mediaDirs.isNullOrEmpty()) {
			return
		}
		for (i in mediaDirs.indices) {
			val mediaDir = mediaDirs[i]
			// the first directory is the "all" entry and starts selected
			val mediaDirBean = MediaDirBean(
				mediaDir.mediaList.firstOrNull()?.path,
				mediaDir.name,
				mediaDir.mediaList.size,
				i == 0,
				mediaDir
			)
			mediaDirBeans.add(mediaDirBean)
		}
	}

	@Suppress("UNCHECKED_CAST")
	fun buildMediaDirs() {
		if (!loaded) return
		val mediaDir = MediaDir("ALL", "", getString2(R.string.camera_all_photo), 0)
		photos?.let { allMedia.addAll(it) }
		videos?.let { allMedia.addAll(it) }
		// Sorting before grouping makes every directory's list newest first, so any cover or date
		// taken from a first item is the newest one.
		if (allMedia.size > 1) allMedia.sortWith(DateModifiedComparator())
		for (media in allMedia) {
			val dir = MediaDir(media.bucketId, null, media.bucketName, 0)
			// Matching relies on MediaDir equality through contains and indexOf. A new directory
			// takes its cover path and date from its first item, which is its newest.
			if (mediaDirs.contains(dir)) {
				val d: MediaDir = mediaDirs[mediaDirs.indexOf(dir)]
				d.mediaList.add(media)
			} else {
				dir.coverPath = media.path
				dir.mediaList.add(media)
				dir.dateModified = media.modifiedDate
				mediaDirs.add(dir)
			}
			mediaDir.mediaList.add(media)
		}
		mediaDir.coverPath = mediaDir.mediaList.firstOrNull()?.path
		mediaDirs.add(0, mediaDir)

		buildMediaDirBeans()
		mediaLiveData.value = mediaDir.mediaList
		mediaDirBeansLiveData.value = mediaDirBeans
	}

	fun loadMedia(activity: FragmentActivity) {
		val args = Bundle()
		// Any other activity gives null here and falls to the else branch, which loads both photos
		// and videos.
		when ((activity as? MultiMediaStudioActivity)?.getCameraMode()) {
			CameraMode.PHOTO -> {
				MediaStoreHelper.loadPhotoDirs(activity, args, object : MediaStoreHelper.ResultCallback {
					override fun onMediaListLoaded(mediaList: List<Media>) {
						photos = mediaList
						loaded = true
						buildMediaDirs()
						if (!(activity as MultiMediaStudioActivity).isFinishing) {
							MediaStoreHelper.destroyPhotoLoader(activity)
						}
					}
				})
			}
			CameraMode.VIDEO -> {
				MediaStoreHelper.loadVideoDirs(activity, args, object : MediaStoreHelper.ResultCallback {
					override fun onMediaListLoaded(mediaList: List<Media>) {
						videos = mediaList
						loaded = true
						buildMediaDirs()
						if (!(activity as MultiMediaStudioActivity).isFinishing) {
							MediaStoreHelper.destroyVideoLoader(activity)
						}
					}
				})
			}
			else -> {
				MediaStoreHelper.loadPhotoDirs(activity, args, object : MediaStoreHelper.ResultCallback {
					override fun onMediaListLoaded(mediaList: List<Media>) {
						photos = mediaList
						// loaded is set only after this call, so whichever list arrives first
						// builds nothing. The second callback then builds with both lists present.
						buildMediaDirs()
						loaded = true
						if (!activity.isFinishing) {
							MediaStoreHelper.destroyPhotoLoader(activity)
						}
					}
				})
				MediaStoreHelper.loadVideoDirs(activity, args, object : MediaStoreHelper.ResultCallback {
					override fun onMediaListLoaded(mediaList: List<Media>) {
						videos = mediaList
						buildMediaDirs()
						loaded = true
						if (!activity.isFinishing) {
							MediaStoreHelper.destroyVideoLoader(activity)
						}
					}
				})
			}
		}


	}
}
