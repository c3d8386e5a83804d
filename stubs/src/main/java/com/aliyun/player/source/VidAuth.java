// Stand-in for com.aliyun.player.source.VidAuth (Aliyun player SDK): a VOD media given by vid and
// play-auth string. The app only holds it as a field type.
package com.aliyun.player.source;

public class VidAuth {
    private String vid;
    private String playAuth;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }
}
