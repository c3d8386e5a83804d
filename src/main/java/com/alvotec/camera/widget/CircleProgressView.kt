/*
 * Draws a circular progress ring around a white centre disc that holds a check mark, and blocks
 * touches until enabled. onSizeChanged derives the radius, centre and arc bounds from the view
 * size and rebuilds the check-mark path. onDraw then paints, in this order, the background ring,
 * the centre disc, the check mark and the progress arc. setPercent is the only call that changes
 * the sweep angle, the check-mark colour and whether touches reach the normal View handling.
 */
package com.alvotec.camera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.selvabex.huileya.R
import app.context.AppHolder
import app.device.DisplayUtils
import app.ui.util.getColor
import kotlin.math.min

class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Used only for geometry in onSizeChanged (radius and arc inset); each paint sets its own
     * stroke width in init.
     */
    private val strokeWidth = DisplayUtils.instance.dpToPx(AppHolder.instance.app, 6F)
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcRect = RectF()
    private val tickPath = Path()
    private var centerX = 0F
    private var centerY = 0F
    private var radius = 0F
    private var sweepAngle = 0F
    private var ringColor: Int = 0
    /**
     * Stays false until setPercent receives a touchPercent of 5 or more; while false, onTouchEvent
     * swallows every event.
     */
    private var touchEnabled = false


    init {

        // The ring colour comes from the ring_color attribute and falls back to the primary camera
        // colour; recycle must follow once the value has been read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView)
        ringColor =
            a.getColor(R.styleable.CircleProgressView_ring_color, getColor(R.color.camera_color_primary))
        a.recycle()

        bgPaint.apply {
            color = getColor(R.color.camera_progress_bg)
            style = Paint.Style.STROKE
            strokeWidth = DisplayUtils.instance.dpToPx(AppHolder.instance.app, 6F).toFloat()
        }

        progressPaint.apply {
            color = ringColor
            style = Paint.Style.STROKE
            strokeWidth = DisplayUtils.instance.dpToPx(AppHolder.instance.app, 6F).toFloat()
            strokeCap = Paint.Cap.ROUND
        }

        centerPaint.apply {
            color = Color.WHITE
        }

        tickPaint.apply {
            color = Color.GRAY
            style = Paint.Style.STROKE
            strokeWidth = DisplayUtils.instance.dpToPx(AppHolder.instance.app, 3F).toFloat()
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
    }

    /**
     * Needs centerX, centerY and radius to be set already, so it runs from onSizeChanged. With w =
     * h = 200 and an 18px stroke, radius = 91, and the path runs from (80, 97.3) down to (98.2,
     * 116.4) and up to (128, 88.5). Left and right scale with centerX rather than radius, so they
     * follow the view width.
     */
    private fun updateTickPath() {
        tickPath.reset()
        val size = radius * 0.58f
        val mid = centerY + size * 0.2f
        val left = centerX - centerX * 0.2f
        val right = centerX + centerX * 0.28f
        val top = mid - mid * 0.2f
        val bottom = centerY + radius * 0.18f

        tickPath.moveTo(left, mid - mid * 0.12f)
        tickPath.lineTo(centerX - radius * 0.02f, bottom)
        tickPath.lineTo(right, top)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 背景圆环
        canvas.drawCircle(centerX, centerY, radius, bgPaint)

        // 中心圆
        canvas.drawCircle(centerX, centerY, radius * 0.58F, centerPaint)

        // 对勾
        canvas.drawPath(tickPath, tickPaint)

        // 进度
        canvas.save()
        // The rotation turns angle 0 from three o'clock to twelve o'clock, so the arc grows
        // clockwise from the top. save and restore keep the rotation from affecting later drawing.
        canvas.rotate(-90f, centerX, centerY)
        canvas.drawArc(arcRect, 0f, sweepAngle, false, progressPaint)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The radius is inset by half the stroke so the ring stays inside the smaller side. For
        // example, 200x150 with an 18px stroke gives 75 - 9 = 66.
        radius = min(w, h) / 2f - strokeWidth / 2f
        centerX = w / 2f
        centerY = h / 2f

        // The arc spans the full width and height, inset by half the stroke. On a non-square view
        // it is therefore an oval, while the background ring is a circle.
        arcRect.set(
            strokeWidth / 2f,
            strokeWidth / 2f,
            w - strokeWidth / 2f,
            h - strokeWidth / 2f
        )
        updateTickPath()
    }



    // 禁用圆环点击事件
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true when disabled consumes the event, so no click listener or parent receives
        // it.
        return if(touchEnabled){
            super.onTouchEvent(event)
        }else{
            true
        }
    }


    /**
     * 进度比例 0~1
     */
    fun setPercent(progress: Float, touchPercent: Float) {
        // A progress above 1 is ignored completely, including the tick and touch update. For
        // example, 0.25 gives a 90° sweep. A negative progress passes this check and produces a
        // negative sweep.
        if(progress <= 1f){
            sweepAngle = 360f * progress
            if(touchPercent >= 5){
                tickPaint.color = getColor(R.color.camera_color_primary)
                touchEnabled = true
            }else{
                tickPaint.color = Color.GRAY
                touchEnabled = false
            }
            invalidate()
        }
    }


}
