/*
 * Converts the ids to Long (a non-numeric id throws NumberFormatException) and returns
 * DownloadObserver's query result.
 */
package com.ixrotix.business.download

import android.content.Context
import app.download2.DownloadObserver

fun updateViewData(context: Context, ids: MutableList<String>): List<*> {
    return DownloadObserver.queryEntities(context, ids.map { it.toLong() })
}
