package app.lib.camera.component.cameraview.size;

/**
 * A width x height in pixels of the camera's video or preview stream.
 */
public class PreviewSize {
    public final int width;
    public final int height;

    public PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The same size turned by 90 degrees: 1920x1080 gives 1080x1920.
     */
    public PreviewSize flip() {
        return new PreviewSize(height, width);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
