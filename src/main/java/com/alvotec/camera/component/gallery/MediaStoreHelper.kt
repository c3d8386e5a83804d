/*
 * Runs MediaStore cursor queries through LoaderManager and turns their rows into Media lists.
 * Photo loads use loader id 0 and video loads use id 1. The destroy methods remove those same ids,
 * so a later load call creates a fresh loader. Each LoaderCallbacks class builds its loader in
 * onCreateLoader, reads every cursor row in onLoadFinished, and passes the filtered list to
 * ResultCallback.
 */
package com.alvotec.camera.component.gallery

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.alvotec.camera.component.gallery.entity.Media

object MediaStoreHelper {

	fun destroyPhotoLoader(activity: FragmentActivity) {
		val loaderManager = LoaderManager.getInstance(activity)
		loaderManager.destroyLoader(0)
	}

	fun destroyVideoLoader(activity: FragmentActivity) {
		val loaderManager = LoaderManager.getInstance(activity)
		loaderManager.destroyLoader(1)
	}

	fun loadPhotoDirs(activity: FragmentActivity, args: Bundle, resultCallback: ResultCallback): Loader<Cursor> {
		// initLoader reuses a loader with id 0 if one already exists, delivering its last result
		// instead of calling onCreateLoader again.
		return LoaderManager.getInstance(activity).initLoader(
			0, args,
			PhotoDirLoaderCallback(activity, resultCallback)
		)
	}

	fun loadVideoDirs(activity: FragmentActivity, args: Bundle, resultCallback: ResultCallback): Loader<Cursor> {
		return LoaderManager.getInstance(activity).initLoader(
			1, args,
			VideoDirLoaderCallback(activity, resultCallback)
		)
	}

	/**
	 * Receives the media list once a loader has finished.
	 */
	interface ResultCallback {
		fun onMediaListLoaded(mediaList: List<Media>)
	}

	class PhotoDirLoaderCallback(val context: Context, val resultCallback: ResultCallback) :
		LoaderManager.LoaderCallbacks<Cursor> {

		override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
			return PhotoDirectoryLoader(context)
		}

		override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
			// A null cursor ends here without calling resultCallback, so the caller receives
			// nothing for this load.
			cursor ?: return
			val mediaList = mutableListOf<Media>()
			// moveToNext starts before the first row and returns false once the rows run out. An
			// empty cursor therefore yields an empty list, which is still delivered.
			while (cursor.moveToNext()) {
				val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
				val bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID))
				val bucketName =
					cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
				val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
				val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
				val date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED))

				// Rows with zero size or no bucket display name are dropped, so a 0-byte image is
				// left out of every directory.
				if (size < 1L || bucketName == null) {
					continue
				}
				mediaList.add(Media(id, path, bucketId, bucketName, date))
			}
			resultCallback.onMediaListLoaded(mediaList)
		}

		override fun onLoaderReset(loader: Loader<Cursor>) {
			//empty
		}
	}

	class VideoDirLoaderCallback(val context: Context, val resultCallback: ResultCallback) :
		LoaderManager.LoaderCallbacks<Cursor> {

		override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
			return VideoDirectoryLoader(context)
		}

		override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
			cursor ?: return
			val mediaList = mutableListOf<Media>()
			while (cursor.moveToNext()) {
				val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
				val bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.BUCKET_ID))
				val bucketName =
					cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME))
				val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
				val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
				val duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
				val date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))
				if (size < 1L) {
					continue
				}
				// Video rows are filtered on size only, so a null bucket name can reach Media. The
				// extra arguments pass true and the duration read from the DURATION column.
				mediaList.add(Media(id, path, bucketId, bucketName, date, true, duration))
			}
			resultCallback.onMediaListLoaded(mediaList)
		}

		override fun onLoaderReset(loader: Loader<Cursor>) {
			//empty
		}
	}

}
