/*
 * Detects soft keyboard visibility by watching global layouts of the window's decor view. On each
 * layout it measures how much of the screen lies below the visible frame and notifies
 * SoftKeyboardListeners only when the shown/hidden state flips. Detection starts only after
 * registerLayoutListener is called, while listeners can be added at any time. The listener list is
 * created on first add, and every read or change of it is synchronized on the list itself.
 * onDestroy detaches the layout listener and clears the list before the base class tears down.
 */
package com.selvabex.hly.video.ls

import android.graphics.Rect
import android.view.ViewTreeObserver
import app.rtc.audio.AliRtcEngineUtils as AudioRtc

/**
 *  界面可感知键盘弹出的播放页面基类
 */
abstract class BasePlayerActivity : BaseNetStatusActivity() {

    interface SoftKeyboardListener {

        /**
         * 软键盘显示状态 [visible]
         */
        fun onKeyboardVisibilityChanged(visible: Boolean)
    }

    /**
     * The last measured covered height in pixels. A layout with the same value is skipped without
     * recomputing visibility.
     */
    private var keyboardHeight: Int = 0
    private var keyboardVisible: Boolean = false
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Stays null until the first addKeyboardListener call.
     */
    private var keyboardListeners: MutableList<SoftKeyboardListener>? = null

    fun releasePlayer() {
        AudioRtc.release()
    }

    override fun onDestroy() {
        // Runs only if registerLayoutListener was called; the listener list is cleared only in
        // that case.
        layoutListener?.let {
            window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it)
            keyboardListeners?.clear()
        }
        super.onDestroy()
    }

    fun registerLayoutListener() {
        val rootView = window.decorView
        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                val displayHeight = rootView.context.resources.displayMetrics.heightPixels
                // Pixels between the visible frame's bottom and the screen bottom, e.g. a 2400
                // display with bottom 1500 gives 900.
                val height = displayHeight - rect.bottom
                if (height == keyboardHeight) {
                    return
                }
                keyboardHeight = height
                // Counts as hidden when nothing is covered or when integer division gives 4 or
                // more. For example, 2400/120=20 means hidden, 2400/600=4 means hidden, and
                // 2400/601=3 or 2400/900=2 means shown.
                if (height == 0 || displayHeight / height >= 4) {
                    // 软键盘隐藏
                    if (keyboardVisible) {
                        keyboardVisible = false
                        keyboardListeners?.let {
                            // Uses the same lock as add and remove, so those calls wait until the
                            // loop finishes.
                            synchronized(it) {
                                it.forEach { listener ->
                                    listener.onKeyboardVisibilityChanged(keyboardVisible)
                                }
                            }
                        }
                    }
                } else {
                    // 软键盘显示
                    if (!keyboardVisible) {
                        keyboardVisible = true
                        keyboardListeners?.let {
                            synchronized(it) {
                                it.forEach { listener ->
                                    listener.onKeyboardVisibilityChanged(keyboardVisible)
                                }
                            }
                        }
                    }
                }
            }
        }
        layoutListener?.let {
            window.decorView.viewTreeObserver.addOnGlobalLayoutListener(it)
        }
    }

    /**
     * 软键盘状态监听器
     */
    fun addKeyboardListener(listener: SoftKeyboardListener) {
        var listeners = keyboardListeners
        if (listeners == null) {
            listeners = ArrayList()
            keyboardListeners = listeners
        }
        synchronized(listeners) {
            // Duplicates are ignored, so each listener gets one callback per change.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    /**
     * 移除软键盘状态改变监听器
     */
    fun removeKeyboardListener(listener: SoftKeyboardListener) {
        keyboardListeners?.let {
            synchronized(it) {
                if (it.contains(listener)) {
                    it.remove(listener)
                }
            }
        }
    }

}
