/*
 * Drives X5 web core setup across two processes. The main process starts X5WebNotifyService, which
 * starts X5WebLoadService, and the load service initializes QbSdk. The SDK's download, install and
 * init callbacks then decide whether to retry, restart the load process or report success.
 * Callbacks fire in every process that initializes the SDK, but runInLoadProcess limits retries,
 * restarts and success handling to the load process. Each process has its own copy of this object,
 * so retryTimes, x5Inited and the listener are per-process state.
 */
package com.alvotec.core.x5web

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import app.context.AppHolder
import app.device.AppUtils
import com.alvotec.core.log.L
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import kotlin.system.exitProcess

/**
 * @desc : 腾讯x5内核
 *
 * step : 1
 *        ns -> startNotifyService
 *
 * step : 2
 *        ns -> onCreate, startLoadService
 *
 * step : 3
 *        ls -> startLoadService
 *
 * step : 4
 *        ls -> onCreate, bindService
 *
 * step : 5
 *        ls -> initX5FromLoadService
 *
 * step : 6
 *        ls -> onDownloadProgress
 *
 * step : 7
 *        ls -> onDownloadFinish
 *
 * step : 8
 *        ls -> onInstallFinish
 *
 * step : 9
 *        ls -> retryInitX5Browser
 *
 * step : 10
 *        ls -> retryInitX5Browser (retryTimes == 0)
 *
 * step : 11
 *        ls -> restartLoadProcess
 *
 * step : 12
 *        ls/ns -> onCoreInitFinished
 *
 * step : 13
 *        ls/ns -> onViewInitFinished
 *
 * step : 14
 *        ls -> notifyLoadSuccess
 *
 * step : 15
 *        ls -> onDestroy
 *
 * step : 16
 *        ns -> isReady
 *
 * step : 17
 *        ns -> initX5FromNotifyService
 *
 * step : 18
 *        ns -> notifyRestartLoad
 *
 */
object X5WebCreator {

    //x5是否已初始化
    @Volatile
    private var x5Inited = false

    //x5初始化监听
    private var x5InitListener: ((inited: Boolean) -> Unit)? = null

    //主线程handler
    private val mainHandler = Handler(Looper.getMainLooper())

    //预初始化回调
    private val preInitCallback = PreInitCallbackHandler()

    //tbs监听器
    private val tbsListener = TbsListenerHandler()

    //预初始化重试次数
    private var retryTimes = 10

    /**
     * @param block (()->Unit) 仅在x5服务进程执行
     */
    fun runInLoadProcess(block: (() -> Unit)) {
        // Runs the block only in the process whose name ends with this suffix; anywhere else the
        // block is dropped, not deferred.
        if (AppUtils.instance.isProcessWithSuffix(AppHolder.app, ":lqy.x5load")) {
            block.invoke()
        }
    }

    /**
     * 初始化x5环境
     */
    fun initX5Environment() {
        // Settings and the listener are applied before initX5Environment, so download and install
        // events from this start reach tbsListener. The same two handler instances are reused on
        // every retry.
        val param = LinkedHashMap<String, Any>()
        param["use_speedy_classloader"] = true
        param["use_dexloader_service"] = true
        QbSdk.initTbsSettings(param)
        // 允许在非wifi条件下下载内核
        QbSdk.setDownloadWithoutWifi(true)
        // 设置内核下载安装的监听
        QbSdk.setTbsListener(tbsListener)
        // 执行预加载x5Core
        QbSdk.initX5Environment(AppHolder.app, preInitCallback)
    }

    /**
     * 启动x5服务进程，在主进程执行
     */
    fun startLoadService() {
        L.info("step 3 start ls", "X5WebCreator")
        // A failure to start the service is posted to CrashReport with its stack trace as the
        // message and then logged. It is not rethrown, so the caller carries on.
        try {
            //启动x5服务进程
            val loadServiceIntent = Intent(AppHolder.app, X5WebLoadService::class.java)
            AppHolder.app.startService(loadServiceIntent)
        } catch (ignored: java.lang.Exception) {
            val exceptionMessage = "startLoadService exception: ${Log.getStackTraceString(ignored)}"
            //Bugly上报异常
            CrashReport.postCatchedException(Exception(exceptionMessage))
            L.info(exceptionMessage, "X5WebCreator")
        }
    }

    /**
     * 启动x5通信服务进程，在APP主进程执行
     */
    fun startNotifyService() {
        L.info("step 1 start ns", "X5WebCreator")
        // Handles failures like startLoadService: the exception is posted and logged, then
        // swallowed.
        try {
            //启动x5通信服务进程
            val notifyServiceIntent = Intent(AppHolder.app, X5WebNotifyService::class.java)
            AppHolder.app.startService(notifyServiceIntent)
        } catch (ignored: Exception) {
            val exceptionMessage =
                    "startNotifyService exception: ${Log.getStackTraceString(ignored)}"
            //Bugly上报异常
            CrashReport.postCatchedException(Exception(exceptionMessage))
            L.info(exceptionMessage, "X5WebCreator")
        }
    }

    /**
     * 初始化Tbs(x5web)环境，在x5服务进程执行
     */
    fun initX5FromLoadService() {
        L.debugWithTag("step 5 initX5 in ls", "X5WebCreator")
        initX5Environment()
    }

    /**
     * 初始化Tbs(x5web)环境，在app主进程执行
     */
    fun initX5FromNotifyService() {
        L.debugWithTag("step 17 initX5 in ns", "X5WebCreator")
        initX5Environment()
    }

    /**
     * 重启x5服务进程，仅在x5服务进程执行
     */
    fun restartLoadProcess(): Nothing {
        // Asks the notify process, if bound, to schedule a new load service, then kills this
        // process. Because exitProcess returns Nothing, this function never returns normally.
        L.debugWithTag("step 11 ls kill process, restart ls", "X5WebCreator")
        X5WebLoadService.getInstance()?.requestNotifyRestart()
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    /**
     * 重启x5服务进程，在app主进程执行
     */
    fun notifyRestartLoad() {
        L.info("step 18 ns notify restart ls", "X5WebCreator")
        // The start is posted on the main thread one second later. restartLoadProcess kills the
        // load process right after sending refresh(), so the delay leaves time for that to happen
        // first.
        val maxAwaitSubRefreshTimeMilliseconds = 1000L
        mainHandler.postDelayed(StartLoadTask, maxAwaitSubRefreshTimeMilliseconds)
    }

    /**
     * 重置并重试初始化，仅在x5服务进程执行
     */
    fun retryX5Init() {
        // The SDK is reset on every call, but a new init runs only while the budget of 10 retries
        // lasts. For example, the eleventh failure in the same load process only resets and logs.
        // A restarted load process starts again from 10.
        QbSdk.reset(AppHolder.app)
        if (retryTimes > 0) {
            retryTimes--
            L.debugWithTag("step 9 ls retryInitX5Browser", "X5WebCreator")
            initX5Environment()
        } else {
            L.debugWithTag("step 10 ls retryInitX5Browser retryTimes == 0", "X5WebCreator")
        }
    }

    /**
     * 设置x5是否已初始化状态
     */
    fun setX5Inited(inited: Boolean) {
        // Written from onViewInitFinished with the SDK's isX5 result; x5Inited is @Volatile, so
        // readers on other threads see the latest write.
        x5Inited = inited
    }

    /**
     * 获取x5是否已初始化状态
     */
    fun isX5Inited(): Boolean {
        return x5Inited
    }

    /**
     * 设置x5初始化监听
     */
    fun setX5InitListener(block: ((inited: Boolean) -> Unit)) {
        // Only one listener is kept. A new one replaces the old, is called at once with the
        // current state, and is called again from each onViewInitFinished.
        x5InitListener = block
        x5InitListener?.invoke(x5Inited)
    }

    /**
     * x5服务进程 在主线程延迟发送
     */
    object StartLoadTask : Runnable {

        /**
         * 启动x5服务进程
         */
        override fun run() {
            // Shared Runnable, posted by notifyRestartLoad, that starts the load service from the
            // main process.
            startLoadService()
        }
    }

    /**
     * 预初始化回调
     */
    class PreInitCallbackHandler : QbSdk.PreInitCallback {
        /**
         * 内核初始化完成
         */
        override fun onCoreInitFinished() {
            L.debugWithTag("step 12 ls/ns onCoreInitFinished", "X5WebCreator")
        }

        /**
         * 预初始化完成
         * @param isX5 是否是X5内核
         */
        override fun onViewInitFinished(isX5: Boolean) {
            // In every process the state is stored and the listener notified first. In the load
            // process only, a non-X5 result resets, retries and sends a crash report, while an X5
            // result asks the load service to report success and end itself.
            L.debugWithTag("step 13 ls/ns onViewInitFinished $isX5", "X5WebCreator")
            //更新x5是否已初始化状态
            setX5Inited(isX5)
            //调用x5初始化监听
            x5InitListener?.invoke(isX5Inited())
            //仅在x5服务进程执行
            runInLoadProcess {
                if (!isX5) {
                    retryX5Init()
                    val exception = Exception("x5Init init fail")
                    CrashReport.postCatchedException(exception)
                } else {
                    // getInstance is null when the load service has not been created, and then no
                    // success is reported.
                    X5WebLoadService.getInstance()?.notifyLoadSuccess()
                }
            }
        }
    }

    /**
     * Tbs监听
     */
    class TbsListenerHandler : TbsListener {
        override fun onDownloadProgress(progress: Int) {
            runInLoadProcess {
                L.debugWithTag("step 6 ls onDownloadProgress $progress", "X5WebCreator")
            }
        }

        override fun onInstallFinish(errorCode: Int) {
            runInLoadProcess {
                L.debugWithTag("step 8 ls onInstallFinish $errorCode", "X5WebCreator")
                // An install result of 200 restarts the load process, which never returns; any
                // other code resets and retries within the retry budget.
                if (errorCode == 200) {//重启x5服务进程
                    restartLoadProcess()
                } else {
                    retryX5Init()
                }
            }
        }

        override fun onDownloadFinish(errorCode: Int) {
            runInLoadProcess {
                L.debugWithTag("step 7 ls onDownloadFinish $errorCode", "X5WebCreator")
                // Any download result other than 100 triggers a retry; a result of 100 is only
                // logged here.
                if (errorCode != 100) {
                    retryX5Init()
                }
            }
        }
    }

}
