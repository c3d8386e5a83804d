/*
 * Wraps an AliPlayer behind VideoPlayer, forwarding its SDK callbacks to a PlayerListener and
 * handling definition switching and step-down. The mode is fixed by initPlayMode. When it is 1,
 * isPlaying() is true, definitions come from the definitions list, and each switch reloads a
 * stream URL. Otherwise definitions come from the media's VOD tracks, and a switch selects a
 * track. currentDefinition is the shared anchor: onPrepared, setSourceUrl and switchDefinition set
 * it, hasLowerDefinition() reads it to find the next lower URL or track, and reset() then applies
 * that result.
 */
package app.live.ui.node

import android.graphics.Bitmap
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.drawable2.toBackendDefinition
import app.drawable2.toDefinitionText
import app.session.UserCache
import app.ui.util.floatOrZero
import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidSts
import com.alvotec.core.log.L
import com.ixrotix.business.data.raw.VideoDefinitionEntity

/**
 * The init block registers each listener on the player and turns auto-play on, so any source set
 * later begins playing once preparation finishes.
 */
class AliyunPlayerImpl(
    private val player: AliPlayer,
    private val surfaceView: SurfaceView,
    private val listener: PlayerListener,
    private val initPlayMode: Int,
) : VideoPlayer {

    /**
     * Entries from setDefinitionList, matched by aliDefinitionText; only URL mode reads
     * livingStreamUrl from them, and setStsSource or setSourceUrl outside URL mode empties the
     * list.
     */
    private val definitions = mutableListOf<VideoDefinitionEntity>()
    /**
     * Last non-blank URL given to setSourceUrl; switchDefinition compares against it to avoid
     * reloading the same stream.
     */
    private var currentUrl: String = ""
    /**
     * Name of the definition in use, e.g. "HD"; step-down starts from it, and a null or empty
     * value makes both searches return nothing.
     */
    private var currentDefinition: String? = null

    // 记录等待播放中的
    private var nextDefinitionUrl: String = ""
    /**
     * Latest position from InfoCode.CurrentPosition events, not queried from the player on demand.
     */
    private var currentPosition: Long = 0L

    /**
     * Result of the last findTrackIndex step; reset() applies it in track mode.
     */
    private var selectedTrack: TrackInfo? = null
    private var selectedIndex: Int? = null
    /**
     * Last state from OnStateChangedListener, -1 until the first callback arrives.
     */
    private var playerState: Int = -1

    init {
        // Attaches the player's display to the surface only while it exists and redraws when its
        // size changes.
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                player.setDisplay(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                player.redraw()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                player.setDisplay(null)
            }
        })

        player.setOnPreparedListener(object : IPlayer.OnPreparedListener {
            override fun onPrepared() {
                // In track mode this adopts the prepared track's definition and saves it as the
                // user's preference when it differs; with no current track it clears the
                // definition state. The listener's onCompletion() is called in every case.
                val trackInfo = getCurrentTrack()
                if (trackInfo != null) {
                    if (!this@AliyunPlayerImpl.isPlaying()) {
                        currentDefinition = trackInfo.vodDefinition
                        if (trackInfo.vodDefinition != UserCache.videoDefinition.aliDefinitionText) {
                            val current = VideoDefinitionEntity().apply {
                                definition = trackInfo.vodDefinition.toBackendDefinition()
                                definitionText = trackInfo.vodDefinition.toDefinitionText()
                                aliDefinitionText = trackInfo.vodDefinition
                            }
                            UserCache.videoDefinition = current
                        }
                    }
                } else {
                    if (!this@AliyunPlayerImpl.isPlaying()) {
                        currentDefinition = ""
                        definitions.clear()
                    }
                }
                listener.onCompletion()
            }
        })

        player.setOnStateChangedListener(object : IPlayer.OnStateChangedListener {
            override fun onStateChanged(newState: Int) {
                playerState = newState
                listener.onStateChanged(newState)
                L.f("IGPlayerImp status = $newState")
            }
        })

        player.setOnInfoListener(object : IPlayer.OnInfoListener {
            override fun onInfo(infoBean: InfoBean) {
                listener.onInfo(infoBean)
                if (infoBean.code == InfoCode.CurrentPosition) {
                    currentPosition = infoBean.extraValue
                }
            }
        })

        player.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            // Buffering start is forwarded as listener.onPrepared() and buffering end as
            // onStarted().
            override fun onLoadingBegin() {
                listener.onPrepared()
            }

            override fun onLoadingProgress(percent: Int, kbps: Float) {
                listener.onBufferUpdate(percent, kbps)
            }

            override fun onLoadingEnd() {
                listener.onStarted()
            }
        })

        // Playback completion is forwarded as listener.onSeekComplete().
        player.setOnCompletionListener(object : IPlayer.OnCompletionListener {
            override fun onCompletion() {
                listener.onSeekComplete()
            }
        })

        player.setOnErrorListener(object : IPlayer.OnErrorListener {
            override fun onError(errorInfo: ErrorInfo) {
                listener.onError(errorInfo)
            }
        })

        player.setOnSnapShotListener(object : IPlayer.OnSnapShotListener {
            override fun onSnapShot(bitmap: Bitmap, width: Int, height: Int) {
                listener.onSnapshot(bitmap)
            }
        })

        player.setOnTrackChangedListener(object : IPlayer.OnTrackChangedListener {
            // Both outcomes go to onTrackChanged, with the boolean marking success; the failure's
            // ErrorInfo is not passed on.
            override fun onChangedSuccess(trackInfo: TrackInfo) {
                listener.onTrackChanged(trackInfo, true)
            }

            override fun onChangedFail(trackInfo: TrackInfo, errorInfo: ErrorInfo) {
                listener.onTrackChanged(trackInfo, false)
            }
        })
        player.isAutoPlay = true
    }

    /**
     * index is a VOD track's TrackInfo.index, as found by findTrackIndex or switchDefinition.
     */
    fun selectTrack(index: Int) {
        player.selectTrack(index)
    }

    /**
     * Steps down one definition. hasLowerDefinition() must run first: it fills nextDefinitionUrl or
     * selectedTrack/selectedIndex, and in track mode it returns true only when selectedIndex is
     * non-null, which the !! relies on.
     */
    override fun reset() {
        if (hasLowerDefinition()) {
            if (this.isPlaying()) {
                // URL mode reloads with the lower stream that hasLowerDefinition() stored in
                // nextDefinitionUrl.
                setSourceUrl(nextDefinitionUrl)
            } else {
                // Track mode moves currentDefinition to the chosen track first, so the next
                // step-down continues from there.
                currentDefinition = selectedTrack?.vodDefinition
                selectTrack(selectedIndex!!)
            }
        }
    }

    /**
     * 获取下一个清晰度
     * @return 返回下一个清晰度的播放地址
     */
    fun findNextUrl(definitionText: String?): String? {
        // Walks down the fallback chain. For "HD" it tries "SD"; if no entry has a non-empty URL
        // for it, it recurses to "LD" and then "FD", and it returns null once the fallback is
        // empty. nextDefinitionUrl holds the last lookup, which hasLowerDefinition() reads.
        if (definitionText.isNullOrEmpty()) return null
        val nextDefinition = getFallbackDefinition(definitionText)
        val current = definitions.find { it.aliDefinitionText == nextDefinition }
        nextDefinitionUrl = current?.livingStreamUrl ?: ""
        return nextDefinitionUrl.takeIf { it.isNotEmpty() } ?: findNextUrl(nextDefinition)
    }

    fun findTrackIndex(trackInfos: List<TrackInfo>, index: String?): Int? {
        // Same walk over VOD tracks by vodDefinition; each step overwrites selectedTrack and
        // selectedIndex.
        if (index.isNullOrEmpty()) return null
        val nextIndex = getFallbackDefinition(index)
        val current = trackInfos.find { it.vodDefinition == nextIndex }
        selectedTrack = current
        selectedIndex = current?.index
        return current?.index ?: findTrackIndex(trackInfos, nextIndex)
    }

    // 清晰度降级顺序：OD -> HD -> SD -> LD -> FD
    fun getFallbackDefinition(definition: String): String {
        // Any name outside the chain, including "FD", maps to "", which ends both recursive
        // searches.
        return when (definition) {
            "HD" -> "SD"
            "LD" -> "FD"
            "OD" -> "HD"
            "SD" -> "LD"
            else -> ""
        }
    }

    override fun hasLowerDefinition(): Boolean {
        // Besides answering, this fills nextDefinitionUrl or the selected track, which reset()
        // relies on.
        return if (this.isPlaying()) {
            this.findNextUrl(currentDefinition)
            L.f("================> nextDefinitionUrl = $nextDefinitionUrl")
            nextDefinitionUrl.length > 0
        } else {
            val trackInfos = getTrackList()
            // With no tracks the search is skipped, and selectedIndex keeps its earlier value;
            // setStsSource resets it to null.
            if (!trackInfos.isNullOrEmpty()) {
                this.findTrackIndex(trackInfos, currentDefinition)
            }
            L.f("================> nextIndex = $selectedIndex")
            selectedIndex != null
        }
    }

    /**
     * These three are fixed by initPlayMode at construction and do not follow the runtime state
     * that getPlayerState() reports.
     */
    override fun isReady() = this.initPlayMode == 2
    override fun isPrepared() = this.initPlayMode == 3
    override fun isPlaying() = this.initPlayMode == 1
    fun isLiveStream() = isPlaying()
    override fun getSourceUrl() = currentUrl
    override fun isAutoPlay() = player.isAutoPlay
    override fun getSpeed() = player.speed
    override fun getVolume() = player.volume.floatOrZero()
    override fun getCurrentDefinition() = currentDefinition

    /**
     * 获取当前播放进度
     */
    override fun getCurrentPosition(): Long {
        // Caps the cached position at the duration; for example, a cached 125000 with a duration
        // of 120000 gives 120000.
        return currentPosition.coerceAtMost(player.duration)
    }

    override fun getDuration() = player.duration

    override fun getPlayerState(): Int {
        return playerState
    }

    override fun getCurrentTrack(): TrackInfo? {
        val track = player.currentTrack(TrackInfo.Type.TYPE_VOD)
        if (track?.index != -1) {
        }

        return track
    }

    /**
     * Keeps only VOD tracks; returns null when the media info has no track list.
     */
    override fun getTrackList(): List<TrackInfo>? {
        val trackInfos = player.mediaInfo.trackInfos

        return trackInfos?.filter { it.type == TrackInfo.Type.TYPE_VOD }?.toList()
    }

    override fun setVolume(volume: Float) {
        player.volume = volume
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        player.isAutoPlay = autoPlay
    }

    override fun setSpeed(speed: Float) {
        // 设置播放倍速
        player.speed = speed
    }

    override fun prepare() {
        player.prepare()
    }

    override fun start() {
        player.start()
    }

    /**
     * Takes a snapshot; the bitmap arrives through onSnapShot and is passed to
     * listener.onSnapshot().
     */
    override fun reload() {
        player.snapshot()
    }

    override fun redraw() {
        player.redraw()
    }

    override fun pause() {
        player.pause()
    }

    override fun release() {
        player.release()
    }

    override fun stop() {
        player.stop()
    }

    override fun seekTo(time: Long) {
        player.seekTo(time)
    }

    override fun switchDefinition(definitionText: String) {
        if (definitionText.isEmpty()) return
        // Returns early on an empty list, so after setStsSource, or after setSourceUrl outside URL
        // mode, setDefinitionList must run again first.
        if (definitions.isEmpty()) return
        val newUrl = definitions.find { it.aliDefinitionText == definitionText }
        if (this.isPlaying()) {
            // The preference and currentDefinition are updated even when the entry has no URL; the
            // reload is skipped for an empty or unchanged URL.
            if (newUrl != null) {
                // 切换地址
                UserCache.videoDefinition = newUrl
                currentDefinition = newUrl.aliDefinitionText
                val liveUrl = newUrl.livingStreamUrl
                if (liveUrl.isNullOrEmpty()) return
                if (currentUrl == liveUrl) return
                setSourceUrl(liveUrl)
            }
        } else {
            // Track mode records a matching entry as the preference, and switches only when a VOD
            // track has that definition name.
            val trackInfo = getTrackList()?.find { it.vodDefinition == definitionText }
            if (newUrl != null) {
                UserCache.videoDefinition = newUrl
                currentDefinition = newUrl.aliDefinitionText
            }
            if (trackInfo != null) {
                selectTrack(trackInfo.index)
            }
        }
    }

    override fun setSourceUrl(sourceUrl: String) {
        // Blank URLs are ignored and leave all state unchanged.
        if (sourceUrl.isBlank()) {
            return
        }
        currentUrl = sourceUrl

        // Outside URL mode the list is emptied, so the lookup finds nothing and currentDefinition
        // waits for onPrepared; in URL mode a URL missing from the list takes the cached
        // preference's name.
        if (!this.isPlaying()) {
            definitions.clear()
        }
        val newUrl = definitions.find { it.livingStreamUrl == sourceUrl }
        if (newUrl != null) {
            currentDefinition = newUrl.aliDefinitionText
        } else {
            if (this.isPlaying()) {
                currentDefinition = UserCache.videoDefinition.aliDefinitionText
            }
        }
        val urlSource = UrlSource()
        urlSource.uri = sourceUrl
        player.setDataSource(urlSource)
        player.prepare()
        player.redraw()
    }

    override fun setStsSource(sts: VidSts) {
        val vid = sts.vid
        if (vid.isNullOrBlank()) {
            return
        }
        // Clears definitions and the last track choice so the next step-down search starts fresh
        // for the new video.
        definitions.clear()
        selectedIndex = null
        selectedTrack = null
        player.setDataSource(sts)
        player.prepare()
        player.redraw()
    }

    override fun setDefinitionList(data: List<VideoDefinitionEntity>?) {
        // Replaces the whole list; null or empty data leaves it empty.
        if (definitions.isNotEmpty()) {
            definitions.clear()
        }
        if (!data.isNullOrEmpty()) {
            definitions.addAll(data)
        }
    }

    override fun getDefinitionList(): List<VideoDefinitionEntity> {
        // Returns the backing list itself, so later setters change what the caller holds.
        return definitions
    }
}
