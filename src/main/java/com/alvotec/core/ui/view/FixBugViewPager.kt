/*
 * Keeps ViewPager touch handling from crashing: any Exception thrown by the base intercept or
 * touch logic is swallowed, and the event is reported as not handled.
 */
package com.alvotec.core.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * 修复 ViewPager 的 bug
 */
open class FixBugViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet?= null)
    : ViewPager(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            // Returning false here means the event is not intercepted, so it still goes on to the
            // child views.
            false
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: Exception){
            false
        }
    }
}
