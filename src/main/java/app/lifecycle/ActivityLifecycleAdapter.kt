/*
 * Gives Application.ActivityLifecycleCallbacks empty bodies for pause, resume and instance-state
 * saving, and leaves create, start, stop and destroy abstract, so a subclass must implement
 * exactly those four before it can be registered as callbacks.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity 生命周期简化适配器：
 * - 子类只需实现创建 / 开始 / 停止 / 销毁四个回调
 * - 空实现 onActivityPaused / onActivityResumed / onActivitySaveInstanceState
 * - 作为自定义监听器的基类
 */
abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    abstract override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)

    abstract override fun onActivityDestroyed(activity: Activity)

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    abstract override fun onActivityStarted(activity: Activity)

    abstract override fun onActivityStopped(activity: Activity)

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}
}
