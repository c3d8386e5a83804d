/*
 * Started service that runs the load side. On creation it stores itself as the static instance,
 * binds to X5WebNotifyService for a WebBridge proxy, and starts SDK initialization. X5WebCreator
 * reaches it through getInstance to request a restart or report success, after which this process
 * stops and kills itself.
 */
package com.alvotec.core.x5web

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Process
import app.context.AppHolder
import app.context.WebBridge
import com.alvotec.core.log.L
import kotlin.system.exitProcess

/**
 * @desc : x5内核 拉取服务
 */
class X5WebLoadService : Service() {
    companion object {
        private var instance: X5WebLoadService? = null
        fun getInstance(): X5WebLoadService? {
            return instance
        }
    }

    //通信服务进程，绑定直接通信
    private var notifyService: WebBridge? = null

    //通信服务连接
    private val connection = ConnectionHandler()

    /**
     * 服务连接监听 , 在x5服务进程执行
     */
    inner class ConnectionHandler : ServiceConnection {
        /**
         * 通信服务连接成功,建立直接连接
         */
        override fun onServiceConnected(className: ComponentName?, binder: IBinder?) {
            // Until this runs, and after a disconnect, notifyService is null and both bridge calls
            // below are skipped.
            val proxy = WebBridge.Stub.asInterface(binder)
            notifyService = proxy
        }

        /**
         * 通信服务连接断开
         */
        override fun onServiceDisconnected(name: ComponentName?) {
            notifyService = null
        }
    }

    /**
     * 请求通信服务进程 重启x5服务进程 , 之后通信服务进程将会启动x5服务进程
     */
    fun requestNotifyRestart() {
        notifyService?.refresh()
    }

    /**
     * 数据拉取成功，通知通信进程停止服务
     */
    fun notifyLoadSuccess() {
        L.info("step 14 ls notify ns load success", "X5WebCreator")
        // isReady() initializes the SDK in the main process and stops the notify service. Only a
        // true result ends this process; a null bridge leaves it running.
        if (notifyService?.isReady == true) {
            //数据预加载成功，服务使命完成
            stopSelf()
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        L.info("step 4 in onCreate ls bind ns", "X5WebCreator")
        // BIND_AUTO_CREATE creates the notify service if it is not running. The connection
        // callback arrives only after onCreate returns, so initialization has already started by
        // then.
        bindService(
                Intent(AppHolder.app, X5WebNotifyService::class.java),
                connection,
                Context.BIND_AUTO_CREATE
        )
        X5WebCreator.initX5FromLoadService()
    }

    override fun onDestroy() {
        super.onDestroy()
        L.info("step 15 in onDestroy ls unbind ns", "X5WebCreator")
        unbindService(connection)
        instance = null
    }

    /**
     * Returning null means this service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

}
