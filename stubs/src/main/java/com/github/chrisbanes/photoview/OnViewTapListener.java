// Stand-in for com.github.chrisbanes.photoview.OnViewTapListener of PhotoView 2.x (served by no
// registry reachable here). Same shape: told of a single tap anywhere on the view.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {

    /**
     * @param view the PhotoView tapped
     * @param x    tap position in view pixels
     * @param y    tap position in view pixels
     */
    void onViewTap(View view, float x, float y);
}
