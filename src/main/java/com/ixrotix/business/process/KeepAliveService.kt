/*
 * Runs as a foreground service that shows a fixed notification from onCreate, offers no binding
 * and asks to be recreated after the system kills it.
 */
package com.ixrotix.business.process

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.drawable2.DrawableIds

class KeepAliveService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        val manager = this.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        val builder: NotificationCompat.Builder
        // On API 26 and up a notification needs a channel, so channel_1 is created with high
        // importance before the builder uses its id; older versions use the builder without a
        // channel.
        if (Build.VERSION.SDK_INT >= 26) {
            val id = "channel_1"
            val description = "download_1"
            val importance = NotificationManager.IMPORTANCE_HIGH
            manager?.createNotificationChannel(NotificationChannel(id, description, importance))
            builder = NotificationCompat.Builder(this,id)
        } else {
            builder = NotificationCompat.Builder(this)
        }
        // Id 1 identifies this notification, and startForeground runs once per creation of the
        // service, not per start command.
        startForeground(1,builder.setContentText("正在下载视频......")
            .setContentTitle("下载视频")
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(DrawableIds.ic_clock)
            .setAutoCancel(true)
            .build())
    }


    /**
     * START_STICKY asks the system to recreate the service after it is killed, possibly with a
     * null intent, which this method ignores anyway.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }
}
