/*
 * ViewModel for an SMS verification-code screen. It keeps the phone, code and image-captcha inputs
 * as data-binding observables, sends and checks codes through the login API, and runs a resend
 * countdown on a TextView. requestVerifyCode validates the input and sends the request. Depending
 * on the reply, it starts the countdown, turns the captcha requirement on or off, or sets
 * sendLimited. Whenever a captcha is required, it reloads the image, whose id is kept in
 * graphCodeId for the next send. The ViewModel holds the countdown TextView only through a weak
 * reference, and cancelTimer drops that reference.
 */
package com.ixrotix.qy_login.vm

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.context.toast.ToastUtil
import app.device.ValidateUtils
import app.ui.util.getColor
import com.selvabex.huileya.R.color as ColorRes
import app.resources.DrawableResources
import app.resources.StringIds
import app.binding.SendCodeTimer
import com.alvotec.core.base.BaseViewModel
import com.ixrotix.business.data.req.CheckVerifyCodeReq
import com.ixrotix.business.data.req.SendVerifyReq
import com.ixrotix.business.manager.ApiManager
import java.lang.ref.WeakReference

class SendVerifyCodeVM : BaseViewModel(), CodeVerifier {
    /**
     * Total length and tick interval of the countdown, in milliseconds, passed to SendCodeTimer.
     */
    private val totalMillis = 60500L
    private val intervalMillis = 1000L
    private var timer: SendCodeTimer? = null
    private var countTextRef: WeakReference<TextView>? = null
    val phone = ObservableField<String>() //手机号
    val verifyCode = ObservableField<String>() //验证码
    val needGraphCode = ObservableBoolean(false) // 判断是否需要图形验证码
    val graphCode = ObservableField<String>() //图形验证码
    var graphCodeId: String? = null
        private set
    val sendLimited = ObservableBoolean(false)
    private val canSendAnotherLogin = ObservableBoolean()
    private val anotherLoginNote = ObservableField<String>()

    // 手机号为空时也视为有效
    val isRightPhone = object : ObservableBoolean(phone) {
        // Built with phone as a dependency, so bindings re-read this value whenever phone changes.
        override fun get(): Boolean {
            return if (phone.get().isNullOrEmpty()) {
                true
            } else {
                ValidateUtils.instance.isChinaMobile(phone.get() ?: "")
            }
        }
    }

    //get color from resources
    val sendCodeTextColor = object : ObservableInt(phone) {
        // Always returns the same color; the phone dependency only causes bindings to re-read it.
        override fun get(): Int {
            return getColor(ColorRes.color_8A61FF)
        }
    }

    /**
     * 校验验证码
     */
    override fun checkVerifyCode(scenes: String, success: (() -> Unit)?, error: (() -> Unit)?) {
        // Shadows the parameter so that "forget_pwd" is checked as "login", matching the mapping
        // used when sending.
        val scenes = if (scenes == "forget_pwd") "login" else scenes
        // phone and verifyCode must both be set before calling, since the !! operators throw on
        // null before any request is made.
        requestSingle({
            ApiManager.Instance.loginApi.verifySmsCode(
                CheckVerifyCodeReq(
                    phone = phone.get()!!,
                    scenes = scenes,
                    code = verifyCode.get()!!
                )
            )
        }, {
            if (it.isSuccess()) {
                success?.invoke()
            } else {
                // On a non-success reply, only a toast is shown and neither callback runs.
                ToastUtil.showToast(it.tipmsg)
            }
        }, {
            // Runs only when the request itself fails, not on a server-side rejection.
            error?.invoke()
        }
        )
    }

    /**
     * 取消计时器
     */
    fun cancelTimer() {
        // Clearing the reference matters because startCountdown assigns countTextRef only while it
        // is null, so the next countdown can bind a new TextView.
        if (timer != null) {
            timer?.cancel()
            countTextRef?.clear()
            countTextRef = null
        }
    }

    /**
     * 清除手机号
     */
    fun clearPhone() {
        phone.set("")
    }

    fun loadGraphCode(image: ImageView) {
        requestSingle({
            ApiManager.Instance.loginApi.imageCaptcha()
        }, {
            if (it.isSuccess()) {
                // A failed decode yields null, which is passed straight to setImageBitmap.
                image.setImageBitmap(Base64BitmapDecoder.decodeBase64ToBitmap(it.data?.b64s ?: ""))
                // Stored so the next SendVerifyReq can pair this id with the captcha text the user
                // types.
                graphCodeId = it.data?.id
            } else {
                ToastUtil.showToast(it.tipmsg)
            }
        })
    }

    /**
     * 请求验证码
     *
     * @param sense 请求验证码的业务场景
     * @param countText 倒计时显示的textview
     * @param graphImage 图形验证码的image
     */
    fun requestVerifyCode(sense: String, countText: TextView, graphImage: ImageView) {
        // A blank phone returns silently, while a malformed one shows a toast.
        if (phone.get().isNullOrBlank()) return
        val phone = phone.get()!!
        if (!ValidateUtils.instance.isPhoneNumber(phone)) {
            ToastUtil.showToastRes(StringIds.input_correct_number_plz)
            return
        }
        if (needGraphCode.get()) {
            if (graphCode.get().isNullOrBlank()) {
                ToastUtil.showToast("请输入图形验证码")
                return
            }
        }
        val scenes = if (sense == "forget_pwd") "login" else sense
        // image_id can still be null here if no captcha image has been loaded yet.
        val request = SendVerifyReq(
            phone = phone, scenes = scenes, image_id = graphCodeId, image_code = graphCode.get()
        )
        requestSingle({
            ApiManager.Instance.loginApi.sendSmsCode(request)
        }, {
            if (it.isSuccess()) {
                startCountdown(countText)
                ToastUtil.showToast("验证码发送成功，请注意查收！")
                if (needGraphCode.get()) {
                    needGraphCode.set(false)
                }
            } else if (it.isNeedGraphCode()) {
                if (!needGraphCode.get()) {
                    needGraphCode.set(true)
                }
            } else if (it.isSendMoreThanTimes()) {
                if (needGraphCode.get()) {
                    needGraphCode.set(false)
                }
                sendLimited.set(true)
                ToastUtil.showToast(it.tipmsg, DrawableResources.ic_toast)
            } else {
                ToastUtil.showToast(it.tipmsg)
            }

            // Runs after every branch, so while the captcha stays required, a rejected send (for
            // example a wrong captcha) also fetches a fresh image.
            if (needGraphCode.get()) {
                loadGraphCode(graphImage)
            }
        }, {
            // A failed request stops any running countdown.
            cancelTimer()
        })
    }

    fun startCountdown(v: TextView) {
        // Checks with isChinaMobile, not the isPhoneNumber check used before sending.
        if (!ValidateUtils.instance.isChinaMobile(phone.get() ?: "")) {
            ToastUtil.showToastRes(StringIds.input_correct_number_plz)
            return
        }
        // Only the first TextView is kept, so later calls reuse it for as long as it is still
        // referenced.
        if (countTextRef == null) {
            countTextRef = WeakReference(v)
        }
        if (countTextRef?.get() != null) {
            timer = SendCodeTimer(totalMillis, intervalMillis, countTextRef?.get()!!)
            timer?.start()
        }
    }

    companion object Base64BitmapDecoder {
        /**
         * 将Base64编码的字符串转换为Bitmap
         *
         * @param base64String Base64编码的字符串
         * @return 转换后的Bitmap对象，如果转换失败则返回null
         */
        fun decodeBase64ToBitmap(base64String: String): Bitmap? {
            // For "data:image/png;base64,AAAA" the split gives two parts and the second is used;
            // with no comma there is one part, and with several commas the first part is used.
            val base64Parts = base64String.split(",")
            val base64Image = if (base64Parts.size == 2) {
                base64Parts[1] // 取出实际的Base64数据
            } else {
                base64Parts[0] // 假设是已经是单纯的Base64数据
            }
            // Invalid Base64 throws and is caught, returning null; BitmapFactory also returns null
            // for bytes it cannot decode.
            return try {
                val decodedBytes = Base64.decode(base64Image, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            } catch (e: Exception) {
                null
            }
        }
    }
}
