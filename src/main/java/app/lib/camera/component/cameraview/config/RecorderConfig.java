package app.lib.camera.component.cameraview.config;

/**
 * Settings a video recorder is built with: whether sound is recorded too.
 */
public class RecorderConfig {
    public final boolean audio;

    public RecorderConfig(boolean audio) {
        this.audio = audio;
    }
}
