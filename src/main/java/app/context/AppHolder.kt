package app.context

import com.alvotec.core.base.BaseApp

object AppHolder {
    private var appInstance: BaseApp? = null

    /**
     * Reading before the setter has run throws a NullPointerException from the !! access.
     */
    var app: BaseApp
        get() = appInstance!!
        set(value) {
            appInstance = value
        }
}
