/*
 * Drives a phone verification-code screen that serves several scenes: bind, forget_pwd,
 * update_pwd, change_old_phone and change_new_phone. All input fields and the send/check requests
 * live in an internal SendVerifyCodeVM, and this class re-exposes them for data binding. Derived
 * observables for the title, tip and hint visibility depend on scenes, so they refresh when
 * setSceneInfo changes it. setSceneInfo should run before submission; checkVerifyAndDoNext then
 * checks the agreement, has the delegate verify the code and, on success, runs doNextStep.
 * doNextStep either emits an inputEvent string or calls an API and writes to UserCache.
 */
package com.ixrotix.qy_login.vm

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.context.toast.ToastUtil
import app.resources.StringIds
import app.session.UserCache
import app.ui.util.formatString
import app.ui.util.getString2
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.req.BindPhoneReq
import com.ixrotix.business.data.req.ChangeBindPhoneReq
import com.ixrotix.business.data.req.VerifyCodeLoginReq
import com.ixrotix.business.manager.ApiManager

class CheckVerifyCodeVM: BaseLoginVM(), CodeVerifier {
    /**
     * This delegate owns all input state; the getters below return its own field instances, so
     * bindings and the request builders read the same values.
     */
    private val sendVerifyCode: SendVerifyCodeVM = SendVerifyCodeVM()

    val phoneField: ObservableField<String>
        get() = sendVerifyCode.phone

    fun getSendToken(): String? = sendVerifyCode.graphCodeId

    val passwordField: ObservableField<String>
        get() = sendVerifyCode.graphCode

    fun getCountdownField(): ObservableInt = sendVerifyCode.sendCodeTextColor

    val passwordRequired: ObservableBoolean
        get() = sendVerifyCode.needGraphCode

    val verifyCodeField: ObservableField<String>
        get() = sendVerifyCode.verifyCode

    // UI 相关状态
    val agreementRequired: ObservableBoolean = ObservableBoolean(false)
    val scenes: ObservableField<String> = ObservableField()

    /**
     * Set only through setSceneInfo. The bind branch of doNextStep unwraps both with !!, so they
     * must be non-null before that scene submits.
     */
    private var verifyToken: String? = null
    private var verifyKey: String? = null

    init {
        // This runs after sendVerifyCode is initialized, since that property is declared above, so
        // buildSubmitEnabled can read through the delegate's fields.
        super.inputCorrect = buildSubmitEnabled()
        setLoginButtonBackground(getLoginButtonBackground())
    }

    fun toggleAgreement() {
        val isChecked = agreementChecked.get()
        agreementChecked.set(!isChecked)
    }

    /**
     * A null scene is passed to the delegate as an empty string; doNextStep runs only through the
     * success callback.
     */
    fun checkVerifyAndDoNext() {
        // 协议必填时，未选中则弹出提示
        if (agreementRequired.get() && !agreementChecked.get()) {
            ToastUtil.showToastRes(StringIds.not_check_agreement)
            return
        }
        // 进行验证码校验，通过后执行下一步
        checkVerifyCode(scenes.get() ?: "", { doNextStep() })
    }

    /**
     * The dependencies passed to the constructor make bindings re-read get() when any of them
     * changes. Example: phone "13800000000" and code "1234" pass; if passwordRequired is true and
     * the password is "12345", the result is false. A null password gives a null length, compared
     * to 4 through isValueEqual.
     */
    fun buildSubmitEnabled(): ObservableBoolean {
        // 提交按钮可用：手机号11位且验证码4位；当需要密码时，密码长度=4
        return object : ObservableBoolean(verifyCodeField, phoneField, passwordField, passwordRequired) {
            override fun get(): Boolean {
                val phoneOk = hasLength(phoneField.get() ?: "", 11)
                val codeOk = phoneOk && hasLength(verifyCodeField.get() ?: "", 4)
                val pwdOk = if (passwordRequired.get()) isValueEqual(passwordField.get()?.length, 4) else true
                return phoneOk && codeOk && pwdOk
            }
        }
    }

    fun changeBindPhone(
        phone: String?,
        code: String?,
        verifyToken: String?,
        verifyKey: String?,
    ) {
        // "pwd" is chosen when the phone argument is null or empty, otherwise "code". The
        // arguments map to the request as given: phone to old_code, code to old_image_id,
        // verifyKey to password and verifyToken to old_image_code. phoneField and verifyCodeField
        // must be set before this call because of the !! unwraps.
        val method = if (phone.isNullOrEmpty()) "pwd" else "code"
        //新手机号
        val mobile = phoneField.get()!!
        //验证码
        val graphCode = verifyCodeField.get()!!
        //密码
        val pwd = passwordField.get()
        //Send验证码令牌
        val sendToken = getSendToken()
        val params = ChangeBindPhoneReq(
            type = method,
            old_image_id = code,
            password = verifyKey,
            old_image_code = verifyToken,
            old_code = phone,
            new_phone = mobile,
            new_code = graphCode,
            new_image_code = pwd,
            new_image_id = sendToken
        )

        // The success event is sent only when resp.isSuccess(); the server tip message is toasted
        // in both cases.
        requestSingle(
            respInvoker = { ApiManager.loginApi.changeBindPhone(params) },
            successCallback = { resp ->
                if (resp.isSuccess()) {
                    inputEvent.value = Event("new_bind_success")
                }
                ToastUtil.showToast(resp.tipmsg)
            }
        )
    }

    fun doNextStep() {
        // There is no else branch, so a null or unknown scene does nothing.
        when (scenes.get()) {
            "change_old_phone" -> {
                inputEvent.value = Event("to_new_bind_activity")
            }

            "update_pwd" -> {
                inputEvent.value = Event("check_update_pwd_success")
            }

            "bind" -> {
                // The params are built inside respInvoker, so field values and the verify token
                // and key are read when the request runs, not when this branch is entered.
                requestSingle(
                    respInvoker = {
                        //手机号
                        val mobile = phoneField.get()!!
                        //验证码
                        val verifyCode = verifyCodeField.get()!!
                        //第三方登录验证令牌
                        val verifyToken = verifyToken!!
                        //第三方登录验证key
                        val verifyKey = verifyKey!!
                        //Send验证码令牌
                        val sendToken = getSendToken()
                        //密码
                        val pwd = passwordField.get()
                        val params = BindPhoneReq(
                            phone = mobile,
                            code = verifyCode,
                            openid = verifyToken,
                            type = verifyKey,
                            image_id = sendToken,
                            image_code = pwd,
                        )
                        ApiManager.loginApi.bindPhone(params)
                    },
                    successCallback = { resp ->
                        if (resp.isSuccess()) {
                            UserCache.phone = phoneField.get()
                            UserCache.token = resp.data?.token
                            inputEvent.value = Event("check_bind_phone_success")
                        } else {
                            ToastUtil.showToast(resp.tipmsg)
                        }
                    }
                )
            }

            "forget_pwd" -> {
                //手机号
                val mobile = phoneField.get()!!
                //验证码
                val verifyCode = verifyCodeField.get()!!
                //Send验证码令牌
                val sendToken = getSendToken()
                //密码
                val pwd = passwordField.get()
                // Unlike the bind branch, the params here are captured before requestSingle runs.
                // On success the token and phone go into UserCache, then requestUserInfo fetches
                // the profile.
                val params = VerifyCodeLoginReq(
                    phone = mobile,
                    code = verifyCode,
                    image_id = sendToken,
                    image_code = pwd,
                )
                requestSingle(
                    respInvoker = { ApiManager.loginApi.loginByCaptcha(params) },
                    successCallback = { resp ->
                        if (resp.isSuccess()) {
                            UserCache.token = resp.data?.token
                            UserCache.phone = phoneField.get()
                            requestUserInfo()
                        } else {
                            ToastUtil.showToast(resp.tipmsg)
                        }
                    }
                )
            }

            "change_new_phone" -> {
                inputEvent.value = Event("do_new_bind")
            }
        }
    }

    /**
     * This has side effects. For bind it sets agreementRequired to true and never resets it. For
     * change_old_phone and update_pwd it copies the cached user phone into phoneField. Because
     * tipText calls this on every read, those effects repeat on each read.
     */
    fun computeTip(s: String?): String {
        var tip = ""
        when (s) {
            "bind" -> {
                tip = getString2(StringIds.bind_phone_num_tip)
                agreementRequired.set(true)
            }

            "change_old_phone", "update_pwd" -> {
                val userInfo = UserCache.userInfo
                val phone = userInfo?.phone ?: ""
                phoneField.set(phone)
                // Masking example: "13812345678" becomes "138****5678" (first 3 and last 4 digits
                // kept). Any other length yields an empty string inside the tip.
                val formatPhone = if (phone.length == 11) {
                    val prefix = phone.substring(0, 3)
                    val suffix = phone.substring(7)
                    "$prefix****$suffix"
                } else {
                    ""
                }
                tip = formatString(StringIds.change_bind_phone_num_tip, formatPhone)
            }

            "forget_pwd" -> {
                tip = getString2(StringIds.forget_password_tip)
            }

            "change_new_phone" -> {
                tip = getString2(StringIds.input_new_phone_num)
            }
        }

        return tip
    }

    /**
     * Unknown or empty scenes give an empty title.
     */
    fun computeTitle(s: String?): String {
        return when (s) {
            "forget_pwd" -> {
                getString2(StringIds.forget_pwd)
            }

            "bind" -> {
                getString2(StringIds.bind_phone_num)
            }

            "update_pwd" -> {
                getString2(StringIds.change_pwd)
            }

            "change_old_phone", "change_new_phone" -> {
                getString2(StringIds.change_phone_num)
            }

            else -> ""
        }
    }

    fun setSceneInfo(
        scene: String?,
        verifyToken: String?,
        verifyKey: String?
    ) {
        // Setting scenes notifies tipText, titleText, disabled, showVerifyHint and showBindHint,
        // since each is built with scenes as a dependency.
        scenes.set(scene)
        this.verifyToken = verifyToken
        this.verifyKey = verifyKey
    }

    fun onViewClick(v: View) {
        // The event payload is the view's numeric id as a string, so observers must match it
        // against view ids.
        inputEvent.value = Event(v.id.toString())
    }

    fun resetVerify() {
        // Only the delegate's timer is cancelled; field values are kept.
        sendVerifyCode.cancelTimer()
    }

    /**
     * There is no cached value: get() recomputes on every read.
     */
    val tipText: ObservableField<String> = object : ObservableField<String>(scenes) {
        override fun get(): String {
            return computeTip(scenes.get() ?: "")
        }
    }

    val titleText: ObservableField<String> = object : ObservableField<String>(scenes) {
        override fun get(): String {
            return computeTitle(scenes.get() ?: "")
        }
    }

    /**
     * This returns false for every scene, although it still depends on scenes.
     */
    val disabled: ObservableBoolean = object : ObservableBoolean(scenes) {
        override fun get(): Boolean {
            return false
        }
    }

    /**
     * 根据场景判断是否显示验证提示。
     */
    val showVerifyHint: ObservableBoolean = object : ObservableBoolean(scenes) {
        // True for change_old_phone, update_pwd and any other value, including an empty scene.
        override fun get(): Boolean {
            val sc = scenes.get() ?: ""
            // 忘记密码、绑定手机、新手机号绑定时不显示
            return sc != "forget_pwd" &&
                    sc != "bind" &&
                    sc != "change_new_phone"
        }
    }

    /**
     * 根据场景判断是否显示绑定手机号提示。
     */
    val showBindHint: ObservableBoolean = object : ObservableBoolean(scenes) {
        // False only for change_old_phone and update_pwd; true for every other scene, including
        // empty.
        override fun get(): Boolean {
            val sc = scenes.get() ?: ""
            // 修改旧手机号、修改密码时不显示
            return sc != "change_old_phone" &&
                    sc != "update_pwd" &&
                    sc != "change_old_phone"
        }
    }

    /**
     * The parameter named scenes shadows the field; the string is passed through to the delegate
     * unchanged.
     */
    override fun checkVerifyCode(scenes: String, success: (() -> Unit)?, error: (() -> Unit)?) {
        sendVerifyCode.checkVerifyCode(scenes, success, error)
    }

    fun bindGraphImage(image: ImageView) {
        sendVerifyCode.loadGraphCode(image)
    }

    /**
     * Forwards the scene name and both views to the delegate, which requests the code.
     */
    fun startCountdown(sense: String, countText: TextView, graphImage: ImageView) {
        sendVerifyCode.requestVerifyCode(sense, countText, graphImage)
    }
}
