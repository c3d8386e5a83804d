/*
 * Single shared observer that copies each checkedLive value, including null, straight into
 * UserCache.useOperatorNetwork.
 */
package com.ixrotix.course.view.mine

import androidx.lifecycle.Observer
import app.session.UserCache

class SettingBooleanObserver private constructor() : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        UserCache.useOperatorNetwork = t
    }

    companion object {
        @JvmStatic
        val instance = SettingBooleanObserver()
    }
}
