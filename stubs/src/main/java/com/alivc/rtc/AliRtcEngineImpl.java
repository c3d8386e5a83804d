// Stand-in for com.alivc.rtc.AliRtcEngineImpl (AliRTC SDK, served by no registry). It keeps the
// engine's state in-process: settings, publish/subscribe flags, local mic mute and volumes, and
// channel membership. Channels are shared by every engine in the process, so a join is told to the
// other members (online / track available) and a leave likewise (offline). Callbacks arrive on
// the main thread, after the call returns, as the SDK delivers them asynchronously. No audio or
// video is captured or played, so every reported volume is 0.
package com.alivc.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AliRtcEngineImpl extends AliRtcEngine {

    /** Channel id -> (user id -> engine) of every engine joined in this process. */
    private static final Map<String, LinkedHashMap<String, AliRtcEngineImpl>> CHANNELS = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String extras;
    private AliRtcEngineEventListener eventListener;
    private AliRtcEngineNotify notify;
    private AliRtcAudioVolumeObserver volumeObserver;

    private int volumeInterval;
    private boolean speakerphone;
    private AliRTCSdkChannelProfile channelProfile = AliRTCSdkChannelProfile.AliRTCSdkCommunication;
    private AliRTCSdkClientRole clientRole = AliRTCSdkClientRole.AliRTCSdkLive;
    private boolean publishAudio;
    private boolean publishVideo;
    private boolean publishDual;
    private boolean subscribeAudio = true;
    private boolean subscribeVideo = true;
    private boolean micMuted;
    private int recordingVolume = 100;
    private int playoutVolume = 100;
    private boolean previewing;
    private boolean destroyed;

    private String channelId;
    private String userId;
    private long joinedAt;

    private final Runnable volumeReport = new Runnable() {
        @Override
        public void run() {
            if (channelId == null || volumeObserver == null || volumeInterval <= 0) return;
            List<AliRtcAudioVolume> volumes = new ArrayList<>();
            // "0" is the local user, as the SDK reports it.
            volumes.add(new AliRtcAudioVolume("0", 0));
            for (String uid : membersOf(channelId).keySet()) {
                if (!uid.equals(userId)) volumes.add(new AliRtcAudioVolume(uid, 0));
            }
            volumeObserver.onAudioVolume(volumes, 0);
            handler.postDelayed(this, volumeInterval);
        }
    };

    AliRtcEngineImpl(Context context, String extras) {
        this.context = context;
        this.extras = extras;
    }

    private static LinkedHashMap<String, AliRtcEngineImpl> membersOf(String channel) {
        synchronized (CHANNELS) {
            LinkedHashMap<String, AliRtcEngineImpl> members = CHANNELS.get(channel);
            return members == null ? new LinkedHashMap<>() : new LinkedHashMap<>(members);
        }
    }

    @Override
    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        eventListener = listener;
    }

    @Override
    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
        this.notify = notify;
    }

    @Override
    public int enableAudioVolumeIndication(int interval, int smooth, int reportVad) {
        // Only the interval is kept. The smooth and reportVad arguments are ignored, so
        // onActiveSpeaker is never called here, while in the SDK a non-zero reportVad turns on
        // reports of the active speaker.
        volumeInterval = interval;
        return 0;
    }

    @Override
    public int enableSpeakerphone(boolean enable) {
        speakerphone = enable;
        return 0;
    }

    @Override
    public int setChannelProfile(AliRTCSdkChannelProfile profile) {
        if (channelId != null) return -1;
        channelProfile = profile;
        return 0;
    }

    @Override
    public int setClientRole(AliRTCSdkClientRole role) {
        // The role is only stored. An engine in the AliRTCSdkLive (audience) role still publishes
        // here and is announced to other members as having a mic or camera track, while in the
        // SDK's interactive-live profile only the interactive role can publish.
        clientRole = role;
        return 0;
    }

    @Override
    public int publishLocalAudioStream(boolean enable) {
        boolean old = publishAudio;
        publishAudio = enable;
        if (channelId != null && old != enable) {
            final String channel = channelId;
            final AliRtcPublishState from = old ? AliRtcPublishState.AliRtcStatsPublished : AliRtcPublishState.AliRtcStatsNoPublish;
            final AliRtcPublishState to = enable ? AliRtcPublishState.AliRtcStatsPublished : AliRtcPublishState.AliRtcStatsNoPublish;
            handler.post(() -> {
                if (eventListener != null) eventListener.onAudioPublishStateChanged(from, to, 0, channel);
            });
            tellOthersTracks();
        }
        return 0;
    }

    @Override
    public int publishLocalVideoStream(boolean enable) {
        boolean old = publishVideo;
        publishVideo = enable;
        if (channelId != null && old != enable) tellOthersTracks();
        return 0;
    }

    @Override
    public int publishLocalDualStream(boolean enable) {
        publishDual = enable;
        return 0;
    }

    @Override
    public int setDefaultSubscribeAllRemoteAudioStreams(boolean sub) {
        subscribeAudio = sub;
        return 0;
    }

    @Override
    public int setDefaultSubscribeAllRemoteVideoStreams(boolean sub) {
        subscribeVideo = sub;
        return 0;
    }

    @Override
    public SurfaceView createRenderSurfaceView(Context context) {
        // This returns a plain SurfaceView on which nothing is ever drawn. If the context is null,
        // it uses the context the engine was made with.
        return new SurfaceView(context != null ? context : this.context);
    }

    @Override
    public int setLocalViewConfig(AliRtcVideoCanvas canvas, AliRtcVideoTrack track) {
        return canvas == null ? -1 : 0;
    }

    @Override
    public int setRemoteViewConfig(AliRtcVideoCanvas canvas, String uid, AliRtcVideoTrack track) {
        return canvas == null || uid == null ? -1 : 0;
    }

    @Override
    public int startPreview() {
        previewing = true;
        return 0;
    }

    @Override
    public int joinChannel(AliRtcAuthInfo authInfo, String userName) {
        // Only channelId and userId are read from authInfo. The token, appId, nonce, timestamp and
        // gslb are never checked, so any credentials join, while the SDK's join fails when the
        // token does not match.
        if (destroyed || authInfo == null || authInfo.channelId == null || authInfo.userId == null) return -1;
        if (channelId != null) return -1;
        final String channel = authInfo.channelId;
        final String uid = authInfo.userId;
        LinkedHashMap<String, AliRtcEngineImpl> others;
        synchronized (CHANNELS) {
            LinkedHashMap<String, AliRtcEngineImpl> members = CHANNELS.get(channel);
            if (members == null) {
                members = new LinkedHashMap<>();
                CHANNELS.put(channel, members);
            }
            others = new LinkedHashMap<>(members);
            members.put(uid, this);
        }
        channelId = channel;
        userId = uid;
        joinedAt = SystemClock.elapsedRealtime();
        handler.post(() -> {
            if (eventListener != null) eventListener.onJoinChannelResult(0, channel, userName, 0);
            if (publishAudio && eventListener != null) {
                eventListener.onAudioPublishStateChanged(AliRtcPublishState.AliRtcStatsNoPublish,
                        AliRtcPublishState.AliRtcStatsPublished, 0, channel);
            }
            for (AliRtcEngineImpl other : others.values()) {
                if (notify != null) {
                    notify.onRemoteUserOnLineNotify(other.userId, 0);
                    notify.onRemoteTrackAvailableNotify(other.userId, other.audioTrack(), other.videoTrack());
                }
                other.remoteOnline(uid, audioTrack(), videoTrack());
            }
        });
        handler.removeCallbacks(volumeReport);
        if (volumeInterval > 0) handler.postDelayed(volumeReport, volumeInterval);
        return 0;
    }

    private AliRtcAudioTrack audioTrack() {
        return publishAudio ? AliRtcAudioTrack.AliRtcAudioTrackMic : AliRtcAudioTrack.AliRtcAudioTrackNo;
    }

    private AliRtcVideoTrack videoTrack() {
        return publishVideo ? AliRtcVideoTrack.AliRtcVideoTrackCamera : AliRtcVideoTrack.AliRtcVideoTrackNo;
    }

    private void remoteOnline(String uid, AliRtcAudioTrack audio, AliRtcVideoTrack video) {
        if (notify == null) return;
        notify.onRemoteUserOnLineNotify(uid, 0);
        notify.onRemoteTrackAvailableNotify(uid, audio, video);
    }

    private void tellOthersTracks() {
        final String uid = userId;
        final AliRtcAudioTrack audio = audioTrack();
        final AliRtcVideoTrack video = videoTrack();
        for (AliRtcEngineImpl other : membersOf(channelId).values()) {
            if (other == this) continue;
            handler.post(() -> {
                if (other.notify != null) other.notify.onRemoteTrackAvailableNotify(uid, audio, video);
            });
        }
    }

    @Override
    public int leaveChannel() {
        final String channel = channelId;
        final String uid = userId;
        handler.removeCallbacks(volumeReport);
        final AliRtcStats stats = new AliRtcStats();
        if (channel != null) {
            stats.call_duration = (SystemClock.elapsedRealtime() - joinedAt) / 1000;
            synchronized (CHANNELS) {
                LinkedHashMap<String, AliRtcEngineImpl> members = CHANNELS.get(channel);
                if (members != null) {
                    members.remove(uid);
                    if (members.isEmpty()) CHANNELS.remove(channel);
                }
            }
            for (AliRtcEngineImpl other : membersOf(channel).values()) {
                handler.post(() -> {
                    if (other.notify != null) {
                        other.notify.onRemoteUserOffLineNotify(uid, AliRtcUserOfflineReason.AliRtcUserOfflineQuit);
                    }
                });
            }
        }
        channelId = null;
        userId = null;
        handler.post(() -> {
            if (eventListener != null) eventListener.onLeaveChannelResult(0, stats);
        });
        return 0;
    }

    @Override
    public int registerAudioVolumeObserver(AliRtcAudioVolumeObserver observer) {
        volumeObserver = observer;
        handler.removeCallbacks(volumeReport);
        if (channelId != null && volumeInterval > 0) handler.postDelayed(volumeReport, volumeInterval);
        return 0;
    }

    @Override
    public int unRegisterAudioVolumeObserver() {
        volumeObserver = null;
        handler.removeCallbacks(volumeReport);
        return 0;
    }

    @Override
    public int muteLocalMic(boolean mute, AliRtcMuteLocalAudioMode mode) {
        // Only the flag is stored and the mode is ignored. Other members of the channel get no
        // callback about the mute, while the SDK tells remote users when a mic is muted.
        micMuted = mute;
        return 0;
    }

    @Override
    public int setRecordingVolume(int volume) {
        if (volume < 0 || volume > 400) return -1;
        recordingVolume = volume;
        return 0;
    }

    @Override
    public int setPlayoutVolume(int volume) {
        if (volume < 0 || volume > 400) return -1;
        playoutVolume = volume;
        return 0;
    }

    @Override
    public void destroy() {
        if (channelId != null) leaveChannel();
        handler.removeCallbacks(volumeReport);
        eventListener = null;
        notify = null;
        volumeObserver = null;
        previewing = false;
        destroyed = true;
    }
}
