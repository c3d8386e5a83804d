/*
 * Asks the playback API for a temporary STS response; any exception is printed and turned into a
 * null result.
 */
package com.ixrotix.business.download

import com.ixrotix.business.data.resp.GetAliTempStsResp
import com.ixrotix.business.manager.ApiManager

suspend fun fetchAliTempSts(): GetAliTempStsResp? {
    return try {
        return ApiManager.Instance.playbackApi.aliyunSts()
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }

}
