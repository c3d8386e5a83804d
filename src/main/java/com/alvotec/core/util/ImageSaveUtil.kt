/*
 * Saves images to device storage in two ways: it renders a View into a bitmap file, or it
 * downloads a URL with Glide and inserts it into the system media store. The second way runs only
 * after a storage-permission request. That request gets a rationale dialog and a settings redirect
 * on denial. Each outcome either runs the caller's optional callback or, when that callback is
 * null, shows a toast.
 */
package com.alvotec.core.util

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.selvabex.huileya.R
import app.core.context.permission.PermissionExecutor
import app.ui.util.formatString
import app.context.toast.ToastUtil
import app.device.AppConfigUtils
import app.device.AppUtils
import app.device.PathUtils
import app.widget.dialog.createDialog
import app.widget.dialog.showIfAllowed
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/* Singleton */
object ImageSaveUtil {
    val instance get() = this

    /**
     * Reads the view's drawing cache as a bitmap and writes it at quality 100 to savePath through
     * AppConfigUtils.saveBitmap. It returns savePath unchanged, and an IOException from the write
     * propagates to the caller.
     */
    @Throws(IOException::class)
    fun saveViewToFile(view: View, savePath: String): String {
        // The cache flag must be on before drawingCache is read, or no cached bitmap is built.
        view.isDrawingCacheEnabled = true
        val bitmap = view.drawingCache
        AppConfigUtils.saveBitmap(savePath, bitmap, 100)
        view.isDrawingCacheEnabled = false
        return savePath
    }

    // 获得存储权限后在 IO 线程把 View 保存为图片，并通知图库
    private class SaveQrCodeGranted constructor(
        private val scope: LifecycleCoroutineScope,
        private val view: View,
        private val savePath: String,
        private val activity: Activity
    ) : (List<String>) -> Unit {
        override fun invoke(permissions: List<String>) {
            // Runs on the main dispatcher so the toasts run on the UI thread; only the disk write
            // moves to IO, and the scope ties the job to the owner's lifecycle.
            scope.launch(Dispatchers.Main) {
                try {
                    val filePath = withContext(Dispatchers.IO) {
                        saveViewToFile(view, savePath)
                    }
                    ToastUtil.show(formatString(R.string.image_save_successfully, filePath))
                    AppUtils.scanMediaFile(activity, filePath)
                } catch (e: Exception) {
                    // Any exception from the write or the scan ends here with the generic failure
                    // toast; no error detail is shown.
                    ToastUtil.show(R.string.image_save_failed)
                }
            }
        }
    }

    /**
     * Rationale callback that shows a dialog explaining the storage need. Cancel calls
     * executor.cancel() and Grant calls executor.execute(), so the actual request is left to the
     * executor.
     */
    private object SaveQrCodePermission : (Context, List<String>, PermissionExecutor) -> Unit {
        override fun invoke(
            context: Context,
            permissions: List<String>,
            executor: PermissionExecutor
        ) {
            createDialog(context, context as? LifecycleOwner).apply {
                message(R.string.save_img_need_sd_permission)
                negativeButton(R.string.cancel) {
                    executor.cancel()
                }
                positiveButton(R.string.grant_permission) {
                    executor.execute()
                }
            }.showIfAllowed()
        }
    }

    /**
     * Denial handler that forwards the denied permission list and the activity to
     * PermissionUtil.jumpToSettingPage.
     */
    private class SaveQrCodeDenied constructor(private val activity: Activity) :
        (List<String>) -> Unit {
        override fun invoke(permissions: List<String>) {
            PermissionUtil.jumpToSettingPage(activity, permissions)
        }

    }


    /**
     * Requests WRITE_EXTERNAL_STORAGE, then loads url as a bitmap and stores it. A non-null
     * onSaveSuccess or onSaveFailed replaces the matching toast, so passing both silences every
     * message from this method.
     */
    fun save(
        activity: Activity,
        url: String,
        onSaveSuccess: (() -> Unit)? = null,
        onSaveFailed: (() -> Unit)? = null
    ) {
        PermissionUtil.requestPermissions(
            activity,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            onGranted = {
                if (activity.isFinishing) {
                    return@requestPermissions
                }
                Glide.with(activity).asBitmap()
                    .load(url)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Checked again because Glide delivers the bitmap asynchronously and
                            // the activity may have finished meanwhile; in that case nothing is
                            // saved and no callback runs.
                            if (activity.isFinishing) {
                                return
                            }
                            try {
                                // First attempt uses the legacy insertImage call with blank title
                                // and description; it returns the new item's URI string, or null
                                // if the insert failed.
                                val url = MediaStore.Images.Media.insertImage(
                                    activity.contentResolver, resource, "", ""
                                )
                                // A null URI gives a blank path, so the scan below is skipped but
                                // the success branch still runs.
                                val path = if (url != null) PathUtils.resolveFilePath(url) else ""
                                if (path.isNotBlank()) {
                                    AppUtils.scanMediaFile(activity, path)
                                }
                                if (onSaveSuccess == null) {
                                    ToastUtil.show(R.string.image_save_success)
                                } else {
                                    onSaveSuccess.invoke()
                                }
                            } catch (e: Exception) {
                                // Fallback when insertImage throws: inserts a row by ContentValues
                                // under Pictures/ and then writes the bitmap into it through an
                                // output stream.
                                try {
                                    val values = ContentValues()
                                    values.put(
                                        MediaStore.Images.Media.MIME_TYPE,
                                        "image/jpeg"
                                    ) // 配置文件格式
                                    // DATE_ADDED is in seconds while DATE_TAKEN is in
                                    // milliseconds; for example 12_345 ms gives 12 after the
                                    // integer division.
                                    values.put(
                                        MediaStore.Images.Media.DATE_ADDED,
                                        System.currentTimeMillis() / 1000L
                                    )
                                    values.put(
                                        MediaStore.Images.Media.DATE_TAKEN,
                                        System.currentTimeMillis()
                                    )
                                    // IS_PENDING 0 marks the row as complete from the start, so it
                                    // is visible as soon as it is inserted.
                                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                                    values.put(
                                        MediaStore.Images.Media.RELATIVE_PATH,
                                        "${Environment.DIRECTORY_PICTURES}/"
                                    )
                                    val contentResolver = activity.contentResolver
                                    // 把图片插入到系统图库
                                    val url = contentResolver.insert(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                                    )
                                    //声明输出流
                                    if (url != null) {
                                        // If openOutputStream returns null the !! throws, and the
                                        // inner catch turns that into the failure path.
                                        val outputStream = contentResolver.openOutputStream(url)
                                        //写入图片
                                        resource.compress(
                                            Bitmap.CompressFormat.PNG, 100, outputStream!!
                                        )
                                        outputStream.flush()
                                        outputStream.close()
                                        if (onSaveSuccess == null) {
                                            ToastUtil.show(R.string.image_save_success)
                                        } else {
                                            onSaveSuccess.invoke()
                                        }
                                    } else {
                                        if (onSaveFailed == null) {
                                            ToastUtil.show(R.string.image_save_failed)
                                        } else {
                                            onSaveFailed.invoke()
                                        }
                                    }
                                } catch (e: Exception) {
                                    if (onSaveFailed == null) {
                                        ToastUtil.show(R.string.image_save_failed)
                                    } else {
                                        onSaveFailed.invoke()
                                    }
                                }
                            }
                        }

                        // Glide could not load url. Without a callback the toast reports a load
                        // failure rather than a save failure, but a supplied onSaveFailed covers
                        // both cases.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            if (onSaveFailed == null) {
                                ToastUtil.show(R.string.image_load_failed)
                            } else {
                                onSaveFailed.invoke()
                            }
                        }
                    })
            },
            rationale = SaveQrCodePermission,
            onDenied = SaveQrCodeDenied(activity)
        )
    }

}
