/*
 * Base Application that wires process startup, counts started activities and owns app-wide state.
 * attachBaseContext registers the instance with AppHolder, sets the debug-driven log switch,
 * starts the log engine and installs MultiDex. onCreate then registers the activity callbacks and
 * runs initAfterDexInstalled, which calls the subclass hooks initBus and, in the main process
 * only, initMainProcess. The instance is its own ViewModelStoreOwner, so the companion helper and
 * getViewModelProvider share one store for the life of the process. Subclasses supply the
 * foreground and background callbacks, which fire on the first activity start and the last
 * activity stop.
 */
package com.alvotec.core.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import app.context.AppHolder
import app.config.LogConfig
import app.crash.CrashHandler
import app.device.AppUtils
import app.env.EnvService
import app.env.EnvServiceImpl
import app.ui.guide.GuideManager
import app.lifecycle.ActivityLifecycleAdapter
import app.lifecycle.ActivityStack
import com.alvotec.core.cache.file.FileCache
import com.alvotec.core.log.L
import com.alvotec.core.x5web.X5WebCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * 应用的Application的基类 不进行UI操作的相关内容
 */
abstract class BaseApp :
    Application(),
    ViewModelStoreOwner,
    EnvService by EnvServiceImpl() {

    //region 静态的方法 一般为一些工具或者快捷使用的方法

    companion object {

        /**
         * Reaches the application through AppHolder and asks its shared provider, so every caller
         * passing the same class gets the same ViewModel instance for as long as the process runs.
         */
        fun <T : ViewModel> getAppViewModel(modelClass: Class<T>): T {
            return AppHolder.getApp().getViewModelProvider().get(modelClass)
        }

    }

    //endregion

    //region 变量的类型得相关内容

    // X5Web是否被初始化了
    @Volatile
    private var isX5WebInit = false

    // 储存BaseApplication的ViewModelStore
    private val appViewModelStore: ViewModelStore by lazy { ViewModelStore() }

    // StoreOwner返回的内容 thisApp:ViewModelStoreOwner
    private val appViewModelProvider: ViewModelProvider by lazy { ViewModelProvider(this) }

    // 是否使用X5AndroidWeb:LiveData
    private val useX5WebLiveData = MutableLiveData(false)

    // 引导页管理
    private val mGuideManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Built on the first call to getGuideManager; the synchronized lazy keeps two threads
        // calling it at the same time from creating two managers.
        GuideManager()
    }

    //app的生命周期的协程scope
    private val mApplicationScope by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // SupervisorJob lets one child coroutine fail without cancelling its siblings; the context
        // has no dispatcher, so launches here use Dispatchers.Default.
        CoroutineScope(SupervisorJob())
    }

    //记录当前显示的Activity的数量
    private var mForegroundActivityCount = 0

    //endregion


    //region 重要的调用和初始化的配置

    /**init 初始化第一顺位相关内容开始
     *
     * 开始的顺位是如下：
     * 先进行Application的attachBaseContext
     * 然后完成自身的注册Activity的生命周期
     * 初始化文件的缓存
     * 进行主进程的初始化配置
     **/
    override fun onCreate() {
        super.onCreate()
        L.info("BaseApp onCreate")
        //设置必要的内容
        registerActivityRecorder()
        //dex加载完成后的初始化
        initAfterDexInstalled()

    }

    /**
     * 进行必要的配置，初始化的配置在基类统一个个配置滴
     */
    override fun attachBaseContext(base: Context) {
        // super must run first so the base context is attached before AppHolder and the config
        // steps below use this instance.
        super.attachBaseContext(base)
        // 初始化 AppHolder
        AppHolder.setApp(this)
        // 初始化应用的基本配置
        initBaseConfig()
        // 日志引擎初始化
        initLogEngine()
        // MultiDex 安装
        installMultiDex(base)
    }


    /**
     * 初始化必要的额内容
     */
    open fun initAfterDexInstalled() {
        L.info("initAfterDexInstalled, begin.")
        // initBus and the file cache root run in every process, while initMainProcess runs only
        // when AppUtils reports the main process; an override of this open method that skips super
        // loses all three.
        initBus()
        //设置文件的缓存的目录
        FileCache.setFilesRoot(this)
        if (AppUtils.isMainProcess(this)) {
            //主进程的初始化
            initMainProcess()
        }
        L.info("initAfterDexInstalled, done.")
    }

    /**
     * 设置Activity的生命周期监听：通过ActivityStack工具类进行添加Activity和移除
     * 进行应用在前台以及切换在后台的逻辑代码的书写
     */
    private fun registerActivityRecorder() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // ActivityStack holds each activity from creation to destruction, whether or not
                // it is visible.
                ActivityStack.addActivity(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                ActivityStack.removeActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                // The test comes before the increment, so only the change from 0 to 1 started
                // activities reports foreground.
                if (mForegroundActivityCount == 0) {
                    appChangeToForeground()
                }
                mForegroundActivityCount += 1
            }

            override fun onActivityStopped(activity: Activity) {
                // Decrement first, then test, so only the change from 1 to 0 reports background;
                // going from activity A to B starts B before stopping A, so the count runs 1, 2, 1
                // and neither callback fires.
                mForegroundActivityCount -= 1
                if (mForegroundActivityCount == 0) {
                    appChangeToBackground()
                }
            }

        })
    }

    //endregion

    //region 一些生命周期的流转方法 子类根据需求进行复写
    /**
     * APP处于前台 将界面切换到前台时调用的方法
     * 子类根据需求进行复写
     */
    abstract fun appChangeToForeground()

    /**
     * 将界面切换到后台时调用的方法
     * 子类根据需求进行复写
     */
    abstract fun appChangeToBackground()

    /**
     * 判断应用是否完全处于后台
     */
    fun isApplicationInBackground(): Boolean {
        // Also true before any activity has started, and if the count ever drops below zero.
        return mForegroundActivityCount <= 0
    }



    /**
     * 进行必备的一些工具类初始化,日志类是在最后初始化的
     */
    private fun initBaseConfig() {
        // 日志开关跟随是否Debug
        LogConfig.isEnabled = isDebug()
    }

    /**
     * 初始化崩溃拦截的实现类
     */
    private fun initCrashHandler() {
        val defaultHandler: Thread.UncaughtExceptionHandler? =
            Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(defaultHandler))
    }

    /**
     * 初始化日志以及日志输出到Logcat
     */
    private fun initLogEngine() {
        // The engine is installed only for debug builds; initBaseConfig has already set
        // LogConfig.isEnabled from the same isDebug value.
        if (isDebug()) {
            L.installEngine()
        }
    }

    /**
     * 加载MultiDex
     */
    private fun installMultiDex(context: Context) {
        L.info("installing MultiDex")
        MultiDex.install(context)
        L.info("Multi dex installed")
    }

    /**
     * 在主进程初始化一些必要的配置
     */
    abstract fun initMainProcess()

    /**
     * 初始化使用的EventBus
     */
    abstract fun initBus()

    /**
     * 是否是DEBUG版本 Debug版本才进行Log的输出
     */
    abstract fun isDebug(): Boolean

    /**
     * 获取应用的包名
     */
    abstract fun getApplicationId(): String

    /**
     * 获取应用的版本号
     */
    abstract fun getApplicationVersionName(): String

    /**
     * 获取应用的名字
     */
    abstract fun getAppName(): String

    //endregion


    //region 外部可以访问的类

    /**
     * 应用生命周期的协程scope
     */
    fun getApplicationScope(): CoroutineScope {
        return mApplicationScope
    }

    /**
     * 获取UseX5LiveData
     */
    fun getUseX5WebLiveData(): MutableLiveData<Boolean> {
        return useX5WebLiveData
    }

    /**
     * 获取是否使用X5内核的web
     */
    fun getUseX5Web(): Boolean {
        // A null LiveData value reads as false, so this stays false until the X5 init listener
        // reports a result.
        return useX5WebLiveData.value ?: false
    }

    /**
     * 获取引导页管理类
     */
    fun getGuideManager(): GuideManager {
        return mGuideManager
    }

    /**
     * 初始化X5
     */
    fun initX5Web() {
        // The volatile flag is set before any work, so later calls return at once, even in a
        // process that is neither the main one nor the X5 loading process.
        if (isX5WebInit) {
            return
        }
        isX5WebInit = true
        if (AppUtils.isMainProcess(this)) {
            //监听X5初始化的结果
            X5WebCreator.setX5InitListener {
                // Each init result from X5WebCreator replaces the LiveData value that getUseX5Web
                // and observers of getUseX5WebLiveData read.
                useX5WebLiveData.value = it
            }
            X5WebCreator.startNotifyService()
        } else if (AppUtils.isProcessWithSuffix(this, ":lqy.x5load")) {
            // In the process carrying this suffix, only a log line is written here.
            L.info("TargetProcess :lqy.x5load start", "X5WebCreator")
        }
    }

    /**
     * 快捷使用的ViewModel去获取对应ViewModel的值
     */
    override fun getViewModelStore(): ViewModelStore {
        // appViewModelProvider is built with this owner, so it reads this one store and all
        // app-level ViewModels live in it.
        return appViewModelStore
    }

    /**
     * 获取viewModel的Provider
     */
    fun getViewModelProvider(): ViewModelProvider {
        return appViewModelProvider
    }

    /**
     * 当网络请求的时候回调401要进行的操作
     */
    open fun onResponse401(msg: String) {

    }
    //endregion


}
