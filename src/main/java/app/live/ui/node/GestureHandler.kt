/*
 * Turns touch gestures on the video view into VideoControlCallback calls: a single tap starts, a
 * double tap stops, and drags past touchSlop report seek or level changes. onDown resets the
 * per-gesture state, and onScroll accumulates distance, locks a direction once, then reports a
 * ratio.
 */
package app.live.ui.node

import android.view.GestureDetector
import android.view.MotionEvent
import app.ui.util.floatOrZero
import kotlin.math.abs

/**
 * 手势检测器，负责手势的识别和处理。
 */
class GestureHandler(
    private val viewWidth: Int,
    private val viewHeight: Int,
    private val touchSlop: Int,
    private val callback: VideoControlCallback
) : GestureDetector.SimpleOnGestureListener() {

    // 用于记录手指滑动的方向（true为水平，false为垂直）
    private var scrollDirection: Boolean? = null
    /**
     * Sums of GestureDetector's per-event distances, which are previous minus current position, so
     * dragging right or down gives negative totals.
     */
    private var totalDistanceX = 0f
    private var totalDistanceY = 0f

    override fun onDown(e: MotionEvent): Boolean {
        // 手指按下时，重置方向状态和总移动距离
        scrollDirection = null
        totalDistanceX = 0f
        totalDistanceY = 0f

        // Each new touch first ends any ongoing adjustment through onEnd().
        callback.onEnd()
        return true // 必须为true，才能接收后续事件
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        totalDistanceX += distanceX
        totalDistanceY += distanceY

        val absTotalDistanceX = abs(totalDistanceX)
        val absTotalDistanceY = abs(totalDistanceY)

        // 当滑动距离超过touchSlop时，才开始进行方向判断和UI更新
        if (absTotalDistanceX > touchSlop || absTotalDistanceY > touchSlop) {

            // 如果方向未被判断，则根据总位移判断方向并锁定
            if (scrollDirection == null) {
                // A tie leaves the direction null, so it is decided again on the next scroll
                // event.
                scrollDirection = if (absTotalDistanceX > absTotalDistanceY) {
                    true // Horizontal
                } else if (absTotalDistanceX < absTotalDistanceY) {
                    false // Vertical
                } else {
                    null
                }
            }
            when (scrollDirection) {
                true -> { // 水平滑动
                    // For example, a 200px drag to the right on a 1000px-wide view gives -0.2.
                    val progress = totalDistanceX / viewWidth
                    callback.onSeekProgress(progress)
                }
                false -> { // 垂直滑动
                    val percent = totalDistanceY / viewHeight
                    // 根据手指起始位置判断是调节亮度还是音量
                    val isVolume = e1?.x.floatOrZero() < viewWidth / 2
                    callback.onDragging(percent, isVolume)
                }
                else -> {
                    // scrollDirection is null, do nothing
                }
            }
            return true
        }
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        callback.onStop()
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        callback.onStart()
        return true
    }
}
