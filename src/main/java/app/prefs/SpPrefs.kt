/*
 * Wraps one private SharedPreferences file that the whole app shares through a single instance.
 * Reads return the stored value or the default. Writes commit synchronously when commit is true
 * and apply in the background otherwise.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.context.AppHolder

class SpPrefs {

    companion object{
        @get:JvmName("sharedInstance")
        val instance =  SpPrefs()
        fun getInstance() = instance
    }

    /**
     * The file is opened when the instance is first created, so AppHolder's app must already be
     * set by then.
     */
    private val prefs: SharedPreferences =
        AppHolder.app.getSharedPreferences("jiejiegao", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(key, defValue)
    }

    fun getString(key: String, defValue: String): String? {
        return prefs.getString(key, defValue)
    }

    fun putBoolean(key: String, value: Boolean, commit: Boolean = false) {
        prefs.edit()
            .putBoolean(key, value)
            .apply {
                if (commit) commit() else apply()
            }
    }

    fun putString(key: String, value: String, commit: Boolean = false) {
        prefs.edit()
            .putString(key, value)
            .apply {
                if (commit) commit() else apply()
            }
    }
}
