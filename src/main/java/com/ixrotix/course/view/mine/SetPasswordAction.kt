/*
 * Callback that routes through PageRouter to set_new_pwd, with arg_set_pwd_type set_pwd and
 * arg_from_login_activity false.
 */
package com.ixrotix.course.view.mine

import com.alvotec.core.base.BaseActivity
import app.router.PageRouter

class SetPasswordAction(private val activity: BaseActivity,private val fragment: HLYSettingFragment) : () -> Unit {
    override fun invoke() {
        PageRouter.createCard(activity, "set_new_pwd").run {
            withString("arg_set_pwd_type","set_pwd")
            withBoolean("arg_from_login_activity",false)
            start()
        }
    }
}
