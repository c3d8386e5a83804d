/*
 * Drives a password screen that either only verifies the current password or changes it, depending
 * on checkMode. The text fields and visibility flags are observables bound from the layout.
 * buttonText, the eye icons and the submit-enabled flag are dependent observables whose get()
 * recomputes from those inputs. changePwd validates locally, sends one request and, on success,
 * posts "to_next_page" through inputEvent, the same channel onClick uses for view ids.
 */
package com.ixrotix.qy_login.vm

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.req.ChangePwdReq
import com.ixrotix.business.data.req.CheckPwdSuccessReq
import com.ixrotix.business.manager.ApiManager
import app.context.toast.ToastUtil
import app.device.ValidateUtils
import app.resources.DrawableResources
import app.resources.StringIds
import app.ui.util.getDrawable
import app.ui.util.getString2 as getString

class CheckUpdatePwdVM : BaseInputVM() {


    val oldPwd = ObservableField<String>()
    val newPwd1 = ObservableField<String>()
    val newPwd2 = ObservableField<String>()


    val oldPwdVisible = ObservableBoolean(false)
    val newPwd1Visible = ObservableBoolean(false)
    val newPwd2Visible = ObservableBoolean(false)

    //true 就只验证密码
    val checkMode = ObservableBoolean()


    /**
     * No value is stored; each get() picks the label from checkMode, and checkMode is passed as a
     * dependency so bound views refresh when it changes.
     */
    val buttonText: ObservableField<String> =
        object : ObservableField<String>(checkMode) {
            override fun get(): String {
                return if (checkMode.get()) {
                    getString(StringIds.check_password)
                } else {
                    getString(StringIds.change_pwd)
                }
            }
        }


    /**
     * This must stay below the three text fields, because createSubmitEnabled passes them to the
     * observable's constructor as dependencies, so they must already be initialized.
     */
    init {
        inputCorrect = createSubmitEnabled()
    }


    fun onClick(v: View) {
        // The view id becomes its decimal string, so observers must tell these ids apart from
        // literal events such as "to_next_page".
        inputEvent.value = Event(v.id.toString())
    }

    /**
     * The flag is flipped first, so togglePasswordVisible and the eye icon both get the new state;
     * the other two toggles work the same way.
     */
    fun toggleNewPwd2Visible(pwd2: EditText) {
        newPwd2Visible.set(!newPwd2Visible.get())
        togglePasswordVisible(pwd2, newPwd2Visible.get())
    }

    fun toggleOldPwdVisible(pwd1: EditText) {
        oldPwdVisible.set(!oldPwdVisible.get())
        togglePasswordVisible(pwd1, oldPwdVisible.get())
    }

    fun toggleNewPwd1Visible(pwd1: EditText) {
        newPwd1Visible.set(!newPwd1Visible.get())
        togglePasswordVisible(pwd1, newPwd1Visible.get())
    }

    fun changePwd() {
        if (checkMode.get()) {
            // In check mode, a null, blank or under-8-character old password shows a toast and
            // returns without sending a request.
            if (oldPwd.get().isNullOrBlank() || oldPwd.get()!!.length < 8) {
                ToastUtil.show("请输入原密码")
                return
            }

            requestSingle({
                ApiManager.Instance.userApi
                    .verifyPassword(CheckPwdSuccessReq(oldPwd.get()!!))
            }, successCallback = {
                if (it.isSuccess()) {
                    inputEvent.value = Event("to_next_page")
                } else {
                    ToastUtil.show(it.tipmsg)
                }
            })

        } else {
            // Null fields become empty strings, so the checks below reject them instead of
            // throwing. Checks run in order: old-password length, then match, then rules, and the
            // first failure returns.
            val oldPwd = oldPwd.get() ?: ""
            val newPwd1 = newPwd1.get() ?: ""
            val newPwd2 = newPwd2.get() ?: ""

            if (oldPwd.length < 8) {
                ToastUtil.show("原密码不正确!")
                return

            }


            if (newPwd1 != newPwd2) {
                ToastUtil.show("输入的新密码前后不一致！")
                return

            }

            // Only newPwd1 is checked here, because the previous step already ensured newPwd2 is
            // identical.
            if (!ValidateUtils.isPasswordValid(newPwd1)) {
                ToastUtil.showRes(StringIds.pwd_rules)
                return
            }


            requestSingle({
                // ChangePwdReq takes the new password first and the old one second.
                ApiManager.Instance.loginApi
                    .changePassword(ChangePwdReq(newPwd1, oldPwd))
            }, successCallback = {
                if (it.isSuccess()) {
                    inputEvent.value = Event("to_next_page")
                }
                ToastUtil.show(it.tipmsg)

            })
        }


    }


    /**
     * In check mode only the old password's length counts, so "abcdefgh" (8 characters) with empty
     * new fields enables submit. In change mode all three fields need at least 8 characters;
     * "abcdefg" (7) in any field disables it.
     */
    override fun createSubmitEnabled(): ObservableBoolean {
        return object : ObservableBoolean(oldPwd, newPwd1, newPwd2) {
            override fun get(): Boolean {
                val oldPwd = oldPwd.get() ?: ""
                val newPwd1 = newPwd1.get() ?: ""
                val newPwd2 = newPwd2.get() ?: ""

                if (checkMode.get()) {
                    return oldPwd.length >= 8

                } else {
                    return !(oldPwd.length < 8 || newPwd1.length < 8 || newPwd2.length < 8)
                }

            }

        }
    }

    /**
     * The open-eye icon is shown while oldPwdVisible is true and the closed-eye icon otherwise,
     * recomputed whenever that flag changes.
     */
    val oldPwdIcon: ObservableField<Drawable> = object : ObservableField<Drawable>(oldPwdVisible) {
        override fun get(): Drawable? {
            return if (oldPwdVisible.get()) {
                getDrawable(DrawableResources.ic_open_eye)
            } else {
                getDrawable(DrawableResources.ic_close_eye)
            }
        }
    }



    /**
     * This follows newPwd1Visible the same way oldPwdIcon follows its flag.
     */
    val newPwd1Icon: ObservableField<Drawable> =
        object : ObservableField<Drawable>(newPwd1Visible) {
            override fun get(): Drawable? {
                return if (newPwd1Visible.get()) {
                    getDrawable(DrawableResources.ic_open_eye)
                } else {
                    getDrawable(DrawableResources.ic_close_eye)
                }
            }
        }



    /**
     * This follows newPwd2Visible, so the icon matches what toggleNewPwd2Visible last set.
     */
    val newPwd2Icon: ObservableField<Drawable> =
        object : ObservableField<Drawable>(newPwd2Visible) {
            override fun get(): Drawable? {
                return if (newPwd2Visible.get()) {
                    getDrawable(DrawableResources.ic_open_eye)
                } else {
                    getDrawable(DrawableResources.ic_close_eye)
                }
            }
        }

}
