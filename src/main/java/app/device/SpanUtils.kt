/*
 * Applies click, color, relative-size and underline spans to a range of a SpannableStringBuilder
 * and returns the same builder so calls can be chained. Each span uses SPAN_INCLUSIVE_EXCLUSIVE,
 * so text inserted at the range start joins the span while text inserted at its end does not. The
 * click, color and size setters catch and log exceptions from setSpan, such as an out-of-range
 * index, and leave the builder unchanged; the underline setter lets them propagate.
 */
package app.device

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.UnderlineSpan
import android.view.View

object SpanUtils {
    val instance get() = this

    /**
     * The draw state is applied after the ClickableSpan defaults (link color and underline), so
     * drawState can override them, for example by clearing isUnderlineText.
     */
    class ClickSpan(private val click:(v: View?)->Unit ,private val drawState:((ds: TextPaint?)->Unit)?) : ClickableSpan() {

        override fun onClick(widget: View) {
            click(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            drawState?.invoke(ds)
        }
    }

    /**
     * 设置某段文字点击事件
     */
    fun setClickSpan(startIndex: Int, endIndex: Int, builder: SpannableStringBuilder, click:(v: View?)->Unit ,drawState:((ds: TextPaint?)->Unit)?): SpannableStringBuilder {
        try {
            // Indexes are start-inclusive and end-exclusive: on "abcdefg", start 2 and end 5 make
            // "cde" clickable. Clicks only arrive if the TextView uses a LinkMovementMethod.
            builder.setSpan(ClickSpan(click,drawState), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return builder
    }


    /**
     * 设置某段文字颜色
     */
    fun setForegroundColorSpan(startIndex: Int, endIndex: Int, builder: SpannableStringBuilder, color: Int): SpannableStringBuilder {
        try {
            builder.setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return builder
    }

    /**
     * 改变某段文字的字体大小
     *
     * @param startIndex 开始
     * @param endIndex   结束
     * @param proportion 比例
     */
    fun setRelativeSizeSpan(startIndex: Int, endIndex: Int, proportion: Float, builder: SpannableStringBuilder): SpannableStringBuilder {
        try {
            // proportion scales the text relative to its current size: 1.5f draws the range at 150
            // percent.
            builder.setSpan(RelativeSizeSpan(proportion), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return builder
    }

    /**
     * 设置字体下划线
     *
     * @param startIndex 开始
     * @param endIndex   结束
     */
    fun setUnderlineSpan(startIndex: Int, endIndex: Int, builder: SpannableStringBuilder): SpannableStringBuilder {
        builder.setSpan(UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }
}
