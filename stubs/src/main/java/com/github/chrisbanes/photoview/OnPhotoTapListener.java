// Stand-in for com.github.chrisbanes.photoview.OnPhotoTapListener of PhotoView 2.x (served by no
// registry reachable here). Same shape: told of a single tap that lands on the shown photo.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    /**
     * @param view the PhotoView tapped
     * @param x    where on the photo, 0..1 of its width
     * @param y    where on the photo, 0..1 of its height
     */
    void onPhotoTap(ImageView view, float x, float y);
}
