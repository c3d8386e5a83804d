/*
 * Lets the user set a new password, then shows a success dialog whose text and follow-up depend on
 * the type kept in the phone field. The page needs a non-blank phone value, otherwise it toasts
 * and finishes before any binding. The type is stored into the view model's pwdType, and the
 * password pair is seeded once. inputEvent then drives close, skip and "to_next_page".
 * fromLoginPage decides whether leaving goes through the login step or just finishes.
 */
package com.ixrotix.qy_login.ui

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import app.context.toast.ToastUtil
import com.selvabex.huileya.BR
import app.resources.LayoutIds
import com.selvabex.huileya.R.id as ViewIds
import app.router.PageRouter
import app.session.UserCache
import app.ui.util.getStatusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ixrotix.business.dialog.showPasswordSetSuccessDialog
import com.ixrotix.qy_login.vm.SettingNewPwdVM

/**
 * 忘记密码-设置密码
 */
class SetNewPwdActivity : BaseLoginActivity() {
    private lateinit var mViewModel : SettingNewPwdVM

    //密码设置页面类型(忘记密码,设置,修改)
    var phone: String? = null
    /**
     * password and confirmPassword are read only once, to seed onPasswordChanged when the page
     * starts.
     */
    var password: String? = null
    var confirmPassword: String? = null
    /**
     * Only true takes the login-step route on back; both null and false just finish.
     */
    var fromLoginPage: Boolean? = null

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = LayoutIds.activity_set_new_pwd
            useBinding = true
            useDarkStatusTextColor = true
        }
    }

    override fun getModuleName(): String = "QY_LOGIN"


    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)
        // The return skips the rest of setup, so mViewModel is never assigned on this path.
        if (phone.isNullOrBlank()) {
            ToastUtil.show("数据异常！")
            finish()
            return
        }
        mBinding.root.setPadding(0, getStatusBarHeight(this), 0, 0)

        mViewModel = getActivityViewModel(SettingNewPwdVM::class.java)
        mViewModel.registerLoading(this, mViewDisplay)
        // The same phone value later picks the dialog branch under "to_next_page": set_pwd,
        // update_pwd or forget_pwd.
        mViewModel.pwdType.set(phone)
        mViewModel.onPasswordChanged(password,confirmPassword)
        mBinding.setVariable(BR.settingNewPwdVM, mViewModel)
        mViewModel.inputEvent.observe(this, {
            when (it.getContentIfNotHandled()) {
                ViewIds.iv_close.toString() -> {
                    onBackPressed()
                }
                ViewIds.notSettingNow.toString() -> {
                    // Posts true on the "need_finish_verify_login_activity" key before leaving,
                    // for any observer of that key.
                    LiveEventBus.get<Boolean>("need_finish_verify_login_activity").post(true)
                    onBackPressed()
                }
                "to_next_page" -> {
                    phone?.let {
                        when (it) {
                            "set_pwd" -> { // 设置密码
                                showPasswordSetSuccessDialog(
                                    this,
                                    "恭喜您！密码设置成功！"
                                ) {
                                    //重制本地pwdstatus
                                    UserCache.userInfo?.pwd_status = true
                                    // Assigns the changed object back through the userInfo setter
                                    // after flipping pwd_status.
                                    UserCache.userInfo = UserCache.userInfo
                                    // Leaving through onBackPressed lets fromLoginPage pick the
                                    // route; the finish event is posted after that.
                                    onBackPressed() //关闭当前activity
                                    LiveEventBus.get<Boolean>("need_finish_verify_login_activity")
                                        .post(true)
                                }.show()
                            }
                            "update_pwd" -> {   //修改密码
                                showPasswordSetSuccessDialog(
                                    this,
                                    "恭喜您！修改密码成功！"
                                ) {
                                    finish()
                                }.show()

                            }
                            "forget_pwd" -> {
                                showPasswordSetSuccessDialog(this, "恭喜您！密码设置成功！") {
                                    // NEW_TASK with CLEAR_TASK makes main the only task content
                                    // before this page finishes.
                                    PageRouter.navigate(this, "main",null,FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK)
                                    finish()
                                }.show()
                            }
                            else -> {
                            }
                        }
                    }
                }
                else -> {
                }
            }
        })
    }

    override fun onBackPressed() {
        if (fromLoginPage == true) {
            // Marks login step 2 and then uses the base back handling; otherwise the page simply
            // finishes.
            onLoginStep(2)
            super.onBackPressed()
        } else {
            finish()
        }
    }

}
