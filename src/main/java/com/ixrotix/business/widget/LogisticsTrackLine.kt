/*
 * Draws one row of a vertical tracking timeline: a line along the horizontal center with a marker
 * in the middle. The marker is either a circle in the line color or a bitmap scaled to the view
 * width. The top, bottom and center flags come from XML in init or from setTop, setBottom and
 * setCenter, and onDraw uses them to choose which part of the line appears, so stacked rows join
 * into one track. The setters only store values, which the next onDraw then uses.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import com.selvabex.huileya.R.color as ColorRes2
import com.selvabex.huileya.R.styleable as StyleableRes
import app.ui.util.dpToPxDensity
import app.ui.util.getColor
import app.ui.util.getDrawable

class LogisticsTrackLine @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    /**
     * Stroke width in pixels, copied into the paint on each draw; only setLineWidth changes it,
     * since XML does not set it.
     */
    private var lineWidth = dpToPxDensity(1)
    private var lineColor = defaultLineColor
    
    /**
     * onDraw checks isTop before isBottom, so if XML sets both, the top style wins; the position
     * setters keep at most one of them true.
     */
    private var isTop = false
    private var isBottom = false
    private var topDrawable: Drawable? = null
    private var centerDrawable: Drawable? = null
    
    /**
     * These are the bitmaps the draw methods use; when one is null, they draw the plain circle
     * marker instead.
     */
    private var topBitmap: Bitmap? = null
    private var centerBitmap: Bitmap? = null

    private val path = Path()
    private val rect = Rect()
    private val rectF = RectF()

    /**
     * Lines switch the paint to FILL_AND_STROKE because a straight path encloses no area and would
     * show nothing if only filled.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    fun setLineColor(color: Int) {
        lineColor = color
    }

    fun setLineWidth(width: Int) {
        lineWidth = width
    }

    fun setTop() {
        isTop = true
        isBottom = false
    }

    fun setBottom() {
        isTop = false
        isBottom = true
    }

    /**
     * A resource that resolves to no drawable leaves both fields as they were, since the block
     * runs only on a non-null drawable.
     */
    fun setTopDrawableRes(@DrawableRes res: Int) {
        res.getDrawable()?.let { drawable ->
            topDrawable = drawable
            topBitmap = drawable.toBitmap()
        }
    }


    fun setCenterDrawableRes(@DrawableRes res: Int) {
        res.getDrawable()?.let { drawable ->
            centerDrawable = drawable
            centerBitmap = drawable.toBitmap()
        }
    }


    fun setCenter() {
        isTop = false
        isBottom = false
    }

    private fun drawTopTrack(canvas: Canvas) {
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()

        if (topBitmap == null) {
            val cX = width / 2f
            val cY = height / 2f
            path.reset()
            path.moveTo(cX, cY)
            path.lineTo(cX, height)
            paint.style = Paint.Style.FILL_AND_STROKE
            canvas.drawPath(path, paint)
            paint.style = Paint.Style.FILL
            // The radius is half the width, so the dot spans the view, and the line drawn from the
            // center shows only below it.
            canvas.drawCircle(cX, cY, cX, paint)
        } else {
            paint.style = Paint.Style.FILL
            topBitmap?.let { bitmap ->
                // 设置图片绘制区域（rect表示源图片范围，rectF表示目标绘制范围）
                rect.set(0, 0, bitmap.width, bitmap.height)
                // 计算图片在view中需要留出的上下空白（保持图片比例，左右撑满view）
                val scale = width / bitmap.width  // 缩放比例
                // Example: a 20x60 view with a 40x40 bitmap gives scale 0.5, height 20 and padding
                // 20, so the image fills (0,20)-(20,40) and the line runs from y 40 to 60. A
                // scaled image taller than the view makes the padding negative and reaches past
                // both edges.
                val scaledHeight = bitmap.height * scale  // 缩放后的高度
                val paddingVertical = (height - scaledHeight) / 2f  // 上下空白

                // 设置目标绘制区域：左右撑满view，上下留出空白
                rectF.set(0f, paddingVertical, width, height - paddingVertical)
                // 绘制Bitmap到指定区域
                canvas.drawBitmap(bitmap, rect, rectF, paint)
                val cX = width / 2f
                path.reset()
                path.moveTo(cX, rectF.bottom)
                path.lineTo(cX, height)
                paint.style = Paint.Style.FILL_AND_STROKE
                canvas.drawPath(path, paint)
            }
        }
    }

    /**
     * The line spans the full height; with an image it is drawn as two pieces, above rectF.top and
     * below rectF.bottom, so the image is left uncovered.
     */
    private fun drawCenterTrack(canvas: Canvas) {
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()

        if (centerBitmap == null) {
            val cX = width / 2f
            path.reset()
            path.moveTo(cX, 0f)
            path.lineTo(cX, height)
            paint.style = Paint.Style.FILL_AND_STROKE
            canvas.drawPath(path, paint)
            paint.style = Paint.Style.FILL
            canvas.drawCircle(cX, height / 2f, cX, paint)
        } else {
            paint.style = Paint.Style.FILL
            centerBitmap?.let { bitmap ->
                // 设置图片绘制区域（rect表示源图片范围，rectF表示目标绘制范围）
                rect.set(0, 0, bitmap.width, bitmap.height)
                // 计算图片在view中需要留出的上下空白（保持图片比例，左右撑满view）
                val scale = width / bitmap.width  // 缩放比例
                val scaledHeight = bitmap.height * scale  // 缩放后的高度
                val paddingVertical = (height - scaledHeight) / 2f  // 上下空白

                // 设置目标绘制区域：左右撑满view，上下留出空白
                rectF.set(0f, paddingVertical, width, height - paddingVertical)
                // 绘制Bitmap到指定区域
                canvas.drawBitmap(bitmap, rect, rectF, paint)
                val cX = width / 2f
                path.reset()
                path.moveTo(cX, rectF.bottom)
                path.lineTo(cX, height)
                paint.style = Paint.Style.FILL_AND_STROKE
                canvas.drawPath(path, paint)

                path.reset()
                path.moveTo(cX, 0f)
                path.lineTo(cX, rectF.top)
                canvas.drawPath(path, paint)
            }
        }
    }

    /**
     * The line comes from the top and ends at the marker; the image branch reads centerBitmap, so
     * a center image that has been set is shown here too.
     */
    private fun drawBottomTrack(canvas: Canvas) {
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()

        if (centerBitmap == null) {
            val cX = width / 2f
            val cY = height / 2f
            path.reset()
            path.moveTo(cX, 0f)
            path.lineTo(cX, cY)
            paint.style = Paint.Style.FILL_AND_STROKE
            canvas.drawPath(path, paint)
            paint.style = Paint.Style.FILL
            canvas.drawCircle(cX, cY, cX, paint)
        } else {
            paint.style = Paint.Style.FILL
            centerBitmap?.let { bitmap ->
                // 设置图片绘制区域（rect表示源图片范围，rectF表示目标绘制范围）
                rect.set(0, 0, bitmap.width, bitmap.height)
                // 计算图片在view中需要留出的上下空白（保持图片比例，左右撑满view）
                val scale = width / bitmap.width  // 缩放比例
                val scaledHeight = bitmap.height * scale  // 缩放后的高度
                val paddingVertical = (height - scaledHeight) / 2f  // 上下空白

                // 设置目标绘制区域：左右撑满view，上下留出空白
                rectF.set(0f, paddingVertical, width, height - paddingVertical)
                // 绘制Bitmap到指定区域
                canvas.drawBitmap(bitmap, rect, rectF, paint)

                paint.style = Paint.Style.FILL_AND_STROKE
                val cX = width / 2f
                path.reset()
                path.moveTo(cX, 0f)
                path.lineTo(cX, rectF.top)
                canvas.drawPath(path, paint)
            }
        }
    }

    /**
     * Color and width are set on the shared paint before each draw; a null canvas draws nothing.
     */
    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            paint.strokeWidth = lineWidth.toFloat()
            paint.color = lineColor
            if (isTop) {
                drawTopTrack(it)
            } else if (isBottom) {
                drawBottomTrack(it)
            } else {
                drawCenterTrack(it)
            }
        }
    }

    /**
     * Rebuilds both bitmaps on each measure pass; toBitmap with no size uses the drawable's
     * intrinsic size, so the view size only affects the scaling at draw time.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        topBitmap = topDrawable?.toBitmap()
        centerBitmap = centerDrawable?.toBitmap()
    }

    /**
     * Attributes missing from XML keep the field defaults; the bitmaps are made later, in
     * onMeasure.
     */
    init {
        context.obtainStyledAttributes(attrs, StyleableRes.LogisticsTrackLine).apply {
            topDrawable = getDrawable(StyleableRes.LogisticsTrackLine_ltl_last_pos_icon)
            centerDrawable = getDrawable(StyleableRes.LogisticsTrackLine_ltl_center_pos_icon)
            lineColor = getColor(StyleableRes.LogisticsTrackLine_ltl_line_color, defaultLineColor)
            isTop = getBoolean(StyleableRes.LogisticsTrackLine_ltl_is_top, false)
            isBottom = getBoolean(StyleableRes.LogisticsTrackLine_ltl_is_bottom, false)
        }.recycle()
    }

    /**
     * Evaluated once for the class and shared by every instance as the fallback line color.
     */
    companion object {
        @ColorInt
        private val defaultLineColor: Int = getColor(ColorRes2.color_fed033)
    }

}
