/*
 * Holds the state of a new-password form: two text fields, two show-hide flags with eye icons, and
 * a type string that picks the request. Derived observables recompute in get() from the fields
 * they are built on, so bound views see them change when those fields change. submit() checks that
 * the entries match, then the password rules, then the type, before sending SetPwdReq through
 * requestSingle; success posts "to_next_page" on inputEvent and failure shows the server message.
 */
package com.ixrotix.qy_login.vm

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.alvotec.core.livedata.Event

import com.ixrotix.business.data.req.SetPwdReq
import com.ixrotix.business.manager.ApiManager

import app.context.toast.ToastUtil
import app.device.ValidateUtils
import app.resources.DrawableResources
import app.resources.StringIds
import app.ui.util.getDrawable

class SettingNewPwdVM : BaseInputVM() {
    val newPassword = ObservableField<String>()
    val confirmPassword = ObservableField<String>()
    val newPwdVisible = ObservableBoolean(false)
    val confirmPwdVisible = ObservableBoolean(false)
    val pwdType = ObservableField<String>()

    /**
     * True only when pwdType is exactly "set_pwd"; a null type reads as empty and gives false.
     */
    val submitEnabled = object : ObservableBoolean(pwdType) {
        override fun get(): Boolean = (pwdType.get() ?: "") == "set_pwd"
    }
    /**
     * Shows the closed eye while the password is hidden and the open eye once newPwdVisible is
     * true.
     */
    val newPwdIcon: ObservableField<Drawable> = object : ObservableField<Drawable>(newPwdVisible) {
        override fun get(): Drawable? {
            return if (!newPwdVisible.get()){
                getDrawable(DrawableResources.ic_close_eye)
            }else{
                getDrawable(DrawableResources.ic_open_eye)
            }
        }
    }
    val confirmPwdIcon: ObservableField<Drawable> = object : ObservableField<Drawable>(confirmPwdVisible) {
        override fun get(): Drawable? {
            return if (!confirmPwdVisible.get()){
                getDrawable(DrawableResources.ic_close_eye)
            }else{
                getDrawable(DrawableResources.ic_open_eye)
            }
        }
    }

    init {
        // Runs after the property initializers above, so createFormValid can read newPassword and
        // confirmPassword.
        inputCorrect = createFormValid()
        setLoginButtonBackground(getLoginButtonBackground())
    }

    // 创建表单校验字段
    override fun createFormValid(): ObservableBoolean {
        return object : ObservableBoolean(newPassword, confirmPassword) {
            override fun get(): Boolean {
                val new = newPassword.get() ?: ""
                val confirm = confirmPassword.get() ?: ""
                // Checks length only, so "abcd1234" and "abcd9999" both pass; matching is left to
                // submit().
                return new.length >= 8 && confirm.length >= 8
            }
        }
    }
    fun toggleNewPwdVisibility(pwd1: EditText) {
        val current = newPwdVisible.get()
        // Flips the flag first so togglePasswordVisible receives the new state.
        newPwdVisible.set(!current)
        togglePasswordVisible(pwd1, newPwdVisible.get())
    }

    fun toggleConfirmPwdVisibility(pwd2: EditText) {
        val current = confirmPwdVisible.get()
        confirmPwdVisible.set(!current)
        togglePasswordVisible(pwd2, confirmPwdVisible.get())
    }
    fun onViewClick(v: View) {
        inputEvent.value = Event(v.id.toString())
    }

    fun submit() {
        val new = newPassword.get() ?: ""
        val confirm = confirmPassword.get() ?: ""
        // Mismatch is reported before the rule check, so only one toast appears per attempt.
        if (new != confirm) {
            ToastUtil.showToast(StringIds.new_pwd_not_same)
            return
        }
        if (!ValidateUtils.isPasswordValid(new)){
            ToastUtil.showToast(StringIds.pwd_rules)
            return
        }
        // A missing type ends the submit silently, with no toast.
        if (pwdType.get().isNullOrBlank()){
            return
        }
        // Any other type matches no branch, so nothing is sent.
        when (pwdType.get()) {
            "set_pwd","update_pwd","forget_pwd" -> {
                // 只有设置密码提交 set_pwd，其余都按修改密码提交
                val type = if (pwdType.get() == "set_pwd") "set_pwd" else "update_pwd"
                requestSingle({ApiManager.loginApi.setPassword(SetPwdReq(new,type))}, {
                    if (it.isSuccess()){
                        inputEvent.value = Event("to_next_page")
                    }else{
                        ToastUtil.showToast(it.message())
                    }
                })
            }
        }
    }

    override fun onPasswordChanged(account: String?, password: String?) {
    }
}
