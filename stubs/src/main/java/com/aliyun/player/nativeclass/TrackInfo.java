// Stand-in for com.aliyun.player.nativeclass.TrackInfo (Aliyun player SDK): one stream of a media
// (a video stream, or for VOD sources one definition with its play URL and file size).
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public enum Type {
        TYPE_VIDEO, TYPE_AUDIO, TYPE_SUBTITLE, TYPE_VOD
    }

    private int index;
    private Type mType = Type.TYPE_VIDEO;
    private String vodDefinition;
    private long vodFileSize;
    private String vodPlayUrl;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Type getType() {
        return mType;
    }

    public void setType(Type type) {
        mType = type;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }

    public void setVodDefinition(String vodDefinition) {
        this.vodDefinition = vodDefinition;
    }

    public long getVodFileSize() {
        return vodFileSize;
    }

    public void setVodFileSize(long vodFileSize) {
        this.vodFileSize = vodFileSize;
    }

    public String getVodPlayUrl() {
        return vodPlayUrl;
    }

    public void setVodPlayUrl(String vodPlayUrl) {
        this.vodPlayUrl = vodPlayUrl;
    }
}
