/*
 * Drives the password login screen from string-keyed events emitted by the view model. Each key is
 * either a view-id number turned into a string or a literal name, and the observer in
 * initViewModel maps it to navigation, a toast or a further view-model call. The QQ and WeChat
 * buttons start a third-party login only after the agreement box is checked. Their results arrive
 * through a broadcast receiver and pass to onThirdLoginResult, which starts the matching
 * view-model login. A successful QQ or WeChat login routes to bind verification, while a
 * successful account login requests user info and then posts a back press.
 */
package com.ixrotix.qy_login.ui

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.context.toast.ToastUtil
import app.device.DisplayUtils
import com.selvabex.huileya.BR
import com.selvabex.huileya.R
import app.router.PageRouter
import app.session.UserCache
import app.thirdapi.ThirdApiManager
import app.ui.util.getStatusBarHeight
import app.ui.util.getString2
import com.ixrotix.business.data.raw.QQUserInfoEntity
import com.ixrotix.business.third_api.ThirdLoginRes
import com.ixrotix.qy_login.vm.AccountLoginVM
import kotlinx.android.synthetic.main.activity_account_login.*
import kotlin.math.abs

class AccountLoginActivity : BaseLoginActivity() {

    /**
     * Assigned in initViewModel; onDestroy uses it, so it must be set by then.
     */
    private lateinit var mViewModel: AccountLoginVM

    /**
     * Held as a field so the instance registered in initViewModel is the same one unregistered in
     * onDestroy.
     */
    private val thirdLoginReceiver = ThirdLoginReceiver { res ->
        onThirdLoginResult(res)
    }

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        val topBarHeight = DisplayUtils.getTopBarHeight(this)
        val top44 = resources.getDimension(R.dimen.dimen_44_dp).toInt()
        // abs keeps the margin non-negative whichever height is larger; for example, an 80 px top
        // bar against 44 dp = 132 px gives a 52 px margin.
        val topMargin = abs(topBarHeight - top44)
        // Because the lookup is nullable and the cast is safe, a layout without rlTop, or one not
        // inside a ConstraintLayout, keeps its margin.
        findViewById<RelativeLayout?>(R.id.rlTop)?.let { view ->
            (view.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                lp.topMargin = topMargin
                // Assigning the params back makes the view lay out again with the new margin.
                view.layoutParams = lp
            }
        }
    }

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.activity_account_login
            isUseBinding = true
            isUseDarkStatusTextColor = true // 动态设置黑色状态栏字体
        }
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)
        // Top padding equal to the status bar height keeps the content out from under the status
        // bar.
        mBinding.root.setPadding(0, getStatusBarHeight(this), 0, 0);

        mViewModel = getActivityViewModel(AccountLoginVM::class.java)
        mViewModel.registerLoading(this, mViewDisplay)
        mBinding.setVariable(BR.accountLoginVM, mViewModel)
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()  // 让协议链接可点击
        // A zero colour is fully transparent, so tapping a link leaves no highlight behind.
        tvAgreement.highlightColor = 0

        // A key with no matching branch is ignored.
        mViewModel.inputEvent.observe(this, Observer { event ->
            when (val content = event.getContentIfNotHandled()) {

                R.id.ivClose.toString() -> onBackPressed()

                R.id.verifyCodeLogin.toString() -> {
                    // Code login replaces this page with arg_need_local_login set to false, and
                    // finish removes login from the back stack.
                    val card = PageRouter.createCard(this, "verify_code_login")
                    card.withBoolean("arg_need_local_login", false)
                    card.start()
                    finish()
                }

                R.id.forgetPwd.toString() -> {
                    val card = PageRouter.createCard(this, "check_verify_code")
                    card.withString("check_verify_code_scenes", "forget_pwd")
                    // This page is not finished, so returning from the forgotten-password flow
                    // lands back here.
                    card.start()
                }

                R.id.QQLogin.toString() -> {
                    // Both third-party buttons are gated on the agreement checkbox; if it is
                    // unchecked, only a toast is shown.
                    if (!mViewModel.agreementChecked.get()) {
                        ToastUtil.show(getString2(R.string.check_agreement_plz))
                    } else {
                        ThirdApiManager.openQqResultPage(this)
                    }
                }

                R.id.WXLogin.toString() -> {
                    if (!mViewModel.agreementChecked.get()) {
                        ToastUtil.show(getString2(R.string.check_agreement_plz));
                    } else {
                        ThirdApiManager.releaseWechat()
                    }
                }

                "to_next_page" -> {
                    // The typed account goes into UserCache before the user-info request starts.
                    UserCache.phone = mViewModel.account.get()
                    mViewModel.requestUserInfo()
                }

                "get_user_info_success" -> {
                    onLoginStep(2)
                    // The back press is posted rather than called, so it runs after this observer
                    // returns; onDestroy clears the handler so a pending post cannot fire
                    // afterwards.
                    getHandler().post { onBackPressed() }
                }

                "show_graph_code" -> {
                    // The picture is loaded only the first time the graph code is shown; later
                    // loads come from refresh_graph_code.
                    if (!mViewModel.isGraphCodeShown.get()) {
                        mViewModel.isGraphCodeShown.set(true)
                        mViewModel.loadGraphCode(ivGraphCode)
                    }
                }
                "refresh_graph_code" -> mViewModel.loadGraphCode(ivGraphCode)

                "qq_login_success", "wx_login_success" -> {
                    // For example, qq_login_success gives the bind type qq and wx_login_success
                    // gives wechat.
                    val bindType = if (
                        content == "qq_login_success"
                    ) "qq" else "wechat"
                    val card = PageRouter.createCard(this, "check_verify_code")
                    card.withString("check_verify_code_scenes", "bind")
                    // openid is set in onThirdLoginResult just before qqLogin or wxLogin is
                    // called.
                    card.withString("openid", mViewModel.openid)
                    card.withString("bind_type", bindType)
                    card.start()
                    finish()
                }

                "see_agreement1" -> ToastUtil.show("协议1")
                "see_agreement2" -> ToastUtil.show("协议2")

                "debug_tool" -> PageRouter.navigate(this, "debug_tool")
            }
        })

        // 注册第三方登录广播接收器
        val filter = IntentFilter("com.ixrotix.THIRD_API_BROADCAST").apply {
            // Priority only orders this receiver among the receivers of an ordered broadcast.
            priority = 100
        }
        // From API 33 an export flag can be passed; RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts sent from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(thirdLoginReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(thirdLoginReceiver, filter)
        }
    }

    override fun onDestroy() {
        // Drops any back press that was posted but has not yet run.
        getHandler().removeCallbacksAndMessages(null)
        mViewModel.clearAgreementText()
        super.onDestroy()
        unregisterReceiver(thirdLoginReceiver)
    }

    /**
     * Branches on res.type: 0 carries a WeChat code, 1 carries QQ profile data and 2 carries a
     * token for local login; any other type does nothing.
     */
    fun onThirdLoginResult(res: ThirdLoginRes) {
        when (res.type) {
            0 -> {
                val code = res.code
                mViewModel.openid = code
                // A null or blank code returns before wxLogin is called.
                if (code.isNullOrBlank()) return
                mViewModel.wxLogin(code)
            }
            1 -> {
                val openId = res.openId
                if (openId.isNullOrBlank()) return
                // A missing gender defaults to 男 in both the cached profile and qqLogin. The
                // nickname and image URL stay nullable in the cache but become empty strings for
                // qqLogin.
                UserCache.qqInfo = (
                    QQUserInfoEntity(
                        openId,
                        res.nickname,
                        res.imgUrl,
                        res.gender ?: "男",
                    )
                )
                mViewModel.openid = openId
                mViewModel.qqLogin(
                    openId,
                    res.nickname ?: "",
                    res.imgUrl ?: "",
                    res.gender ?: "男",
                )
            }
            2 -> {
                val token = res.token
                // A null or blank token is ignored.
                if (!token.isNullOrBlank()) {
                    mViewModel.localLogin(token)
                }
            }
        }
    }

    override fun getModuleName(): String {
        return "QY_LOGIN"
    }
}
