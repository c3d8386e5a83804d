/*
 * Builds, for the QY_LOGIN group, a table from route key to the names and Gson types of that
 * route's arguments, then files the whole Linker under "QY_LOGIN" in the caller's map. Each route
 * gets its own fresh map of argument name to Type. That map is filled in a fixed order and added
 * to mMap only if it is non-empty. The route keys here are the same ones LoaderQY_LOGIN maps to
 * classes.
 */
package com.alvotec.router.component

import app.router.Linker
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

// Registers the argument types each QY_LOGIN route accepts; routes without arguments are left out.
class LinkQY_LOGIN : Linker() {
    /**
     * Fills mMap before publishing this, so a caller reading map["QY_LOGIN"] afterwards sees every
     * route that had at least one argument.
     */
    override fun load(map: MutableMap<String, Linker>) {

        val checkPwdParams = mutableMapOf<String, Type>()
        // The anonymous TypeToken subclass keeps the generic type argument at run time, so .type
        // yields the Boolean type rather than an erased one.
        val arg_check_pwd_to_unbindToken: Type = object : TypeToken<Boolean>() {}.type
        checkPwdParams.put("arg_check_pwd_to_unbind", arg_check_pwd_to_unbindToken);if (checkPwdParams.size > 0) {
            mMap.put("check_pwd", checkPwdParams)
        }

        val set_new_pwdParams = mutableMapOf<String, Type>()
        val arg_set_pwd_typeToken: Type = object : TypeToken<String>() {}.type
        set_new_pwdParams.put("arg_set_pwd_type", arg_set_pwd_typeToken)
        val phone_numToken: Type = object : TypeToken<String>() {}.type
        set_new_pwdParams.put("phone_num", phone_numToken)
        val verify_codeToken: Type = object : TypeToken<String>() {}.type
        set_new_pwdParams.put("verify_code", verify_codeToken)
        val arg_from_login_activityToken: Type = object : TypeToken<Boolean>() {}.type
        set_new_pwdParams.put("arg_from_login_activity", arg_from_login_activityToken);if (set_new_pwdParams.size > 0) {
            mMap.put("set_new_pwd", set_new_pwdParams)
        }

        val check_verify_codeParams = mutableMapOf<String, Type>()
        val check_verify_code_scenesToken: Type = object : TypeToken<String>() {}.type
        check_verify_codeParams.put("check_verify_code_scenes", check_verify_code_scenesToken)
        val openidToken: Type = object : TypeToken<String>() {}.type
        check_verify_codeParams.put("openid", openidToken)
        val bind_typeToken: Type = object : TypeToken<String>() {}.type
        check_verify_codeParams.put("bind_type", bind_typeToken)
        // The argument name verify_code is also registered for set_new_pwd; each route has its own
        // map, so the two entries do not collide.
        val checkVerifyCodeToken: Type = object : TypeToken<String>() {}.type
        check_verify_codeParams.put("verify_code", checkVerifyCodeToken)
        val arg_image_idToken: Type = object : TypeToken<String>() {}.type
        check_verify_codeParams.put("arg_image_id", arg_image_idToken)
        val arg_image_codeToken: Type = object : TypeToken<String>() {}.type
        check_verify_codeParams.put("arg_image_code", arg_image_codeToken)
        val arg_pwdToken: Type = object : TypeToken<String>() {}.type
        check_verify_codeParams.put("arg_pwd", arg_pwdToken);if (check_verify_codeParams.size > 0) {
            mMap.put("check_verify_code", check_verify_codeParams)
        }

        val verify_code_loginParams = mutableMapOf<String, Type>()
        val arg_need_local_loginToken: Type = object : TypeToken<Boolean>() {}.type
        verify_code_loginParams.put("arg_need_local_login", arg_need_local_loginToken);if (verify_code_loginParams.size > 0) {
            mMap.put("verify_code_login", verify_code_loginParams)
        }

        val account_loginParams = mutableMapOf<String, Type>()
        // account_login declares no arguments, so its map stays empty and the size check keeps it
        // out of mMap; a lookup for it finds no entry.
        ;if (account_loginParams.size > 0) {
            mMap.put("account_login", account_loginParams)
        }

        map.put("QY_LOGIN", this)
    }
}
