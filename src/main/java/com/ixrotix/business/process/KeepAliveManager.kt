/*
 * Opens OnePieceActivity when the screen turns off and finishes it when the screen turns on,
 * driven by one shared receiver. The same receiver object is registered and unregistered, so
 * unregisterScreenReceiver must follow a matching register call. activityRef is the only link
 * between launch and close, and it is filled only when the activity hands itself in through
 * setActivity.
 */
package com.ixrotix.business.process

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.alvotec.core.log.L
import java.lang.ref.WeakReference

object KeepAliveManager {

    /** 注册屏幕亮灭广播接收者 **/
    fun registerScreenReceiver(context: Context) {
        val screenFilter = IntentFilter()
        screenFilter.addAction(Intent.ACTION_SCREEN_ON)
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF)
        context.registerReceiver(receiver, screenFilter)
    }

    /**
     * Weak so this singleton does not keep a finished activity alive; it is null until setActivity
     * runs and again after every close.
     */
    private var activityRef: WeakReference<OnePieceActivity>? = null

    /** 接收点亮屏幕和黑屏广播的接收者 **/
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_SCREEN_ON -> {
                    L.f("------------>屏幕开启")
                    //收到开屏消息时，关闭 OnePieceActivity
                    closeOnePieceActivity()
                }
                Intent.ACTION_SCREEN_OFF -> {
                    L.f("------------>屏幕关闭")
                    //收到黑屏消息时，启动 OnePieceActivity
                    if (context != null) {
                        launchOnePieceActivity(context)
                    }
                }
            }
        }
    }

    /**
     * Finishes only if the activity is still reachable; clearing and nulling the reference makes a
     * second screen-on do nothing.
     */
    private fun closeOnePieceActivity() {
        activityRef?.get()?.finish()
        activityRef?.clear()
        activityRef = null
    }

    fun unregisterScreenReceiver(context: Context) {
        context.unregisterReceiver(receiver)
    }

    /** 保存 OnePieceActivity 的弱引用 **/
    fun setActivity(activity: OnePieceActivity) {
        activityRef = WeakReference(activity)
    }

    /**
     * NEW_TASK is needed because the context from onReceive need not be an activity; any failure
     * to start is printed and ignored.
     */
    private fun launchOnePieceActivity(context: Context) {
        try {
            val intent = Intent(context, OnePieceActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
