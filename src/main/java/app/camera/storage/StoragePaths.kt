/*
 * Resolves the camera storage root once, on first access to the object, and derives the photo,
 * crop and video subfolder paths from it.
 */
package app.camera.storage

import android.os.Environment
import com.selvabex.huileya.R
import app.context.AppHolder as Foundation
import app.ui.util.getString2
import java.io.File

/** 存储目录路径。 */
object StoragePaths {

    /** 存储根目录：优先使用 Documents/camera_${folderSuffix}，外部存储不可用时退回内部 */
    val rootDir: String = run {
        // When external storage is mounted, the root is placed under the app-specific Documents
        // directory; otherwise it is placed under internal filesDir. Both end in camera_ followed
        // by the string resource.
        val suffix = getString2(R.string.camera_folder_suffix)
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            Foundation.getAppContext()
                .getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath +
                File.separator + "camera_" + suffix
        } else {
            Foundation.getAppContext().filesDir.absolutePath + File.separator + "camera_" + suffix
        }
    }

    /**
     * These are path strings only; nothing here creates the directories.
     */
    val photoDir: String = rootDir + File.separator + "photo"

    val cropDir: String = rootDir + File.separator + "crop"

    val videoDir: String = rootDir + File.separator + "video"
}
