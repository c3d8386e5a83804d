package app.live.ui.node

import android.view.View
import com.alvotec.core.base.BaseActivity
import com.ixrotix.business.widget.living.DemandVideoControlView
import com.ixrotix.business.widget.living.LivingVideoControlView
import com.ixrotix.business.widget.living.LivingVideoPortraitControlView

/**
 * Manages the portrait live, landscape live and on-demand control views of the
 * media player.
 * 
 * It keeps the LivingVideoPortraitControlView, LivingVideoControlView and
 * DemandVideoControlView instances and forwards state, listeners and texts to each of them.
 * 
 * 综上所述，该类的功能可以归纳为：  
 * - 管理多种类型的播放器控件  
 * - 提供状态改变、绑定上下文及配置功能
 */
class ControlViewManager(

    var portraitControl: LivingVideoPortraitControlView? = null,
    var livingControl: LivingVideoControlView? = null, 
    var demandControl: DemandVideoControlView? = null
) {
    // Current state variable: 1 or 2 shows the live controls, 3 shows the on-demand control
    private var playState: Int = 1

    /**
     * Binds a base activity to all control views.
     *
     * @param context The base activity to bind.
     */
    fun bindActivity(context: BaseActivity) {
        // Every view is optional, so each call is skipped for a view that was never set; the same
        // holds for every method below.
        portraitControl?.attachActivity(context)
        livingControl?.attachActivity(context)
        demandControl?.attachActivity(context)
    }

    /**
     * Attaches a player object to the control views.
     *
     * @param player The {@link VideoPlayer} object to be attached.
     */
    fun setPlayMode(player: VideoPlayer) {
        portraitControl?.attachPlayer(player)
        livingControl?.attachPlayer(player)
        demandControl?.attachPlayer(player)
    }

    /**
     * Hides all.
     */
    fun resetControls() {
        portraitControl?.hideNow()
        livingControl?.hideNow()
        demandControl?.hideNow()
    }

    /**
     * Passes the lock flag to the portrait and landscape live controls.
     *
     * @param isLock The flag forwarded to both live controls.
     */
    fun setLocked(isLock: Boolean){
        portraitControl?.setDefinitionHidden(isLock)
        livingControl?.setDefinitionVisible(isLock)
    }

    /**
     * Whether the current state is 3, in which only the on-demand control is shown.
     *
     * @return true if the state is 3
     */
    fun isFullscreen(): Boolean {
        // playState starts at 1, so this is false until applyState(3) is called; any other value,
        // including 1 and 2, gives false.
        return playState == 3
    }

    /**
     * Swaps between the portrait and landscape live controls; does nothing in state 3.
     *
     * @param isPortrait If true, hides the portrait control and shows the landscape one; otherwise the reverse.
     */
    fun swapVisibility(isPortrait: Boolean) {
        // In state 3 both live controls are GONE, so no swap is done; values outside 1..3 still
        // swap, even though applyState hid every view for them.
        if (!isFullscreen()) {
            if (isPortrait) {
                // The visible control is hidden before the other is shown, so only one live
                // control is on screen at a time.
                portraitControl?.hideNow()
                livingControl?.showControls()
            } else {
                livingControl?.hideNow()
                portraitControl?.showControls()
            }
        }
    }

    /**
     * Calls updateDuration on every control view.
     */
    fun updateDuration() {
        portraitControl?.updateDuration()
        livingControl?.updateDuration()
        demandControl?.updateDuration()
    }

    /**
     * Sets the click listener for various control views.
     *
     * @param listener The callback interface to be notified of player events.
     */
    fun setClickListener(listener: EmptyPlayerListener) {
        // Each view gets the same listener twice: once through its general click setter and once
        // through its own control view setter.
        portraitControl?.setNormalClickListener(listener)
        portraitControl?.setControlViewClickListener(listener)
        livingControl?.setNormalClickListener(listener)
        livingControl?.setLSControlViewListener(listener)
        demandControl?.setNormalClickListener(listener)
        demandControl?.setDOVControlViewClickListener(listener)
    }

    /**
     * Sets the definition text for all control modes.
     *
     * @param def The definition string to display; defaults to null if not provided.
     */
    fun setDefinition(def: String? = null) {
        // With no argument, null is passed to all three controls.
        portraitControl?.setDefinitionText(def)
        livingControl?.setDefinitionText(def)
        demandControl?.setDefinitionText(def)
    }

    /**
     * Sets the duration text for different control views.
     *
     * @param duration The length of time to display in the UI.
     */
    fun setDuration(duration: Long) {
        portraitControl?.setDurationText(duration)
        livingControl?.setDurationText(duration)
        // The on-demand control shows this value as a position, not a duration, and its progress
        // is made visible.
        demandControl?.setPlayerPositionText(duration)
        demandControl?.setProgressVisible()
    }

    /**
     * Sets the playback speed text for each control view.
     *
     * @param speed The playback speed to display in the UI.
     */
    fun setSpeed(speed: Float) {
        // Only the two live controls show a speed; the on-demand control is not told.
        livingControl?.setSpeedText(speed)
        portraitControl?.setSpeedText(speed)
    }

    /**
     * Sets the title text for all control modes.
     *
     * @param text The string to set as the title.
     */
    fun setTitle(text: String) {
        portraitControl?.setTitleText(text)
        livingControl?.setTitleText(text)
        demandControl?.setTitleText(text)
    }

    /**
     * Sets the play state and updates UI visibility accordingly.
     *
     * @param state 1 or 2 shows the live controls, 3 shows the on-demand control,
     *              any other value hides all controls.
     */
    fun applyState(state: Int) {
        // The value is stored before the views change and is kept even when it matches no branch,
        // so isFullscreen and swapVisibility see it.
        playState = state
        when (state) {
            1,
            2 -> {
                portraitControl?.setVisibility(View.VISIBLE)
                // The landscape control is made VISIBLE but its controls are hidden at once, so it
                // starts collapsed while the portrait control stays shown.
                livingControl?.apply {
                    setVisibility( View.VISIBLE)
                    hideNow()
                }
                demandControl?.setVisibility(View.GONE)
            }

            3 -> {
                portraitControl?.setVisibility(View.GONE)
                livingControl?.setVisibility(View.GONE)
                demandControl?.setVisibility(View.VISIBLE)
            }

            else -> {
                // Any value other than 1, 2 or 3 hides all three views.
                portraitControl?.setVisibility(View.GONE)
                livingControl?.setVisibility(View.GONE)
                demandControl?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Calls onPlayerReset on every control view.
     */
    fun showControls() {
        portraitControl?.onPlayerReset()
        livingControl?.onPlayerReset()
        demandControl?.onPlayerReset()
    }

    /**
     * Forwards the player state to the play button of each control view.
     *
     * @param state The player state passed to each control view.
     */
    fun updatePlayIcon(state: Int) {
        portraitControl?.updatePlayIcon(state)
        livingControl?.updatePlayIcon(state)
        // The on-demand control receives the state through updatePlayButtons, not updatePlayIcon.
        demandControl?.updatePlayButtons(state)
    }

    /**
     * Hide all control views.
     */
    fun hideControls() {
        portraitControl?.hideControls()
        livingControl?.hideControls()
        demandControl?.setProgressVisible()

    }
}
