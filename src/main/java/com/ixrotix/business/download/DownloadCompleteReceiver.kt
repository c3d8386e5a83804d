/*
 * A BroadcastReceiver subclass whose onReceive override has an empty body, so delivered intents
 * cause no effect.
 */
package com.ixrotix.business.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DownloadCompleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
    }
}
