/*
 * Checks an SMS verification code in several scenes chosen by pageType: forgotten password,
 * password change, phone binding, and old or new phone checks when changing the phone number. The
 * activity binds a CheckVerifyCodeVM to the layout, then reacts to string events from its
 * inputEvent. Clicks arrive as view ids turned into strings, and results arrive as fixed names.
 * Each event either routes to another page and finishes this one, or calls back into the view
 * model, whose own result comes back as a later event. Back-navigation that must wait is posted to
 * the activity handler, and onDestroy clears those posts.
 */
package com.ixrotix.qy_login.ui

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.selvabex.huileya.BR
import app.resources.LayoutIds
import com.selvabex.huileya.R.id as ViewIds
import app.router.PageRouter
import app.ui.util.getStatusBarHeight
import com.ixrotix.qy_login.vm.CheckVerifyCodeVM

/**
 * 验证码校验
 * 场景:
 * 1. 忘记密码时,需要输入验证码
 * 2. 绑定手机号,需要输入验证码
 * 3. 旧手机验证
 */

class CheckVerifyCodeActivity : BaseLoginActivity() {
    /**
     * Compared against "bind", "forget_pwd", "update_pwd", "change_old_phone" and
     * "change_new_phone"; with phone and verifyToken it is handed to setSceneInfo once, when
     * initViewModel runs.
     */
    var pageType: String? = null        //页面类型
    var phone: String? = null
    var verifyToken: String? = null
    /**
     * newPhone, imageCode, imageId and bindToken are read only by the "do_new_bind" event, which
     * passes them to changeBindPhone.
     */
    var newPhone: String? = null
    var imageCode: String? = null
    var imageId: String? = null
    var bindToken: String? = null

    private lateinit var mViewModel: CheckVerifyCodeVM


    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = LayoutIds.activity_check_verify_code
            useBinding = true
            useDarkStatusTextColor = true
        }
    }


    override fun getModuleName(): String = "QY_LOGIN"


    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)
        // Pads the root by the status bar height so the content starts below the status bar.
        mBinding.root.setPadding(0, getStatusBarHeight(this), 0, 0)

        mViewModel = getActivityViewModel(CheckVerifyCodeVM::class.java)
        mViewModel.registerLoading(this, mViewDisplay)
        // Gets the values these fields hold at this moment; later changes to them are not
        // forwarded to the view model.
        mViewModel.setSceneInfo(pageType, phone, verifyToken)
        mBinding.setVariable(BR.checkVerifyCodeVM, mViewModel)

        val tvAgreement = findViewById<TextView>(ViewIds.tvAgreement)
        // LinkMovementMethod makes the link spans in the agreement text respond to taps; the
        // transparent highlight hides the tap highlight.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(ViewIds.tvAgreement).highlightColor = Color.TRANSPARENT

        mViewModel.inputEvent.observe(this, {
            // Any event not matched below, a null content included, falls to the empty else branch
            // and is ignored.
            when (it.getContentIfNotHandled()) {
                ViewIds.ivClose.toString() -> {
                    // In the bind scene, close goes through onBackPressed, which for "bind"
                    // reaches the base class; every other scene just finishes.
                    if (pageType == "bind") {
                        onBackPressed()
                    } else {
                        finish()
                    }

                }
                ViewIds.verifyCodeLogin.toString() -> {
                    // 验证码登录
                    PageRouter.createCard(this, "verify_code_login")
                        .withBoolean("arg_need_local_login", false)
                        .start().apply {
                            finish()
                        }
                }
                ViewIds.otherWayCheck.toString() -> {
                    // 其他方式验证
                    if (pageType == "update_pwd") {
                        PageRouter.createCard(this, "check_pwd")
                            .withBoolean("arg_check_pwd_to_unbind", false)
                            .withBoolean("arg_from_login_activity", false)
                            .start().apply {
                                finish()
                            }
                    } else {
                        PageRouter.createCard(this, "check_pwd")
                            .withBoolean("arg_check_pwd_to_unbind", true)
                            .start().apply {
                                finish()
                            }
                    }
                }
                "check_forget_pwd_success" -> {   // 忘记密码-验证码验证成功
                    // Both `!!` throw if the phone or code field is still null when this event
                    // arrives.
                    PageRouter.createCard(this, "set_new_pwd")
                        .withString("phone_num", mViewModel.phoneField.get()!!)
                        .withString("verify_code", mViewModel.verifyCodeField.get()!!)
                        .withString("arg_set_pwd_type", "forget_pwd")
                        .withBoolean("arg_from_login_activity", false)
                        .start().apply {
                            finish()
                        }
                }
                "check_update_pwd_success" -> {     // 修改密码-验证码验证成功
                    PageRouter.createCard(this, "set_new_pwd")
                        .withString("arg_set_pwd_type", "update_pwd")
                        .withBoolean("arg_from_login_activity", true)
                        .start().apply {
                            finish()
                        }
                }
                "check_bind_phone_success" -> {    // 绑定手机
                    // Binding success does not navigate yet; it asks for user info, whose result
                    // comes back as "get_user_info_success".
                    mViewModel.requestUserInfo()

                }
                "get_user_info_success" -> {
                    // Posting lets the navigation run after this observer call returns; onDestroy
                    // removes the post if the page dies first.
                    getHandler().post{
                        if (this.pageType == "forget_pwd") {
                            PageRouter.createCard(this, "set_new_pwd")
                                .withString("phone_num", mViewModel.phoneField.get()!!)
                                .withString("verify_code", mViewModel.verifyCodeField.get()!!)
                                .withString("arg_set_pwd_type", "forget_pwd")
                                .withBoolean("arg_from_login_activity", true)
                                .start().apply {
                                    finish()
                                }
                        } else {
                            // super.onBackPressed goes straight to the base class and skips this
                            // class's scene check.
                            onLoginStep(2)
                            super.onBackPressed()
                        }
                    }

                }
                "to_new_bind_activity" -> {
                    // Opens a new instance of this page in the change_new_phone scene and carries
                    // over the old phone's code, the send token as arg_image_id and the password
                    // field as arg_image_code.
                    PageRouter.createCard(this, "check_verify_code")
                        .withString("check_verify_code_scenes", "change_new_phone")
                        // 带入旧手机验证短信的判别token
                        .withString("verify_code", mViewModel.verifyCodeField.get())
                        .withString("arg_image_id", mViewModel.getSendToken())
                        .withString("arg_image_code", mViewModel.passwordField.get())
                        .start()
                    finish()
                }
                "do_new_bind" -> {
                    mViewModel.changeBindPhone(newPhone, imageCode, imageId, bindToken)
                }
                "new_bind_success" -> {
                    // onLoginStep(2) runs at once, but the back step is posted and runs later.
                    onLoginStep(2)
                    getHandler().post {
                        super.onBackPressed()
                    }
                }
                else -> {
                }
            }
        })
    }


    override fun onBackPressed() {
        // In these four scenes back just finishes; "bind" and any other scene go through the base
        // class.
        if (pageType == "change_old_phone" || pageType == "change_new_phone" || pageType == "forget_pwd" || pageType == "update_pwd") {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Clears the pending handler posts so that deferred navigation cannot run on a destroyed
        // page; resetVerify runs after super.onDestroy.
        getHandler().removeCallbacksAndMessages(null)
        super.onDestroy()
        mViewModel.resetVerify()
    }
}
