/*
 * Turns keyboard height reports into a callback of visibility, height and orientation, fired only
 * when the height changes; a height of 0 counts as hidden.
 */
package app.living.chat

import app.keyboard.KeyboardHeightListener as Height

class KeyboardHeightListener(private val keyboardShowCallback: (Boolean, Int, Int) -> Unit) :
    Height {

    /**
     * -1 means no report yet, so the first report always fires, even one of 0.
     */
    private var keyboardHeight: Int = -1

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        if (keyboardHeight == -1 || keyboardHeight != height) {
            keyboardHeight = height
            val visible = keyboardHeight != 0
            keyboardShowCallback.invoke(visible, keyboardHeight, orientation)
        }
    }


}
