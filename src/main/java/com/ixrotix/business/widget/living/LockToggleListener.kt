/*
 * Click handler for the lock button that flips the control view's isLocked and swaps the button
 * icon. On locking, it sends an analytics event tagged "live" while playing and "live_play_back"
 * otherwise, then calls onSeekFinished to apply the lock to the bars.
 */
package com.ixrotix.business.widget.living

import android.view.View
import android.widget.ImageView
import com.selvabex.huileya.R
import app.rtc.audio.Analytics
import app.drawable2.trackLandscapeLock

class LockToggleListener(
    private val unlockButton: ImageView,
    private val controlView: LivingVideoControlView
) : View.OnClickListener {
    override fun onClick(view: View) {
        controlView.isLocked = !controlView.isLocked
        if (controlView.isLocked) {
            Analytics.instance.trackLandscapeLock(
                if (controlView.mPlayer?.isPlaying() == true) "live" else "live_play_back"
            )
            unlockButton.setImageResource(R.mipmap.ic_play_lock)
        } else {
            unlockButton.setImageResource(R.mipmap.ic_play_unlock)
        }
        controlView.onSeekFinished()
    }
}
