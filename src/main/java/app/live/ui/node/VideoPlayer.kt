/*
 * Abstracts a video player fed either an Aliyun VidSts source or a URL. It offers lifecycle
 * control and locally held settings such as auto-play, speed, volume and the definition list. It
 * also offers live queries of playing state, duration, position, current definition, tracks and
 * player state.
 */
package app.live.ui.node

import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.VidSts
import com.ixrotix.business.data.raw.VideoDefinitionEntity

interface VideoPlayer {
    fun prepare()
    fun setStsSource(vidSts: VidSts)//播放aliyun源
    fun reset()
    fun reload()
    fun start()//开始
    fun pause()//暂停
    fun stop()//停止
    fun seekTo(position: Long)//定位
    fun redraw()//刷新
    fun release()//关闭播放器

    /**********   本地属性   **********/
    companion object
    fun isAutoPlay(): Boolean//允许自动播放
    fun setAutoPlay(autoPlay: Boolean)
    fun getSpeed(): Float//播放速度
    fun setSpeed(speed: Float)
    fun getVolume(): Float//设置声音
    fun setVolume(volume: Float)
    fun getSourceUrl(): String
    fun setSourceUrl(sourceUrl: String)
    fun getDefinitionList(): List<VideoDefinitionEntity>
    /**
     * Accepts null, while getDefinitionList always returns a non-null list.
     */
    fun setDefinitionList(data: List<VideoDefinitionEntity>?)
    fun hasLowerDefinition(): Boolean//是否有更低的清晰度

    /**********   动态属性   **********/
    fun isPlaying(): Boolean//播放器是否播放中
    fun getDuration(): Long//文件的时长
    fun getCurrentPosition(): Long//当前播放进度
    fun getCurrentDefinition(): String?//当前清晰度
    fun isPrepared(): Boolean//音频源加载完毕，准备就绪

    fun isReady(): Boolean//播放器是否准备好
    fun switchDefinition(definition: String)//切换清晰度
    /**
     * Nullable, unlike getDefinitionList.
     */
    fun getTrackList(): List<TrackInfo>?//视频播放时，获取音视频源列表
    fun getCurrentTrack(): TrackInfo?//视频播放时，获取当前播放轨道信息
    fun getPlayerState(): Int
}
