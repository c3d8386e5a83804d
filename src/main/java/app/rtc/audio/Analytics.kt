/*
 * Wraps the analytics SDK's setup and custom-event reporting in one singleton. preInit reads the
 * app key and channel from the manifest meta-data and pre-initialises only when both are present.
 * init then sets the phone device type, the page collection mode, process events and the session
 * length. trackEvent and its aliases report an event and also write it to the local upload log.
 */
package app.rtc.audio

import android.content.Context
import android.content.pm.PackageManager
import app.context.AppHolder
import com.alvotec.core.log.L
import com.alvotec.core.log.upload.LogCreator
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object Analytics {
    /**
     * Both getters return the object itself, so callers reach the same singleton through either
     * name.
     */
    val instance get() = this
    val tracker get() = this

    fun preInit(context: Context) {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val appKey = info.metaData.getString("UMENG_APPKEY")
        val channel = info.metaData.getString("UMENG_CHANNEL")
        L.logMessage("key == $appKey  channel == $channel")
        // If either value is missing or blank, pre-initialisation is skipped after logging what
        // was read.
        if (!appKey.isNullOrBlank() && !channel.isNullOrBlank()) {
            UMConfigure.preInit(context, appKey, channel)
        }
    }

    fun init(context: Context, pageMode: Int = 1, processEvent: Boolean = false, sessionContinueMillis: Long = 30000L) {
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null)
        // 1, 2 and 3 map to AUTO, MANUAL and LEGACY_AUTO; any other value, such as 0 or 4, falls
        // through to LEGACY_MANUAL.
        MobclickAgent.setPageCollectionMode(when (pageMode) {
            1 -> MobclickAgent.PageMode.AUTO
            2 -> MobclickAgent.PageMode.MANUAL
            3 -> MobclickAgent.PageMode.LEGACY_AUTO
            else -> MobclickAgent.PageMode.LEGACY_MANUAL
        })
        // Only a true flag is forwarded; false leaves the SDK's own setting untouched.
        if (processEvent) {
            UMConfigure.setProcessEvent(processEvent)
        }
        // The default of 30000 ms is the gap after which a return to the app counts as a new
        // session.
        MobclickAgent.setSessionContinueMillis(sessionContinueMillis)
    }

    /**
     * 自定义事件统计
     * [eventId] 事件名称
     */
    fun trackEvent(eventId: String) {
        MobclickAgent.onEvent(AppHolder.getApp(), eventId)
        // A failure to append to the local log is swallowed, so it never propagates to the caller
        // after the event has been reported.
        try {
            LogCreator.instance.appendLog("### custom event:$eventId")
        } catch (e: Exception) {
        }
    }

    /**
     * These three aliases all delegate to trackEvent unchanged.
     */
    fun onEvent(eventId: String) = trackEvent(eventId)
    fun logEvent(eventId: String) = trackEvent(eventId)
    fun track(eventId: String) = trackEvent(eventId)

    fun setDebugLogEnabled(enabled: Boolean) {
        UMConfigure.setLogEnabled(enabled)
    }
}
