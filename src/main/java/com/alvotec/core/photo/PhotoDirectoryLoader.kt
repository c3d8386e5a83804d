/*
 * Queries the device's external images through a LoaderManager CursorLoader and groups them into
 * PhotoDirectory objects for the listener. load registers callbacks under one fixed loader id.
 * onCreateLoader builds the MediaStore query from the args. onLoadFinished walks the newest-first
 * cursor and fills a leading ALL directory plus one directory per bucket. release destroys the
 * loader under the same id.
 */
package com.alvotec.core.photo

import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import app.ui.util.getString2
import com.alvotec.core.gallery.PhotoDirectory
import com.selvabex.huileya.R

/**
 * Loads the device's photos grouped by folder through a LoaderManager loader. The first directory
 * of the result holds every photo; the others follow in the order their newest photo appears.
 * Args: "SHOW_GIF" (default false) keeps GIFs in the result.
 */
object PhotoDirectoryLoader {

    /**
     * Shared by load and release. initLoader reuses an existing loader with this id and ignores
     * the args of a later load, until release destroys that loader.
     */
    private const val LOADER_ID = 2

    interface Listener {
        fun onLoad(directories: List<PhotoDirectory>?)
    }

    fun load(activity: FragmentActivity, args: Bundle, listener: Listener) {
        LoaderManager.getInstance(activity).initLoader(LOADER_ID, args, object : LoaderManager.LoaderCallbacks<Cursor> {
            override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
                // A missing bundle or key counts as false, so GIFs are filtered out unless
                // SHOW_GIF is true.
                val showGif = args?.getBoolean("SHOW_GIF", false) ?: false
                val loader = CursorLoader(activity)
                loader.uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                loader.projection = arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.ImageColumns.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.SIZE
                )
                // Binds image/gif to the placeholder. In SQL a null MIME type also fails the !=
                // test, so such rows are dropped too.
                if (!showGif) {
                    loader.selection = MediaStore.Images.Media.MIME_TYPE + " != ?"
                    loader.selectionArgs = arrayOf("image/gif")
                }
                // Newest first. A bucket's directory is appended when its first, and so newest,
                // photo is met, which fixes the directory order after ALL.
                loader.sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"
                return loader
            }

            override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
                // A null cursor reaches the listener as null, not as an empty list.
                if (cursor == null) {
                    listener.onLoad(null)
                    return
                }
                val all = PhotoDirectory("ALL", getString2(R.string.camera_all_photo))
                val directories = mutableListOf(all)
                val byBucket = mutableMapOf<String, PhotoDirectory>()
                // Rewinds before iterating, since a cursor the loader delivers again may already
                // stand at its end.
                cursor.moveToPosition(-1)
                while (cursor.moveToNext()) {
                    val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                    val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) ?: continue
                    val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
                    // Zero-byte rows are left out of both their bucket and ALL, like rows without
                    // a path above.
                    if (size < 1L) continue
                    val bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID)) ?: ""
                    val bucketName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                    val photo = PhotoDirectory.Photo(id, path)
                    // The first row of a bucket creates its directory, named from that row, and
                    // appends it to the result. Later rows of the bucket only look it up.
                    val directory = byBucket.getOrPut(bucketId) {
                        PhotoDirectory(bucketId, bucketName).also { directories.add(it) }
                    }
                    directory.photos.add(photo)
                    // The same Photo instance also goes into ALL, so ALL ends up with every kept
                    // photo, newest first.
                    all.photos.add(photo)
                }
                listener.onLoad(directories)
            }

            override fun onLoaderReset(loader: Loader<Cursor>) {
            }
        })
    }

    /**
     * After this, the next load creates a fresh loader that reads its new args.
     */
    fun release(activity: FragmentActivity) {
        LoaderManager.getInstance(activity).destroyLoader(LOADER_ID)
    }
}
