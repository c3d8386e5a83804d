package app.lib.camera.component.cameraview.internal.profile;

import android.media.CamcorderProfile;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.internal.CamcorderProfiles;
import com.otaliastudios.cameraview.size.Size;

import app.lib.camera.component.cameraview.size.PreviewSize;

/**
 * Picks the CamcorderProfile of a camera that best fits a video size (the camera library's
 * CamcorderProfiles).
 */
public final class VideoProfileSelector {

    private VideoProfileSelector() {
    }

    @NonNull
    public static CamcorderProfile getProfile(@NonNull String cameraId, @NonNull PreviewSize size) {
        return CamcorderProfiles.get(cameraId, new Size(size.width, size.height));
    }
}
