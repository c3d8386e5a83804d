package com.ixrotix.course.view.personal.coupon

import com.ixrotix.course.AppTest
import com.ixrotix.course.TestUi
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
        TestUi.tap(coupons.window.decorView, "书法课满500减100")
        TestUi.settle()
        val courses = TestUi.next()
        assertTrue(TestUi.texts(courses.window.decorView).any { it.contains("书法全年联报班") })
        TestUi.tap(courses.window.decorView, "详情")
        TestUi.settle()
        assertTrue(TestUi.texts(TestUi.next().window.decorView).containsAll(listOf("书法课满500减100", "¥100")))
    }

    @Test
    fun depositListsItsCoursesAndItsDetail() {
        TestUi.login()
        val deposits = TestUi.open("hly_my_deposit")
        TestUi.tap(deposits.window.decorView, "书法课定金")
        TestUi.settle()
        val courses = TestUi.next()
        val texts = TestUi.texts(courses.window.decorView)
        assertTrue(texts.any { it.contains("书法全年联报班") })
        TestUi.tap(courses.window.decorView, "详情")
        TestUi.settle()
        val detail = TestUi.texts(TestUi.next().window.decorView)
        assertTrue(detail.containsAll(listOf("书法课定金", "¥200")))
    }
}
