/*
 * Base login ViewModel that adds the agreement checkbox and agreement text to the input screen
 * base. The constructor builds the agreement string from a resource, marks two bracketed titles in
 * it as clickable links that open web pages, keeps the builder through a strong and a weak
 * reference, and derives the checkbox icon from `agreementChecked`. `clearAgreementText` removes
 * the spans and drops both references. Agreement entities can be loaded either one key at a time
 * or both together on the IO dispatcher; the combined load reports success through `inputEvent`
 * and drives the loading indicator.
 */
package com.ixrotix.qy_login.vm

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.device.SpanUtils
import app.ui.util.getColor
import app.ui.util.getDrawable
import app.ui.util.getString2
import app.router.PageRouter
import com.selvabex.huileya.R.color as ColorIds
import app.resources.DrawableResources
import app.resources.StringIds
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.raw.AgreementEntity
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

abstract class BaseLoginVM : BaseInputVM() {

    var agreementText: SpannableStringBuilder? = null // 强引用：控制生命周期
    val agreementTextRef: WeakReference<SpannableStringBuilder> // 弱引用：防止泄漏
    var userAgreement: AgreementEntity? = null
    var privacyPolicy: AgreementEntity? = null
    val agreementChecked = ObservableBoolean()
    val checkIcon: ObservableField<Drawable>
    val protocolState: ObservableInt = ObservableInt()
    var loginEnabled = ObservableBoolean(true)

    init {
        agreementText = SpannableStringBuilder(
            getString2(
                StringIds.check_agreement
            )
        )
        // The first link covers the first 《 through the first 》 inclusive (marks at 4 and 9 give
        // the range 4 to 10) and opens the user agreement. The second uses lastIndexOf and opens
        // the privacy policy, so with two titles in the text, the earlier one maps to the user
        // agreement and the later one to the policy.
        SpanUtils.instance.setClickSpan(
            agreementText!!.indexOf("《"),
            agreementText!!.indexOf("》") + 1,
            agreementText!!,  // 使用这里修改注意外部谁调用到它强引用去被修改。
            { widget: View? -> seeAgreement1(widget!!) },
            { ds: Paint? -> changeClickColor(ds!!) }
        )
        // 点击隐私政策
        SpanUtils.instance.setClickSpan(
            agreementText!!.lastIndexOf("《"),
            agreementText!!.lastIndexOf("》") + 1,
            agreementText!!,  // 使用这里修改注意外部谁调用到它强引用去被修改。
            { widget: View? -> seeAgreement2(widget as View) },
            { ds: Paint? -> changeClickColor(ds!!) }
        )
        // Wraps the same builder the spans were set on, and is cleared together with the strong
        // reference in clearAgreementText.
        agreementTextRef = WeakReference<SpannableStringBuilder>(agreementText)
        // Because `agreementChecked` is a dependency, toggling the checkbox notifies binders, and
        // the icon is chosen again on each get.
        checkIcon = object : ObservableField<Drawable>(agreementChecked) {
            override fun get(): Drawable? {
                return if (agreementChecked.get()) getDrawable(
                    DrawableResources.ic_agreement_check
                ) else getDrawable(
                    DrawableResources.ic_agreement_uncheck
                )
            }

        }
    }

    /**
     * Called by the span as it draws the link text: sets the brand colour and removes the default
     * link underline.
     */
    fun changeClickColor(ds: Paint) {
        ds.setColor(getColor(ColorIds.color_8A61FF))
        ds.setUnderlineText(false)
    }

    /**
     * 清理资源
     */
    fun clearAgreementText() {
        if (agreementText != null) {
            // Removing the spans drops the click lambdas, which capture this ViewModel, before the
            // builder reference itself is released.
            agreementText!!.clearSpans()
        }
        agreementText = null
        agreementTextRef.clear()
    }

    /**
     * 打开隐私政策界面
     * @param view View
     */
    fun seeAgreement2(view: View) {
        // Opens the generic web page with the privacy URL, a visible title and the immersion flag
        // set.
        PageRouter.createCard(view.context, "web").apply {
            withString("web_url", BaseInputVM.getPrivacyPolicyUrl())
            withBoolean("web_show_title", true)
            withBoolean("web_need_immersion", true)
            start()
        }
    }

    /**
     * 打开用户协议界面
     * @param view View
     */
    fun seeAgreement1(view: View) {
        // Same route and flags as seeAgreement2, but loads the user agreement URL.
        PageRouter.createCard(view.context, "web").apply {
            withString("web_url", BaseInputVM.getUserAgreementUrl())
            withBoolean("web_show_title", true)
            withBoolean("web_need_immersion", true)
            start()
        }
    }

    /**
     * 加载协议
     */
    private fun getAgreement(key: String) {
        // Stores a result only on success and only if no entity for that key is held yet, so the
        // first successful load wins. A key that matches neither branch string is fetched and then
        // ignored.
        requestSingle({
            ApiManager.Instance.userApi.getAgreementByKey(key)
        }, {
            if (it.isSuccess()) {
                when (key) {
                    "privacy_policy" -> {
                        if (privacyPolicy == null) {
                            privacyPolicy = it.data
                        }
                    }

                    "user_agreement " -> {
                        if (userAgreement == null) {
                            userAgreement = it.data
                        }
                    }
                }
            }
        })
    }

    private fun getAgreement() {
        // Runs in viewModelScope, so clearing the ViewModel cancels the load. The indicator is
        // shown first and hidden in finally, whatever the outcome.
        viewModelScope.launch {
            try {
                mShowLoading.value = Event(true)
                val result = withContext(Dispatchers.IO) {
                    // The two requests run one after the other on the IO dispatcher, and each
                    // success overwrites the stored entity.
                    val privacyResp = ApiManager.Instance.userApi.getAgreementByKey("privacy_policy")
                    val userResp = ApiManager.Instance.userApi.getAgreementByKey("user_agreement ")
                    if (privacyResp.isSuccess()) {
                        privacyPolicy = privacyResp.data
                    }
                    if (userResp.isSuccess()) {
                        userAgreement = userResp.data
                    }
                    // True only when both entities are non-null, which can include an entity kept
                    // from an earlier load because neither field is reset first.
                    privacyPolicy != null && userAgreement != null
                }
                if (result) {
                    inputEvent.value = Event("get_agreement_success")
                }
            } catch (e: Exception) {
                // The exception is printed and swallowed, so no success event is sent.
                e.printStackTrace()
            } finally {
                mShowLoading.value = Event(false)
            }
        }
    }


}
