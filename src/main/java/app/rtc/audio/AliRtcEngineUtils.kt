/*
 * Manages one lazily created AliRtcEngine for audio-only interactive live channels, holding the
 * host Activity weakly and a single UI listener. Callers must set an activity first, because
 * getOrCreateEngine returns null while none is held; every public method goes through it.
 * joinChannel builds auth info, joins, republishes audio-only settings and registers a volume
 * observer. SDK callbacks that reach the listener are wrapped in small Runnable tasks posted to
 * mainHandler, so the listener always runs on the main thread. leaveChannel sets leaving, and a
 * successful leave result then destroys the engine and clears it so the next call builds a fresh
 * one.
 */
package app.rtc.audio

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.session.UserCache
import app.ui.util.longOrZero
import com.alivc.rtc.AliRtcAuthInfo
import com.alivc.rtc.AliRtcEngine
import com.alivc.rtc.AliRtcEngineEventListener
import com.alivc.rtc.AliRtcEngineImpl
import com.alivc.rtc.AliRtcEngineNotify
import com.alvotec.core.log.L as Logger
import com.ixrotix.business.util.RtrAuthEntity
import org.json.JSONObject
import java.lang.ref.WeakReference

object AliRtcEngineUtils {

    /**
     * Held weakly so this object does not keep the Activity alive; engine creation reads it and
     * gives up when it has been cleared.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var videoContainer: ViewGroup? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    private var engine: AliRtcEngine?=null
    private var callback: UiEventListener? = null
    /**
     * Set by leaveChannel; onLeaveChannelResult destroys the engine only while this is true.
     */
    private var leaving = false

    /**
     * A null or identical activity leaves the current reference untouched, so passing null never
     * clears it; release does that instead.
     */
    fun setActivity(activity: Activity?) {
        if (activityRef?.get() != activity && activity != null) {
            activityRef = WeakReference(activity)
        }
    }

    /**
     * Passing null detaches the listener, after which posted tasks deliver nothing.
     */
    fun setCallback(listener: UiEventListener?) {
        if (callback != listener) {
            callback = listener
        }
    }

    /**
     * Creates the engine if needed, and does nothing when no activity is held. Recording drops to
     * 0 while playout stays at 100, so the user stops sending audio but still hears the others.
     */
    fun muteMic(){
        getOrCreateEngine()?.apply {
            Logger.debug("------下麦")
            muteLocalMic(true, AliRtcEngine.AliRtcMuteLocalAudioMode.AliRtcMuteAllAudioMode)
            setRecordingVolume(0)
            setPlayoutVolume(100)
        }
    }

    /**
     * Mirrors muteMic, restoring recording volume to 100.
     */
    fun unmuteMic(){
        getOrCreateEngine()?.apply {
            Logger.debug("------上麦")
            muteLocalMic(false, AliRtcEngine.AliRtcMuteLocalAudioMode.AliRtcMuteAllAudioMode)
            setRecordingVolume(100)
            setPlayoutVolume(100)
        }
    }

    /**
     * Pending posted tasks are removed first, so queued callbacks never reach the listener being
     * cleared; any exception is swallowed, so release never throws.
     */
    fun release() {
        try {
            mainHandler.removeCallbacksAndMessages(null)
            leaveChannel()
            activityRef?.clear()
            callback = null
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * If no engine exists yet but an activity is held, one is created just to leave. The leave
     * result arrives later through onLeaveChannelResult, which does the teardown.
     */
    fun leaveChannel(){
        leaving = true
        getOrCreateEngine()?.apply {
            try {
                leaveChannel()
                unRegisterAudioVolumeObserver()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the cached engine, or builds and configures one when an activity is available;
     * returns null only when there is no engine and no activity. Creation failures are rethrown to
     * the caller.
     */
    fun getOrCreateEngine() : AliRtcEngine? {
        try {
            if (engine == null) {
                if (activityRef?.get() == null){
                    return null
                }
                synchronized(AliRtcEngineUtils::class.java) {
                    val extras = JSONObject().apply {
                        put("user_specified_engine_mode", "ENGINE_HIGH_QUALITY_MODE")
                        put("user_specified_scene_mode", "SCENE_MEDIA_MODE")
                        put("enable_android_usb_detect", "")
                    }
                    // Event and notify listeners are installed before any join, so no join or
                    // error callback is missed; RtcNotifyListener gets the engine itself to create
                    // remote render views.
                    engine = AliRtcEngine.getInstance(activityRef?.get(), extras.toString()).apply {
                        setRtcEngineEventListener(RtcEventListener())
                        setRtcEngineNotify(RtcNotifyListener(this))
                        // Volume callback cycle 300ms
                        enableAudioVolumeIndication(300, 3, 1)
                        // route audio to the speaker
                        enableSpeakerphone(true)

                        // Interactive role with audio published and video not, and remote audio
                        // subscribed while remote video is not: the channel is audio-only both
                        // ways.
                        setChannelProfile(AliRtcEngine.AliRTCSdkChannelProfile.AliRTCSdkInteractiveLive)
                        setClientRole(AliRtcEngine.AliRTCSdkClientRole.AliRTCSdkInteractive)
                        publishLocalAudioStream(true)
                        publishLocalVideoStream(false)
                        setDefaultSubscribeAllRemoteAudioStreams(true)
                        setDefaultSubscribeAllRemoteVideoStreams(false)

                        // Runs only if videoContainer is set when the engine is created; any
                        // existing child views are replaced by the local preview surface.
                        videoContainer?.apply {
                            val localSurfaceView = createRenderSurfaceView(activityRef?.get()).apply {
                                setZOrderMediaOverlay(true)
                            }
                            removeAllViews()
                            addView(
                                localSurfaceView
                            )
                            val surfaceViewIndex: AliRtcEngine.AliRtcVideoCanvas = AliRtcEngine.AliRtcVideoCanvas().apply {
                                view = localSurfaceView
                                renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto
                            }
                            setLocalViewConfig(surfaceViewIndex, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
                            startPreview()
                        }
                    }
                }
            }
            return engine
        }catch (e: Exception){
            throw e
        }
    }

    /**
     * Maps the auth entity onto AliRtcAuthInfo and joins with the cached nickname, or an empty
     * name when none is cached.
     */
    fun joinChannel(auth: RtrAuthEntity) {
        AliRtcAuthInfo().apply {
            channelId = auth.channel
            appId = auth.app_id
            nonce = auth.nonce
            userId = "${auth.user_id}"
            token = auth.token
            timestamp = auth.timestamp.longOrZero
            gslb = auth.gslb?.toTypedArray()
        }.also { authInfo ->
            // Join the channel
            getOrCreateEngine()?.apply {
                // A return of 0 only means the request was accepted; the real outcome comes later
                // through onJoinChannelResult and JoinChannelTask.
                val temp = joinChannel(authInfo, UserCache.userInfo?.nickname ?: "")
                Logger.info("===========>加入channel code  ${temp == 0}")
                // The audio-only publish and subscribe settings are applied again after joining,
                // and the mic is unmuted, so a join always starts with the microphone live.
                publishLocalAudioStream(true)
                publishLocalVideoStream(false)
                publishLocalDualStream(false)
                setDefaultSubscribeAllRemoteAudioStreams(true)
                setDefaultSubscribeAllRemoteVideoStreams(false)
                muteLocalMic(
                    false,
                    AliRtcEngine.AliRtcMuteLocalAudioMode.AliRtcMuteAllAudioMode
                )
            }

        }
        // Called even when no engine could be made; it then simply returns null again and
        // registers nothing.
        registerVolumeObserver()
    }

    /**
     * Each call registers a new AudioVolumeListener instance.
     */
    fun registerVolumeObserver(){
        getOrCreateEngine()?.apply {
            AudioVolumeListener().also {
                registerAudioVolumeObserver(it)
            }
        }
    }

    /**
     * Turns the join result into listener calls: onCheckedChanged gets true only for result 0, and
     * any other code is also sent to onError.
     */
    private class JoinChannelTask(private val result: Int, private val channel: String?, private val userId: String?): Runnable{
        override fun run() {
            /*result == 0 means join channel successfully*/
            callback?.onCheckedChanged(result == 0)
            if (result != 0) {
                callback?.onError(result,"加入channel失败")
            }
            Logger.info("===========> AliRtcEngineUtils onJoinChannel ${result}  ${channel}  ${userId} ")
        }
    }

    /**
     * Online and offline notices are only logged; only track availability acts on the engine.
     */
    private class RtcNotifyListener(private val impl: AliRtcEngineImpl): AliRtcEngineNotify(){
        override fun onRemoteUserOnLineNotify(uid: String?, elapsed: Int) {
            super.onRemoteUserOnLineNotify(uid, elapsed)
            /*this callback called when new user join this channel*/
            Logger.info("===========>新用户加入channel $uid")


        }

        override fun onRemoteUserOffLineNotify(uid: String?,reason: AliRtcEngine.AliRtcUserOfflineReason?) {
            super.onRemoteUserOffLineNotify(uid, reason)
            /*this callback called when a remote user leaves the channel*/
            Logger.info("===========>新用户断开channel $uid")
        }

        override fun onRemoteTrackAvailableNotify(uid: String?,
                                         audioTrack: AliRtcEngine.AliRtcAudioTrack?,
                                         videoTrack: AliRtcEngine.AliRtcVideoTrack?) {
            // For a remote camera track, a render view is built from the held activity and bound
            // to that uid.
            super.onRemoteTrackAvailableNotify(uid, audioTrack, videoTrack)
            //if videoTrack is AliRtcVideoTrackCamera, create a remote view for it
            if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera) {
                val surfaceView = AliRtcEngine.AliRtcVideoCanvas().apply {
                    renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto
                    view = impl.createRenderSurfaceView(activityRef?.get())
                }
                impl.setRemoteViewConfig(surfaceView, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
            }
        }
    }

    private class RtcEventListener : AliRtcEngineEventListener(){
        override fun onAudioPublishStateChanged(oldState: AliRtcEngine.AliRtcPublishState?, newState: AliRtcEngine.AliRtcPublishState?, elapseSinceLastState: Int, channel: String?) {
            super.onAudioPublishStateChanged(oldState, newState, elapseSinceLastState, channel)
            Logger.info("===========> onAudioPublishStateChanged ${oldState}-${newState}")
        }


        /**
         * Posted to mainHandler so JoinChannelTask calls the listener on the main thread.
         */
        override fun onJoinChannelResult(result: Int, channelName: String?,userName: String?,elapsed :Int) {
            super.onJoinChannelResult(result, channelName, userName, elapsed)
            mainHandler.post(JoinChannelTask(result, channelName, userName))
        }

        override fun onLeaveChannelResult(result: Int, stats: AliRtcEngine.AliRtcStats?) {
            super.onLeaveChannelResult(result, stats)
            // Like the other callbacks, this one is posted to mainHandler, so the listener and
            // the engine teardown run on the main thread.
            mainHandler.post {
                callback?.onVisibilityChanged(result == 0)
                try {
                    // The engine is destroyed only after a successful leave that leaveChannel
                    // started; setting it to null makes the next getOrCreateEngine build a new
                    // one.
                    if (result == 0 && leaving) {
                        engine?.destroy()
                        engine = null
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }

        /**
         * Network quality is sent through onError with code 0 and a text message; a null uid
         * becomes empty, giving for example "uid-,up-<quality>,downQuality-<quality>".
         */
        private class NetworkQualityTask(private val uid: String?, private val upQuality: AliRtcEngine.AliRtcNetworkQuality?,private val downQuality: AliRtcEngine.AliRtcNetworkQuality?): Runnable{
            override fun run() {
                callback?.onError(0,"uid-${uid?:""},up-${upQuality},downQuality-${downQuality}")
            }
        }

        override fun onNetworkQualityChanged(uid: String?,
                                    upQuality: AliRtcEngine.AliRtcNetworkQuality?,
                                    downQuality: AliRtcEngine.AliRtcNetworkQuality?
        ) {
            super.onNetworkQualityChanged(uid, upQuality, downQuality)
            mainHandler.post(NetworkQualityTask(uid, upQuality, downQuality))
        }


        /**
         * Dismisses the listener's UI first, then reports the code; a null message is passed on as
         * an empty string.
         */
        private class ErrorTask(private val error: Int,private val message: String?): Runnable{
            override fun run() {
                Logger.info("===========> AliRtcEngineUtils error ${error}-message ${message ?: ""}")
                callback?.onDismiss()
                callback?.onError(error,message?:"")
            }
        }

        override fun onOccurError(errorCode: Int, message: String?) {
            super.onOccurError(errorCode, message)
            //handle the error
            mainHandler.post(ErrorTask(errorCode, message))
        }
    }

    /**
     * Splits volume reports by user id: id "0" drives onLoadingChanged, and other ids not
     * containing "student" drive onEnabledChanged. For entries ("0",12), ("t1",0), ("student7",40)
     * the listener gets onLoadingChanged(true), then onEnabledChanged(false), and the third entry
     * is skipped. With several remote entries the listener is called once for each, and the last
     * one wins.
     */
    private class AudioVolumeTask(private val totalVolume: Int, private val volumes: MutableList<AliRtcEngine.AliRtcAudioVolume>?):Runnable{
        override fun run() {
            Logger.info("============> totalVolume = $totalVolume")
            volumes?.forEach {
                if (it.mUserId == "0") {
                    //自己
                    callback?.onLoadingChanged(it.mVolume != 0)
                } else {
                    // remote ids containing "student" are skipped; only the others are reported
                    if (!it.mUserId.contains("student")) {
                        callback?.onEnabledChanged(it.mVolume != 0)
                    }
                }
            }
        }
    }

    /**
     * Volume reports are moved onto the main thread through AudioVolumeTask; active-speaker
     * changes are only logged.
     */
    private class AudioVolumeListener : AliRtcEngine.AliRtcAudioVolumeObserver() {
        override fun onAudioVolume(speakers: MutableList<AliRtcEngine.AliRtcAudioVolume>?, totalVolume: Int) {
            super.onAudioVolume(speakers, totalVolume)
            mainHandler.post(AudioVolumeTask(totalVolume, speakers))
        }

        override fun onActiveSpeaker(uid: String?) {
            super.onActiveSpeaker(uid)
            Logger.info("============>uid = $uid")
        }

    }
}
