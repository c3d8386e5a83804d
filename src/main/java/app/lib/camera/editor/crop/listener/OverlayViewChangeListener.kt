package app.lib.camera.editor.crop.listener

import android.graphics.RectF

/**
 * Told by the overlay when its crop frame moves or changes size (view coordinates).
 */
interface OverlayViewChangeListener {
    fun onCropRectChanged(cropRect: RectF)
}
