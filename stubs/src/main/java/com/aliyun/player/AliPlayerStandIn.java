// Stand-in for the Aliyun player SDK's native player (what AliPlayerFactory.createAliPlayer
// returns). It draws no video. It opens the media it is given (URL or local file, see
// MediaProbe) on a worker thread, reports its duration, keeps the position advancing at the set
// speed while started, and fires the registered listeners on the thread that made it, as the SDK
// does: loading begin/end, state changes, prepared, info (current/buffered position), seek
// complete, completion, track changes, snapshots (a plain grey picture of the media's size) and
// errors. A VOD source (VidSts) is resolved through the VOD service's play info (see VodPlayInfo):
// its definitions become VOD tracks, the one asked for with VidSts.setQuality (else the first) is
// played, and selectTrack switches between them. A privately encrypted stream needs the key of
// PrivateService, which holds none, so it fails to prepare (or to be switched to) with
// ERROR_SERVER_VOD_NOKEY through the listener.
package com.aliyun.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.aliyun.private_service.PrivateService;

import java.util.ArrayList;
import java.util.List;

/**
 * Simulates the SDK player without decoding anything. Callbacks run on the looper of the creating
 * thread, or on the main looper if that thread has none. prepare and VOD track switches probe
 * their stream on daemon worker threads and post the result back; the generation counter drops
 * results that arrive after a newer source, stop or release. While started, a 500 ms tick adds
 * elapsed time times speed to the position, and playback ends in completion once the position
 * reaches the duration.
 */
class AliPlayerStandIn implements AliPlayer {
    private static final long TICK_MS = 500;

    private final Handler handler;
    private PlayerConfig config = new PlayerConfig();

    private String url;
    private VidSts vidSts;

    private int state = idle;
    /** Bumped by every new source, stop and release, so late probe results are dropped. */
    private int generation;
    private boolean preparing;
    private boolean startWhenPrepared;
    private boolean renderingStarted;

    private boolean autoPlay;
    private float speed = 1f;
    private float volume = 1f;

    private long duration;
    private long position;
    private long lastTick;
    private int width;
    private int height;
    private MediaInfo mediaInfo = new MediaInfo();
    private TrackInfo currentTrack;
    /** The play info of a VOD source once resolved, and the VOD track playing. */
    private VodPlayInfo vodInfo;
    private TrackInfo currentVodTrack;

    private OnPreparedListener onPrepared;
    private OnStateChangedListener onStateChanged;
    private OnInfoListener onInfo;
    private OnLoadingStatusListener onLoadingStatus;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnSnapShotListener onSnapShot;
    private OnTrackChangedListener onTrackChanged;
    private OnRenderingStartListener onRenderingStart;
    private OnSeekCompleteListener onSeekComplete;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != started) return;
            advance();
            if (duration > 0 && position >= duration) {
                position = duration;
                sendInfo(InfoCode.CurrentPosition, position);
                setState(completion);
                if (onCompletion != null) onCompletion.onCompletion();
                return;
            }
            sendInfo(InfoCode.CurrentPosition, position);
            handler.postDelayed(this, TICK_MS);
        }
    };

    AliPlayerStandIn(Context context) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    // ---- sources and preparing ----

    @Override
    public void setDataSource(UrlSource source) {
        resetForSource();
        url = source == null ? null : source.getUri();
        vidSts = null;
        setState(initalized);
    }

    @Override
    public void setDataSource(VidSts source) {
        resetForSource();
        url = null;
        vidSts = source;
        setState(initalized);
    }

    private void resetForSource() {
        generation++;
        handler.removeCallbacks(tick);
        preparing = false;
        startWhenPrepared = false;
        renderingStarted = false;
        duration = 0;
        position = 0;
        mediaInfo = new MediaInfo();
        currentTrack = null;
        vodInfo = null;
        currentVodTrack = null;
    }

    @Override
    public void prepare() {
        if (preparing || (state != initalized && state != stopped && state != error)) return;
        final int gen = ++generation;
        preparing = true;
        if (onLoadingStatus != null) onLoadingStatus.onLoadingBegin();
        final String uri = url;
        final VidSts vod = vidSts;
        if (vod == null && (uri == null || uri.isEmpty())) {
            handler.post(() -> {
                if (gen == generation) fail(new ErrorInfo(ErrorCode.ERROR_UNKNOWN, "no data source", ""));
            });
            return;
        }
        final int timeout = config.mNetworkTimeout;
        final int retries = config.mNetworkRetryCount;
        Thread worker = new Thread(() -> {
            MediaProbe probe = null;
            VodPlayInfo info = null;
            TrackInfo track = null;
            ErrorInfo err = null;
            String media = uri;
            try {
                if (vod != null) {
                    // The vid is resolved to its definitions first; the stream played is the
                    // asked quality's, or the first.
                    info = VodPlayInfo.fetch(vod.getVid(), timeout);
                    track = info.pick(vod.getQuality());
                    media = track.getVodPlayUrl();
                    if (info.isEncrypted(track) && !PrivateService.hasKey()) {
                        throw new NoKeyException(vod.getVid());
                    }
                }
                probe = MediaProbe.probe(media, timeout, retries);
            } catch (NoKeyException e) {
                err = e.info;
            } catch (MediaProbe.FormatException | org.json.JSONException e) {
                err = new ErrorInfo(ErrorCode.ERROR_DEMUXER_OPENSTREAM, e.getMessage(), media);
            } catch (Exception e) {
                err = new ErrorInfo(ErrorCode.ERROR_NETWORK_UNKNOWN, String.valueOf(e.getMessage()), media);
            }
            final MediaProbe result = probe;
            final VodPlayInfo resolved = info;
            final TrackInfo chosen = track;
            final ErrorInfo failure = err;
            handler.post(() -> {
                if (gen != generation) return;
                if (failure != null) fail(failure);
                else onProbed(result, resolved, chosen);
            });
        }, "AliPlayerStandIn-prepare");
        worker.setDaemon(true);
        worker.start();
    }

    /** The error of a privately encrypted stream, with no key held. */
    private static final class NoKeyException extends Exception {
        final ErrorInfo info;

        NoKeyException(String vid) {
            super("no key");
            info = new ErrorInfo(ErrorCode.ERROR_SERVER_VOD_NOKEY,
                    "the stream is privately encrypted and no key is held", "vid=" + vid);
        }
    }

    private void onProbed(MediaProbe probe, VodPlayInfo info, TrackInfo vodTrack) {
        preparing = false;
        duration = probe.live ? 0 : probe.durationMs;
        width = probe.width;
        height = probe.height;
        List<TrackInfo> tracks = new ArrayList<>();
        if (info != null) tracks.addAll(info.tracks);
        TrackInfo video = new TrackInfo();
        video.setIndex(tracks.size());
        video.setType(TrackInfo.Type.TYPE_VIDEO);
        tracks.add(video);
        mediaInfo = new MediaInfo();
        mediaInfo.setTrackInfos(tracks);
        mediaInfo.setDuration((int) duration);
        currentTrack = video;
        vodInfo = info;
        currentVodTrack = vodTrack;
        position = Math.min(position, duration);
        setState(prepared);
        if (onPrepared != null) onPrepared.onPrepared();
        if (onLoadingStatus != null) {
            // Progress jumps straight to 100 with a network speed of 0, whereas the SDK reports
            // rising percentages and the measured speed while it loads.
            onLoadingStatus.onLoadingProgress(100, 0f);
            onLoadingStatus.onLoadingEnd();
        }
        // The whole duration is reported as buffered at once; the SDK instead reports the buffered
        // position as data arrives.
        sendInfo(InfoCode.BufferedPosition, duration);
        if (autoPlay || startWhenPrepared) {
            startWhenPrepared = false;
            if (autoPlay) sendInfo(InfoCode.AutoPlayStart, 0);
            doStart();
        }
    }

    private void fail(ErrorInfo info) {
        preparing = false;
        startWhenPrepared = false;
        handler.removeCallbacks(tick);
        if (onLoadingStatus != null) onLoadingStatus.onLoadingEnd();
        setState(error);
        if (onError != null) onError.onError(info);
    }

    // ---- controls ----

    @Override
    public void start() {
        if (preparing) {
            startWhenPrepared = true;
            return;
        }
        if (state == prepared || state == paused || state == completion) {
            if (state == completion && duration > 0 && position >= duration) position = 0;
            doStart();
        }
    }

    private void doStart() {
        lastTick = SystemClock.uptimeMillis();
        setState(started);
        if (!renderingStarted) {
            renderingStarted = true;
            if (onRenderingStart != null) onRenderingStart.onRenderingStart();
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        position += (long) ((now - lastTick) * speed);
        lastTick = now;
        if (duration > 0 && position > duration) position = duration;
    }

    @Override
    public void pause() {
        startWhenPrepared = false;
        if (state != started) return;
        advance();
        handler.removeCallbacks(tick);
        setState(paused);
    }

    @Override
    public void stop() {
        generation++;
        preparing = false;
        startWhenPrepared = false;
        handler.removeCallbacks(tick);
        if (state != idle && state != stopped) setState(stopped);
        position = 0;
    }

    @Override
    public void release() {
        stop();
        handler.removeCallbacksAndMessages(null);
        onPrepared = null;
        onStateChanged = null;
        onInfo = null;
        onLoadingStatus = null;
        onCompletion = null;
        onError = null;
        onSnapShot = null;
        onTrackChanged = null;
        onRenderingStart = null;
        onSeekComplete = null;
        state = idle;
    }

    @Override
    public void seekTo(long target) {
        if (state == started) advance();
        long p = Math.max(0, target);
        if (duration > 0) p = Math.min(p, duration);
        position = p;
        lastTick = SystemClock.uptimeMillis();
        final int gen = generation;
        handler.post(() -> {
            if (gen != generation) return;
            sendInfo(InfoCode.CurrentPosition, position);
            if (onSeekComplete != null) onSeekComplete.onSeekComplete();
        });
    }

    @Override
    public void snapshot() {
        // Nothing is drawn, so the picture taken is plain grey, in the media's size.
        final int w = width > 0 ? width : 640;
        final int h = height > 0 ? height : 360;
        handler.post(() -> {
            if (onSnapShot == null) return;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
            onSnapShot.onSnapShot(bitmap, w, h);
        });
    }

    @Override
    public void selectTrack(final int index) {
        final int gen = generation;
        TrackInfo vodTrack = null;
        for (TrackInfo t : mediaInfo.getTrackInfos()) {
            if (t.getIndex() == index && t.getType() == TrackInfo.Type.TYPE_VOD) vodTrack = t;
        }
        if (vodTrack != null && vodInfo != null) {
            switchVodTrack(vodTrack, gen);
            return;
        }
        handler.post(() -> {
            if (gen != generation) return;
            TrackInfo found = null;
            for (TrackInfo t : mediaInfo.getTrackInfos()) {
                if (t.getIndex() == index) found = t;
            }
            if (found != null) {
                currentTrack = found;
                if (onTrackChanged != null) onTrackChanged.onChangedSuccess(found);
            } else if (onTrackChanged != null) {
                TrackInfo missing = new TrackInfo();
                missing.setIndex(index);
                onTrackChanged.onChangedFail(missing,
                        new ErrorInfo(ErrorCode.ERROR_UNKNOWN, "no track " + index, ""));
            }
        });
    }

    /**
     * Switches a VOD source to another definition: its stream is opened on a worker thread and
     * playing goes on from the same position; an encrypted stream fails with no key held.
     */
    private void switchVodTrack(final TrackInfo track, final int gen) {
        final boolean needsKey = vodInfo.isEncrypted(track) && !PrivateService.hasKey();
        final int timeout = config.mNetworkTimeout;
        final int retries = config.mNetworkRetryCount;
        final String vid = vidSts == null ? "" : vidSts.getVid();
        Thread worker = new Thread(() -> {
            ErrorInfo err = null;
            if (needsKey) {
                err = new NoKeyException(vid).info;
            } else {
                try {
                    MediaProbe.probe(track.getVodPlayUrl(), timeout, retries);
                } catch (Exception e) {
                    err = new ErrorInfo(ErrorCode.ERROR_NETWORK_UNKNOWN, String.valueOf(e.getMessage()), track.getVodPlayUrl());
                }
            }
            final ErrorInfo failure = err;
            handler.post(() -> {
                if (gen != generation) return;
                if (failure != null) {
                    if (onTrackChanged != null) onTrackChanged.onChangedFail(track, failure);
                    return;
                }
                currentVodTrack = track;
                if (onTrackChanged != null) onTrackChanged.onChangedSuccess(track);
            });
        }, "AliPlayerStandIn-track");
        worker.setDaemon(true);
        worker.start();
    }

    @Override
    public TrackInfo currentTrack(TrackInfo.Type type) {
        if (type == TrackInfo.Type.TYPE_VOD) return currentVodTrack;
        return currentTrack != null && currentTrack.getType() == type ? currentTrack : null;
    }

    @Override
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        // No video is drawn.
    }

    @Override
    public void redraw() {
        // No video is drawn.
    }

    // ---- settings ----

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public boolean isAutoPlay() {
        return autoPlay;
    }

    @Override
    public void setSpeed(float speed) {
        if (state == started) advance();
        this.speed = speed;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setVolume(float volume) {
        // Volume is only stored and returned, since no audio is played; in the SDK it sets the
        // playback volume.
        this.volume = volume;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        if (config != null) this.config = config;
    }

    // ---- listeners ----

    private void setState(int newState) {
        state = newState;
        if (onStateChanged != null) onStateChanged.onStateChanged(newState);
    }

    private void sendInfo(InfoCode code, long value) {
        if (onInfo == null) return;
        InfoBean bean = new InfoBean();
        bean.setCode(code);
        bean.setExtraValue(value);
        onInfo.onInfo(bean);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener l) {
        onStateChanged = l;
    }

    @Override
    public void setOnInfoListener(OnInfoListener l) {
        onInfo = l;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        onLoadingStatus = l;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    @Override
    public void setOnSnapShotListener(OnSnapShotListener l) {
        onSnapShot = l;
    }

    @Override
    public void setOnTrackChangedListener(OnTrackChangedListener l) {
        onTrackChanged = l;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        onRenderingStart = l;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekComplete = l;
    }

    @Override
    public void setOnVideoRenderedListener(OnVideoRenderedListener l) {
        // No frames are rendered, so this listener is never called.
    }

    @Override
    public void setOnSeiDataListener(OnSeiDataListener l) {
        // Media carry no SEI data here, so this listener is never called.
    }
}
