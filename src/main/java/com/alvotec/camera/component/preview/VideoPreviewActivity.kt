/*
 * Plays one video whose path comes from the launching intent, then either returns that path to the
 * caller or closes. initPage reads the extras and shows one of two back controls, depending on
 * whether the launch came from the camera. It also wires the play toggle, the tap-to-show play
 * button, and error and completion handling. An empty path ends the activity after a toast, before
 * any view is wired. The playback position is saved in onPause and restored in onResume, which
 * also starts playback.
 */
package com.alvotec.camera.component.preview

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import app.camera.res.DrawableIds
import app.camera.res.LayoutIds
import app.camera.res.StringIds
import app.context.toast.ToastUtil
import app.device.finishActivity
import app.widget.dialog.createDialog
import app.widget.dialog.showIfAllowed
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.log.L
import kotlinx.android.synthetic.main.camera_a_video_preview.*

class VideoPreviewActivity : BaseActivity() {
    private var videoPath: String? = null
    private var playing = false
    private var fromCamera = false
    // The playback position in milliseconds, saved by onPause and sought to by onResume. It starts
    // at 0, so the first resume plays from the beginning.
    private var currentPosition: Int = 0

    override fun initViewConfig() {
        mViewConfig.setLayoutId(LayoutIds.camera_a_video_preview)
    }

    override fun initPage(bundle: Bundle?) {
        fromCamera = intent.getBooleanExtra("extra_is_from_camera", false)
        videoPath = intent.getStringExtra("camera_extra_video_path")
        if (videoPath.isNullOrEmpty()) {
            ToastUtil.show("视频路径不正确")
            finishActivity()
        } else {
            if (fromCamera) {
                iv_back.visibility = View.GONE
                tv_back.visibility = View.VISIBLE
            } else {
                iv_back.visibility = View.VISIBLE
                tv_back.visibility = View.GONE
            }
            v_video.setVideoPath(videoPath)
            // Hides the play button again some time after the video was tapped
            val hideRunnable = Runnable {
                iv_play.visibility = View.GONE
            }
            iv_play.setOnClickListener {
                if (v_video.isPlaying) {
                    playing = false
                    v_video.pause()
                    // Pausing cancels any pending hide, so the play button stays visible while
                    // paused.
                    v_video.removeCallbacks(hideRunnable)
                    iv_play.setImageResource(DrawableIds.camera_ic_play)
                } else {
                    playing = true
                    v_video.start()
                    iv_play.setImageResource(DrawableIds.camera_ic_pause)
                }
            }
            v_video.setOnErrorListener(object : MediaPlayer.OnErrorListener {
                override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                    L.log("$what + $extra")
                    val dialog = createDialog(this@VideoPreviewActivity, this@VideoPreviewActivity)
                    dialog.message(StringIds.camera_read_video_failure)
                    dialog.positiveButton(null, null) { finishActivity() }
                    dialog.cancelable(false)
                    dialog.cancelOnTouchOutside(false)
                    dialog.showIfAllowed()
                    // Returning true marks the error as handled, so VideoView does not show its
                    // own error dialog or call the completion listener.
                    return true
                }
            })
            // Each tap on the container shows the play button and restarts the 3 second hide
            // timer, because the earlier pending hide is removed first.
            fl_video.setOnClickListener {
                iv_play.visibility = View.VISIBLE
                v_video.apply {
                    removeCallbacks(hideRunnable)
                    postDelayed(hideRunnable, 3_000)
                }
            }
            v_video.setOnCompletionListener {
                iv_play.setImageResource(DrawableIds.camera_ic_play)
                iv_play.visibility = View.VISIBLE
            }
            tv_back.setOnClickListener {
                finishActivity()
            }
            iv_back.setOnClickListener {
                finishActivity()
            }
            btn_complete.setOnClickListener {
                val intent = Intent()
                val list: ArrayList<String?> = arrayListOf()
                list.add(videoPath)
                // The result is a one-element list holding the video path under
                // video_extra_complete_list, returned with RESULT_OK.
                intent.putExtra("video_extra_complete_list", list)
                setResult(Activity.RESULT_OK, intent)
                finishActivity()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        v_video.stopPlayback()
    }

    override fun onPause() {
        super.onPause()
        // The position is read before pausing so that onResume can seek back to it. The button
        // shows the play icon because playback stops.
        currentPosition = v_video.currentPosition
        v_video.pause()
        iv_play.setImageResource(DrawableIds.camera_ic_play)
    }

    override fun onResume() {
        super.onResume()
        v_video.start()
        v_video.seekTo(this.currentPosition)
        iv_play.setImageResource(DrawableIds.camera_ic_pause)
        iv_play.visibility = View.GONE
    }
}
