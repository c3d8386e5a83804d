package app.env

/**
 * One environment's addresses, as EnvConfig reads them:
 * serverUrl - base of the API (ends with "/"), uploadUrl - base of the H5 pages (ends with "/"),
 * webUrl - the app id sent with requests and pages, liveUrl - the main app id,
 * shareUrl - the environment's own name (the debug tool compares it).
 */
interface EnvPolicy {
    fun serverUrl(): String
    fun uploadUrl(): String
    fun webUrl(): String
    fun liveUrl(): String
    fun shareUrl(): String
}

/**
 * Gives the policy of an environment by name ("Release环境", "Release测试环境", "DEV环境",
 * "DEV测试环境"). BaseApp implements it, so EnvConfig reaches it through the app.
 */
interface EnvService {
    /**
     * @param server the server address to use; empty takes the one set for the process.
     */
    fun getPolicy(envName: String, server: String): EnvPolicy
}

/**
 * Every environment talks to the server whose address is set for the process: the system property
 * "hly.server" (e.g. "http://127.0.0.1:8080/"), so a local server can stand in for the real one;
 * without it the server is looked for on this machine. The environments differ in their app ids.
 */
class EnvServiceImpl : EnvService {

    override fun getPolicy(envName: String, server: String): EnvPolicy {
        val base = server.ifEmpty { System.getProperty(SERVER_PROPERTY) ?: DEFAULT_SERVER }
        val root = if (base.endsWith("/")) base else "$base/"
        val suffix = when (envName) {
            "Release测试环境" -> "_release_test"
            "DEV环境" -> "_dev"
            "DEV测试环境" -> "_dev_test"
            else -> ""
        }
        val name = if (suffix.isEmpty()) "Release环境" else envName
        return Policy(root, root + "h5/", APP_ID + suffix, MAIN_APP_ID + suffix, name)
    }

    private class Policy(
        private val server: String,
        private val upload: String,
        private val appId: String,
        private val mainAppId: String,
        private val envName: String
    ) : EnvPolicy {
        override fun serverUrl() = server
        override fun uploadUrl() = upload
        override fun webUrl() = appId
        override fun liveUrl() = mainAppId
        override fun shareUrl() = envName
    }

    companion object {
        const val SERVER_PROPERTY = "hly.server"
        private const val DEFAULT_SERVER = "http://localhost/"
        private const val APP_ID = "huileya"
        private const val MAIN_APP_ID = "huileya_main"
    }
}
