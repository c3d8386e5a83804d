package com.alvotec.camera.component.editor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.lib.camera.editor.crop.listener.OverlayViewChangeListener

/**
 * The crop frame drawn over the image: the area outside it dimmed, a white border and a 3x3 grid.
 * The frame is the largest rect of the target aspect ratio inside the padded view, centred.
 */
class OverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val cropRect = RectF()
    private var targetAspectRatio = 0f
    private var overlayViewChangeListener: OverlayViewChangeListener? = null
    private val margin = 16 * resources.displayMetrics.density

    private val dimPaint = Paint().apply {
        color = Color.parseColor("#8C000000")
        style = Paint.Style.FILL
    }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
    }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#80FFFFFF")
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density / 2
    }

    fun setOverlayViewChangeListener(listener: OverlayViewChangeListener?) {
        overlayViewChangeListener = listener
    }

    /**
     * Width / height of the frame; 0 or less uses the whole padded view.
     */
    fun setTargetAspectRatio(ratio: Float) {
        targetAspectRatio = ratio
        if (width > 0 && height > 0) {
            updateCropRect()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateCropRect()
    }

    private fun updateCropRect() {
        val left = paddingLeft + margin
        val top = paddingTop + margin
        val availableWidth = width - paddingRight - margin - left
        val availableHeight = height - paddingBottom - margin - top
        if (availableWidth <= 0 || availableHeight <= 0) return
        var frameWidth = availableWidth
        var frameHeight = availableHeight
        if (targetAspectRatio > 0f) {
            frameHeight = frameWidth / targetAspectRatio
            if (frameHeight > availableHeight) {
                frameHeight = availableHeight
                frameWidth = frameHeight * targetAspectRatio
            }
        }
        val cx = left + availableWidth / 2
        val cy = top + availableHeight / 2
        cropRect.set(cx - frameWidth / 2, cy - frameHeight / 2, cx + frameWidth / 2, cy + frameHeight / 2)
        overlayViewChangeListener?.onCropRectChanged(RectF(cropRect))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (cropRect.isEmpty) return
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawRect(0f, 0f, w, cropRect.top, dimPaint)
        canvas.drawRect(0f, cropRect.bottom, w, h, dimPaint)
        canvas.drawRect(0f, cropRect.top, cropRect.left, cropRect.bottom, dimPaint)
        canvas.drawRect(cropRect.right, cropRect.top, w, cropRect.bottom, dimPaint)
        for (i in 1..2) {
            val x = cropRect.left + cropRect.width() * i / 3
            val y = cropRect.top + cropRect.height() * i / 3
            canvas.drawLine(x, cropRect.top, x, cropRect.bottom, gridPaint)
            canvas.drawLine(cropRect.left, y, cropRect.right, y, gridPaint)
        }
        canvas.drawRect(cropRect, framePaint)
    }
}
