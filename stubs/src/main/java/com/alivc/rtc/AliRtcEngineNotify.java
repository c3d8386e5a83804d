// Stand-in for com.alivc.rtc.AliRtcEngineNotify (AliRTC SDK): the engine's callbacks about remote
// users of the channel; every method does nothing unless overridden.
package com.alivc.rtc;

public class AliRtcEngineNotify {
    public void onRemoteUserOnLineNotify(String uid, int elapsed) {
    }

    public void onRemoteUserOffLineNotify(String uid, AliRtcEngine.AliRtcUserOfflineReason reason) {
    }

    public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack,
                                             AliRtcEngine.AliRtcVideoTrack videoTrack) {
    }
}
