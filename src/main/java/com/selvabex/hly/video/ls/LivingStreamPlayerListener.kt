/*
 * Turns player control events into activity actions: the speed and note dialogs, refresh and
 * replay, orientation changes, and bullet-list visibility. Many branches depend on
 * livingViewModel.kickedOut and controlHelper.isFullscreen. onFullScreenChanged writes
 * activity.autoExpand and hide reads it, so hide restores the bullet-list visibility chosen by the
 * last fullscreen change.
 */
package com.selvabex.hly.video.ls

import android.content.pm.ActivityInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.rtc.audio.Analytics
import app.drawable2.trackFullScreen
import app.drawable2.trackLiveMultipleSpeed
import app.drawable2.trackOnlySeeTeacher
import app.live.ui.node.EmptyPlayerListener
import com.selvabex.huileya.R.id as IdRes
import app.video.player.VideoDefinitions
import com.selvabex.hly.video.plugin.LandscapeNoteDialog
import com.selvabex.hly.video.plugin.PlayerMultiplesDialog

class LivingStreamPlayerListener(
    val activity: HLYLivingStreamActivity,
) : EmptyPlayerListener() {

    override fun onMultipleClick() {
        // show multiples dialog
        PlayerMultiplesDialog(
            activity,
            activity.livingViewModel.kickedOut.get(),
            activity.player.getSpeed(),
            {
                // The chosen speed is logged, applied to the player, then copied into
                // controlHelper so both hold the same value.
                Analytics.trackLiveMultipleSpeed(activity.player.isLiveStream(), it)
                activity.player.setSpeed(it)
                activity.controlHelper.setSpeed(it)
            }
        ).show()
    }

    override fun onRefreshClick() {
        activity.refreshVideo()
    }

    override fun onDefinitionClick() {
        activity.showDefinitionDialogAction()
    }

    override fun onReplayClick() {
        activity.livingViewModel.openLiveVideo()
    }

    override fun onExitClick() {
        // Worked cases: kickedOut and not fullscreen gives portrait; otherwise fullscreen gives
        // portrait and not fullscreen gives landscape. So kickedOut changes the result only
        // outside fullscreen, where it gives portrait instead of landscape.
        if (activity.livingViewModel.kickedOut.get() && !activity.controlHelper.isFullscreen()) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity.requestedOrientation = if (activity.controlHelper.isFullscreen())
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun onNoteClick() {
        val isLive = activity.player.isLiveStream()
        // The dialog gets the tag "live" for a live stream and "live_play_back" otherwise, and its
        // filter uses the three course ids.
        LandscapeNoteDialog(
            activity, isLive, if (isLive) "live" else "live_play_back"
        ).apply {
            this.setPlaybackFilter(
                activity.livingViewModel.courseIdEntity.unionCourseId,
                activity.livingViewModel.courseIdEntity.excellentCourseId,
                activity.livingViewModel.courseIdEntity.liveId
            )//课程笔记dialog 数据
        }.show()
    }

    override fun onNextClick() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCompletion() {
        // On completion, a fullscreen event is logged with the live or playback tag and the screen
        // is forced to landscape.
        Analytics.trackFullScreen(if (activity.player.isLiveStream()) "live" else "live_play_back")
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onFullScreenChanged(isFullScreen: Boolean) {
        // autoExpand keeps this state so hide can restore the bullet list's
        // visibility.
        activity.autoExpand = isFullScreen
        if (isFullScreen) {
            activity.findViewById<RecyclerView>(IdRes.rvBullet).visibility = View.VISIBLE
        } else {
            // This event is logged only when leaving fullscreen, and its name depends on live
            // versus playback.
            Analytics.logEvent((if (activity.player.isLiveStream()) "live_closecomment_click" else "playback_commet_click"))
            activity.findViewById<RecyclerView>(IdRes.rvBullet).visibility = View.GONE
        }
    }

    override fun onBackClick() {
        activity.showInputDialog(true, false)
    }

    override fun onSpeedChanged(normalSpeed: Boolean) {
        super.onSpeedChanged(normalSpeed)
        // onlyTeacherSee follows normalSpeed. The value read back from the view model is then
        // pushed into the chat LiveData so chat observers see the same state.
        activity.livingViewModel.onlyTeacherSee.set(normalSpeed)
        if (normalSpeed) {
            Analytics.trackOnlySeeTeacher(if (activity.player.isLiveStream()) "live" else "live_play_back")
        }
        activity.chatViewModel.onlyTeacherSeeLiveData.value =
            activity.livingViewModel.onlyTeacherSee.get()
    }

    override fun hide() {
        // Immersive mode and the bullet-list change happen only when kickedOut is set; otherwise
        // hide does nothing here.
        if (activity.livingViewModel.kickedOut.get()) {
            VideoDefinitions.enterImmersiveMode(activity)
            if (activity.autoExpand) {
                activity.findViewById<RecyclerView>(IdRes.rvBullet).visibility = View.VISIBLE
            } else {
                activity.findViewById<RecyclerView>(IdRes.rvBullet).visibility = View.GONE
            }
        }
    }

    override fun show() {
        // Counterpart of hide: immersive mode is left only when kickedOut is set.
        if (activity.livingViewModel.kickedOut.get()) {
            VideoDefinitions.exitImmersiveMode(activity)
        }
    }
}
