/*
 * Stores the single application object that the config, preferences and crash code read when they
 * initialize. setApp or putApp must run first, because a read before that throws
 * NullPointerException from the !! in the getter. Every accessor below returns that same object or
 * delegates to it.
 */
package app.context

import android.content.Context
import com.alvotec.core.base.BaseApp
import kotlinx.coroutines.CoroutineScope

object AppHolder {
    val instance get() = this
    private var appInstance: BaseApp? = null

    @get:JvmName("requireApp") @set:JvmName("putApp")
    var app: BaseApp
        get() = appInstance!!
        set(value) {
            appInstance = value
        }

    // The call forms used across the code base, all reading the one app above.
    fun getApp(): BaseApp = app
    fun setApp(app: BaseApp) { this.app = app }
    fun getApplication(): BaseApp = app
    fun getContext(): Context = app
    fun getAppContext(): Context = app
    @get:JvmName("appContext") val appContext: Context get() = app
    fun isDebug(): Boolean = app.isDebug()
    fun getApplicationScope(): CoroutineScope = app.getApplicationScope()
    val useX5Web: Boolean get() = app.getUseX5Web()
}
