/*
 * transformText maps each permission to its group's display name. Unknown ones fall back to the
 * text after the last dot, so BODY_SENSORS stays BODY_SENSORS. distinct keeps the first of
 * repeated names, so READ_CALENDAR plus WRITE_CALENDAR gives one entry. context is not read.
 */
package app.core.context.permission.request

import android.Manifest
import android.content.Context

/**
 * Names of permission groups as shown to the user (e.g. in the "go to settings" prompt).
 */
object PermissionText {

    @JvmStatic
    fun transformText(context: Context, permissions: List<String>): List<String> =
        permissions.mapNotNull { nameOf(it) ?: it.substringAfterLast('.') }.distinct()

    /**
     * Permissions of the same group map to one shared name.
     */
    private fun nameOf(permission: String): String? = when (permission) {
        Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR -> "日历"
        Manifest.permission.CAMERA -> "相机"
        Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS -> "通讯录"
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> "位置信息"
        Manifest.permission.RECORD_AUDIO -> "麦克风"
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE -> "电话"
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> "存储空间"
        else -> null
    }
}
