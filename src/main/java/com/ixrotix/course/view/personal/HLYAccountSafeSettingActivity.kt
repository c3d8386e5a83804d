/*
 * Account and security settings page. It fills a bound view model with the cached user's phone and
 * password status and lists the other login ways in a RecyclerView. It also turns the view model's
 * navigation events into page routes, dialogs or a logout. Binding results from third-party login
 * arrive as broadcasts on a receiver registered in initPage and unregistered in onDestroy, and are
 * handed to the view model by type.
 */
package com.ixrotix.course.view.personal

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.log.upload.LogCreator
import com.ixrotix.business.dialog.showTwoButtonDialog
import com.ixrotix.business.dialog.showOfflineCacheUseDialog
import com.ixrotix.business.third_api.ThirdLoginRes
import com.ixrotix.course.view.personal.adapter.OtherWayLoginRVAdapter
import com.ixrotix.course.viewmodel.AccountSafeSettingViewModel
import com.ixrotix.qy_login.ui.ThirdLoginReceiver
import app.router.PageRouter
import app.session.UserCache
import app.thirdapi.ThirdApiManager
import app.ui.util.formatString
import app.ui.util.getString2
import app.ui.util.setupActivityToolbar
import kotlinx.android.synthetic.main.activity_account_safe_setting.*

class HLYAccountSafeSettingActivity : BaseActivity() {

    lateinit var mViewModel: AccountSafeSettingViewModel

    // Created with the activity so that the same instance is registered in initPage and
    // unregistered in onDestroy; every received result goes to dispatchThirdLoginResult.
    private val thirdLoginReceiver = ThirdLoginReceiver { res -> dispatchThirdLoginResult(res) }

    override fun initPage(bundle: Bundle?) {
        super.initPage(bundle)
        setupActivityToolbar(this, titleColor = R.color.color_222222, bgRes = R.color.color_F8F8F9)

        val intentFilter = IntentFilter().apply {
            addAction("com.ixrotix.THIRD_API_BROADCAST")
            // For an ordered broadcast of this action, a higher priority means this receiver gets
            // it before receivers with a lower priority.
            priority = 100
        }
        // From API 33 the flags overload is used, and RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out; older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(thirdLoginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(thirdLoginReceiver, intentFilter)
        }
    }

    override fun getModuleName() = "APP"

    override fun initViewConfig() {
        with(mViewConfig) {
            setLayoutId(R.layout.activity_account_safe_setting)
            isUseDarkStatusTextColor = true
            isUseBinding = true
            setPageName(getString2(R.string.account_safe_setting))
        }
    }

    override fun initViewModel(bundle: Bundle?) {
        super.initViewModel(bundle)
        mViewModel = getActivityViewModel(AccountSafeSettingViewModel::class.java)
        mViewModel.getAccountText().set(UserCache.userInfo?.phone)
        mBinding.setVariable(15, mViewModel)

        // If this fires before the adapter is attached further down, adapter is null and the
        // refresh is skipped.
        mViewModel.getOtherWayLoginItems().observe(this) { items ->
            // 列表数据变化时刷新适配器
            rvOtherWayLogin.adapter?.notifyDataSetChanged()
        }

        // Only a non-null pwd_status changes the enabled flag; otherwise the flag keeps its
        // current value.
        UserCache.userInfo?.pwd_status?.let {
            mViewModel.getEnabled().set(it)
        }

        initEvent()

        // The adapter gets the list the LiveData holds right now, and the !! throws if it holds
        // none yet. Later emissions only call notifyDataSetChanged on this adapter rather than
        // passing it a new list.
        val rvAdapter = OtherWayLoginRVAdapter(mViewModel.getOtherWayLoginItems().value!!) {
            // An unbound item starts binding for its type: "qq" calls openQqResultPage, "wechat"
            // calls releaseWechat, and other types do nothing. A bound item asks for confirmation
            // first and then calls unbindAndRebind.
            if (it.isUnbind) {
                when (it.type) {
                    "qq" -> ThirdApiManager.instance.openQqResultPage(this)
                    "wechat" -> {
                        ThirdApiManager.instance.releaseWechat()
                    }
                }
            } else {
                // Any type other than "qq" is shown with the 微信 label in the tip text.
                showTwoButtonDialog(
                    this,
                    formatString(
                        R.string.unbind_phone_num_tip, if (it.type == "qq") "QQ" else "微信"
                    ),
                    getString2(R.string.cancel),
                    getString2(R.string.sure),
                    rightCallback = {
                        mViewModel.unbindAndRebind(it)
                    }
                ).show()
            }
        }
        with(rvOtherWayLogin) {
            layoutManager = LinearLayoutManager(this@HLYAccountSafeSettingActivity)
            adapter = rvAdapter
        }

        // Loads the items only after the observer and the adapter are in place.
        mViewModel.loadOtherWayLogins()
    }

    private fun initEvent() {
        mViewModel.getNavigationEvent().observe(this@HLYAccountSafeSettingActivity) {
            val content = it.getContentIfNotHandled()
            when (content) {
                "to_setting_password" -> {
                    // A null user or a null pwd_status counts as no password, so the prompt dialog
                    // is shown instead of the check page.
                    if (UserCache.userInfo?.pwd_status == true) {
                        val routeCard = PageRouter.createCard(
                            context = this@HLYAccountSafeSettingActivity,
                            targetPath = "check_pwd"
                        )
                        routeCard.withBoolean("arg_check_pwd_to_unbind", false)
                        routeCard.withBoolean("arg_from_login_activity", false)
                        routeCard.start()
                    } else {
                        // Only the callback given after null routes anywhere: it opens set_new_pwd
                        // with type set_pwd.
                        showOfflineCacheUseDialog(
                            this@HLYAccountSafeSettingActivity,
                            getString2(R.string.to_setting_password_tip),
                            getString2(R.string.not_now),
                            getString2(R.string.to_setting),
                            null,
                            {
                                val routeCard = PageRouter.createCard(
                                    context = this@HLYAccountSafeSettingActivity,
                                    targetPath = "set_new_pwd"
                                )
                                routeCard.withString("arg_set_pwd_type", "set_pwd")
                                routeCard.withBoolean("arg_from_login_activity", false)
                                routeCard.start()
                            }
                        ).show()
                    }
                }
                "device_manage" -> {
                    PageRouter.navigate(context = this@HLYAccountSafeSettingActivity, targetPath = "device_manage")
                }
                "change_phone_num" -> {
                    val routeCard = PageRouter.createCard(
                        context = this@HLYAccountSafeSettingActivity,
                        targetPath = "check_verify_code"
                    )
                    routeCard.withString("check_verify_code_scenes", "change_old_phone")
                    routeCard.start()
                }
                "logout" -> {
                    // The logout request is sent only when the right button is tapped.
                    showTwoButtonDialog(
                        this@HLYAccountSafeSettingActivity,
                        getString2(R.string.are_sure_logout),
                        getString2(R.string.cancel),
                        getString2(R.string.sure),
                        rightCallback = {
                            mViewModel.requestLogout()
                        }
                    ).show()
                }
                "logout_success" -> {
                    LogCreator.info("TTTT clear token cause account setting logout")
                    // Clears the cached session before navigating, so the main page starts without
                    // the old token and user.
                    UserCache.token = null
                    UserCache.phone = null
                    UserCache.userInfo = null
                    UserCache.imLoginSuccess = false
                    // CLEAR_TASK together with NEW_TASK drops every activity in the current task,
                    // this one included, and starts main as the new root.
                    PageRouter.navigate(
                        context = this,
                        targetPath = "main",
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    // Zero resources turn off the transition animation for this switch.
                    overridePendingTransition(0, 0)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in initPage; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(thirdLoginReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Re-reads pwd_status each time the page comes back to the foreground, so a change made
        // while another page was on top is shown; null keeps the current value.
        UserCache.userInfo?.pwd_status?.let {
            mViewModel.getEnabled().set(it)
        }
    }

    private fun dispatchThirdLoginResult(res: ThirdLoginRes) {
        // Type 0 carries a code and type 1 an openId. A result whose value is null or blank, or
        // whose type is anything else, is dropped.
        when (res.type) {
            // 微信登录结果
            0 -> {
                if (!res.code.isNullOrBlank()) {
                    mViewModel.bindOtherLogin("wechat", res.code)
                }
            }

            // QQ登录结果
            1 -> {
                if (!res.openId.isNullOrBlank()) {
                    // A missing gender falls back to "男", while nickname and imgUrl are passed on
                    // as received.
                    mViewModel.bindOtherLogin(
                        type = "qq",
                        openId = res.openId, nickname = res.nickname,
                        gender = res.gender ?: "男", avatarUrl = res.imgUrl
                    )
                }
            }
        }
    }
}
