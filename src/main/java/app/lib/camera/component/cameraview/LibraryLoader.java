package app.lib.camera.component.cameraview;

import com.otaliastudios.cameraview.CameraLogger;

/**
 * Creates the camera engine's logger for a class (the camera library's CameraLogger).
 */
public final class LibraryLoader {

    private LibraryLoader() {
    }

    public static CameraLogger create(String tag) {
        return CameraLogger.create(tag);
    }
}
