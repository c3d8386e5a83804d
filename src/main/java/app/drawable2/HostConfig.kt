/*
 * Holds host settings built once, when the object is first loaded: agreement and privacy page
 * addresses from the configured server and web values, and a fixed environment id. The deep-link
 * host and scheme are read from app metadata on every access, giving an empty string when the key
 * is absent.
 */
package app.drawable2

import app.config.EnvConfig
import app.device.AppUtils

object HostConfig {
    val instance get() = this
    @JvmField
    val AGREEMENT_URL = EnvConfig.getServerUrl() + "h5share/agreement.html?appid=" + EnvConfig.getWebUrl() + "&key=user_agreement"

    /**
     * Unlike AGREEMENT_URL, this path adds a leading slash after the server URL.
     */
    @JvmField
    val PRIVACY_URL = EnvConfig.getServerUrl() + "/h5share/agreement.html?appid=" + EnvConfig.getWebUrl() + "&key=privacy_policy"

    @JvmField
    val ENVIRONMENT_ID: Int

    val agreementUrl: String
        get() = AGREEMENT_URL

    val environmentId: Int
        get() = ENVIRONMENT_ID

    val jjgHost: String
        get() = AppUtils.getMetaData("jjg_host") ?: ""

    val jjgScheme: String
        get() = AppUtils.getMetaData("jjg_scheme") ?: ""

    val privacyUrl: String
        get() = PRIVACY_URL

    init {
        // The environment name is compared, but the id is the same for every environment.
        val shareUrl = EnvConfig.getShareUrl()
        when (shareUrl.hashCode()) {
            -1547484027 -> shareUrl == "Release测试环境"
            -1150560877 -> shareUrl == "DEV测试环境"
            65878377 -> shareUrl == "DEV环境"
        }
        ENVIRONMENT_ID = 1400526881
    }
}
