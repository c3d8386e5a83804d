/*
 * prepareMediaRecorder makes a new MediaRecorder and passes it to applyVideoSource, which has to
 * set the video source and fill profile. It then sets up the recorder from profile and the request
 * in the order MediaRecorder requires: audio source, output format, encoders, rates and size,
 * orientation, file, then prepare. If any step throws, the recorder is released and set to null,
 * error keeps the cause, and the result is false.
 */
package app.camera.recorder;

import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import androidx.annotation.NonNull;

import app.lib.camera.component.cameraview.RecordingSession;
import app.lib.camera.component.cameraview.config.RecorderConfig;

/**
 * Base of the video recorders: prepares a MediaRecorder for a request from the CamcorderProfile a
 * subclass picks in applyVideoSource. A failure is kept in error.
 */
public abstract class VideoRecorder {

    @NonNull
    protected final RecorderConfig config;
    protected MediaRecorder mediaRecorder;
    protected CamcorderProfile profile;
    protected Exception error;

    public VideoRecorder(@NonNull RecorderConfig config) {
        this.config = config;
    }

    /**
     * Sets the video source on the recorder (and the profile). False stops the preparation.
     */
    public boolean applyVideoSource(@NonNull RecordingSession.RecordRequest request, @NonNull MediaRecorder mediaRecorder) {
        // The base sets nothing, so unless a subclass fills profile, preparation stops at the null
        // check below.
        return true;
    }

    protected boolean prepareMediaRecorder(@NonNull RecordingSession.RecordRequest request) {
        mediaRecorder = new MediaRecorder();
        try {
            if (!applyVideoSource(request, mediaRecorder)) {
                throw new IllegalStateException("video source refused");
            }
            if (profile == null) {
                throw new IllegalStateException("no camcorder profile");
            }
            if (config.audio) {
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            }
            mediaRecorder.setOutputFormat(profile.fileFormat);
            mediaRecorder.setVideoEncoder(profile.videoCodec);
            mediaRecorder.setVideoFrameRate(profile.videoFrameRate);
            mediaRecorder.setVideoEncodingBitRate(profile.videoBitRate);
            // Rotations that are not multiples of 180 swap the two sides. A 1920x1080 request at
            // 90 gives 1080x1920, while at 180 it stays 1920x1080.
            int width = request.rotation % 180 != 0 ? request.size.height : request.size.width;
            int height = request.rotation % 180 != 0 ? request.size.width : request.size.height;
            mediaRecorder.setVideoSize(width, height);
            if (config.audio) {
                mediaRecorder.setAudioEncoder(profile.audioCodec);
                mediaRecorder.setAudioChannels(profile.audioChannels);
                mediaRecorder.setAudioSamplingRate(profile.audioSampleRate);
                mediaRecorder.setAudioEncodingBitRate(profile.audioBitRate);
            }
            mediaRecorder.setOrientationHint(request.rotation);
            mediaRecorder.setOutputFile(request.file.getAbsolutePath());
            mediaRecorder.prepare();
            return true;
        } catch (Exception e) {
            error = e;
            // Releasing here means a failed preparation leaves no live recorder behind. Callers
            // then find mediaRecorder null and the cause in error.
            mediaRecorder.release();
            mediaRecorder = null;
            return false;
        }
    }
}
