/*
 * Asks the video DAO to reset downloading statuses, printing and swallowing any exception.
 */
package com.ixrotix.business.download

suspend fun resetDownloadingStatusInDb() {
    try {
        AliDownloadUtils.instance.getDatabaseFor(AliDownloadUtils.instance).videoDao()
            .resetDownloadingStatus()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
