/*
 * Sends a local file to another app: shareFile builds a content or file URI, asks getMimeType for
 * the intent type, and opens a chooser or shows a toast when no app can take it.
 */
package app.ware.list

import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import app.context.AppHolder
import app.context.toast.shortToast
import com.alvotec.core.base.BaseActivity
import java.io.File

fun getFileExtension(paramString: String): String {
    if (TextUtils.isEmpty(paramString)) return ""
    val dotPosition = paramString.indexOf('.')

    // Splits at the first dot, so "a.tar.gz" gives "tar.gz"; no dot or empty input gives "".
    if (dotPosition > -1) return paramString.substring(dotPosition + 1)
    return ""
}

fun getMimeType(path: String?):String{
    val mmr = MediaMetadataRetriever()
    // Kept when path is null or the retriever throws on setDataSource.
    var result:String="*/*"
    if (path != null) {
        try  {
            mmr.setDataSource(path)
            result=mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
        } catch ( ignored: RuntimeException) {
            // unreadable media: fall back to the generic type
        }
    }
    return result
}

fun shareFile(activity: BaseActivity, path: String?,wechat:Boolean=false,qq:Boolean=false){
    path?.let {
        val file = File(path)
        var uri: Uri? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val info = activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
            uri = FileProvider.getUriForFile(AppHolder.getContext(), info.metaData.getString("provider_authorities") + ".fileprovider", file)
        } else {
            uri = Uri.fromFile(file)
        }
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)

        shareIntent.type =getMimeType(file.absolutePath)

        // The read grant lets the receiving app open the content URI.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT)
        if (qq){
            shareIntent.`package` = "com.tencent.mobileqq"
        }
        // Checked after qq, so when both flags are set this package wins.
        if (wechat){
            shareIntent.`package`="com.tencent.mm"
        }
        // When a package is set but no activity in it matches, this is null and the toast is
        // shown.
        if (shareIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(Intent.createChooser(shareIntent, "Share"))
        } else {
            // 处理没有应用可以处理该Intent的情况
            shortToast("没有可以处理该文件的应用")
        }
    }
}
