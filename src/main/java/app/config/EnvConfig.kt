package app.config

import app.context.AppHolder
import app.env.EnvPolicy
import app.env.EnvService
import app.prefs.SpPrefs

object EnvConfig {
    private val policySource: EnvService = AppHolder.app
    /**
     * Only debug builds honour a saved environment name. Release builds always use the release
     * policy.
     */
    private val policy: EnvPolicy = if (AppHolder.app.isDebug()) {
        policySource.getPolicy(
            SpPrefs.instance.getString("ENV_NAME_KEY", "Release环境") ?: "Release环境","")
    } else { policySource.getPolicy("Release环境","") }

    /**
     * The URLs are fixed when the object first loads, so setEnvName takes effect only in a later
     * process.
     */
    val serverUrl = policy.serverUrl()
    val uploadUrl = policy.uploadUrl()
    val webUrl = policy.webUrl()
    val liveUrl = policy.liveUrl()
    val shareUrl = policy.shareUrl()

    fun setEnvName(envName: String) {
        SpPrefs.instance.putString("ENV_NAME_KEY", envName, true)
    }
}
