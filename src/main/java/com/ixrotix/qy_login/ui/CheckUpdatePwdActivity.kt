/*
 * Runs the password check screen, where a nullable flag set through setSavedFlag chooses
 * checkMode. Events from the view model then decide the next step. On to_next_page in check mode,
 * the entered old password is passed on to the new-phone verification page; otherwise a
 * confirmation dialog closes this page. Choosing another way to verify opens the update_pwd code
 * check and finishes this page.
 */
package com.ixrotix.qy_login.ui

import android.os.Bundle
import androidx.lifecycle.observe
import app.live.ui.ClickSureDialog
import com.selvabex.huileya.BR
import com.selvabex.huileya.R
import app.router.PageRouter
import app.ui.util.getStatusBarHeight
import com.alvotec.core.base.BaseActivity
import com.ixrotix.qy_login.vm.CheckUpdatePwdVM

class CheckUpdatePwdActivity : BaseActivity() {

    /**
     * Read only once, in initViewModel, so setSavedFlag must be called before then to have any
     * effect.
     */
    private var savedFlag: Boolean? = null
    private lateinit var mViewModel: CheckUpdatePwdVM

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.activity_check_update_pwd
            isUseBinding = true
            isUseDarkStatusTextColor = true // 动态设置黑色状态栏字体
        }
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)
        mBinding.root.setPadding(0, getStatusBarHeight(this), 0, 0);
        mViewModel = getActivityViewModel(CheckUpdatePwdVM::class.java)
        // 未设置时按 false 处理
        mViewModel.checkMode.set(savedFlag ?: false)
        mViewModel.registerLoading(this, mViewDisplay)
        mBinding.setVariable(BR.checkUpdatePwdVM, mViewModel)

        mViewModel.inputEvent.observe(this) { event ->
            when (event.getContentIfNotHandled()) {
                // Closing finishes the page without asking for confirmation.
                R.id.ivClose.toString() -> finish()

                R.id.otherWayCheck.toString() -> {
                    val card = PageRouter.createCard(this, "check_verify_code")
                    card.withString("check_verify_code_scenes", "update_pwd")
                    card.start()
                    finish()
                }

                "to_next_page" -> {
                    if (mViewModel.checkMode.get()) {
                        // 携带密码进入更换新手机号验证
                        val card = PageRouter.createCard(this, "check_verify_code")
                        card.withString("check_verify_code_scenes", "change_new_phone")
                        card.withString("arg_pwd", mViewModel.oldPwd.get())
                        card.start()
                    } else {
                        // 弹框确认后关闭页面
                        ClickSureDialog(this) {
                            finish()
                        }.show()
                    }
                }
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before initViewModel assigns the view
     * model.
     */
    fun getViewModel() = mViewModel

    fun setSavedFlag(flag: Boolean?) {
        savedFlag = flag
    }

    override fun getModuleName(): String {
        return "QY_LOGIN"
    }
}
