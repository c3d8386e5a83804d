// Stand-in for com.alivc.rtc.AliRtcEngine (AliRTC SDK, served by no registry): the engine's API
// and its nested types as the app uses them. getInstance makes an AliRtcEngineImpl, which keeps
// the channel, publish, subscribe and mute state in-process (no audio or video is captured).
package com.alivc.rtc;

import android.content.Context;
import android.view.SurfaceView;

import java.util.List;

/**
 * Declares the engine's API as abstract methods plus its nested enums, value holders and volume
 * observer; getInstance builds a new AliRtcEngineImpl on each call, and that class carries all the
 * behaviour.
 */
public abstract class AliRtcEngine {

    public enum AliRTCSdkChannelProfile { AliRTCSdkCommunication, AliRTCSdkInteractiveLive }

    public enum AliRTCSdkClientRole { AliRTCSdkInteractive, AliRTCSdkLive }

    public enum AliRtcMuteLocalAudioMode { AliRtcMuteAudioModeDefault, AliRtcMuteAllAudioMode, AliRtcMuteOnlyMicAudioMode }

    public enum AliRtcRenderMode { AliRtcRenderModeAuto, AliRtcRenderModeStretch, AliRtcRenderModeFill, AliRtcRenderModeCrop }

    public enum AliRtcVideoTrack { AliRtcVideoTrackNo, AliRtcVideoTrackCamera, AliRtcVideoTrackScreen, AliRtcVideoTrackBoth }

    public enum AliRtcAudioTrack { AliRtcAudioTrackNo, AliRtcAudioTrackMic }

    public enum AliRtcUserOfflineReason { AliRtcUserOfflineQuit, AliRtcUserOfflineDropped, AliRtcUserOfflineBecomeAudience }

    public enum AliRtcPublishState { AliRtcStatsNoPublish, AliRtcStatsPublishing, AliRtcStatsPublished }

    public enum AliRtcNetworkQuality {
        AliRtcNetworkExcellent, AliRtcNetworkGood, AliRtcNetworkPoor, AliRtcNetworkBad,
        AliRtcNetworkVeryBad, AliRtcNetworkDisconnected, AliRtcNetworkUnknown
    }

    public static class AliRtcVideoCanvas {
        public SurfaceView view;
        public AliRtcRenderMode renderMode = AliRtcRenderMode.AliRtcRenderModeAuto;
    }

    /** Call statistics reported on leave. */
    public static class AliRtcStats {
        public long call_duration;
    }

    public static class AliRtcAudioVolume {
        public String mUserId;
        public int mVolume;

        public AliRtcAudioVolume(String userId, int volume) {
            mUserId = userId;
            mVolume = volume;
        }
    }

    public abstract static class AliRtcAudioVolumeObserver {
        public void onAudioVolume(List<AliRtcAudioVolume> speakers, int totalVolume) {
        }

        public void onActiveSpeaker(String uid) {
        }
    }

    public static AliRtcEngineImpl getInstance(Context context, String extras) {
        return new AliRtcEngineImpl(context, extras);
    }

    public abstract void setRtcEngineEventListener(AliRtcEngineEventListener listener);

    public abstract void setRtcEngineNotify(AliRtcEngineNotify notify);

    public abstract int enableAudioVolumeIndication(int interval, int smooth, int reportVad);

    public abstract int enableSpeakerphone(boolean enable);

    public abstract int setChannelProfile(AliRTCSdkChannelProfile profile);

    public abstract int setClientRole(AliRTCSdkClientRole role);

    public abstract int publishLocalAudioStream(boolean enable);

    public abstract int publishLocalVideoStream(boolean enable);

    public abstract int publishLocalDualStream(boolean enable);

    public abstract int setDefaultSubscribeAllRemoteAudioStreams(boolean sub);

    public abstract int setDefaultSubscribeAllRemoteVideoStreams(boolean sub);

    public abstract SurfaceView createRenderSurfaceView(Context context);

    public abstract int setLocalViewConfig(AliRtcVideoCanvas canvas, AliRtcVideoTrack track);

    public abstract int setRemoteViewConfig(AliRtcVideoCanvas canvas, String uid, AliRtcVideoTrack track);

    public abstract int startPreview();

    public abstract int joinChannel(AliRtcAuthInfo authInfo, String userName);

    public abstract int leaveChannel();

    public abstract int registerAudioVolumeObserver(AliRtcAudioVolumeObserver observer);

    public abstract int unRegisterAudioVolumeObserver();

    public abstract int muteLocalMic(boolean mute, AliRtcMuteLocalAudioMode mode);

    public abstract int setRecordingVolume(int volume);

    public abstract int setPlayoutVolume(int volume);

    public abstract void destroy();
}
