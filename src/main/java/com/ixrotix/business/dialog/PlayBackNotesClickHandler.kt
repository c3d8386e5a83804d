/*
 * Sends a tapped playback note to one of CallbackDialog's callbacks by action code; codes other
 * than 0, 1 and 2 do nothing.
 */
package com.ixrotix.business.dialog

import app.dialog2.CallbackDialog
import app.ui.util.longOrZero
import com.ixrotix.business.widget.living.PlayBackNoteEntity

class PlayBackNotesClickHandler(private val dialog: CallbackDialog) :
    Function2<PlayBackNoteEntity, Int, Unit> {

    override fun invoke(item: PlayBackNoteEntity, action: Int) {

        when (action) {
            // The duration is multiplied by 1000 before onConfirm gets it, e.g. 90 becomes 90000.
            0 -> dialog.onConfirm?.invoke(item.duration.longOrZero() * 1000)
            1 -> dialog.onCancel?.invoke(item)
            2 -> dialog.onSelect?.invoke(item.note_image_url)
        }
    }

}
