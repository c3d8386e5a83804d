/*
 * Makes a row that swipes horizontally to reveal a delete button. It inflates
 * v_delicate_course_edit into a HorizontalScrollView and measures the content one screen wide plus
 * the delete button. onMeasure computes scrollTargetX, the offset that fully reveals the button.
 * onTouchEvent uses it to snap the row open or closed when a horizontal swipe ends. Any assignment
 * to scrollOpen scrolls back to 0, and while it is false, touches are not handled.
 */
package com.ixrotix.business.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixrotix.business.R

import app.ui.util.dpToPx
import app.ui.util.getScreenWidth

import kotlin.math.abs

/**
 * Minimum horizontal travel, from 5.dpToPx, that a release must exceed to count as a swipe; it is
 * computed once for the file.
 */
private val touchSlop = 5.dpToPx

class DelicateCourseEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    var scrollOpen = true
        set (value) {
            field = value
            smoothScrollTo(0, 0)
        }
    val cbCheck: CheckBox
    val centerView: DelicateCourseView
    val ivDelete: ImageView
    private val clContent: ConstraintLayout

    val tvCourseMore: TextView
    val tvCourseMoreCount: TextView
    val clBottom: ConstraintLayout

    /**
     * scrollTargetX stays -1 until the first measure; downX and downY use -1f to mean no gesture
     * is being tracked.
     */
    private var scrollTargetX = -1
    private var downX = -1f
    private var downY = -1f

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
        LayoutInflater.from(context).inflate(R.layout.v_delicate_course_edit, this)

        cbCheck = findViewById(R.id.cb_check)
        centerView = findViewById(R.id.dcv_center)
        ivDelete = findViewById(R.id.iv_delete)
        clContent = findViewById(R.id.cl_content)

        tvCourseMore = findViewById(R.id.tv_course_more)
        tvCourseMoreCount = findViewById(R.id.tv_course_more_count)
        clBottom = findViewById(R.id.cl_bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        centerView.measure(widthMeasureSpec, heightMeasureSpec)
        tvCourseMoreCount.measure(widthMeasureSpec, heightMeasureSpec)

        // The content height is the course view alone or, when the bottom bar is visible, the
        // course view plus the count text plus a 9dp gap.
        val contentHeight = if (clBottom.visibility == VISIBLE) {
            centerView.measuredHeight + tvCourseMoreCount.measuredHeight + 9.dpToPx
        } else {
            centerView.measuredHeight
        }
        // The delete button's params must be ConstraintLayout params (otherwise !! throws), and
        // their width is used as a pixel count. For example, width 60 px with marginEnd 12 px
        // gives scrollTargetX 72, and on a 1080 px screen the content is measured 1152 px wide.
        val params = (ivDelete.layoutParams as? ConstraintLayout.LayoutParams)!!
        scrollTargetX = params.width + params.marginEnd

        // content is one screen wide plus the delete button, so it can be swiped open
        clContent.measure(
            MeasureSpec.makeMeasureSpec(context.getScreenWidth() + scrollTargetX, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
        )
        // The view itself is at most one screen wide under the parent's spec, so the extra
        // scrollTargetX of content stays off-screen until scrolled. super.onMeasure is not called,
        // so clContent is sized only by the measure call above.
        setMeasuredDimension(View.resolveSize(context.getScreenWidth(), widthMeasureSpec), clContent.measuredHeight)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.onTouchEvent(ev)
        if (!scrollOpen) return false
        when(ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // The first DOWN or MOVE of a gesture records the start point, which is kept until
                // a release resets it.
                if (downX == -1f && downY == -1f) {
                    downX = ev.x
                    downY = ev.y
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (downX == -1f && downY == -1f) {
                    downX = ev.x
                    downY = ev.y
                }
                val diffX = abs(ev.x - downX)
                val diffY = abs(ev.y - downY)
                // A mostly horizontal move is consumed without calling super, so the content does
                // not follow the finger; the row moves only by the snap on release.
                if (diffX > diffY) {
                    return true
                }
                return super.onTouchEvent(ev)
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                val diffX = abs(ev.x - downX)
                val diffY = abs(ev.y - downY)
                // A release counts as a swipe only when it is past touchSlop and more horizontal
                // than vertical. A rightward swipe closes to 0 and a leftward one opens to
                // scrollTargetX. For example, down at x 300 and up at x 200 with 10 px of vertical
                // travel opens the row.
                if (diffX > touchSlop && diffX > diffY) {
                    if (ev.x - downX > 0) {
                        smoothScrollTo(0, 0)
                    } else {
                        smoothScrollTo(scrollTargetX, 0)
                    }
                    downX = -1f
                    downY = -1f
                    return true
                } else {
                    // Shorter or mostly vertical gestures just reset tracking and fall through to
                    // the default handling.
                    downX = -1f
                    downY = -1f
                }
            }
        }
        return super.onTouchEvent(ev)
    }
}
