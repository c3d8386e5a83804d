package com.alvotec.camera.component.gallery

import android.content.Context
import android.provider.MediaStore
import androidx.loader.content.CursorLoader

/**
 * Photo twin of VideoDirectoryLoader: every image with its bucket, newest added first.
 */
class PhotoDirectoryLoader(context: Context) : CursorLoader(context) {

	private val projection = arrayOf(
		MediaStore.Images.Media._ID,
		MediaStore.Images.Media.DATA,  // image path
		MediaStore.Images.ImageColumns.BUCKET_ID,
		MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
		MediaStore.Images.Media.DATE_MODIFIED,
		MediaStore.Images.Media.SIZE
	)

	init {
		setProjection(projection)
		setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
		setSortOrder(MediaStore.Images.Media.DATE_ADDED + " DESC")
	}
}
