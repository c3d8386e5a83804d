/*
 * Supplies client identity values: app name, ids, version, device details, screen size, network,
 * user and trace id. toString prints them as newline-separated "key:value" lines. Values behind
 * lazy are computed once on first access and then cached for the life of the process. The
 * function-based values, such as the token, timestamp, trace id, network, user id and device
 * identifier, are read again on every call.
 */
package com.ixrotix.course.helper

import android.content.res.Configuration
import android.os.Build
import app.context.AppHolder
import app.config.EnvConfig
import app.device.NetworkProbe
import app.session.UserCache
import com.ixrotix.business.manager.IdentifierManager
import java.util.Locale
import java.util.UUID

object ClientHeaderHelper {

    fun getTimestamp(): String = System.currentTimeMillis().toString()

    fun getToken(): String? = UserCache.instance.getToken()

    const val appName: String = "qingyun_android"

    /**
     * It can only be set inside this object, and nothing shown here changes it.
     */
    var sourceAppName: String = "qingyun_android"
        private set

    /**
     * Filled lazily from EnvConfig's webUrl; appMainId below comes from liveUrl in the same way.
     */
    val appId by lazy { EnvConfig.instance.webUrl }

    val appMainId by lazy { EnvConfig.instance.liveUrl }

    val appVersion by lazy { "1.2.4" }

    val appVersionNum by lazy { 11.toString() }

    const val appLevel: String = "1"

    val appDeviceUuid: String
        get() = IdentifierManager.Instance.getIdentifier()

    val appDeviceManufacturer by lazy { Build.MANUFACTURER.lowercase(Locale.US) }

    val appDeviceType: String by lazy { if (isTabletLayout()) "android_pad" else "android" }

    val appDeviceModel by lazy { Build.MODEL.toString() }

    val appDeviceVersion by lazy { Build.VERSION.RELEASE.toString() }

    /**
     * This is initialised eagerly when the object loads, which forces appDeviceVersion to be
     * evaluated at that moment.
     */
    val deviceVersionString: String = appDeviceVersion

    /**
     * Reads the display's "width x height" in pixels once. Later rotations or display changes are
     * not reflected in this value.
     */
    val appUa by lazy {
        val resources = AppHolder.instance.getApplication().getResources()
        resources.getDisplayMetrics().widthPixels.toString() + " x " +
                AppHolder.instance.getApplication().getResources().getDisplayMetrics().heightPixels
    }

    fun getJjgTraceId(): String {
        // Each call returns a new random UUID, so every request or dump gets its own trace id.
        return UUID.randomUUID().toString()
    }

    fun getJjgNetwork(): String = NetworkProbe.getNetworkName(AppHolder.instance.getApplication())

    /**
     * Returns null when no user info is cached.
     */
    fun getJjgUserId(): Int? = UserCache.instance.getUserInfo()?.id

    private fun isTabletLayout(): Boolean {
        val resources = AppHolder.instance.getApplication().getResources()
        // Masks the screen size bits and treats LARGE or XLARGE as a tablet; appDeviceType then
        // reports "android_pad".
        return (resources.getConfiguration().screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    override fun toString(): String {
        // Each call builds a new snapshot with a new trace id and timestamp. It also forces every
        // lazy value in the list.
        return StringBuilder()
            .append("token:").append(getToken()).append("\n")
            .append("appName:").append(appName).append("\n")
            .append("appId:").append(appId).append("\n")
            .append("appVersion:").append(appVersion).append("\n")
            .append("appVersionNum:").append(appVersionNum).append("\n")
            .append("appLevel:").append(appLevel).append("\n")
            .append("sourceAppName:").append(sourceAppName).append("\n")
            .append("appDeviceUuid:").append(appDeviceUuid).append("\n")
            .append("appDeviceManufacturer:").append(appDeviceManufacturer).append("\n")
            .append("appDeviceType:").append(appDeviceType).append("\n")
            .append("appDeviceModel:").append(appDeviceModel).append("\n")
            .append("appDeviceVersion:").append(appDeviceVersion).append("\n")
            .append("appDeviceVersionNum:").append(deviceVersionString).append("\n")
            .append("appUa:").append(appUa).append("\n")
            .append("jjgTraceId:").append(getJjgTraceId()).append("\n")
            .append("jjgNetwork:").append(getJjgNetwork()).append("\n")
            .append("jjgUserId:").append(getJjgUserId()).append("\n")
            .append("timestamp:").append(getTimestamp()).append("\n")
            .toString()
    }
}
