/*
 * Login screen activity whose view configuration step is left empty.
 */
package com.ixrotix.qy_login.activity

import com.alvotec.core.base.BaseActivity

class LoginActivity : BaseActivity() {
    override fun initViewConfig() {
    }
}
