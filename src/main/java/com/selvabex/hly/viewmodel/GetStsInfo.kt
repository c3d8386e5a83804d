/*
 * Fetches STS credentials from the playback API and copies them into an Aliyun player StsInfo,
 * taking the region from the response's area.
 */
package com.selvabex.hly.viewmodel

import android.util.Log
import com.aliyun.player.source.StsInfo
import com.alvotec.core.log.L
import com.ixrotix.business.manager.ApiManager

suspend fun getStsInfo(): StsInfo? {
    // This makes up to five tries, and because repeat is inline, return exits getStsInfo itself;
    // failures and exceptions are only logged, so five misses give null.
    repeat(5) {
        try {
            val base = ApiManager.Instance.playbackApi.aliyunSts()
            val any = base.data
            val sts = any?.sts
            if (base.isSuccess() && base.data != null && sts != null) {
                return StsInfo().apply {
                    accessKeyId = sts.AccessKeyId
                    accessKeySecret = sts.AccessKeySecret
                    securityToken = sts.SecurityToken
                    region = any?.area
                }
            } else L.error("code -> ${base.code} msg -> ${base.message}", "getStsInfo")
        } catch (e: Exception) {
            L.error("exception -> " + Log.getStackTraceString(e), "getStsInfo")
        }
    }

    return null
}
