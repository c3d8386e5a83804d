/*
 * Helpers that resolve a content URI to a file path, strip a file prefix, and mask a phone number.
 */
package app.ui.util

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils

@SuppressLint("Recycle")
fun getPathFromUri(context: Context, uriPath: String): String? {
    if (TextUtils.isEmpty(uriPath)) {
        return null
    }
    var path = ""
    val uri = Uri.parse(uriPath)
    // A null cursor returns "", while an empty input returns null, so callers see both results.
    val cursor: Cursor = context.contentResolver.query(uri, null, null, null, null) ?: return path
    try {
        // A missing DATA column throws; the exception is caught and "" is returned.
        val colIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        if (cursor.moveToFirst()) {
            path = cursor.getString(colIndex)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        cursor.close()
    }
    return path
}

fun removeFilePrefix(uriPath: String): String? {
    if (TextUtils.isEmpty(uriPath)) return null
    return uriPath.substring(7)
}

fun hidePhoneMiddle(phone: String): String? {
    return if (!TextUtils.isEmpty(phone)) {
        // "13812345678" becomes "138****5678"; text without 11 consecutive digits comes back
        // unchanged.
        phone.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
    } else {
        null
    }
}
