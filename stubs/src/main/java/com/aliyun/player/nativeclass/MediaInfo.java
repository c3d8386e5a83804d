// Stand-in for com.aliyun.player.nativeclass.MediaInfo (Aliyun player SDK): what is known of a
// prepared media: its tracks and its duration.
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {
    private List<TrackInfo> mTrackInfos = new ArrayList<>();
    private int mDuration;

    public List<TrackInfo> getTrackInfos() {
        return mTrackInfos;
    }

    public void setTrackInfos(List<TrackInfo> trackInfos) {
        mTrackInfos = trackInfos == null ? new ArrayList<>() : trackInfos;
    }

    /** Duration in milliseconds. */
    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }
}
