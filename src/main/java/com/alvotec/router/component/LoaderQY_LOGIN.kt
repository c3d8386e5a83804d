/*
 * Maps the five QY_LOGIN route keys to their classes by name. They are the same keys for which
 * LinkQY_LOGIN registers argument types, so renaming a key in one file needs the same rename in
 * the other. An unresolvable name throws ClassNotFoundException and stops load.
 */
package com.alvotec.router.component

import app.router.ClassRegistrar

class LoaderQY_LOGIN : ClassRegistrar {
    @Throws(ClassNotFoundException::class)
    override fun load(map: MutableMap<String, Class<*>>) {

        val check_pwdClass: Class<*> = Class.forName("com.ixrotix.qy_login.ui.CheckUpdatePwdActivity")
        map.put("check_pwd", check_pwdClass)
        val set_new_pwdClass: Class<*> = Class.forName("com.ixrotix.qy_login.ui.SetNewPwdActivity")
        map.put("set_new_pwd", set_new_pwdClass)
        val check_verify_codeClass: Class<*> = Class.forName("com.ixrotix.qy_login.ui.CheckVerifyCodeActivity")
        map.put("check_verify_code", check_verify_codeClass)
        val verify_code_loginClass: Class<*> = Class.forName("com.ixrotix.qy_login.ui.VerifyCodeLoginActivity")
        map.put("verify_code_login", verify_code_loginClass)
        val account_loginClass: Class<*> = Class.forName("com.ixrotix.qy_login.ui.AccountLoginActivity")
        map.put("account_login", account_loginClass)
    }
}
