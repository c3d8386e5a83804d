/*
 * Runs the phone-number quick login screen. On start it may first log out a cached session, then
 * opens the one-tap authorization page through ThirdApiManager, using a JVerifyUIConfig built from
 * inflated custom views scaled to a 375 by 812 dp layout. Clicks and flow results arrive as
 * strings through viewModel.inputEvent, and third-party login results arrive as ThirdLoginRes
 * through a broadcast receiver that lives from initViewModel to onDestroy. handleThirdLogin passes
 * tokens, codes and the QQ profile to the view model, storing the openId that the later success
 * branch sends to the binding page. Events from the auth page flip a local agreement flag that
 * gates the QQ and WeChat buttons drawn on that page.
 */
package com.ixrotix.qy_login.ui

import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback
import cn.jiguang.verifysdk.api.JVerifyUIConfig

import com.jeremyliao.liveeventbus.LiveEventBus
import com.alvotec.core.log.L
import com.ixrotix.business.data.raw.QQUserInfoEntity
import com.ixrotix.business.third_api.ThirdLoginRes
import com.ixrotix.qy_login.vm.BaseInputVM
import com.ixrotix.qy_login.vm.VerifyCodeLoginVM

import app.context.ResIds
import app.device.DisplayUtils
import app.context.toast.ToastUtil
import app.ui.util.dpToPx
import app.ui.util.getStatusBarHeight
import app.ui.util.getStringRes
import app.router.PageRouter
import app.session.UserCache
import app.thirdapi.ThirdApiManager
import com.selvabex.huileya.BR as BindingIds
import com.selvabex.huileya.R.dimen as DimenIds
import app.resources.DrawableResources
import app.resources.LayoutIds
import app.resources.StringIds
import com.selvabex.huileya.R.id as ViewIds

import java.lang.ref.WeakReference

import kotlin.math.abs

/**
 * Relies on BaseLoginActivity for mBinding, mViewDisplay, getHandler and the lifecycle hooks
 * overridden here.
 */
class VerifyCodeLoginActivity : BaseLoginActivity() {

    /**
     * Assigned in initViewModel; setupLoginFrame and onDestroy read it, so they depend on that
     * assignment having run.
     */
    lateinit var viewModel: VerifyCodeLoginVM
    /**
     * Mirrors the agreement checkbox on the SDK auth page and is flipped by the event handler in
     * startVerifyLogin; it is separate from viewModel.agreementChecked, which guards the buttons
     * in this activity's own layout.
     */
    private var agreementChecked = false
    /**
     * Set from outside through setAgreementState; only an explicit false keeps initViewModel from
     * opening the auth page, while null and true both open it.
     */
    private var agreementState: Boolean? = null

    /**
     * Weakly held because the row belongs to the custom view handed to the SDK page;
     * cleanupLoginPage clears it when that page is dismissed.
     */
    private var otherWayLoginRef: WeakReference<LinearLayout>? = null

    // 保留当前 Activity 定义的第三方登录广播接收器
    private val thirdLoginReceiver = ThirdLoginReceiver {
        // Results are handled here only while the receiver is registered, from initViewModel until
        // onDestroy.
        handleThirdLogin(it)
    }

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        val statusBarHeight: Int = DisplayUtils.instance.getStatusBarHeight(this)
        val desiredTopMargin: Int =
            resources.getDimension(DimenIds.dimen_44_dp).toInt()
        // The margin is the absolute gap between the status bar height and the 44 dp dimension,
        // for example a 63 px status bar and 121 px dimension at density 2.75 give 58 px; abs
        // keeps it non-negative when the status bar is taller.
        val currentTopMargin: Int = abs(statusBarHeight - desiredTopMargin)
        findViewById<RelativeLayout>(ViewIds.title_bar)?.apply {
            val params = layoutParams as? ConstraintLayout.LayoutParams
            params?.let {
                it.topMargin = currentTopMargin
                layoutParams = it
            }
        }
    }

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = LayoutIds.activity_verify_code_login
            useBinding = true
            useDarkStatusTextColor = true
        }
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)
        // Root padding pushes the content below the status bar, on top of the title bar margin
        // computed in initPage.
        mBinding.root.setPadding(0, getStatusBarHeight(this), 0, 0)
        viewModel = getActivityViewModel(VerifyCodeLoginVM::class.java)
        viewModel.registerLoading(this, mViewDisplay)
        mBinding.setVariable(BindingIds.viewModel, viewModel)
        val tvAgreement: TextView = findViewById(ViewIds.tvAgreement)
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        tvAgreement.highlightColor = Color.TRANSPARENT

        // With a cached token, the auth page is opened only from the logout callback, so quick
        // login does not start over an existing session.
        if (agreementState != false) {
            if (!UserCache.token.isNullOrEmpty()) {
                viewModel.logout { startVerifyLogin() }
            } else {
                startVerifyLogin()
            }
        }

        // Lets another component close this screen by posting true on this key; a false value is
        // ignored.
        LiveEventBus.get("need_finish_verify_login_activity", Boolean::class.java).observe(this) {
            if (it) finish()
        }
        // Commands are strings, either view ids converted with toString for clicks or plain keys
        // for flow results, and only non-null content is dispatched.
        viewModel.inputEvent.observe(this) { it ->
            it.getContentIfNotHandled()?.let {
                when (it) {
                    ViewIds.ivClose.toString() -> {
                        onBackPressed()
                    }

                    ViewIds.accountPwdLogin.toString() -> {
                        PageRouter.navigate(this, "account_login")
                        finish()
                    }

                    // These branches check the view model's agreement flag, not the field updated
                    // from the SDK page, and show a prompt instead of starting the third-party
                    // login when it is false.
                    ViewIds.QQLogin.toString() -> {
                        if (viewModel.agreementChecked.get())
                            ThirdApiManager.instance.openQqResultPage(this)
                        else
                            ToastUtil.showRes(StringIds.check_agreement_plz)
                    }

                    ViewIds.WXLogin.toString() -> {
                        if (viewModel.agreementChecked.get())
                            ThirdApiManager.instance.releaseWechat()
                        else
                            ToastUtil.showRes(StringIds.check_agreement_plz)
                    }

                    "to_next_page" -> {
                        // The back press is posted so it runs after the current event handling
                        // returns; onDestroy removes it if it is still pending.
                        onLoginStep(2)
                        getHandler().post {
                            onBackPressed()
                        }
                    }

                    "TO_SET_PWD" -> {
                        // Opens password setup marked as coming from login, then finishes so back
                        // does not return to this screen.
                        val card = PageRouter.createCard(this, "set_new_pwd")
                        card.withString("arg_set_pwd_type", "set_pwd")
                        card.withBoolean("arg_from_login_activity", true)
                        card.start()
                        finish()
                    }

                    "get_user_info_success" -> {
                        // Hands the password check to the view model once the user info has
                        // loaded.
                        viewModel.checkWasSetPwd()
                    }

                    "qq_login_success",
                    "wx_login_success" -> {
                        // The openid extra is read from viewModel.openId, which handleThirdLogin
                        // sets for QQ results; the bind type tells the verification page which
                        // account kind to bind.
                        val bindType = if (it == "qq_login_success") "qq" else "wechat"
                        val card = PageRouter.createCard(this, "check_verify_code")
                        card.withString("check_verify_code_scenes", "bind")
                        card.withString("openid", viewModel.openId)
                        card.withString("bind_type", bindType)
                        card.start()
                        finish()
                    }

                    "see_agreement1" -> {
                        ToastUtil.showText("协议1")
                    }

                    "see_agreement2" -> {
                        ToastUtil.showText("协议2")
                    }

                    "net_graph_code" -> {
                        // The image view is looked up on each request and handed to the view model
                        // to load the graph code into.
                        viewModel.loadGraphImage(findViewById(ViewIds.ivGraphCode))
                    }
                }
            }
        }


        // 动态注册过滤器
        val filter = IntentFilter("com.ixrotix.THIRD_API_BROADCAST").apply {
            // Priority only orders receivers of ordered broadcasts; from API 33 the receiver is
            // registered as not exported, so broadcasts from other apps are not delivered to it.
            priority = 50
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(thirdLoginReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(thirdLoginReceiver, filter)
        }
    }

    override fun onDestroy() {
        // Drops pending handler posts such as the delayed onBackPressed, and unregisters the
        // receiver before super so no result reaches a destroyed activity.
        getHandler().removeCallbacksAndMessages(null)
        viewModel.clearAgreementText()
        viewModel.cancelCountdown()
        ThirdApiManager.instance.resetJVerifyUi()
        unregisterReceiver(thirdLoginReceiver)
        super.onDestroy()
    }

    /**
     * Dispatches on callback.type: 2 carries a token for localLogin, 0 a code for wxLogin and 1 an
     * openId with profile for qqLogin; any other type does nothing.
     */
    private fun handleThirdLogin(callback: ThirdLoginRes) {
        when (callback.type) {
            2 -> {
                // A blank token or the cancel marker only closes the loading dialog opened by
                // startVerifyLogin, so the spinner does not stay on screen.
                if (callback.token.isNullOrBlank()) {
                    mViewDisplay.dismissLoadingDialog()
                    return
                }
                if (callback.token == "JIGUANG_LOGIN_CANCEL") {
                    mViewDisplay.dismissLoadingDialog()
                    return
                }
                viewModel.localLogin(callback.token!!)
            }

            0 -> {
                // A blank code returns without touching the loading dialog.
                if (callback.code.isNullOrBlank()) return
                viewModel.wxLogin(callback.code!!)
            }

            1 -> {
                if (callback.openId.isNullOrBlank()) return

                // A missing gender falls back to the same fixed string in both the cached profile
                // and the qqLogin call; a null nickname or image URL is cached as null but passed
                // to qqLogin as an empty string.
                UserCache.qqInfo = (
                    QQUserInfoEntity(
                        callback.openId,
                        callback.nickname,
                        callback.imgUrl,
                        callback.gender ?: "男"
                    )
                )

                // Stored on the view model so the "qq_login_success" branch can pass it to the
                // binding page.
                viewModel.openId = callback.openId
                viewModel.qqLogin(
                    callback.openId!!,
                    callback.nickname ?: "",
                    callback.imgUrl ?: "",
                    callback.gender ?: "男"
                )
            }
        }
    }

    /**
     * The loading dialog shown here is closed by auth page event 1, or by handleThirdLogin on a
     * blank or cancel token.
     */
    private fun startVerifyLogin() {
        mViewDisplay.showLoadingDialog()
        val uiConfig: JVerifyUIConfig = buildUiConfig()

        ThirdApiManager.instance.startJVerifyLogin(this, uiConfig, object : AuthPageEventListener() {
            override fun onEvent(eventCode: Int, eventMessage: String?) {
                when (eventCode) {
                    1 -> mViewDisplay.dismissLoadingDialog()
                    // Events 6 and 7 set the local agreement flag and hide or show the other-login
                    // row, hidden while checked and visible while unchecked; all other codes are
                    // ignored.
                    6 -> {
                        agreementChecked = true
                        otherWayLoginRef?.get()?.visibility = View.GONE
                    }

                    7 -> {
                        agreementChecked = false
                        otherWayLoginRef?.get()?.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Drops the weak reference to the other-login row and asks the SDK to close the auth page; the
     * close, back and account login buttons all call it.
     */
    private fun cleanupLoginPage() {
        otherWayLoginRef?.get()
        otherWayLoginRef?.clear()
        ThirdApiManager.instance.dismissJVerifyPage()
    }

    /**
     * Both callbacks do nothing, so clicks on the custom views are handled only by the listeners
     * set in setupTitleBar and setupLoginFrame.
     */
    private val NavViewClickCallback = JVerifyUIClickCallback { context, view -> }

    private val CustomViewClickCallback = JVerifyUIClickCallback { context, view ->
    }


    /**
     * Offsets and sizes are dp values from a 375 by 812 design, converted by scaleWidth and
     * scaleHeight for the current screen; the title bar and the frame below are custom views
     * placed on the SDK page.
     */
    private fun buildUiConfig(): JVerifyUIConfig {
        val navContainer = RelativeLayout(this).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        }
        // Inflating with navContainer as parent attaches the bar and returns the container, so
        // setupTitleBar searches the container.
        val titleBarLayout = LayoutInflater.from(this)
            .inflate(LayoutIds.jg_login_title_bar, navContainer)
        setupTitleBar(titleBarLayout)

        val frameLayout = RelativeLayout(this).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                scaleHeight(708)
            )
        }

        // Inflated unattached but with frameLayout as the parent type, so its params are
        // RelativeLayout.LayoutParams, which setupLoginFrame casts before scaling.
        val childLayout = LayoutInflater.from(this)
            .inflate(LayoutIds.jg_login_frame, frameLayout, false)

        setupLoginFrame(childLayout)

        return JVerifyUIConfig.Builder()
            .setAuthBGImgPath("bg_login")
            .setStatusBarColorWithNav(true)
            .setNavTransparent(true)
            .setNavHidden(false)
            .setNavReturnBtnHidden(true)
            .setNavText("")
            .addNavControlView(titleBarLayout, NavViewClickCallback)
            .setLogoHidden(true)
            .setNumberColor(0xFF8A61FF.toInt())
            .setNumFieldOffsetY(scaleHeight(174))
            .setNumberSize(20)
            .setSloganHidden(true)
            .setLogBtnText("")
            .setLogBtnTextColor(0xFF292049.toInt())
            .setLogBtnTextSize(17)
            .setLogBtnImgPath("bg_btn_a_key_to_login")
            .setLogBtnTextBold(true)
            .setLogBtnWidth(scaleWidth(311))
            .setLogBtnHeight(scaleHeight(56))
            .setLogBtnOffsetY(scaleHeight(218))
            .enableHintToast(true, createHintToast())
            .setAppPrivacyNavTitle1("用户协议")
            .setAppPrivacyOne("《用户协议》", BaseInputVM.getUserAgreementUrl())
            .setAppPrivacyColor(0xFF292049.toInt(), 0xFF8A61FF.toInt())
            .setPrivacyUnderlineText(false)
            .setPrivacyTextCenterGravity(true)
            .setAppPrivacyNavTitle2("隐私政策")
            .setAppPrivacyTwo("《隐私政策》", BaseInputVM.getPrivacyPolicyUrl())
            .setPrivacyTextSize(13)
            .setPrivacyCheckboxSize(18)
            .setPrivacyOffsetX(scaleWidth(20))
            .setPrivacyTextWidth(scaleWidth(285))
            .setPrivacyTopOffsetY(scaleHeight(328))
            .setCheckedImgPath("cb_login_agreement")
            .setUncheckedImgPath("cb_login_agreement")
            .setPrivacyNavTitleTextColor(0xFF000000.toInt())
            .setPrivacyNavReturnBtn(ImageButton(this).apply {
                setImageResource(DrawableResources.ic_normal_close)
                background = null
            })
            .setPrivacyNavColor(0xFFFFFFFF.toInt())
            .setPrivacyStatusBarColorWithNav(true)
            .addCustomView(childLayout, false, CustomViewClickCallback)
            .build()
    }

    private fun setupTitleBar(layout: View?) {
        val closeBtn = layout?.findViewById<ImageView>(ViewIds.ivClose)
        val btnToFirstBtn = layout?.findViewById<TextView>(ViewIds.toGoFirst)
        closeBtn?.setOnClickListener {
            cleanupLoginPage()
        }
        // This button closes the SDK page and then leaves the activity through back.
        btnToFirstBtn?.setOnClickListener {
            cleanupLoginPage()
            onBackPressed()
        }
    }

    /**
     * Finds the frame views, wires their clicks, then scales margins and padding by the screen's
     * height ratio to 812 dp.
     */
    private fun setupLoginFrame(mainLayout: View) {
        val main = mainLayout.findViewById<RelativeLayout>(ViewIds.content)
        val title = mainLayout.findViewById<View>(ViewIds.title)
        val loginAd = mainLayout.findViewById<View>(ViewIds.loginAd)
        val accountLogin = mainLayout.findViewById<TextView>(ViewIds.otherPhoneLogin)
        val otherWayLogin = mainLayout.findViewById<View>(ViewIds.otherWayLogin)
        val otherWayLoginLL = mainLayout.findViewById<LinearLayout>(ViewIds.otherWayLoginLL)
        // Kept so the event handler in startVerifyLogin can toggle this row later.
        otherWayLoginRef = WeakReference(otherWayLoginLL)
        val qqLogin = mainLayout.findViewById<View>(ViewIds.qqLogin)
        val wxLogin = mainLayout.findViewById<View>(ViewIds.wxLogin)

        accountLogin.paintFlags = accountLogin.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Only the QQ button is hidden when the view model reports login as disabled; the WeChat
        // button stays visible.
        if (!viewModel.loginEnabled.get()) {
            if (qqLogin != null) {
                qqLogin.visibility = View.GONE
            }
        }
        accountLogin.setOnClickListener {
            cleanupLoginPage()
        }
        qqLogin?.setOnClickListener {
            // Gated on the field updated from auth page events rather than on the view model flag.
            if (!agreementChecked) {
                ToastUtil.showRes(StringIds.check_agreement_plz)
                return@setOnClickListener
            }
            ThirdApiManager.instance.openQqResultPage(this)
        }

        wxLogin?.setOnClickListener {
            if (!agreementChecked) {
                ToastUtil.showRes(StringIds.check_agreement_plz)
                return@setOnClickListener
            }
            ThirdApiManager.instance.releaseWechat()
        }


        // A failure while scaling is printed, and whatever sizes have not been scaled yet keep
        // their XML values.
        try {
            val params = main.layoutParams as? RelativeLayout.LayoutParams
            val displayMetrics = resources.displayMetrics
            // Screen height in dp divided by 812, for example about 0.96 on a 780 dp tall screen,
            // turning a 40 px margin into 38; the left and right margins and the horizontal
            // padding also use this height ratio.
            val heightScale = (displayMetrics.heightPixels / displayMetrics.density) / 812.0f
            params?.let {
                it.leftMargin = (it.leftMargin * heightScale).toInt()
                it.rightMargin = (it.rightMargin * heightScale).toInt()
                it.topMargin = ((it.topMargin + 0) * heightScale).toInt()
            }

            main.setPadding(
                (main.paddingStart * heightScale).toInt(),
                (main.paddingTop * heightScale).toInt(),
                (main.paddingEnd * heightScale).toInt(),
                (main.paddingBottom * heightScale).toInt()
            )
            scaleTopMargin(title, heightScale)
            scaleTopMargin(loginAd, heightScale)
            scaleTopMargin(accountLogin, heightScale)
            scaleTopMargin(otherWayLogin, heightScale)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Views whose params are not RelativeLayout.LayoutParams keep their margin unchanged.
     */
    private fun scaleTopMargin(view: View, heightScale: Float) {
        view.layoutParams?.let { params ->
            (params as? RelativeLayout.LayoutParams)?.let {
                it.topMargin = (it.topMargin * heightScale).toInt()
                view.layoutParams = it
            }
        }
    }

    /**
     * Builds a custom layout toast on the application context, placed 90 dp above the bottom,
     * which buildUiConfig passes to the SDK's hint toast setting for an unchecked agreement.
     */
    private fun createHintToast(): Toast {
        val toast: Toast = Toast(getApplicationContext());
        val toast_view: View = LayoutInflater.from(getApplicationContext())
            .inflate(ResIds.layout_toast, null);

        toast.setView(toast_view);
        toast.setDuration(Toast.LENGTH_SHORT); //自定义显示时长
        toast.setGravity(Gravity.BOTTOM, 0, dpToPx(90)); //自定义显示位置

        //如有其他内容需要修改（如显示文本），在setView后可根据id获取控件进行操作
        val tv_custom_toast = toast_view.findViewById<TextView>(ViewIds.tv_toast_content);
        tv_custom_toast.setText(getStringRes(StringIds.not_check_agreement));
        return toast;
    }

    /**
     * Affects the auth page only when called before initViewModel runs.
     */
    fun setAgreementState(state: Boolean?) {
        this.agreementState = state
    }

    /**
     * Scales a 375 dp design width, for example 311 on a 411 dp screen gives 311 * 411 / 375 =
     * 340.85, truncated to 340; the screen width is truncated to whole dp first, and on an
     * exception the input comes back unscaled.
     */
    fun scaleWidth(width: Int): Int {
        var params = width
        try {
            val displayMetrics = this.resources.displayMetrics
            val screenWidthDp = (displayMetrics.widthPixels / displayMetrics.density).toInt()
            val scaled = width * (screenWidthDp / 375.0f)
            L.debug(scaled.toString(), "---->width")
            params = scaled.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return params
    }

    /**
     * Works like scaleWidth against an 812 dp height, for example 708 on a 780 dp tall screen
     * gives 680.06, truncated to 680.
     */
    fun scaleHeight(height: Int): Int {
        var finalHeight = height
        try {
            val displayMetrics = this.resources.displayMetrics
            val screenHeightDp = (displayMetrics.heightPixels / displayMetrics.density).toInt()
            val scaled = height * (screenHeightDp / 812.0f)
            L.debug(scaled.toString(), "---->")
            finalHeight = scaled.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return finalHeight
    }

    override fun getModuleName(): String = "QY_LOGIN"
}
