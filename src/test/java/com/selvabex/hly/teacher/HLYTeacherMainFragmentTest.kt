package com.selvabex.hly.teacher

import com.ixrotix.course.AppTest
import com.ixrotix.course.TestUi
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J25 teachers: a subject's teachers, and a teacher's courses. */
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
}
