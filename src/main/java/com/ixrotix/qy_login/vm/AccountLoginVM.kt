/*
 * AccountLoginVM runs a login screen. It holds the account and password input, checks them, and
 * calls the password, local phone token, QQ and WeChat login APIs through the inherited
 * requestSingle. Results reach the view as string-keyed Event values on inputEvent. Each account
 * edit is copied into a SendVerifyCodeVM, whose image-code state is exposed through delegating
 * getters and is used once the server asks for a graph code. A successful login stores the token
 * in UserCache before "to_next_page" is emitted.
 */
package com.ixrotix.qy_login.vm

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.context.AppHolder
import app.device.ValidateUtils
import app.resources.DrawableResources
import app.resources.StringIds
import app.session.UserCache
import app.context.toast.ToastUtil
import app.ui.util.getDrawable
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.req.AccountLoginReq
import com.ixrotix.business.data.req.LocalPhoneLoginReq
import com.ixrotix.business.data.req.QQLoginReq
import com.ixrotix.business.data.req.WeChatLoginReq
import com.ixrotix.business.data.resp.LoginResp
import com.ixrotix.business.manager.ApiManager

class AccountLoginVM : BaseLoginVM(), CodeVerifier {
    val verifyCodeVM = SendVerifyCodeVM()

    // Mirrors the typed account into the verify-code model's phone field
    val account: ObservableField<String> = object : ObservableField<String>() {
        override fun set(value: String?) {
            super.set(value)
            verifyCodeVM.phone.set(value)
        }
    }
    val pwd = ObservableField<String>()

    val pwdVisible = ObservableBoolean()
    /**
     * Passing pwdVisible as a dependency makes observers re-read this field whenever visibility
     * flips. get() picks the drawable at read time: the closed eye while hidden, the open eye
     * while shown.
     */
    val pwdIcon: ObservableField<Drawable> = object : ObservableField<Drawable>(pwdVisible) {
        override fun get(): Drawable? {
            return if (!pwdVisible.get()) getDrawable(DrawableResources.ic_close_eye)
            else getDrawable(DrawableResources.ic_open_eye)
        }
    }

    val debugMode = MutableLiveData<Boolean>()

    var openid: String? = null


    /**
     * The flag is flipped first and the new value is then applied to the EditText, so the field
     * and the icon stay in step.
     */
    fun togglePwdVisible(pwd: EditText) {
        pwdVisible.set(!pwdVisible.get())
        togglePasswordVisible(pwd, pwdVisible.get())
    }

    fun toggleAgreement() {
        agreementChecked.set(!agreementChecked.get())
    }

    fun clearAccount() {
        account.set("")
    }

    val imgId get() = verifyCodeVM.graphCodeId
    val isGraphCodeShown get() = verifyCodeVM.needGraphCode
    val isCodeSending get() = verifyCodeVM.isRightPhone
    val phone get() = verifyCodeVM.phone
    val verifyCode get() = verifyCodeVM.graphCode


    /**
     * Every read of this getter builds a new ObservableBoolean that depends on account and pwd. It
     * is true only when the account passes isChinaMobile and the password passes
     * hasMinPasswordLength, and null input counts as empty.
     */
    val isLoginEnabled: ObservableBoolean
        get() = object : ObservableBoolean(account, pwd) {
            override fun get(): Boolean {
                return ValidateUtils.isChinaMobile(account.get() ?: "")
                        && ValidateUtils.hasMinPasswordLength(pwd.get() ?: "")
            }
        }

    init {
        // Property initializers declared above this block run before it, so account and pwd exist
        // when inputCorrect is bound to the login check.
        inputCorrect = isLoginEnabled
        setLoginButtonBackground(getLoginButtonBackground())
        debugMode.value = AppHolder.instance.isDebug()
    }

    fun loadGraphCode(image: ImageView) {
        verifyCodeVM.loadGraphCode(image)
    }

    /**
     * Unlike the social logins, this calls handleLoginResult with no type, so a need-bind-phone
     * reply only shows the server's tip.
     */
    fun localLogin(token: String) {
        requestSingle({ ApiManager.loginApi.loginByPhone(LocalPhoneLoginReq(token)) }, {
            handleLoginResult(it)
        })
    }


    /**
     * The checks run in order (agreement, non-blank account, phone format, password length), and
     * the first failure shows a toast and returns before any request is sent.
     */
    fun login() {
        if (!agreementChecked.get()) {
            ToastUtil.showToast(StringIds.not_check_agreement)
            protocolState.set(130)
            return
        }
        if (account.get().isNullOrBlank()) {
            ToastUtil.showToast(StringIds.input_phone_number_plz)
            return
        }
        if (!ValidateUtils.isPhoneNumber(account.get()!!)) {
            ToastUtil.showToast("请输入正确的手机号")
            return
        }
        if (pwd.get().isNullOrBlank() || !ValidateUtils.hasMinPasswordLength(pwd.get()!!)) {
            ToastUtil.showToast(StringIds.input_pwd_plz)
            return
        }
        // When no graph code is displayed, both values are empty strings, and the request below
        // uses the two-argument AccountLoginReq.
        val imgId = if (isGraphCodeShown.get()) imgId else ""
        val verifyCode = if (isGraphCodeShown.get()) verifyCode.get() else ""
        // A displayed but empty graph code stops the login here.
        if (isGraphCodeShown.get() && verifyCode.isNullOrEmpty()) {
            ToastUtil.showToast(StringIds.input_verify_code_plz)
            return
        }

        val respInvoker: suspend () -> LoginResp = if (isGraphCodeShown.get()) {
            {
                ApiManager.loginApi.loginByPassword(
                    AccountLoginReq(
                        account.get()!!, pwd.get()!!, imgId, verifyCode
                    )
                )
            }
        } else {
            { ApiManager.loginApi.loginByPassword(AccountLoginReq(account.get()!!, pwd.get()!!)) }
        }

        // On success, both token and phone are cached. A graph-code demand tells the view to show
        // one. Other failures show the tip and, if a graph code was displayed, ask the view to
        // refresh it.
        requestSingle(respInvoker, { result ->
            if (result.isSuccess()) {
                UserCache.token = result.data?.token
                UserCache.phone = account.get()
                inputEvent.value = Event("to_next_page")
            } else if (result.isNeedGraphCode()) {
                inputEvent.value = Event("show_graph_code")
            } else {
                ToastUtil.showToast(result.tipmsg)
                if (isGraphCodeShown.get()) {
                    inputEvent.value = Event("refresh_graph_code")
                }
            }
        })
    }


    fun onViewClick(v: View) {
        // The view id is sent as a string, so the view must match it against its own ids.
        inputEvent.value = Event(v.id.toString())
    }

    fun qqLogin(openid: String, nickname: String, avatar: String, gender: String) {
        requestSingle(
            { ApiManager.loginApi.loginByQq(QQLoginReq(openid, nickname, avatar, gender)) },
            { handleLoginResult(it, 1) }
        )
    }

    fun wxLogin(code: String) {
        requestSingle(
            { ApiManager.loginApi.loginByWechat(WeChatLoginReq(code)) },
            { handleLoginResult(it, 0) }
        )

    }


    /*
    * type=1 QQ
    * type=0 微信
    * */
    fun handleLoginResult(resp: LoginResp, type: Int? = null) {
        // Only success stores the token; the phone is not cached here, unlike in login. For
        // need-bind-phone, type 1 emits the QQ event, and type 0 saves the returned openid before
        // emitting the WeChat event. A null type shows the tip, and any other non-null type emits
        // nothing.
        when {
            resp.isSuccess() -> {
                UserCache.token = resp.data?.token
                inputEvent.value = Event("to_next_page")
            }

            resp.isNeedBindPhone() -> {
                if (type != null) {
                    if (type == 1) {
                        inputEvent.value = Event("qq_login_success")
                    } else if (type == 0) {
                        openid = resp.data?.openid
                        inputEvent.value = Event("wx_login_success")
                    }
                } else {
                    ToastUtil.showToast(resp.tipmsg)
                }
            }

            else -> {
                ToastUtil.showToast(resp.tipmsg)
            }
        }
    }

    fun openDebugTool() {
        inputEvent.value = Event("debug_tool")
    }

    override fun checkVerifyCode(
        scenes: String,
        onAgree: (() -> Unit)?,
        onReject: (() -> Unit)?,
    ) {
        // Verification is handed entirely to verifyCodeVM, with the same scene and callbacks.
        verifyCodeVM.checkVerifyCode(scenes, onAgree, onReject)
    }
}
