/*
 * Opens the teacher list for subject 1 by deep link and checks two things. A teacher's detail page
 * lists a course under its 课程 tab. An activity rebuilt from saved state with the same intent shows
 * as many rows as the original. Row counts come from the adapter of the one list inside the pager
 * that is visible on screen.
 */
package com.selvabex.hly.teacher

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestUi
import com.selvabex.huileya.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J25 teachers: a subject's teachers, also on a page restored from saved state, and a teacher's courses. */
@RunWith(RobolectricTestRunner::class)
class HLYTeacherMainFragmentTest : AppTest() {
    @Test
    fun teacherDetailListsTheTeachersCourses() {
        val teachers = TestUi.open("huileya://page/hly_teacher_main?module_name=HLY&arg_subject_ip_id=1")
        val teacher = TestUi.next(teachers, "书法·王砚秋")
        TestUi.tap(teacher.window.decorView, "课程")
        TestUi.settle()
        assertTrue(TestUi.texts(teacher.window.decorView).any { it.contains("书法全年联报班") })
    }

    /** The number of rows in the list of the pager's page on screen. */
    private fun shownRows(page: Activity): Int = TestUi.walk(page.findViewById(R.id.vp_content))
        .filterIsInstance<RecyclerView>().first { it.getGlobalVisibleRect(Rect()) }.adapter!!.itemCount

    @Test
    fun aRestoredPageListsTheSameSubjectsTeachers() {
        val teachers = TestUi.open("huileya://page/hly_teacher_main?module_name=HLY&arg_subject_ip_id=1")
        // A separate instance built from the same intent only fills the bundle. A third instance
        // is then set up with that bundle, the way a page is rebuilt after being recreated.
        val saved = Bundle().also { Robolectric.buildActivity(teachers.javaClass, teachers.intent).setup().saveInstanceState(it) }
        val restored = Robolectric.buildActivity(teachers.javaClass, teachers.intent).setup(saved).get()
        // A frame is drawn before settling, so the pager lays out its page and the visible-rect
        // check in shownRows can find the list.
        TestUi.frame(restored.window.decorView)
        TestUi.settle()
        assertEquals(shownRows(teachers), shownRows(restored))
    }
}
