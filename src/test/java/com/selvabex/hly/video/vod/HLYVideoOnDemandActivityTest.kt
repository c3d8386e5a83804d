package com.selvabex.hly.video.vod

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.github.chrisbanes.photoview.PhotoView
import com.ixrotix.business.widget.living.VideoTimer
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestUi
import com.selvabex.huileya.R
import com.selvabex.hly.video.plugin.HLYPhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder
import java.time.Duration

/** J15 recorded lesson playback: play, pause, seek, speed, definition, notes, study time, next lessons. */
@RunWith(RobolectricTestRunner::class)
class HLYVideoOnDemandActivityTest : AppTest() {
    private fun pass(seconds: Double) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((seconds * 1000).toLong()))
        TestUi.settle()
    }

    private fun text(page: Activity, id: Int) = page.findViewById<TextView>(id).text.toString()

    private fun click(page: Activity, id: Int) {
        TestUi.click(page.findViewById(id))
        TestUi.settle()
    }

    /** Taps the row showing [text] in the dialog shown last. */
    private fun tapInDialog(text: String) {
        TestUi.tap(ShadowDialog.getLatestDialog().window!!.decorView, text)
        TestUi.settle()
    }

    /** Answers "yes" to the mobile-data question the page asks before it plays on. */
    private fun allowMobileData() {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { d ->
            if (TestUi.texts(d.window!!.decorView).contains("是")) TestUi.tap(d.window!!.decorView, "是")
        }
        TestUi.settle()
    }

    /** Opens a lesson as a link with its course entity, as the course pages hand it over. */
    private fun openLesson(entity: String, audition: Boolean = false): Activity {
        val page = TestUi.open("huileya://page/play_back?module_name=HLY&arg_is_audition=$audition&arg_web_course_entity=" +
                URLEncoder.encode(entity, "UTF-8"))
        TestUi.settle(40)
        allowMobileData()
        return page
    }

    @Test
    fun lessonPlaysWithItsControlsNotesAndNextLessons() {
        TestUi.login()
        val list = TestUi.open("huileya://page/hly_after_course_list?module_name=HLY&arg_course_id=101&arg_course_type=1&arg_subject_id=1")
        val page = TestUi.next(list, "01.横画的写法")
        assertTrue(page is HLYVideoOnDemandActivity)
        TestUi.settle(40)
        allowMobileData()
        assertEquals("横画的写法", text(page, R.id.title))
        assertEquals("00:01:00", text(page, R.id.exoDuration))

        // It plays from where the lesson was left (00:30) on; pause holds the position, play goes on.
        pass(2.0)
        val playing = text(page, R.id.exoPosition)
        assertTrue(playing > "00:00:30")
        click(page, R.id.exoPause)
        pass(2.0)
        val paused = text(page, R.id.exoPosition)
        pass(2.0)
        assertEquals(paused, text(page, R.id.exoPosition))
        click(page, R.id.exoPlay)
        pass(2.0)
        assertTrue(text(page, R.id.exoPosition) > paused)

        // Seek with the progress bar: released at 20% of one minute.
        page.findViewById<VideoTimer>(R.id.exoProgress).applyProgress(2000, false)
        pass(0.6)
        assertTrue(text(page, R.id.exoPosition) < "00:00:15")

        // Speed and definition from their dialogs.
        click(page, R.id.multiple)
        tapInDialog("1.5X")
        assertEquals("1.5X", text(page, R.id.multiple))
        click(page, R.id.definition)
        tapInDialog("高清")
        TestUi.settle(40)
        assertEquals("高清", text(page, R.id.definition))
        allowMobileData()

        // A snapshot becomes a note with its picture; the note list shows it, its picture opens
        // in the viewer, and it is deleted.
        click(page, R.id.icCamera)
        pass(3.5)
        TestUi.settle(40)
        click(page, R.id.notes)
        TestUi.settle(40)
        val notes = ShadowDialog.getLatestDialog()
        val image = notes.findViewById<View>(R.id.iv_note_img)
        TestUi.click(image)
        TestUi.settle()
        val viewer = TestUi.next() as HLYPhotoActivity
        TestUi.settle(40)
        assertTrue(viewer.findViewById<PhotoView>(R.id.photoView).drawable is BitmapDrawable)
        TestUi.click(notes.findViewById(R.id.iv_delete))
        TestUi.settle(40)
        assertTrue(TestUi.texts(notes.window!!.decorView).contains("暂无笔记"))
        notes.dismiss()

        // Another lesson from the list; after 30 s of watching its study time reaches the server.
        click(page, R.id.selections)
        tapInDialog("撇画的写法")
        TestUi.settle(40)
        allowMobileData()
        assertEquals("撇画的写法", text(page, R.id.title))
        pass(25.0)
        val lessons = TestUi.open("huileya://page/hly_after_course_list?module_name=HLY&arg_course_id=101&arg_course_type=1&arg_subject_id=1")
        // The list opens at the lesson learnt last.
        TestUi.settle(40)
        val rows = TestUi.texts(lessons.window.decorView)
        val row = rows.indexOf("01.撇画的写法")
        assertTrue(rows.toString(), row >= 0 && rows.drop(row).take(5).any { it.startsWith("已学到00:") })

        // At its end the next lesson follows after the countdown.
        pass(40.0)
        pass(4.0)
        TestUi.settle(40)
        allowMobileData()
        assertEquals("独体字结构", text(page, R.id.title))
    }

    @Test
    fun lockedLessonIsNotPlayed() {
        TestUi.login()
        // An audition of a course not bought: its second lesson is locked.
        val page = openLesson("""{"type":2,"id":5101,"course_id":104,"chapter_id":1003,"subchapter_id":1301,"video_id":"v5101","video_name":"树干的勾勒"}""", true)
        assertEquals("树干的勾勒", text(page, R.id.title))
        click(page, R.id.selections)
        tapInDialog("树枝的穿插")
        assertEquals("课程被锁，无法播放视频", ShadowToast.getTextOfLatestToast())
        assertEquals("树干的勾勒", text(page, R.id.title))
    }

    @Test
    fun lastLessonEndsWithNoNext() {
        TestUi.login()
        val page = openLesson("""{"type":1,"id":5004,"unioncourse_id":101,"course_id":102,"chapter_id":1002,"subchapter_id":1201,"video_id":"v5004","is_lock":0,"video_name":"独体字结构"}""")
        assertEquals("独体字结构", text(page, R.id.title))
        page.findViewById<VideoTimer>(R.id.exoProgress).applyProgress(9500, false)
        pass(10.0)
        TestUi.settle(40)
        // No countdown to a next lesson; the end panel shows and the lesson stays.
        assertNotEquals(View.VISIBLE, page.findViewById<View>(R.id.controlLayout).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.playbackLayout).visibility)
        assertEquals("独体字结构", text(page, R.id.title))
    }
}
