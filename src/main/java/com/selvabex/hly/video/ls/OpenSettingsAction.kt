/*
 * Opens the system settings screen through the activity of the holder's connect callback. If that
 * callback or its activity is null, nothing starts, and any exception thrown by the launch is
 * printed.
 */
package com.selvabex.hly.video.ls

import android.content.Intent
import android.provider.Settings
import app.living.mic.MicUserListHolder

class OpenSettingsAction(
    val holder: MicUserListHolder<*>,
) : () -> Unit {
    override fun invoke() {
        try {
            holder.connectCallback?.activity?.startActivity(Intent(Settings.ACTION_SETTINGS))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
