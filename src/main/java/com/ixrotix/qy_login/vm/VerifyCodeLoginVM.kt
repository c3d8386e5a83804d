/*
 * A view model for logging in by phone number and SMS code, which also handles one-tap token
 * login, QQ and WeChat login, a password-set check and logout. The phone, code and graph-code
 * state lives in the owned SendVerifyCodeVM, and this class exposes it through delegating
 * properties so data binding and the login checks read the same observables. Each login path runs
 * its request through requestSingle and passes the LoginResp to handleLoginResult. On success that
 * stores the session and fetches user info; otherwise it switches UI state such as the graph code,
 * the send limit or the bind-phone flow. Outcomes reach the view as string Events posted on
 * inputEvent.
 */
package com.ixrotix.qy_login.vm

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.session.UserCache
import app.resources.StringIds
import app.context.toast.ToastUtil
import app.device.ValidateUtils
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.livedata.Event
import com.alvotec.core.log.upload.LogCreator
import com.ixrotix.business.data.req.LocalPhoneLoginReq
import com.ixrotix.business.data.req.QQLoginReq
import com.ixrotix.business.data.req.VerifyCodeLoginReq
import com.ixrotix.business.data.req.WeChatLoginReq
import com.ixrotix.business.data.resp.CheckWasSetPwdResp
import com.ixrotix.business.data.resp.LoginResp
import com.ixrotix.business.manager.ApiManager

class VerifyCodeLoginVM : BaseLoginVM(), CodeVerifier {
    /**
     * Owns all input and code-sending state; the properties below return its observables rather
     * than copies, so writes through either side are shared.
     */
    val sendVerifyCodeVm: SendVerifyCodeVM = SendVerifyCodeVM()

    /**
     * 微信登录需要绑定手机时保存的 openid
     */
    var openId: String? = null

    /**
     * Replaces the inherited inputCorrect with the combined check from createLoginEnabled, then
     * sets the login button background once at construction.
     */
    init {
        //注册就可以输入框监听
        inputCorrect = createLoginEnabled()
        setLoginButtonBackground(getLoginButtonBackground())
    }

    val phone: ObservableField<String>
        get() = sendVerifyCodeVm.phone

    val graphCode: ObservableField<String>
        get() = sendVerifyCodeVm.graphCode

    val imageId: String?
        get() = sendVerifyCodeVm.graphCodeId

    val sendLimited: ObservableBoolean
        get() = sendVerifyCodeVm.sendLimited

    val countdownSeconds: ObservableInt
        get() = sendVerifyCodeVm.sendCodeTextColor

    val needGraphCode: ObservableBoolean
        get() = sendVerifyCodeVm.needGraphCode

    val verifyCode: ObservableField<String>
        get() = sendVerifyCodeVm.verifyCode

    val canSendCode: ObservableBoolean
        get() = sendVerifyCodeVm.isRightPhone

    fun onAgreementCheckedChange() {
        agreementChecked.set(!agreementChecked.get())
    }

    /**
     * Posts "to_next_page" when the server reports a password is set and "TO_SET_PWD" otherwise; a
     * failed response posts nothing.
     */
    fun checkWasSetPwd() {
        requestSingle<CheckWasSetPwdResp>({ ApiManager.userApi.checkPassword() }, { resp: CheckWasSetPwdResp ->
            if (resp.isSuccess()) {
                if (resp.data?.status == true) {
                    inputEvent.setValue(Event("to_next_page"))
                } else {
                    inputEvent.setValue(Event("TO_SET_PWD"))
                }
            }
        })
    }

    fun createLoginEnabled(): ObservableBoolean {
        // The value is recomputed and observers are notified when phone, verifyCode, graphCode or
        // needGraphCode changes.
        return object : ObservableBoolean(phone, verifyCode, graphCode, needGraphCode) {
            override fun get(): Boolean {
                // The phone must pass the mobile-number check before the code is considered at
                // all. When needGraphCode is false the graph-code test is skipped, so, for
                // example, a valid phone plus a code accepted by hasLength yields true even if
                // graphCode is empty.
                val isLen = ValidateUtils.isChinaMobile(phone.get() ?: "")
                val isLen2 = isLen && hasLength(verifyCode.get() ?: "", 4)
                val isLen3 = if (needGraphCode.get()) {
                    hasLength(graphCode.get() ?: "", 4)
                } else {
                    true
                }
                return isLen2 && isLen3
            }
        }
    }

    /**
     * @param loginType 1 为 QQ 登录，0 为微信登录，null 为手机号登录
     */
    fun handleLoginResult(resp: LoginResp, loginType: Int? = null) {
        if (resp.isSuccess()) {
            // Stores the current phone field even for QQ or WeChat login, where that field may be
            // null or unrelated.
            UserCache.token = resp.data?.token
            UserCache.phone = phone.get()
            requestUserInfo()
        } else if (resp.isNeedBindPhone()) {
            // loginType 1 posts the QQ event, and 0 keeps the openid and posts the WeChat event.
            // Any other non-null value does nothing. Null, meaning phone or token login, shows the
            // server message instead.
            if (loginType != null) {
                if (loginType == 1) {
                    //qq登录走这条
                    inputEvent.setValue(Event("qq_login_success"))
                } else if (loginType == 0) {
                    /**
                     * 微信登录走这条
                     */
                    openId = resp.data?.openid
                    inputEvent.setValue(Event("wx_login_success"))
                }
            } else {
                ToastUtil.show(resp.message())
            }
        } else if (resp.isNeedGraphCode()) {
            // Only the first such response flips the flag and posts the event, so repeats don't
            // reopen the graph-code UI. Setting the flag also makes inputCorrect start requiring a
            // graph code.
            if (!needGraphCode.get()) {
                needGraphCode.set(true)
                inputEvent.setValue(Event("net_graph_code"))
            }
        } else if (resp.isSendMoreThanTimes()) {
            // Hitting the send limit hides the graph-code input and marks sending as limited.
            if (needGraphCode.get()) {
                needGraphCode.set(false)
            }
            sendLimited.set(true)
            ToastUtil.show(resp.tipmsg)
        } else {
            ToastUtil.show(resp.tipmsg)
        }
    }

    fun onSubmitClick() {
        if (!inputCorrect.get()) {
            return
        }
        // Besides inputCorrect, this requires the graph code to be exactly 4 characters long.
        if (needGraphCode.get() && (graphCode.get()?.length ?: 0) != 4) {
            ToastUtil.showRes(StringIds.input_verify_code_plz)
            return
        }
        if (!agreementChecked.get()) {
            ToastUtil.showRes(StringIds.not_check_agreement)
            // Marks the agreement area so the view can react; the login is not sent.
            protocolState.set(130)
            return
        }
        login()
    }

    fun localLogin(token: String) {
        requestSingle<LoginResp>({ ApiManager.loginApi.loginByPhone(LocalPhoneLoginReq(token)) }, { resp: LoginResp ->
            //token的都走这
            handleLoginResult(resp)
        }, { ToastUtil.show("一键登录失败") })
    }

    /**
     * Relies on onSubmitClick having run first: inputCorrect passing means the phone has been
     * validated, so the !! on phone is only reached with a value present.
     */
    fun login() {
        // Graph-code id and text are sent only while a graph code is required; otherwise the
        // two-argument request is used and these values go unused.
        val imgId = if (needGraphCode.get()) imageId else ""
        val imgCode = if (needGraphCode.get()) graphCode.get() else ""
        //走验证码登录
        val respInvoker: suspend () -> LoginResp = if (needGraphCode.get()) {
            { ApiManager.loginApi.loginByCaptcha(VerifyCodeLoginReq(phone.get()!!, verifyCode.get()!!, imgId, imgCode)) }
        } else {
            { ApiManager.loginApi.loginByCaptcha(VerifyCodeLoginReq(phone.get()!!, verifyCode.get()!!)) }
        }
        // No failure handler is passed, unlike the QQ, WeChat and token paths, which each show a
        // toast.
        requestSingle<LoginResp>(respInvoker, { resp: LoginResp ->
            handleLoginResult(resp)
        }, null)
    }

    /**
     * Clears the token and runs the callback only when the server confirms the logout; on failure
     * the session is kept and the message is shown.
     */
    fun logout(successCallback: Function0<Unit>?) {
        requestSingle<BaseResponse<*>>({ ApiManager.loginApi.logout() }, { resp: BaseResponse<*> ->
            if (resp.isSuccess()) {
                LogCreator.I("TTTT clear token by VerifyCodeLoginVM logout")
                UserCache.token = null
                successCallback?.invoke()
            } else {
                ToastUtil.show(resp.message())
            }
        })
    }

    fun onViewClick(v: View) {
        // The event payload is the clicked view's numeric id as a string, which the view matches
        // against its own ids.
        inputEvent.setValue(Event(v.id.toString()))
    }

    /**
     * QQ 登录
     */
    fun qqLogin(openid: String, nickname: String, avatar: String, gender: String) {
        requestSingle<LoginResp>({ ApiManager.loginApi.loginByQq(QQLoginReq(openid, nickname, avatar, gender)) }, { resp: LoginResp ->
            handleLoginResult(resp, 1)
        }, { ToastUtil.show("QQ登录失败") })
    }

    /**
     * 微信 登录
     */
    fun wxLogin(code: String) {
        requestSingle<LoginResp>({ ApiManager.loginApi.loginByWechat(WeChatLoginReq(code)) }, { resp: LoginResp ->
            handleLoginResult(resp, 0)
        }, { ToastUtil.show("微信登录失败") })
    }

    fun cancelCountdown() {
        sendVerifyCodeVm.cancelTimer()
    }

    fun startCountdown() {
        sendVerifyCodeVm.clearPhone()
    }

    fun loadGraphImage(image: ImageView) {
        sendVerifyCodeVm.loadGraphCode(image)
    }

    /**
     * Delegates to SendVerifyCodeVM, which gets the countdown text and graph image views so it can
     * update them directly.
     */
    fun sendVerifyCode(sense: String, countText: TextView, graphImage: ImageView) {
        sendVerifyCodeVm.requestVerifyCode(sense, countText, graphImage)
    }

    override fun checkVerifyCode(scenes: String, onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
        sendVerifyCodeVm.checkVerifyCode(scenes,onSuccess,onFailure)
    }

}
