/*
 * Refreshes download progress: the entity query runs on Dispatchers.IO, the result is logged, then
 * posted to the observer's handler, which receives it on its own thread.
 */
package com.ixrotix.business.download

import android.content.Context
import app.download2.DownloadObserver
import android.os.Message
import com.alvotec.core.log.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateViewLaunch(observer: DownloadObserver, context: Context, ids: MutableList<String>) {

    //然后就去查询进度信息， 这里只查询的id
    val data = withContext(Dispatchers.IO) { updateViewData(context, ids) }

    //查询到的进度信息
    L.info(data.toString(), "下载进度信息：")
    // what, arg1 and arg2 are all 0; the queried list travels in obj.
    Message.obtain(
        DownloadObserver.getHandler(observer),
        0,
        0,
        0,
        data
    ).sendToTarget()
}
