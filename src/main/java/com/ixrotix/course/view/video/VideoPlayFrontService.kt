/*
 * Keeps the app in the foreground while video plays by posting a persistent notification. onCreate
 * builds the notification channel on Android 8.0 and later, then calls startForeground. onDestroy
 * drops foreground state and removes the notification. onBind returns null, so the service can
 * only be started, not bound.
 */
package com.ixrotix.course.view.video

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.ui.util.getString2
import com.selvabex.huileya.R

class VideoPlayFrontService : Service() {
    /**
     * Android rejects startForeground with id 0, so this stays non-zero.
     */
    private var notificationId: Int = 1
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun showForegroundNotification() {
        // With no NotificationManager the method returns before startForeground, and the service
        // never becomes foreground.
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as? NotificationManager ?: return
        // Gives "com_ixrotix_course_view_video_VideoPlayFrontService_channel_id".
        val channelId = VideoPlayFrontService::class.java.name.replace(".", "_") + "_channel_id"
        // Notification channels exist only from API 26. On older versions the builder's channel id
        // is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString2(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_MIN //通知的重要性
            val notificationChannel =
                NotificationChannel(channelId, channelName, importance)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        notificationBuilder
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString2(R.string.app_name))
            .setContentText("示例学院正在播放")
            .setWhen(System.currentTimeMillis())
        val notification = notificationBuilder.build()
        // Promotes the service using the notification built above.
        startForeground(notificationId, notification)
    }

    override fun onCreate() {
        super.onCreate()
        showForegroundNotification()
    }

    override fun onDestroy() {
        // Passing true also removes the notification before the service is torn down.
        stopForeground(true)
        super.onDestroy()
    }
}
