package app.lib.camera.component.cameraview;

import java.io.File;

import app.lib.camera.component.cameraview.size.PreviewSize;

/**
 * A video recording of the camera engine.
 */
public class RecordingSession {

    /**
     * What a recorder is asked to record: the stream size, its rotation in degrees and the output
     * file.
     */
    public static class RecordRequest {
        public PreviewSize size;
        public int rotation;
        public File file;
    }
}
