/*
 * Draws a banner position indicator with one slot per item. It is either a sliding bar over a
 * background colour or a row of dots, where the selected dot is a diamond or a circle. Styling
 * comes from XML attributes read once in init. Setting itemCount changes the slot count and
 * triggers a relayout, and updateScroll moves the selection and redraws. Both styles find the
 * selected slot from scrollOffset, which is in pixels.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.selvabex.huileya.R.color as ColorRes2
import com.selvabex.huileya.R.styleable as StyleableRes
import app.ui.util.getColor
import app.device.DisplayUtils

class BannerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Width of one slot in pixels. It spaces the dots, sizes the bar and, times itemCount, gives
     * the view's width.
     */
    private var singleWidth: Float
    private var scrollOffset = 0f // 当前滚动偏移量
    var itemCount = 1 //默认为1个
        set(value) {
            field = value
            requestLayout()
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val bgColor: Int
    private val chooseColor: Int
    private val indicatorType: Int
    private val defaultDotColor: Int
    private val selectDotColor: Int
    private val path: Path
    private val chooseType: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.BannerIndicator)
        //轮播条样式（大色条）
        bgColor = typedArray.getColor(StyleableRes.BannerIndicator_bi_line_bg_color, getColor(ColorRes2.kt_color_f5f6fa))
        chooseColor = typedArray.getColor(StyleableRes.BannerIndicator_bi_line_choose_color, getColor(ColorRes2.colorPrimary))
        //轮播条样式（点点点点）
        indicatorType = typedArray.getInt(StyleableRes.BannerIndicator_bi_indicator_type, 0)
        defaultDotColor = typedArray.getColor(StyleableRes.BannerIndicator_bi_dot_default_color, getColor(ColorRes2.kt_color_f5f6fa))
        selectDotColor = typedArray.getColor(StyleableRes.BannerIndicator_bi_dot_select_color, getColor(ColorRes2.colorPrimary))
        //轮播条样式（独有）
        singleWidth = typedArray.getDimensionPixelSize(StyleableRes.BannerIndicator_bi_single_width, DisplayUtils.instance.dpToPx(context, 5f)).toFloat()
        //轮播条样式（菱形or圆点）
        chooseType = typedArray.getInt(StyleableRes.BannerIndicator_bi_choose_type, 0)
        typedArray.recycle()
        path = Path()
    }

    fun updateScroll(scrollOffset: Float, position: Int) {
        // Out-of-range positions are ignored, so the last valid offset stays drawn.
        if (position < 0 || position >= itemCount) {
            return // 防止超出范围
        }
        // The offset is the slot start plus the fraction: singleWidth 5px, position 2 and
        // scrollOffset 0.5 give 12.5px.
        this.scrollOffset = (singleWidth * (position)) + (singleWidth * scrollOffset)
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            if (indicatorType == 1) {
                paint.color = chooseColor
                //背景
                canvas.drawColor(bgColor)
                //主轴
                canvas.drawRect(scrollOffset, 0f, scrollOffset + singleWidth, height.toFloat(), paint)
            } else {
                //点点样式
                var startX = singleWidth / 2
                var i = 0
                // Each dot is centred in its slot. With singleWidth 5px and 3 items the width is
                // 15, so dots fall at 2.5, 7.5 and 12.5, and the loop stops at 17.5.
                while (startX < width) {
                    // The selected dot is the slot that scrollOffset falls in: 12.5 / 5 truncates
                    // to index 2.
                    if ((scrollOffset / singleWidth).toInt() == i) {
                        paint.color = selectDotColor
                        if (chooseType == 0) {
                            path.reset()
                            // The diamond spans the full height, is as wide as it is tall, and is
                            // centred on the dot's x.
                            path.moveTo(startX, height.toFloat()) // 底部顶点
                            path.lineTo(startX + height / 2F, height / 2F) // 右侧顶点
                            path.lineTo(startX, 0f)           // 顶部顶点
                            path.lineTo(startX - height / 2F, height / 2F) // 左侧顶点
                            canvas.drawPath(path, paint)
                        }else{
                            canvas.drawCircle(startX,  height / 2f, height / 2f, paint);
                        }
                    } else {
                        paint.color = defaultDotColor
                        canvas.drawCircle(startX,  height / 2f, height / 2f, paint);
                    }
                    startX += singleWidth
                    i++
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width is forced to singleWidth times itemCount whatever the parent's spec says; height
        // takes the spec's size.
        setMeasuredDimension((singleWidth * itemCount).toInt(), MeasureSpec.getSize(heightMeasureSpec))
    }
}
