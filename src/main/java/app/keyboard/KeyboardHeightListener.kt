package app.keyboard

/**
 * Height is in pixels, and 0 means the keyboard is hidden.
 */
interface KeyboardHeightListener {
    /**
     * @param keyboardHeight 键盘高度
     * @param orientation 屏幕方向
     */
    fun onKeyboardHeightChanged(keyboardHeight: Int, orientation: Int)
}
