/*
 * Shared base ViewModel for the login input screens. It switches password masking on an EditText,
 * derives the login button drawable from the `inputCorrect` flag, exposes the policy URLs held in
 * the companion, and loads the user profile. `inputCorrect` is lateinit, so a subclass must assign
 * it before `getLoginButtonBackground` is called. A successful profile load is reported twice, as
 * the `inputEvent` event and as a broadcast on the event bus.
 */
package com.ixrotix.qy_login.vm

import android.graphics.drawable.Drawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.context.AppHolder
import app.ui.util.getDrawable
import app.drawable2.HostConfig
import app.session.UserCache
import app.resources.DrawableIds
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event
import com.ixrotix.business.manager.ApiManager

abstract class BaseInputVM: BaseViewModel(){
    init {
        AppHolder.getApp()
    }
    val inputEvent = MutableLiveData<Event<String>>()
    lateinit var inputCorrect : ObservableBoolean

    /**
     * 切换密码可见
     * @param pwd EditText 密码输入框
     * @param isShow Boolean 密码是否可见
     */
    fun togglePasswordVisible(pwd: EditText, isShow: Boolean) {
        if (!isShow) {
            pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // Keeps the caret at the end after the transformation is swapped, e.g. with 6 characters
        // typed the selection is set to index 6.
        pwd.setSelection(pwd.text.length)
    }


    fun getLoginButtonBackground(): ObservableField<Drawable> {
        // Passing `inputCorrect` as a dependency makes this field notify its observers whenever
        // the flag changes, and `get` picks the drawable again on each read.
        return object : ObservableField<Drawable>(inputCorrect) {
            override fun get(): Drawable {
                return if (inputCorrect.get())
                    getDrawable(DrawableIds.bg_btn_local__phone_num_login)!!
                else
                    getDrawable(DrawableIds.bg_btn_local__phone_num_login1)!!
            }
        }
    }

    fun setLoginButtonBackground(loginUiChange: ObservableField<Drawable>) {

    }

    /**
     * Builds the check that enables the submit button; the input pages override it with their own
     * rules over their fields.
     */
    open fun createSubmitEnabled(): ObservableBoolean = ObservableBoolean(false)

    /**
     * By default the form counts as valid exactly when submit is enabled, and each call builds a
     * new ObservableBoolean.
     */
    open fun createFormValid(): ObservableBoolean = createSubmitEnabled()

    open fun onPasswordChanged(account: String?, password: String?) {
    }

    companion object {

        /**
         * Both URLs are read from HostConfig only once, when the companion object is first
         * initialised.
         */
        private val privacyPolicyUrl = HostConfig.privacyUrl
        private val userAgreementUrl = HostConfig.agreementUrl

        fun getPrivacyPolicyUrl(): String {
            return privacyPolicyUrl
        }

        fun getUserAgreementUrl(): String {
            return userAgreementUrl
        }
    }

    /**
     * 判断value值是否相等
     * @param value Int? 需要比较的值
     * @param integer Int 需要比较的值
     * @return Boolean 是否相等
     */
    fun isValueEqual(value: Int?, integer: Int): Boolean {
        // A null value never matches, so isValueEqual(null, 0) is false, while isValueEqual(3, 3)
        // is true.
        return value != null && value == integer
    }

    /**
     * 判断字符串长度是否相等
     * @param input String 字符串
     * @param length Int 长度
     * @return Boolean 是否相等
     */

    fun hasLength(input: String, length: Int): Boolean {
        // Compares the exact character count, so hasLength("12345", 6) is false.
        return (input.length == length)
    }

    fun requestUserInfo(){
        // Changes state only when the response succeeds and carries non-null data.
        requestSingle({
            ApiManager.Instance.userApi.getUserInfo()
        }, {
            if (it.isSuccess()){
                val user = it.data
                if (user != null) {
                    // The cache is filled before the event and the broadcast, so listeners that
                    // read UserCache see the new user.
                    UserCache.userInfo = user
                    inputEvent.value = Event("get_user_info_success")
                    // 通知登录成功
                    LiveEventBus.get<Boolean>("login_success").post(true)
                }
            }
        })

    }

}
