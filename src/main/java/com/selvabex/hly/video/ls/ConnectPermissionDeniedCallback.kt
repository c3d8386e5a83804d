/*
 * Handles a denied microphone permission: it enables the apply control again, then shows an
 * authorize dialog whose action opens the system settings screen.
 */
package com.selvabex.hly.video.ls

import android.content.Intent
import android.provider.Settings
import app.core.context.permission.PermissionAction
import com.ixrotix.business.dialog.showAuthorizeDialog

class ConnectPermissionDeniedCallback(
    val handler: ConnectMicHandler,
) : PermissionAction<List<String>> {
    override fun onAction(data: List<String>) {
        handler.activity.connectMicHelper.setApplyEnabled(true)
        showAuthorizeDialog(handler.activity,
            "您未授权麦克风使用权限，不能申请连麦"
        ) {
            try {
                // Any exception thrown while starting the settings activity is caught and printed.
                handler.activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            } catch (e: Exception) {
                e.printStackTrace()
            }  //open settings
        }.show()
    }
}
