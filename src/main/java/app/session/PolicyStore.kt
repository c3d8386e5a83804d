/*
 * Reads and writes the policy-agreement and first-open flags in SpPrefs; an unset agreement reads
 * as false and an unset first-open flag reads as true.
 */
package app.session

import app.prefs.SpPrefs

object PolicyStore {

    val isPolicyAgreed: Boolean
        get() = SpPrefs.getInstance().getBoolean("agree_policy", false)

    val isFirstOpen: Boolean
        get() = SpPrefs.getInstance().getBoolean("is_first_open", true)

    fun setPolicyAgreed(agreed: Boolean) {
        SpPrefs.getInstance().putBoolean("agree_policy", agreed)
    }

    fun setFirstOpen(first: Boolean) {
        SpPrefs.getInstance().putBoolean("is_first_open", first)
    }
}
