/*
 * Once microphone permission is granted, submits the connect-mic application through the view
 * model with the activity's connectMicHelper.
 */
package com.selvabex.hly.video.ls

import app.core.context.permission.PermissionAction

class ConnectPermissionGrantCallback(
    val handler: ConnectMicHandler,
) : PermissionAction<List<String>> {
    override fun onAction(data: List<String>) {
        handler.activity.livingViewModel.applyConnectMic(handler.activity.connectMicHelper)
    }
}
