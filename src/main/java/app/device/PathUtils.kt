/*
 * Turns a picked file reference, given as a content: URI, a file: URI or a plain path, into the
 * path of a local file that exists, and returns an empty string otherwise.
 */
package app.device

import android.content.ContentResolver
import android.net.Uri
import app.context.AppHolder
import app.ui.util.fileExists
import app.ui.util.getPathFromUri
import app.ui.util.removeFilePrefix

object PathUtils {
    /**
     * 通过uri 将选择文件转换为文件处理
     */
    fun resolveFilePath(path: String): String{
        var targetPath = path
        val scheme = Uri.parse(path).scheme
        // A plain path has a null scheme and falls through unchanged to the existence check.
        when(scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                targetPath = getPathFromUri(AppHolder.app, targetPath).orEmpty()
            }
            ContentResolver.SCHEME_FILE -> {
                targetPath = removeFilePrefix(targetPath).orEmpty()
            }
        }
        return if(targetPath.fileExists()) {
            targetPath
        } else {
            ""
        }
    }
}
