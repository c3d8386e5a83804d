/*
 * Sets up the application process at startup. It configures the event bus, then runs the
 * main-process steps in a fixed order: page routing, an optional device-specific verifier hook,
 * network interceptors, crash reporting and analytics. The version name, application id and debug
 * flag are returned as constant values here.
 */
package com.ixrotix.course

import android.os.Build
import app.common.base.net.client.ApiClient
import app.ui.util.getResString
import app.device.HuaweiChecker
import app.router.PageRouter
import app.compat.huawei.hook.LoadedApkHuaWei
import network.HeaderInterceptor
import network.TokenInterceptor
import app.drawable2.HostConfig
import app.rtc.audio.Analytics
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.hly.video.ls.HLYLivingStreamActivity
import com.selvabex.hly.video.vod.HLYVideoOnDemandActivity
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseApp
import com.alvotec.core.base.CommonActivity
import com.tencent.bugly.crashreport.CrashReport

class App : BaseApp() {
    override fun getAppName(): String =
        getResString(R.string.app_name)

    override fun initBus() {
        // Observers receive events whatever their lifecycle state, and events with no observers
        // left are cleared automatically.
        LiveEventBus.config()
            .lifecycleObserverAlwaysActive(true)
            .autoClear(true)
            .setContext(this)
    }

    fun configureLogUpload() {
        // Adds the log upload path to the API service before the interceptor list is installed.
        ApiClient.instance.service.addPath("user-center/v1/log/upload")
        ApiClient.instance.setInterceptors(
            arrayListOf(
                TokenInterceptor.instance.apply {
                    addIgnoredClass(HLYLivingStreamActivity::class.java)
                    addIgnoredClass(HLYVideoOnDemandActivity::class.java)
                    addIgnoredUrl("user-center/v1/log/getConf")
                },
                HeaderInterceptor.instance
            )
        )
    }

    override fun initMainProcess() {
        //初始化页面路由
        PageRouter.init(
            setOf("APP", "QY_LOGIN", "HLY"), HostConfig.instance.jjgScheme,
            HostConfig.instance.jjgHost, CommonActivity::class.java
        )
        //华为手机且系统版本不高于 Android 5.1 时 hook 华为校验
        if (HuaweiChecker.instance.isHuawei() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                LoadedApkHuaWei.hookHuaWeiVerifier(this)
            } catch (e: Exception) {
                // A hook failure is wrapped with a label and reported as a caught exception
                // instead of being rethrown, so startup continues.
                CrashReport.postCatchedException(
                    Exception(
                        "App LoadedApkHuaWei.hookHuaWeiVerifier",
                        e
                    )
                )
            }
        }
        configureLogUpload()
        // Bugly 初始化，非调试包时开启调试模式参数
        CrashReport.initCrashReport(this, "BUGLY_APP_ID", !isDebug())
        Analytics.instance.init(this)
    }

    override fun appChangeToBackground() {}
    override fun appChangeToForeground() {}
    /**
     * Fixed at false, which also decides the debug argument passed to the crash reporter above.
     */
    override fun isDebug(): Boolean =
        false

    override fun getApplicationVersionName(): String {
        return "1.2.4"
    }

    override fun getApplicationId(): String {
        return "com.selvabex.huileya"
    }

}
