/*
 * Inflates a crop image view and an overlay into itself and links them both ways. Moving the
 * overlay's crop frame sets the image view's crop rectangle. An aspect ratio change reported by
 * the image view resets the overlay's target ratio. The getters look the children up by id on each
 * call, so they only work once inflation is done.
 */
package com.alvotec.camera.component.editor

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selvabex.huileya.R
import app.lib.camera.editor.crop.listener.CropBoundsChangeListener
import app.lib.camera.editor.crop.listener.OverlayViewChangeListener
import com.alvotec.camera.component.editor.view.GestureCropImageView
import com.alvotec.camera.component.editor.view.OverlayView

class CropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Attaching to this FrameLayout puts the children inside this view, which is where the
        // getters search for them.
        LayoutInflater.from(context).inflate(R.layout.camera_v_crop, this, true)
        getOverlayView().setOverlayViewChangeListener(object : OverlayViewChangeListener {
            override fun onCropRectChanged(cropRect: RectF) {
                getCropImageView().setCropRect(cropRect)
            }
            
        })
        getCropImageView().setCropBoundsChangeListener(object : CropBoundsChangeListener {
            override fun onCropAspectRatioChanged(cropRatio: Float) {
                getOverlayView().setTargetAspectRatio(cropRatio)
            }
            
        })
    }
    
    fun getCropImageView(): GestureCropImageView {
        return findViewById(R.id.iv_crop)
    }
    
    fun getOverlayView(): OverlayView {
        return findViewById(R.id.view_overlay)
    }
}
