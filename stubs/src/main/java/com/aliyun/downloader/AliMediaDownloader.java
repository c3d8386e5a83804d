// Stand-in for com.aliyun.downloader.AliMediaDownloader (Aliyun VOD downloader SDK): the downloader
// of one VOD media given by vid and STS credentials, with the listeners the SDK fires while it
// prepares (lists the media's tracks), downloads the chosen track into the save folder, and
// finishes or fails. AliDownloaderFactory makes the working implementation (MediaDownloaderStandIn).
package com.aliyun.downloader;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidSts;

public interface AliMediaDownloader {

    interface OnPreparedListener {
        void onPrepared(MediaInfo mediaInfo);
    }

    interface OnProgressListener {
        /** Download progress of the chosen track, in percent. */
        void onDownloadingProgress(int percent);

        /** Progress of the work after the download (writing the final file), in percent. */
        void onProcessingProgress(int percent);
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    /** Asks the VOD service for the media's tracks; OnPreparedListener gets them. */
    void prepare(VidSts vidSts);

    /** Replaces the source's credentials (for example renewed STS) and keeps the chosen track. */
    void updateSource(VidSts vidSts);

    /** Chooses the track (TrackInfo.getIndex()) that start() downloads. */
    void selectItem(int index);

    /** Starts, or resumes after stop(), the download of the chosen track. */
    void start();

    /** Stops the download; what was written is kept and start() goes on from there. */
    void stop();

    /** Stops and frees the downloader; it fires no listener afterwards. */
    void release();

    void setSaveDir(String saveDir);

    /** The file the chosen track is (being) saved to, or null before a track is chosen. */
    String getFilePath();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnProgressListener(OnProgressListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnCompletionListener(OnCompletionListener listener);
}
