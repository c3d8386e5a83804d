/*
 * Debug page for switching the server environment and trying two UI paths. Each of four buttons
 * compares EnvConfig.shareUrl with a target name. If they match, a toast is shown and nothing
 * changes; otherwise resetEnV is called with that name. resetEnV clears the cached login and saves
 * the new name off the main thread, then ends the process so the next launch starts in that
 * environment. Two further buttons open a web route and show a note input dialog.
 */
package com.ixrotix.course.view.mine

import androidx.lifecycle.lifecycleScope
import app.config.EnvConfig
import app.device.AppUtils
import app.router.PageRouter
import app.session.UserCache
import app.context.toast.ToastUtil
import app.ui.util.getString2
import app.ui.util.setupFragmentToolbar
import com.selvabex.hly.video.plugin.PortraitNoteInputDialog
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseFragment
import kotlinx.android.synthetic.main.f_debug_tool.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *    desc   : 调试工具页面
 */
class HLYDebugToolFragment : BaseFragment() {

    override fun initPage() {
        setupFragmentToolbar(this)

        // All four handlers differ only in the target name and toast text; the check compares
        // shareUrl against the same strings passed to setEnvName.
        btn_release.setOnClickListener {
            val envName = EnvConfig.shareUrl
            if (envName == "Release环境") {
                ToastUtil.show("已经是线上环境")
                return@setOnClickListener
            }
            resetEnV("Release环境")
        }
        btn_release_test.setOnClickListener {
            val envName = EnvConfig.shareUrl
            if (envName == "Release测试环境") {
                ToastUtil.show("已经是线上测试环境")
                return@setOnClickListener
            }
            resetEnV("Release测试环境")
        }

        btn_dev.setOnClickListener {
            val envName = EnvConfig.shareUrl
            if (envName == "DEV环境") {
                ToastUtil.show("已经是dev环境")
                return@setOnClickListener
            }
            resetEnV("DEV环境")
        }
        btn_dev_test.setOnClickListener {
            val envName = EnvConfig.shareUrl
            if (envName == "DEV测试环境") {
                ToastUtil.show("已经是dev测试环境")
                return@setOnClickListener
            }
            resetEnV("DEV测试环境")
        }

        btn_1.setOnClickListener {
            val activity = (activity as? BaseActivity) ?: return@setOnClickListener
            // Opens the "web_pay" route with a URL extra and the page title hidden.
            val request = PageRouter.build(activity, "web_pay")
            request.withString("web_url", "https://qr.alipay.com/YOUR_QR_CODE")
            request.withExtra("web_show_title", false)
            request.navigate()
        }

        btn_2.setOnClickListener {
            val activity = (activity as? BaseActivity) ?: return@setOnClickListener

            val point = IntArray(2)
            btn_dev_test.getLocationOnScreen(point)
            // This is the space below the button: for a 2000 px layout, a 100 px button and a top
            // y of 1800, it gives 100.
            val navigationBarHeight = cl_main.height - btn_dev_test.height - point[1]
            PortraitNoteInputDialog(activity, navigationBarHeight, "hahah", "hint", "send") { inputStr: String ->
                ToastUtil.show("send : $inputStr")
            }.show()
        }
    }

    override fun initViewConfig() {
        mViewConfig.setLayoutId(R.layout.f_debug_tool)
        mViewConfig.setPageName(getString2(R.string.debug_tool))
        mViewConfig.setUseDarkStatusTextColor(true)
    }

    fun resetEnV(envName: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            // 清除登录信息并保存新环境
            withContext(Dispatchers.IO) {
                UserCache.userInfo = null
                UserCache.token = null
                EnvConfig.setEnvName(envName)
            }
            exitProcess()
        }
    }

    /**
     * 干掉当前进行
     */
    fun exitProcess() {
        // exitApp runs first, then System.exit(0); if either throws, the stack trace is printed
        // and the process stays alive, and an exitApp failure skips System.exit.
        try {
            AppUtils.instance.exitApp()
            System.exit(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getModuleName(): String {
        return "APP"
    }
}
