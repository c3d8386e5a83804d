// Stand-in for com.alivc.rtc.AliRtcAuthInfo (AliRTC SDK, served by no registry): the credentials a
// client joins a channel with.
package com.alivc.rtc;

public class AliRtcAuthInfo {
    public String channelId;
    public String appId;
    public String nonce;
    public String userId;
    public String token;
    public long timestamp;
    public String[] gslb;
}
