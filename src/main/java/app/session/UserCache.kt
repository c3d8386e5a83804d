/*
 * Each property getter returns the in-memory value when present. Otherwise it reads SpPrefs (Gson
 * JSON for objects, plain strings and booleans for the rest) and keeps a usable result. Setters
 * update memory first and then persist, swallowing any error. migrateLegacyLogin rewrites the
 * login values once through these same getters, guarded by login_convert. The members after it
 * only forward to the same properties, so every call path shares one cached value.
 */
package app.session

import app.drawable2.StringResources
import app.prefs.SpPrefs
import app.ui.util.getString2
import com.google.gson.Gson
import com.ixrotix.business.data.raw.GradeEntity
import com.ixrotix.business.data.raw.QQUserInfoEntity
import com.ixrotix.business.data.raw.UserInfo
import com.ixrotix.business.data.raw.VideoDefinitionEntity

/**
 * 用户相关数据的内存缓存，读写时同步到SpPrefs
 */
object UserCache {
    /**
     * Returns the object itself, for callers that write UserCache.instance.
     */
    val instance get() = this

    private val gson = Gson()

    /**
     * Cached user; null means it is not loaded yet or nothing is stored.
     */
    private var userInfoDef: UserInfo? = null
    /**
     * The JvmName renames keep the property's JVM getter and setter from clashing with getUserInfo
     * and setUserInfo declared below.
     */
    @get:JvmName("readUserInfo") @set:JvmName("writeUserInfo")
    var userInfo: UserInfo?
        get() {
            if (userInfoDef != null) return userInfoDef

            try {
                // Gson parses an empty or missing entry to null. That null is not cached, so each
                // later read goes to SpPrefs again.
                val res = gson.fromJson(
                    SpPrefs.getInstance().getString("user_info", ""),
                    UserInfo::class.java
                )
                if (res != null) {
                    userInfoDef = res
                    return res
                }
            } catch (ignored: Exception) {
            }
            return null
        }
        set(userInfo) {
            this.userInfoDef = userInfo
            try {
                // toJson(null) gives the text null, which parses back to null, so clearing the
                // user survives a reload.
                val value: String = gson.toJson(userInfo)
                SpPrefs.getInstance().putString("user_info", value)
            } catch (ignored: Exception) {
            }
        }

    private var tokenDef: String? = null
    /**
     * Renamed so the property accessors do not clash with getToken and setToken below.
     */
    @get:JvmName("readToken") @set:JvmName("writeToken")
    var token: String?
        get() {
            if (tokenDef != null) return tokenDef
            try {
                val getToken: String? = SpPrefs.getInstance().getString("token", "")
                // An empty stored token counts as absent. The setter writes empty text for null,
                // so a cleared token reads back as null.
                if (getToken?.isNotEmpty() == true) {
                    tokenDef = getToken
                    return tokenDef
                }
            } catch (ignored: Exception) {
            }
            return null
        }
        set(token) {
            this.tokenDef = token
            try {
                SpPrefs.getInstance().putString("token", token ?: "")
            } catch (ignored: Exception) {
            }
        }

    /**
     * No public setter: the value comes only from the stored grade JSON and is then kept in
     * memory.
     */
    var grade: GradeEntity? = null
        private set
        get() {
            if (field != null) return field
            try {
                val res = gson.fromJson(
                    SpPrefs.getInstance().getString("grade", ""),
                    GradeEntity::class.java
                )

                if (res != null) {
                    field = res
                    return field
                }
            } catch (ignored: Exception) {
            }
            return null
        }

    /**
     * Same empty-means-absent rule as token, applied to the phone entry.
     */
    @get:JvmName("readPhone") @set:JvmName("writePhone")
    var phone: String? = null
        get() {
            if (field != null) return field
            try {
                val getPhone: String? = SpPrefs.getInstance().getString("phone", "")
                if (getPhone?.isNotEmpty() == true) {
                    field = getPhone
                    return field
                }
            } catch (ignored: Exception) {
            }
            return null
        }
        set(phone) {
            field = phone
            try {
                SpPrefs.getInstance().putString("phone", phone ?: "")
            } catch (ignored: Exception) {
            }
        }

    /**
     * Same load-and-cache pattern as userInfo; a missing entry returns the still-null field.
     */
    var qqInfo: QQUserInfoEntity? = null
        get() {
            if (field != null) return field
            try {
                val entity = gson.fromJson(
                    SpPrefs.getInstance().getString("qq_info", ""),
                    QQUserInfoEntity::class.java
                )
                if (entity != null) {
                    field = entity
                    return field
                }
            } catch (ignored: Exception) {
            }
            return field
        }
        set(qqInfo) {
            field = qqInfo
            try {
                val value: String = gson.toJson(qqInfo)
                SpPrefs.getInstance().putString("qq_info", value)
            } catch (ignored: Exception) {
            }
        }

    /**
     * The renamed setter avoids clashing with setImLoginSuccess below.
     */
    @set:JvmName("writeImLoginSuccess")
    var isImLoginSuccess: Boolean? = null
        get() {
            if (field != null) return field
            try {
                val value = SpPrefs.getInstance().getBoolean("im_login_success", false)
                // Only true is cached from storage. A stored false returns null and is read again
                // next time; for example, after setting false and restarting, the getter yields
                // null, not false.
                if (value) {
                    field = true
                    return field
                }
            } catch (ignored: Exception) {
            }
            return field
        }
        set(imLoginSuccess) {
            field = imLoginSuccess
            try {
                SpPrefs.getInstance().putBoolean("im_login_success", imLoginSuccess ?: false)
            } catch (ignored: Exception) {
            }
        }

    var isUseOperatorNetwork: Boolean? = null
        get() {
            if (field != null) return field
            try {
                // Same rule as isImLoginSuccess: a stored false reads back as null.
                val isUse = SpPrefs.getInstance().getBoolean("use_operator_network", false)
                if (isUse) {
                    field = true
                    return field
                }
            } catch (ignored: Exception) {
            }
            return field
        }
        set(useOperatorNetwork) {
            field = useOperatorNetwork
            try {
                SpPrefs.getInstance().putBoolean(
                    "use_operator_network", useOperatorNetwork ?: false
                )
            } catch (ignored: Exception) {
            }
        }

    /**
     * Cache behind videoDefinition; it stays null until the property is read or set.
     */
    private var videoDefinitionDef: VideoDefinitionEntity? = null
    /**
     * Non-null type: the getter returns the cached entity, the stored one, or a fixed default.
     */
    @get:JvmName("readVideoDefinition") @set:JvmName("writeVideoDefinition")
    var videoDefinition: VideoDefinitionEntity
        get() {
            if (videoDefinitionDef != null) return videoDefinitionDef!!
            try {
                val entity = gson.fromJson(
                    SpPrefs.getInstance().getString("video_definition", ""),
                    VideoDefinitionEntity::class.java
                )
                if (entity != null) {
                    videoDefinitionDef = entity
                    return entity
                }
            } catch (ignored: Exception) {
            }
            // When nothing usable is stored, a fixed default is kept in memory only; it reaches
            // SpPrefs only through the setter.
            if (videoDefinitionDef == null) {
                videoDefinitionDef = VideoDefinitionEntity("lld", getString2(StringResources.fluency_definition), "FD")
            }
            return videoDefinitionDef!!
        }
        set(definitionEntity) {
            videoDefinitionDef = definitionEntity
            try {
                val value: String = gson.toJson(definitionEntity)
                SpPrefs.getInstance().putString("video_definition", value)
            } catch (ignored: Exception) {
            }
        }

    private var cacheDefinitionDef: VideoDefinitionEntity? = null
    /**
     * The renamed accessors keep clear of getCacheDefinition and setCacheDefinition below.
     */
    @get:JvmName("readCacheDefinition") @set:JvmName("writeCacheDefinition")
    var cacheDefinition: VideoDefinitionEntity
        get() {
            if (cacheDefinitionDef != null) return cacheDefinitionDef!!
            try {
                val entity = gson.fromJson(
                    SpPrefs.getInstance().getString("cache_definition", ""),
                    VideoDefinitionEntity::class.java
                )
                if (entity != null) {
                    cacheDefinitionDef = entity
                    return entity
                }
            } catch (ignored: Exception) {
            }
            if (cacheDefinitionDef == null) {
                // Same fallback as videoDefinition, but with the high_definition label.
                cacheDefinitionDef = VideoDefinitionEntity("lld", getString2(StringResources.high_definition), "SD")
            }
            return cacheDefinitionDef!!
        }
        set(definitionEntity) {
            cacheDefinitionDef = definitionEntity
            try {
                val value: String = gson.toJson(definitionEntity)
                SpPrefs.getInstance().putString("cache_definition", value)
            } catch (ignored: Exception) {
            }
        }

    /**
     * 把登录相关数据重新写入SP，只执行一次
     */
    fun migrateLegacyLogin() {
        // Once login_convert is true the method does nothing, so the rewrite runs at most once per
        // stored preferences.
        if (SpPrefs.getInstance().getBoolean("login_convert", false)) return
        // The getter has just filled userInfoDef, so serializing it writes the same value.
        if (userInfo != null) {
            val value = gson.toJson(userInfoDef)
            SpPrefs.getInstance().putString("user_info", value)
        }
        if (token != null) {
            // token!! calls the getter again and gets the value it just cached.
            SpPrefs.getInstance().putString("token", token!!)
        }
        if (grade != null) {
            val value = gson.toJson(grade)
            SpPrefs.getInstance().putString("grade", value)
        }
        if (phone != null) {
            SpPrefs.getInstance().putString("phone", phone!!)
        }
        if (qqInfo != null) {
            val value = gson.toJson(qqInfo)
            SpPrefs.getInstance().putString("qq_info", value)
        }
        // Non-null only when true was stored or a value was set in this process, so a stored false
        // is not rewritten.
        if (isImLoginSuccess != null) {
            SpPrefs.getInstance().putBoolean("im_login_success", isImLoginSuccess!!)
        }
        if (isUseOperatorNetwork != null) {
            SpPrefs.getInstance().putBoolean("use_operator_network", isUseOperatorNetwork!!)
        }
        // Set last, so an exception in an earlier write leaves the flag unset and the migration is
        // tried again.
        SpPrefs.getInstance().putBoolean("login_convert", true)
    }

    // The Java-style and other call forms the callers use on the properties above.
    fun getUserInfo(): UserInfo? = userInfo
    fun setUserInfo(userInfo: UserInfo?) { this.userInfo = userInfo }
    val user: UserInfo? get() = userInfo
    fun getToken(): String? = token
    fun setToken(token: String?) { this.token = token }
    /** The token is what the refresh call sends. */
    val refreshToken: String? get() = token
    fun setPhone(phone: String?) { this.phone = phone }
    fun setQqUserInfo(qqInfo: QQUserInfoEntity?) { this.qqInfo = qqInfo }
    fun getVideoDefinition(): VideoDefinitionEntity = videoDefinition
    fun setVideoDefinition(definition: VideoDefinitionEntity) { videoDefinition = definition }
    fun getCacheDefinition(): VideoDefinitionEntity = cacheDefinition
    fun setCacheDefinition(definition: VideoDefinitionEntity) { cacheDefinition = definition }
    fun setImLoginSuccess(imLoginSuccess: Boolean?) { isImLoginSuccess = imLoginSuccess }
    /**
     * The renamed setter avoids clashing with setImLoginSuccess; the getter can keep its default
     * name.
     */
    @set:JvmName("assignImLoginSuccess")
    var imLoginSuccess: Boolean?
        get() = isImLoginSuccess
        set(value) { isImLoginSuccess = value }
    /**
     * The renamed accessors keep clear of getUseOperatorNetwork and of the is-prefixed property's
     * setter.
     */
    @get:JvmName("readUseOperatorNetwork") @set:JvmName("assignUseOperatorNetwork")
    var useOperatorNetwork: Boolean?
        get() = isUseOperatorNetwork
        set(value) { isUseOperatorNetwork = value }
    fun getUseOperatorNetwork(): Boolean? = isUseOperatorNetwork
    /** The settings switch: mobile data may be used, for caching as well. */
    val userWantUseOperatorNetworkForCache: Boolean? get() = isUseOperatorNetwork
}
