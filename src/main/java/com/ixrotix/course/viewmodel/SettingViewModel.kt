/*
 * Backs a settings screen. Most user actions post a one-shot string key on navigateEvent for the
 * observing screen to act on, while logout is requested here. The constructor builds a spannable
 * agreement text with two clickable ranges, and each range opens a web page through PageRouter. A
 * successful logout response stops AliDownloadUtils off the main thread and then posts
 * "logout_success"; a failed one shows a toast. Apk downloading comes from UpdateViewModel.
 */
package com.ixrotix.course.viewmodel

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context.AppHolder
import app.ui.util.getString2
import app.device.SpanUtils
import app.context.toast.showToast
import app.router.PageRouter
import com.selvabex.huileya.R
import com.alvotec.core.livedata.Event
import com.ixrotix.business.download.AliDownloadUtils
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.qy_login.vm.BaseInputVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class SettingViewModel : UpdateViewModel() {
    /**
     * Carries action keys such as "to_clear_cache", "logout" and "logout_success", each wrapped in
     * a new Event per post.
     */
    val navigateEvent = MutableLiveData<Event<String>>()
    val checkedLive = MutableLiveData<Boolean>()
    val observableFlag = ObservableBoolean()
    val cacheText = ObservableField<String>()
    val debugEnabled = MutableLiveData<Boolean>()
    val versionText = ObservableField<String>()
    /**
     * Holds a strong reference to the same builder, so agreementTextRef is not cleared while this
     * view model lives.
     */
    private var agreementText: SpannableStringBuilder
    val agreementTextRef: WeakReference<SpannableStringBuilder>

    init {

        val spannableStringBuilder = SpannableStringBuilder(getString2(R.string.setting_agreement))
        // The first 《…》 pair links to the user agreement, and the end adds 1 so the closing
        // bracket is inside the span. For "读《A》和《B》" this span is 1 to 4, exclusive.
        var index: Int = spannableStringBuilder.indexOf("《")
        SpanUtils.setClickSpan(
            index,
            spannableStringBuilder.indexOf("》") + 1,
            spannableStringBuilder,
            this::seeAgreement1,
            this::changeClickColor
        )
        // lastIndexOf picks the second pair, the privacy policy, which is 5 to 8 in the example
        // above. With only one pair, both spans would cover the same range.
        index = spannableStringBuilder.lastIndexOf("《")
        SpanUtils.setClickSpan(
            index,
            spannableStringBuilder.lastIndexOf("》") + 1,
            spannableStringBuilder,
            this::seeAgreement2,
            this::changeClickColor
        )
        agreementTextRef = WeakReference(spannableStringBuilder)
        agreementText = spannableStringBuilder
        // Read once when the view model is created.
        debugEnabled.value = AppHolder.app.isDebug()
    }

    /**
     * 设置单击事件样式
     */
    private fun changeClickColor(ds: Paint?) {
        // The ARGB literal is opaque dark gray. It is a Long because it exceeds Int range, so
        // toInt() is needed before assigning it to Paint.color.
        ds?.color = 0xFF333333.toInt()
        ds?.isUnderlineText = false
    }

    /**
     * 通知清除缓存
     *
     */

    fun postClearCache() {
        navigateEvent.setValue(Event("to_clear_cache"))
    }

    /**
     * 清除下载
     */
    private fun downloadUnInit() {

        // Starts on Main but runs unInit on the IO dispatcher. The job belongs to viewModelScope,
        // so it is cancelled if the view model is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                AliDownloadUtils.unInit()
            }
        }
    }

    /**
     * 跳转到退出登录界面
     *
     */

    fun postLogout() {
        navigateEvent.setValue(Event("logout"))
    }

    /**
     * 退出登陆
     */
    fun logoutReq() {

        // The first lambda makes the call, the second handles a response, and the third handles an
        // error with a fixed message.
        requestSingle({ ApiManager.Instance.loginApi.logout() }, { response ->
            if (response.isSuccess()) {
                // This only launches the uninit work, so it may still be running when observers
                // receive logout_success.
                downloadUnInit()
                navigateEvent.setValue(Event("logout_success"))
            } else {
                // Shows the server's tipmsg for a non-success response.
                showToast(response.tipmsg)
            }
        }, { error -> showToast("退出登录失败，请稍后重试！") })
    }

    /**
     * Opens the user agreement URL in the "web" page with the title shown and the immersion flag
     * set. seeAgreement2 differs only in using the privacy policy URL.
     */
    private fun seeAgreement1(v: View?) {
        val card = PageRouter.createCard(v?.context, "web")
        card.withString("web_url", BaseInputVM.getUserAgreementUrl())
        card.withBoolean("web_show_title", true)
        card.withBoolean("web_need_immersion", true)
        card.start()

    }

    private fun seeAgreement2(v: View?) {

        val card = PageRouter.createCard(v?.context, "web")
        card.withString("web_url", BaseInputVM.getPrivacyPolicyUrl())
        card.withBoolean("web_show_title", true)
        card.withBoolean("web_need_immersion", true)
        card.start()
    }

    /**
     * 前往账号与安全设置界面
     *
     */
    fun postAccountSafeSetting() {
        navigateEvent.setValue(Event("to_account_safe_setting"))
    }

    fun postDebugTool() {
        navigateEvent.setValue(Event("debug_tool"))
    }

    fun postUpdateVersion() {
        navigateEvent.setValue(Event("to_update_version"))
    }

    fun postUploadLog() {
        navigateEvent.setValue(Event("upload_log"))
    }
}
