/*
 * Bridges connect-mic callbacks to the audio engine and the activity. Mute, unmute, join and leave
 * call AliRtcEngineUtils directly. Applying, cancelling and hanging up go through livingViewModel
 * with the activity's connectMicHelper. Applying first needs the RECORD_AUDIO permission, and the
 * grant and deny callbacks keep this handler so they can reach the activity.
 */
package com.selvabex.hly.video.ls

import android.Manifest
import android.view.View
import android.widget.TextView
import app.core.context.permission.PermissionHelper
import app.rtc.audio.AliRtcEngineUtils
import app.live.base.ui.node.ConnectMicCallback
import com.selvabex.huileya.R.id as IdRes

class ConnectMicHandler(
    val activity: HLYLivingStreamActivity
) : ConnectMicCallback {
    override fun onUnmute() {
        AliRtcEngineUtils.unmuteMic()
    }

    override fun onJoin() {
        // The channel is joined only when a selected student message exists and carries rtc_auth;
        // otherwise nothing happens.
        activity.livingViewModel.getSelectStudentMsg()?.let {
            it.rtc_auth?.let {
                AliRtcEngineUtils.joinChannel(it)
            }
        }
    }

    override fun onCancelApply() {
        activity.livingViewModel.cancelApplyConnectMic(activity.connectMicHelper)//cancel apply
    }

    override fun onRequestPermission() {
        PermissionHelper.with(activity)
            .permissions()
            .permission(Manifest.permission.RECORD_AUDIO)
            .apply {
                // If permission is granted, the application is submitted; if it is denied, the
                // apply control is enabled again and a settings prompt is shown.
                onGranted(ConnectPermissionGrantCallback(this@ConnectMicHandler))
                onDenied(ConnectPermissionDeniedCallback(this@ConnectMicHandler))
                start()
            }
    }

    override fun onMute() {
        AliRtcEngineUtils.muteMic()
    }

    override fun onLeave(udLeave: Boolean) {
        // The end hint appears only when udLeave is true, but the channel is left in either case.
        if (udLeave) {
            showConnectMicEnd()
        }
        AliRtcEngineUtils.leaveChannel()
    }

    override fun onDisconnect() {
        activity.livingViewModel.disconnectMic(activity.connectMicHelper)
        // hanging up leaves the audio channel too
        AliRtcEngineUtils.leaveChannel()
    }

    override fun showConnectMicEnd() {
        activity.findViewById<TextView>(IdRes.connectMicEnd).visibility = View.VISIBLE
        val hideConnectRunnable = activity.hideConnectRunnable
        // When hideConnectRunnable is null, the hint becomes visible and no timer hides it.
        if (hideConnectRunnable != null) {
            // restart the three-second timer that hides the hint again
            activity.findViewById<TextView>(IdRes.connectMicEnd)
                .removeCallbacks(hideConnectRunnable)
            activity.findViewById<TextView>(IdRes.connectMicEnd)
                .postDelayed(hideConnectRunnable, 3000L)
        }
    }
}
