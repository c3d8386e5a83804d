/*
 * Main-process service that starts the load service when created and exposes a WebBridge binder.
 * refresh() schedules a delayed restart of the load service. isReady() initializes the SDK in this
 * process, stops this service and always returns true.
 */
package com.alvotec.core.x5web

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.context.WebBridge
import com.alvotec.core.log.L

/**
 * @desc : x5内核 通信服务
 */
class X5WebNotifyService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return NotifyBinder()
    }

    /**
     * 通知拉取服务进程重启
     */
    inner class NotifyBinder : WebBridge.Stub() {
        override fun refresh() {
            X5WebCreator.notifyRestartLoad()
        }

        override fun isReady(): Boolean {
            L.info("step 16 ns init x5 in main process", "X5WebCreator")
            X5WebCreator.initX5FromNotifyService()
            stopSelf()
            return true
        }
    }

    override fun onCreate() {
        super.onCreate()
        L.info("step 2 ns start ls", "X5WebCreator")
        X5WebCreator.startLoadService()
    }
}
