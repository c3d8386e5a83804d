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
    var isAutoPlay: Boolean//允许自动播放
    var speed: Float//播放速度
    var volume: Float//设置声音
    var sourceUrl: String
    var definitionList: List<VideoDefinitionEntity>
    var isMuted: Boolean//是否静音

    /**********   动态属性   **********/
    val isPlaying: Boolean//播放器是否播放中
    val duration: Long//文件的时长
    val currentPosition: Long//当前播放进度
    val currentDefinition: String//当前清晰度
    /**
     * isPrepared is read-only, while isReady can also be set by callers.
     */
    val isPrepared: Boolean//音频源加载完毕，准备就绪

    var isReady: Boolean//播放器是否准备好
    fun switchDefinition(definition: String)//切换清晰度
    /**
     * Both track getters may return null, so callers must check before use.
     */
    fun getTrackList(): MutableList<TrackInfo>?//视频播放时，获取音视频源列表
    fun getCurrentTrack(): TrackInfo?//视频播放时，获取当前播放轨道信息
    fun getCurrentDefinitionIndex(): Int
}
