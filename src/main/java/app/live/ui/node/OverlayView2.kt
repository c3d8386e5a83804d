/*
 * Overlay contract with show and hide, toggled by its owner.
 */
package app.live.ui.node

interface OverlayView2 {
    fun show()
    fun hide()
}
