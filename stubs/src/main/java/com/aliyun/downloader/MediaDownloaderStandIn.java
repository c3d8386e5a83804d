// Stand-in for the Aliyun VOD downloader SDK's native downloader (what AliDownloaderFactory.create
// returns). The Aliyun VOD service is replaced by the local server whose base URL the system
// property "aliyun.vod.endpoint" holds: prepare() asks it for the vid's play info
// (GET <endpoint>/vod/playInfo?vid=<vid>, answered in the shape of the VOD GetPlayInfo reply:
// {"PlayInfoList":{"PlayInfo":[{"Definition":"SD","PlayURL":"...","Size":123,"Format":"mp4"}]}})
// and reports one VOD track per entry. start() copies the chosen track's PlayURL into the save
// folder on a worker thread: the data goes into a temp folder named like the target file without
// its extension, is resumed with an HTTP Range request after stop(), and is moved to
// <saveDir>/<vid>_<definition>.<format> when complete. The listeners are fired on the main thread:
// prepared, downloading progress (each percent), processing progress, completion, and errors
// (ErrorCode.DOWNLOAD_ERROR_NET_ERROR when the server cannot be reached or answers with an error,
// DOWNLOAD_ERROR_FILE_ERROR when the file cannot be written).
package com.aliyun.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.VodPlayInfo;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidSts;

import org.json.JSONException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class MediaDownloaderStandIn implements AliMediaDownloader {
    /** System property holding the base URL of the server that stands in for the VOD service. */
    static final String ENDPOINT_PROPERTY = "aliyun.vod.endpoint";
    private static final int TIMEOUT_MS = 15000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "AliMediaDownloader");
        t.setDaemon(true);
        return t;
    });

    private volatile OnPreparedListener onPrepared;
    private volatile OnProgressListener onProgress;
    private volatile OnErrorListener onError;
    private volatile OnCompletionListener onCompletion;

    private volatile VidSts source;
    private volatile String saveDir;
    private volatile List<TrackInfo> tracks;
    private volatile TrackInfo selected;
    private volatile String selectedFormat = "mp4";
    private final List<String> formats = new ArrayList<>();
    /** Bumped by stop() and release(); a running copy ends when it no longer matches. */
    private volatile int generation;
    private volatile boolean running;
    private volatile boolean released;

    MediaDownloaderStandIn(Context context) {
    }

    @Override
    public void prepare(VidSts vidSts) {
        if (released) return;
        source = vidSts;
        // Only the vid is read from vidSts. The STS credentials are never sent to the server,
        // while the SDK needs them to fetch the play info.
        final String vid = vidSts == null ? null : vidSts.getVid();
        // A stop() while the play info is on its way drops its answer, as it does a copy's.
        final int gen = generation;
        worker.execute(() -> {
            try {
                final MediaInfo info = fetchPlayInfo(vid);
                post(() -> {
                    if (gen != generation) return;
                    OnPreparedListener l = onPrepared;
                    if (l != null) l.onPrepared(info);
                });
            } catch (IOException e) {
                fail(ErrorCode.DOWNLOAD_ERROR_NET_ERROR, "the VOD service cannot be reached: " + e.getMessage(), "vid=" + vid, gen);
            } catch (JSONException e) {
                fail(ErrorCode.DOWNLOAD_ERROR_NET_ERROR, "the VOD service sent no play info: " + e.getMessage(), "vid=" + vid, gen);
            }
        });
    }

    private MediaInfo fetchPlayInfo(String vid) throws IOException, JSONException {
        VodPlayInfo vod = VodPlayInfo.fetch(vid, TIMEOUT_MS);
        synchronized (formats) {
            formats.clear();
            formats.addAll(vod.formats);
        }
        tracks = vod.tracks;
        MediaInfo info = new MediaInfo();
        info.setTrackInfos(new ArrayList<>(vod.tracks));
        return info;
    }

    @Override
    public void updateSource(VidSts vidSts) {
        if (vidSts != null) source = vidSts;
    }

    @Override
    public void selectItem(int index) {
        List<TrackInfo> list = tracks;
        if (list == null) return;
        for (TrackInfo t : list) {
            if (t.getIndex() == index) {
                selected = t;
                synchronized (formats) {
                    if (index < formats.size() && !formats.get(index).isEmpty()) selectedFormat = formats.get(index);
                }
                return;
            }
        }
    }

    @Override
    public void start() {
        final TrackInfo track = selected;
        if (released || track == null || running) return;
        final String path = getFilePath();
        if (path == null) {
            fail(ErrorCode.DOWNLOAD_ERROR_FILE_ERROR, "no save folder set", "");
            return;
        }
        running = true;
        final int gen = generation;
        worker.execute(() -> copy(track, path, gen));
    }

    private void copy(TrackInfo track, String path, int gen) {
        File target = new File(path);
        File tempDir = new File(path.substring(0, path.length() - (selectedFormat.length() + 1)));
        File part = new File(tempDir, "data.part");
        try {
            if (!tempDir.isDirectory() && !tempDir.mkdirs()) {
                fail(ErrorCode.DOWNLOAD_ERROR_FILE_ERROR, "cannot make folder " + tempDir, "");
                return;
            }
            long offset = part.isFile() ? part.length() : 0;
            HttpURLConnection c;
            try {
                c = open(track.getVodPlayUrl(), offset);
            } catch (IOException e) {
                fail(ErrorCode.DOWNLOAD_ERROR_NET_ERROR, "the media cannot be reached: " + e.getMessage(), track.getVodPlayUrl());
                return;
            }
            boolean append = offset > 0 && c.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
            if (!append) offset = 0;
            long length = c.getContentLengthLong();
            long total = length >= 0 ? offset + length : track.getVodFileSize();
            long written = offset;
            int lastPercent = -1;
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(part, append)) {
                byte[] buf = new byte[16 * 1024];
                int n;
                while (true) {
                    if (gen != generation) return;
                    try {
                        n = in.read(buf);
                    } catch (IOException e) {
                        fail(ErrorCode.DOWNLOAD_ERROR_NET_ERROR, "the download broke off: " + e.getMessage(), track.getVodPlayUrl());
                        return;
                    }
                    if (n < 0) break;
                    out.write(buf, 0, n);
                    written += n;
                    int percent = total > 0 ? (int) Math.min(100, written * 100 / total) : 0;
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        progress(percent, gen);
                    }
                }
            } finally {
                c.disconnect();
            }
            if (gen != generation) return;
            progress(100, gen);
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                fail(ErrorCode.DOWNLOAD_ERROR_FILE_ERROR, "cannot write " + target, "");
                return;
            }
            deleteTree(tempDir);
            post(() -> {
                if (gen != generation) return;
                running = false;
                OnProgressListener p = onProgress;
                if (p != null) p.onProcessingProgress(100);
                OnCompletionListener l = onCompletion;
                if (l != null) l.onCompletion();
            });
        } catch (IOException e) {
            fail(ErrorCode.DOWNLOAD_ERROR_FILE_ERROR, "cannot write " + part + ": " + e.getMessage(), "");
        } finally {
            if (gen == generation) running = false;
        }
    }

    private void progress(int percent, int gen) {
        post(() -> {
            if (gen != generation) return;
            OnProgressListener l = onProgress;
            if (l != null) l.onDownloadingProgress(percent);
        });
    }

    private static HttpURLConnection open(String url, long offset) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(TIMEOUT_MS);
        c.setReadTimeout(TIMEOUT_MS);
        if (offset > 0) c.setRequestProperty("Range", "bytes=" + offset + "-");
        int code = c.getResponseCode();
        if (code >= 400) {
            c.disconnect();
            throw new IOException("HTTP " + code + " for " + url);
        }
        return c;
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteTree(child);
        }
        file.delete();
    }

    @Override
    public void stop() {
        generation++;
        running = false;
    }

    @Override
    public void release() {
        stop();
        released = true;
        onPrepared = null;
        onProgress = null;
        onError = null;
        onCompletion = null;
        worker.shutdown();
    }

    @Override
    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    @Override
    public String getFilePath() {
        TrackInfo track = selected;
        VidSts src = source;
        String dir = saveDir;
        if (track == null || dir == null) return null;
        String vid = src == null || src.getVid() == null ? "media" : src.getVid();
        String name = (vid + "_" + track.getVodDefinition()).replaceAll("[^A-Za-z0-9_-]", "_");
        return new File(dir, name + "." + selectedFormat).getPath();
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnProgressListener(OnProgressListener listener) {
        onProgress = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    private void fail(ErrorCode code, String msg, String extra) {
        fail(code, msg, extra, generation);
    }

    private void fail(ErrorCode code, String msg, String extra, int gen) {
        post(() -> {
            if (gen != generation) return;
            running = false;
            OnErrorListener l = onError;
            if (l != null) l.onError(new ErrorInfo(code, msg, extra));
        });
    }

    private void post(Runnable r) {
        if (!released) handler.post(r);
    }
}
