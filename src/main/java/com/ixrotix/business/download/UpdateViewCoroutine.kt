/*
 * Launches updateViewLaunch in the receiver scope and returns its Job, so cancelling that scope or
 * Job stops the refresh.
 */
package com.ixrotix.business.download

import android.content.Context
import app.download2.DownloadObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.updateView(observer: DownloadObserver, context: Context,ids: MutableList<String>) = launch {
    updateViewLaunch(observer, context,ids)
}
