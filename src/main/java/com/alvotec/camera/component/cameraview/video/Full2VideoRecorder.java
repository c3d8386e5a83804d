/*
 * Sets up a MediaRecorder that records from a Surface for a camera recording session.
 * applyVideoSource picks the Surface source and a profile sized to the request's rotation, then
 * hands off to the base class. prepareSurface runs the base preparation and, only if it succeeds,
 * keeps and returns the recorder's input Surface. getSurface reports that Surface later, or null
 * before any successful prepare. The static block loads a library named after this class when the
 * class is first initialized.
 */
package com.alvotec.camera.component.cameraview.video;

import android.annotation.SuppressLint;
import android.media.MediaRecorder;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.lib.camera.component.cameraview.LibraryLoader;
import app.lib.camera.component.cameraview.RecordingSession;
import app.lib.camera.component.cameraview.config.RecorderConfig;
import app.lib.camera.component.cameraview.internal.profile.VideoProfileSelector;
import app.camera.recorder.VideoRecorder;
import app.lib.camera.component.cameraview.size.PreviewSize;

@RequiresApi(21)
public class Full2VideoRecorder extends VideoRecorder {
    static {
        LibraryLoader.create(Full2VideoRecorder.class.getSimpleName());
    }
    public final String outputPath;
    public Surface surface;

    public Full2VideoRecorder(@NonNull RecorderConfig config, @NonNull String videoPath) {
        super(config);
        this.outputPath = videoPath;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean applyVideoSource(@NonNull RecordingSession.RecordRequest request, @NonNull MediaRecorder mediaRecorder) {
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);

        // Swap width and height when the video is rotated by 90 or 270 degrees
        PreviewSize videoSize = request.size;
        // With rotation 90 or 270 the remainder is 90, so the size is flipped; with 0 or 180 it
        // stays as given.
        if (request.rotation % 180 != 0) {
            videoSize = videoSize.flip();
        }

        // The inherited profile is assigned before delegating, so it is already in place when the
        // base call runs.
        profile = VideoProfileSelector.getProfile(outputPath, videoSize);
        return super.applyVideoSource(request, mediaRecorder);
    }

    @NonNull
    public Surface prepareSurface(@NonNull RecordingSession.RecordRequest request) throws PrepareException {
        // The exception wraps the inherited error value, and no Surface is stored when preparation
        // fails.
        if (!prepareMediaRecorder(request)) throw new PrepareException(error);
        this.surface = mediaRecorder.getSurface();
        return surface;
    }

    @Nullable
    public Surface getSurface() {
        return surface;
    }

    public class PrepareException extends Exception {
        public PrepareException(Throwable cause) {
            super(cause);
        }
    }
}
