/*
 * Picks one environment policy the first time the object is used and keeps that policy's server,
 * upload, web, live and share URLs as fixed values. Debug builds use the environment name stored
 * under ENV_NAME_KEY, and release builds always use the default name.
 */
package app.config

import app.context.AppHolder
import app.env.EnvPolicy
import app.env.EnvService
import app.prefs.SpPrefs

object EnvConfig {
    val instance get() = this
    private val policySource: EnvService = AppHolder.app
    private val policy: EnvPolicy = if (AppHolder.app.isDebug()) {
        policySource.getPolicy(
            SpPrefs.instance.getString("ENV_NAME_KEY", "Release环境") ?: "Release环境","")
    } else { policySource.getPolicy("Release环境","") }

    @get:JvmName("serverUrl") val serverUrl = policy.serverUrl()
    @get:JvmName("uploadUrl") val uploadUrl = policy.uploadUrl()
    @get:JvmName("webUrl") val webUrl = policy.webUrl()
    @get:JvmName("liveUrl") val liveUrl = policy.liveUrl()
    @get:JvmName("shareUrl") val shareUrl = policy.shareUrl()

    // The getter forms callers also use.
    fun getServerUrl() = serverUrl
    fun getUploadUrl() = uploadUrl
    fun getWebUrl() = webUrl
    fun getLiveUrl() = liveUrl
    fun getShareUrl() = shareUrl

    /**
     * The value is committed synchronously, but the URLs above were read once at initialization,
     * so a new name only takes effect when the object is initialized again in a new process.
     */
    fun setEnvName(envName: String) {
        SpPrefs.instance.putString("ENV_NAME_KEY", envName, true)
    }
}
