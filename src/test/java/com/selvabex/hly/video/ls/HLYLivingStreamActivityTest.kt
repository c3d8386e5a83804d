/*
 * Drives the live room activity through one long journey and two short checks. It stands in for
 * the teacher by pushing custom group messages into the IM SDK and by joining the RTC channel as a
 * second user. The room helper builds the deep link from a JSON course entity, so the live id
 * picks the room: 7002 is live and 7001 has ended. With playback set, the same page plays a
 * recording instead. Order matters: connect-mic is reopened before the hand is raised, and the
 * channel listener is set before the teacher selects the student.
 */
package com.selvabex.hly.video.ls

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.drawable2.DrawableIds
import app.living.chat.LiveNoteItem
import app.session.UserCache
import com.selvabex.hly.video.plugin.HLYNoteListFragment
import com.ixrotix.business.widget.living.ApplyConnectMICView
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestUi
import com.selvabex.huileya.R
import com.alivc.rtc.AliRtcAuthInfo
import com.alivc.rtc.AliRtcEngine
import com.alivc.rtc.AliRtcEngineNotify
import com.tencent.imsdk.v2.V2TIMManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder
import java.time.Duration

/** J16 live room: chat, the teacher's system messages, connect-mic, notes, courseware, leaving, playback. */
@RunWith(RobolectricTestRunner::class)
class HLYLivingStreamActivityTest : AppTest() {
    private fun room(liveId: Int, name: String, playback: Boolean = false): HLYLivingStreamActivity {
        // The room id appears twice: as id and, prefixed with lp, as video_id. The package and
        // course ids are the same for every room.
        val entity = """{"id":$liveId,"livepackage_id":801,"course_id":103,"type":2,"rname":"$name","video_id":"lp$liveId"}"""
        val link = "huileya://page/living?module_name=HLY&arg_subject_id=1&arg_stu_course_id=0" +
            (if (playback) "&arg_play_video_type=2" else "") + "&arg_web_course_entity=" + URLEncoder.encode(entity, "UTF-8")
        // The larger settle count gives the room's startup requests time to finish before anything
        // is checked.
        return (TestUi.open(link) as HLYLivingStreamActivity).also { TestUi.settle(40) }
    }

    /** What the teacher's console does: a system message pushed to the room's IM group. */
    private fun teacherSays(type: String, lianmai: String? = null) {
        // Gson serialises the lianmai string as a quoted, escaped JSON string. The data object
        // therefore holds text containing JSON, not a nested object.
        val data = if (lianmai == null) "{}" else """{"lianmai":${com.google.gson.Gson().toJson(lianmai)}}"""
        // Messages are only ever pushed to the live_7002 group, so they reach only a room opened
        // with id 7002.
        V2TIMManagerImpl.pushGroupCustomData("live_7002", """{"msg_type":"$type","data":$data}""".toByteArray())
        TestUi.settle()
    }

    private fun sendChat(page: HLYLivingStreamActivity, text: String) {
        TestUi.click(page.findViewById(R.id.fl_input))
        TestUi.settle()
        // The input box opens as a dialog, so its field and send button are looked up on the
        // latest dialog, not on the activity.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_input).setText(text)
        TestUi.click(dialog.findViewById(R.id.tv_send))
        TestUi.settle()
    }

    @Test
    fun liveRoomThenPlayback() {
        TestUi.login()
        // These permissions are granted before the room opens, because the connect-mic and
        // snapshot-note steps below use the microphone and storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val page = room(7002, "第2讲 行书笔法")
        val root = page.window.decorView
        val texts = TestUi.texts(root)
        assertTrue(texts.contains("第2讲 行书笔法"))
        // the teacher's greeting from before the student came in, and the live state
        assertTrue(texts.contains("同学们好，今天讲行书的笔法。"))
        assertFalse(page.livingViewModel.finished.get())

        sendChat(page, "老师好")
        assertTrue(TestUi.texts(root).contains("老师好"))

        // the room opened with connect-mic on; the teacher closes it and opens it again
        val apply = page.findViewById<ApplyConnectMICView>(R.id.applyConnectView)
        assertTrue(apply.isShown)
        teacherSays("CLOSE_LIANMAI")
        assertFalse(apply.isShown)
        teacherSays("OPEN_LIANMAI", """{"student_id":0,"live_id":7002,"event_id":7002}""")
        assertTrue(apply.isShown)

        // the teacher is in the room's audio channel
        val inChannel = mutableSetOf<String>()
        // Joining as user teacher, with a listener that records remote users coming online and
        // going offline, lets the test see the student enter and leave the channel.
        AliRtcEngine.getInstance(page, "{}").apply {
            setRtcEngineNotify(object : AliRtcEngineNotify() {
                override fun onRemoteUserOnLineNotify(uid: String?, elapsed: Int) {
                    inChannel.add(uid!!)
                }

                override fun onRemoteUserOffLineNotify(uid: String?, reason: AliRtcEngine.AliRtcUserOfflineReason?) {
                    inChannel.remove(uid)
                }
            })
            joinChannel(AliRtcAuthInfo().apply { channelId = "live_7002"; userId = "teacher" }, "李墨然")
        }
        // The student's channel user id is the logged-in user's id as text, matching the user_id
        // in the rtc_auth sent below.
        val me = UserCache.userInfo?.id.toString()

        // raise a hand, cancel it, raise it again; the teacher calls this student, who hangs up
        TestUi.click(apply)
        TestUi.settle()
        // The first press gives status 2 and cancelling gives 1. The third press raises the hand
        // again before the teacher selects this student.
        assertEquals(2, apply.applyStatus)
        TestUi.click(apply)
        TestUi.settle()
        assertEquals(1, apply.applyStatus)
        TestUi.click(apply)
        TestUi.settle()
        teacherSays(
            "SELECT_STUDENT_LIANMAI", """{"student_id":${UserCache.userInfo?.id},"live_id":7002,"event_id":7002,"teacher_name":"李墨然",""" +
                """"rtc_auth":{"user_id":"${UserCache.userInfo?.id}","channel":"live_7002","app_id":"rtc","nonce":"n","timestamp":1,"token":"t"}}"""
        )
        // Selecting this student's id leaves the helper pending and joins the channel named in
        // rtc_auth. The teacher's listener then sees the student come online.
        assertTrue(page.connectMicHelper.isConnectPending)
        assertTrue(inChannel.contains(me))
        // Hanging up from the portrait connecting view clears the pending state and takes the
        // student out of the channel.
        TestUi.click(page.findViewById<View>(R.id.portraitConnectingView).findViewById(R.id.clDisConnectMic))
        TestUi.settle()
        assertFalse(page.connectMicHelper.isConnectPending)
        assertFalse(inChannel.contains(me))

        // a note from a snapshot of the picture, kept once its thumbnail hides
        TestUi.click(TestUi.walk(root).first { it is ImageView && it.drawable != null && shadowOf(it.drawable).createdFromResId == DrawableIds.ic_snap_shot })
        TestUi.settle()
        // Three seconds of main-looper time run the thumbnail's delayed hide, and the extra
        // settles let the note reach the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        TestUi.settle(40)
        TestUi.tap(root, "笔记")
        TestUi.settle()
        // single() also requires exactly one note list fragment to be attached.
        val notes = page.supportFragmentManager.fragments.filterIsInstance<HLYNoteListFragment>().single()
        assertTrue(notes.adapter.items.any { it is LiveNoteItem })

        TestUi.tap(root, "课件")
        TestUi.settle()
        // The pager slides to the courseware page.
        TestUi.frame(root)
        assertTrue(TestUi.texts(root).contains("行书笔法课件"))
        TestUi.tap(root, "行书笔法课件")
        TestUi.settle()
        // The default of 0 would show up if the extra were missing, so a value of 4 proves the
        // courseware's id was passed to the next page.
        assertEquals(4, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getIntExtra("arg_ware_id", 0))

        // Back finishes the live page; the playback room below is a new activity.
        page.onBackPressed()
        TestUi.settle()
        assertTrue(page.isFinishing)

        val playback = room(7001, "第1讲 行书概说", playback = true)
        // Two seconds of looper time let the player prepare and start before its state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        TestUi.settle()
        // the player's state: 3 is started
        assertEquals(3, playback.player.getPlayerState())

        // the centre button starts a paused player
        playback.player.pause()
        // The click comes straight after pause with no settle, so the restart must happen within
        // the click itself.
        TestUi.click(playback.findViewById(R.id.imageView))
        assertEquals(3, playback.player.getPlayerState())

        // full screen turns the window: the landscape controls show, and their back turns it upright
        TestUi.click(playback.findViewById(R.id.portraitControlView))
        TestUi.click(playback.findViewById(R.id.lpbFullScreen))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, playback.requestedOrientation)
        // Robolectric does not rotate the window for requestedOrientation, so the landscape
        // configuration is delivered by hand.
        playback.onConfigurationChanged(Configuration(playback.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        TestUi.settle()
        assertTrue(playback.findViewById<View>(R.id.icBullet).isShown)
        assertFalse(playback.findViewById<View>(R.id.portraitControlView).isShown)
        // The title inside the landscape controls acts as their back, and it requests portrait.
        TestUi.click(playback.findViewById<View>(R.id.landscapeControlView).findViewById(R.id.title))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, playback.requestedOrientation)
    }

    @Test
    fun emptyChatMessageIsRefused() {
        TestUi.login()
        val page = room(7002, "第2讲 行书笔法")
        // The count is taken before sending, so the check shows that blank text adds no message.
        val before = page.livingViewModel.messageList.size
        sendChat(page, "  ")
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertEquals(before, page.livingViewModel.messageList.size)
    }

    @Test
    fun endedRoomShowsItsEnd() {
        TestUi.login()
        val page = room(7001, "第1讲 行书概说")
        // Room 7001 has ended, so the view model reports finished on opening and the page shows
        // its end text.
        assertTrue(page.livingViewModel.finished.get())
        assertTrue(TestUi.texts(page.window.decorView).contains("直播已结束，回放生成中"))
    }
}
