/*
 * Signs in and opens two pages by route name. The Q&A page must show the seeded course. The
 * records page must first show a lesson record, then show none after its delete-all icon and the
 * confirm dialog, and show the empty-state text instead.
 */
package com.ixrotix.course.view.personal

import com.ixrotix.course.AppTest
import com.ixrotix.course.TestUi
import com.selvabex.huileya.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J22 Q&A service lists the courses in service; class records list by date and are deleted all at once. */
@RunWith(RobolectricTestRunner::class)
class HLYSeeClassRecordActivityTest : AppTest() {
    @Test
    fun qaServiceListsMyCoursesInService() {
        TestUi.login()
        val qa = TestUi.open("my_qa_service")
        assertTrue(TestUi.texts(qa.window.decorView).any { it.contains("书法全年联报班") })
    }

    @Test
    fun recordsAreListedAndDeletedAll() {
        TestUi.login()
        val records = TestUi.open("see_class_record")
        assertTrue(TestUi.texts(records.window.decorView).any { it.contains("横画的写法") })
        // Deleting goes through a confirm dialog, answered by tapping its text.
        TestUi.click(records.findViewById(R.id.imageViewSecond))
        TestUi.settle()
        TestUi.tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        TestUi.settle()
        val texts = TestUi.texts(records.window.decorView)
        assertFalse(texts.any { it.contains("横画的写法") })
        // The empty-state text must replace the list once no record is left.
        assertTrue(texts.contains("暂无数据"))
    }
}
