/*
 * Copies values passed in an Android Intent's extras onto fields and setters of several
 * login-module activities. The binder registers itself under the "QY_LOGIN" key in a shared map
 * through load, and bind then routes a page object by its runtime type. Within each branch, every
 * extra is copied only when that key is present. Values are cast with as?, so a value of the wrong
 * type arrives as null rather than throwing.
 */
package com.alvotec.router.component

import com.ixrotix.qy_login.ui.AccountLoginActivity
import com.ixrotix.qy_login.ui.CheckUpdatePwdActivity
import com.ixrotix.qy_login.ui.CheckVerifyCodeActivity
import com.ixrotix.qy_login.ui.SetNewPwdActivity
import com.ixrotix.qy_login.ui.VerifyCodeLoginActivity
import app.router.ModuleBinder

class BinderQY_LOGIN : ModuleBinder {
    /**
     * Registers this binder in the shared map under "QY_LOGIN"; because put replaces any existing
     * entry, a later binder loaded with the same key wins.
     */
    override fun load(map: MutableMap<String, ModuleBinder>) {
        map.put("QY_LOGIN", this)
    }

    /**
     * The when takes the first branch whose type check matches, and a page of any other type is
     * left unchanged. Each branch first requires both intent and extras to be non-null.
     */
    override fun bind(page: Any) {
        when {
            page is CheckUpdatePwdActivity ->
                if (page.intent != null && page.intent.extras != null) {
                    // The presence check keeps the field's current value when the key is absent.
                    // If the value is stored as, say, the String "true", as? Boolean gives null,
                    // and setSavedFlag receives null.
                    if (page.intent.extras!!["arg_check_pwd_to_unbind"] != null) {
                        page.setSavedFlag(
                            page.intent.extras!!.get("arg_check_pwd_to_unbind") as? Boolean)
                    }
                }
            page is SetNewPwdActivity ->
                if (page.intent != null && page.intent.extras != null) {
                    // These four keys are checked independently, so an Intent carrying only
                    // "phone_num" sets password and leaves phone, confirmPassword and
                    // fromLoginPage as they were.
                    if (page.intent.extras!!["arg_set_pwd_type"] != null) {
                        page.phone =
                            page.intent.extras!!.get("arg_set_pwd_type") as? String
                    }
                    if (page.intent.extras!!["phone_num"] != null) {
                        page.password =
                            page.intent.extras!!.get("phone_num") as? String
                    }
                    if (page.intent.extras!!["verify_code"] != null) {
                        page.confirmPassword =
                            page.intent.extras!!.get("verify_code") as? String
                    }
                    if (page.intent.extras!!["arg_from_login_activity"] != null) {
                        page.fromLoginPage =
                            page.intent.extras!!.get("arg_from_login_activity") as? Boolean
                    }
                }
            // Seven extras are read here, each guarded separately in the same way, so any subset
            // of them may be supplied.
            page is CheckVerifyCodeActivity ->
                if (page.intent != null && page.intent.extras != null) {
                    if (page.intent.extras!!["check_verify_code_scenes"] != null) {
                        page.pageType =
                            page.intent.extras!!.get("check_verify_code_scenes") as? String
                    }
                    if (page.intent.extras!!["openid"] != null) {
                        page.phone = page.intent.extras!!.get("openid") as? String
                    }
                    if (page.intent.extras!!["bind_type"] != null) {
                        page.verifyToken = page.intent.extras!!.get("bind_type") as? String
                    }
                    if (page.intent.extras!!["verify_code"] != null) {
                        page.newPhone = page.intent.extras!!.get("verify_code") as? String
                    }
                    if (page.intent.extras!!["arg_image_id"] != null) {
                        page.imageCode = page.intent.extras!!.get("arg_image_id") as? String
                    }
                    if (page.intent.extras!!["arg_image_code"] != null) {
                        page.imageId = page.intent.extras!!.get("arg_image_code") as? String
                    }
                    if (page.intent.extras!!["arg_pwd"] != null) {
                        page.bindToken = page.intent.extras!!.get("arg_pwd") as? String
                    }
                }
            page is VerifyCodeLoginActivity ->
                if (page.intent != null && page.intent.extras != null) {
                    // A missing key skips setAgreementState entirely, while a non-Boolean value
                    // passes null to it.
                    if (page.intent.extras!!["arg_need_local_login"] != null) {
                        page.setAgreementState(
                            page.intent.extras!!.get("arg_need_local_login") as? Boolean)
                    }
                }
            page is AccountLoginActivity ->
                if (page.intent != null) {
                    page.intent.extras
                }
        }
    }
}
