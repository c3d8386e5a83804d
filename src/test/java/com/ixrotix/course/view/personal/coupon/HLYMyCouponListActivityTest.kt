/*
 * Follows the coupon and deposit lists to the courses each one applies to and then to its detail
 * page. Each step goes through TestUi.next with the current page and a text shown on it. A detail
 * page must show both the name and the amount. The coupon list also checks that the coupon name's
 * TextView is limited to two lines.
 */
package com.ixrotix.course.view.personal.coupon

import android.widget.TextView
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J13 coupons: my unused coupons, the courses one applies to, and its detail; J14 deposits and a deposit's detail. */
@RunWith(RobolectricTestRunner::class)
class HLYMyCouponListActivityTest : AppTest() {
    @Test
    fun couponListsTheCoursesItAppliesToAndItsDetail() {
        TestUi.login()
        val coupons = TestUi.open("my_coupon_list")
        // A long coupon name is held to two lines.
        assertEquals(2, TestUi.walk(coupons.window.decorView).filterIsInstance<TextView>().first { it.text == "书法课满500减100" }.maxLines)
        val courses = TestUi.next(coupons, "书法课满500减100")
        assertTrue(TestUi.texts(courses.window.decorView).any { it.contains("书法全年联报班") })
        // The name and the amount must each appear as a whole text on the detail page.
        assertTrue(TestUi.texts(TestUi.next(courses, "详情").window.decorView).containsAll(listOf("书法课满500减100", "¥100")))
    }

    @Test
    fun depositListsItsCoursesAndItsDetail() {
        TestUi.login()
        val deposits = TestUi.open("hly_my_deposit")
        val courses = TestUi.next(deposits, "书法课定金")
        val texts = TestUi.texts(courses.window.decorView)
        assertTrue(texts.any { it.contains("书法全年联报班") })
        val detail = TestUi.texts(TestUi.next(courses, "详情").window.decorView)
        assertTrue(detail.containsAll(listOf("书法课定金", "¥200")))
    }
}
