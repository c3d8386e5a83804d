/*
 * Describes one guide target: a view, a horizontal and a vertical offset fraction, and two
 * alignments. The setters clamp offsets into 0..1 before storing them, while constructor values
 * are stored raw and clamped only when read.
 */
package com.alvotec.core.guide

import android.view.View
import java.io.Serializable

class GuideItem(
        private var mView: View,
        private var mXPercent: Float,
        private var mYPercent: Float,
        private var mAlignHorizontal: AlignHorizontal = AlignHorizontal.LEFT,
        private var mAlignVertical: AlignVertical = AlignVertical.TOP): Serializable {

    val view: View get() = mView

    /**
     * 引导View水平方向对齐模式
     */
    val alignHorizontal: AlignHorizontal get() = mAlignHorizontal

    /**
     * 引导尖角View上下方向对齐模式
     */
    val alignVertical: AlignVertical get() = mAlignVertical

    /**
     * 水平方向的偏移量，从0到1
     */
    val xPercent: Float get() {
        // For example, a constructor value of 1.4 reads as 1 and -0.2 reads as 0, while the field
        // keeps the raw value. NaN fails both comparisons and is returned unchanged.
        var result = mXPercent
        if (result < 0) result = 0f
        else if (result > 1) result = 1f
        return result
    }

    /**
     * 垂直方向的偏移量，从0到1
     */
    val yPercent: Float get() {
        var result = mYPercent
        if (result < 0) result = 0f
        else if (result > 1) result = 1f
        return result
    }

    /**
     * 水平方向的偏移量，从0到1
     */
    fun setXPercent(mX: Float) {
        var result = mX
        if (result < 0) result = 0f
        else if (result > 1) result = 1f
        // Because the value is clamped before it is stored, this setter never leaves an
        // out-of-range value in the field.
        mXPercent = result
    }

    /**
     * 垂直方向的偏移量，从0到1
     */
    fun setYPercent(mY: Float) {
        var result = mY
        if (result < 0) result = 0f
        else if (result > 1) result = 1f
        mYPercent = result
    }

    companion object {
        private const val serialVersionUID = -14859L
    }
}
