/*
 * Callback that receives a new Int position whenever it changes.
 */
package app.ui.listener

interface OnPositionListener {

    fun onPositionChanged(position: Int)

}
