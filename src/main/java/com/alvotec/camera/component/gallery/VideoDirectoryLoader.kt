/*
 * Configures a CursorLoader that queries external video content for rows whose MIME type is
 * video/mp4. It returns the columns VideoDirLoaderCallback reads, newest added first.
 */
package com.alvotec.camera.component.gallery

import android.content.Context
import android.provider.MediaStore
import androidx.loader.content.CursorLoader

class VideoDirectoryLoader(context: Context) : CursorLoader(context) {

	private val projection = arrayOf(
		MediaStore.Video.Media._ID,
		MediaStore.Video.Media.DATA,  // video path
		MediaStore.Video.VideoColumns.BUCKET_ID,
		MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
		MediaStore.Video.Media.DATE_MODIFIED,
		MediaStore.Video.Media.SIZE,
		MediaStore.Video.Media.DURATION
	)

	init {
		setProjection(projection)
		setUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
		setSortOrder(MediaStore.Images.Media.DATE_ADDED + " DESC")
		setSelection(MediaStore.Video.Media.MIME_TYPE + " =?")
		// The ? placeholder in the selection is bound to this single argument.
		setSelectionArgs(arrayOf("video/mp4"))
	}
}
