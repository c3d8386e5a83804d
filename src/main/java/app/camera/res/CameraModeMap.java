package app.camera.res;

import com.alvotec.camera.constant.CameraMode;

/**
 * Maps each {@link CameraMode} ordinal to its switch case index.
 */
public final class CameraModeMap {

    public static final int[] $SwitchMap$com$lqy$camera$constant$CameraMode = new int[CameraMode.values().length];

    static {
        // Only PHOTO and VIDEO get case numbers; every other mode keeps the default 0.
        $SwitchMap$com$lqy$camera$constant$CameraMode[CameraMode.PHOTO.ordinal()] = 1;
        $SwitchMap$com$lqy$camera$constant$CameraMode[CameraMode.VIDEO.ordinal()] = 2;
    }
}
