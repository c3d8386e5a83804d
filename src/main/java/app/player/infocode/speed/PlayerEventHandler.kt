/*
 * Turns the Aliyun player's listener callbacks into LiveData events for a UI layer to observe, so
 * this one object can be registered for every listener type. Errors, info, loading begin and end,
 * and track switch results are each wrapped in an Event and pushed as they arrive. Playback state
 * is published as a plain Int. The current position and the definition list both read the player
 * field, so it must be set first. Because every emission uses setValue, the callbacks must arrive
 * on the main thread.
 */
package app.player.infocode.speed

import android.content.Context
import android.graphics.Bitmap
import android.media.AudioManager
import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.TrackInfo
import com.alvotec.core.livedata.Event
import com.alvotec.core.log.L
import com.ixrotix.business.data.raw.VideoDefinitionEntity

/**
 * info:事件
 * state:状态
 * error
 * loading
 *
 */

class PlayerEventHandler(private val context: Context) :
    IPlayer.OnErrorListener,
    IPlayer.OnPreparedListener,
    IPlayer.OnCompletionListener,
    IPlayer.OnRenderingStartListener,
    IPlayer.OnSeekCompleteListener,
    IPlayer.OnLoadingStatusListener,
    IPlayer.OnTrackChangedListener,
    IPlayer.OnStateChangedListener,
    IPlayer.OnInfoListener,
    IPlayer.OnSnapShotListener,
    IPlayer.OnVideoRenderedListener,
    IPlayer.OnSeiDataListener {
    private val audioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    companion object {
        /**
         * Only VOD tracks whose definition label is one of these are offered; tracks with any
         * other label are dropped.
         */
        val definitionList = listOf("FD", "LD", "SD", "HD", "OD")
    }

    /**
     * Each pair holds the track's index within mediaInfo.trackInfos and its definition label.
     */
    val definitionsLiveData = MutableLiveData<Event<List<Pair<Int, String>>>>()
    val infoLiveData = MutableLiveData<Event<InfoBean?>>()
    val errorLiveData = MutableLiveData<Event<ErrorInfo?>>()
    val loadingLiveData = MutableLiveData<Event<Boolean>>()
    val stateLiveData = MutableLiveData<Int>()
    /**
     * Holds the track, the error (null on success) and whether the switch succeeded.
     */
    val trackChangedLiveData = MutableLiveData<Event<Triple<TrackInfo?, ErrorInfo?, Boolean>>>()

    private val logBuilder = StringBuilder()

    /**
     * Kept within 0..duration and reset to 0 when the player becomes prepared.
     */
    var currentPosition = 0L

    /**
     * While this is null, the position is clamped to 0 and the definition list is emitted empty.
     */
    var player: AliPlayer? = null

    override fun onChangedFail(trackInfo: TrackInfo?, errorInfo: ErrorInfo?) {
        trackChangedLiveData.value = Event(Triple(trackInfo, errorInfo, false))
    }

    override fun onChangedSuccess(trackInfo: TrackInfo?) {
        trackChangedLiveData.value = Event(Triple(trackInfo, null, true))
    }

    @CallSuper
    override fun onError(errorInfo: ErrorInfo?) {
        errorLiveData.value = Event(errorInfo)
    }

    @CallSuper
    override fun onInfo(infoBean: InfoBean?) {
        if (infoBean != null) {
            when (infoBean.code) {
                InfoCode.CurrentPosition -> {
                    currentPosition = infoBean.extraValue
                    // Clamping example: an extraValue of 125000 with a duration of 120000 stores
                    // 120000, and -300 stores 0.
                    if (currentPosition < 0) currentPosition = 0
                    if (currentPosition > player?.duration ?: 0L) currentPosition = player?.duration ?: 0
                }
                else -> {}
            }
        }
        infoLiveData.value = Event(infoBean)
    }

    override fun onLoadingBegin() {
        L.debug("onLoadingBegin", "QYAliPlayer")
        loadingLiveData.value = Event(true)
    }

    override fun onLoadingEnd() {
        L.debug("onLoadingEnd", "QYAliPlayer")
        loadingLiveData.value = Event(false)
    }

    override fun onLoadingProgress(percent: Int, netSpeed: Float) {
        L.debug("onLoadingProgress percent:$percent netSpeed:$netSpeed", "QYAliPlayer")
    }

    @CallSuper
    override fun onRenderingStart() {
        L.debug("onRenderingStart", "QYAliPlayer")
    }


    override fun onSeiData(type: Int, data: ByteArray?) {
        L.debug("onSeiData $type $data", "QYAliPlayer")
    }

    override fun onSnapShot(bitmap: Bitmap?, width: Int, height: Int) {
        L.debug("onSnapShot", "QYAliPlayer")
    }

    override fun onStateChanged(newState: Int) {
        when (newState) {
            IPlayer.prepared -> {
                currentPosition = 0
                val list = ArrayList<Pair<Int, String>>()
                // Indices are positions in the full track list, so VOD "HD" and "LD" after one
                // non-VOD track give (1,"HD") and (2,"LD").
                player?.mediaInfo?.trackInfos?.forEachIndexed { index, trackInfo ->
                    if (trackInfo.type == TrackInfo.Type.TYPE_VOD
                        && definitionList.contains(trackInfo.vodDefinition)
                    ) {
                        list.add(Pair(index, trackInfo.vodDefinition))
                    }
                }
                if (list.size > 1) {
                    list.sortWith(DefinitionComparator())
                }
                // The list is published even when it is empty.
                definitionsLiveData.value = Event(list)
            }
        }
        // Set after the definitions, so observers reacting to prepared already have the list.
        stateLiveData.value = newState
    }

    @CallSuper
    override fun onCompletion() {
    }

    @CallSuper
    override fun onPrepared() {
    }

    @CallSuper
    override fun onSeekComplete() {
    }

    override fun onVideoRendered(timeMs: Long, pts: Long) {
    }

    /**
     * Orders definition pairs by the position of their label in VideoDefinitionEntity.INDEX_LIST.
     * A label missing from that list gets indexOf's -1 and so sorts before every listed one. Each
     * element is cast to Pair<Int, String>, so only such pairs may be compared.
     */
    class DefinitionComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            val indexO1 = VideoDefinitionEntity.INDEX_LIST.indexOf((o1 as Pair<Int, String>).second)
            val indexO2 = VideoDefinitionEntity.INDEX_LIST.indexOf((o2 as Pair<Int, String>).second)
            return compareValues(indexO1, indexO2)
        }

    }

}
