/*
 * Receives a player's events: buffering with speed, snapshots, lifecycle steps, seeks, track
 * switches, state changes and errors. Info, error and track payloads use nullable Aliyun player
 * types.
 */
package app.live.ui.node

import android.graphics.Bitmap
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.nativeclass.TrackInfo

interface PlayerListener {

    fun onBufferUpdate(
        progress: Int,
        speed: Float
    )//缓冲区更新
    fun onSnapshot(bitmap: Bitmap?)//视频截图
    fun onCompletion()//播放器完成播放
    fun onInfo(info: InfoBean?) //播放器信息发生变化
    fun onError(error: ErrorInfo?)//播放错误回调
    fun onPrepared()//播放器准备完成
    fun onStarted()
    fun onSeekComplete()//seek完成
    fun onTrackChanged(trackInfo: TrackInfo?, isManualSelected: Boolean)
    fun onStateChanged(newState: Int)
}
