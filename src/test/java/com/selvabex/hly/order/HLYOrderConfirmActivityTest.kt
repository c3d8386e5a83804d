/*
 * Walks the buying flow from a course page through the confirm and pay pages to the success page,
 * and cancels an unpaid order from the order list. Both tests log in and read the unpaid orders
 * straight from the order API. This lets the page steps be checked against the server's state, not
 * only the screen. The coupon list, the payment check and the cancel prompt are reached as
 * ShadowDialog's latest dialog, so each tap must come after the settle that showed it.
 */
package com.selvabex.hly.order

import android.app.Activity
import android.view.View
import com.ixrotix.business.data.raw.OrderSubmitCourseEntity
import com.ixrotix.business.data.req.OrderSubmitReq
import com.ixrotix.business.manager.ApiManager
import androidx.fragment.app.FragmentActivity
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestServer
import com.ixrotix.course.view.order.HLYOrderPaySuccessFragment
import com.ixrotix.course.TestUi
import com.selvabex.huileya.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J11 buying a course: confirm with the best coupon, submit, pay stays unpaid until the server has it paid; J12 cancelling it. */
@RunWith(RobolectricTestRunner::class)
class HLYOrderConfirmActivityTest : AppTest() {
    private fun texts(page: Activity) = TestUi.texts(page.window.decorView)

    /**
     * Blocks the test thread on the order API's list call with the arguments 1, 1 and 50. A null
     * data or a null list gives an empty list rather than a failure.
     */
    private fun unpaidOrders() = runBlocking { ApiManager.orderApi.myOrderList(1, 1, 50) }.data?.list.orEmpty()

    @Test
    fun signUpSubmitsWithTheBestCouponAndPayingWaitsForTheServer() {
        TestUi.login()
        // The count is taken before submitting, so the later checks compare against it plus one
        // whatever orders already exist.
        val before = unpaidOrders().size
        val course = TestUi.open("huileya://page/hly_open_course?module_name=HLY&arg_open_course_id=202")
        val confirm = TestUi.next(course, "立即报名")
        // The figures agree with each other: 8.41 + 1.49 = 9.90 before the discount, and 9.90 ×
        // 0.15 = 1.485, shown as 1.49.
        assertTrue(texts(confirm).containsAll(listOf("全场8.5折券", "-￥1.49", "¥8.41")))
        // The calligraphy coupon is listed as not for this course, and the total leaves it out.
        TestUi.tap(confirm.window.decorView, "请选择")
        TestUi.settle()
        val coupons = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(TestUi.texts(coupons).containsAll(listOf("书法课满500减100", "*所选课程不可使用")))
        TestUi.tap(coupons, "取消")
        TestUi.settle()
        assertTrue(texts(confirm).contains("¥8.41"))

        // The submit view is clicked directly; after the settle, the next started activity is the
        // pay page.
        confirm.findViewById<View>(R.id.tv_submit).performClick()
        TestUi.settle()
        val pay = TestUi.next()
        assertTrue(texts(pay).containsAll(listOf("8.41", "微信支付", "支付宝")))
        assertEquals(before + 1, unpaidOrders().size)

        TestUi.tap(pay.window.decorView, "支付宝")
        pay.findViewById<View>(R.id.tv_confirm_pay).performClick()
        TestUi.settle()
        // Under test, paying with 支付宝 does not complete, so the page toasts and opens a check
        // dialog. Pressing 已支付 in that dialog only closes it, and the server still lists the order
        // as unpaid.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        val check = ShadowDialog.getLatestDialog()
        TestUi.tap(check.window!!.decorView, "已支付")
        TestUi.settle()
        assertFalse(check.isShowing)
        assertEquals(before + 1, unpaidOrders().size)

        // Once the server has it paid, paying again reaches the success page.
        TestServer.server.markOrderPaid(unpaidOrders().first().order_no)
        // This is the same button as before. Now that the server reports the order paid, the next
        // activity hosts the success fragment.
        pay.findViewById<View>(R.id.tv_confirm_pay).performClick()
        TestUi.settle()
        val success = TestUi.next() as FragmentActivity
        assertTrue(success.supportFragmentManager.fragments.any { it is HLYOrderPaySuccessFragment })
    }

    @Test
    fun unpaidOrderIsCancelledFromMyOrders() {
        TestUi.login()
        // The order for course 104 is submitted through the API, skipping the pages, so only the
        // cancel path is driven through the UI.
        val order = runBlocking {
            ApiManager.orderApi.submitOrder(OrderSubmitReq(source_type = 1, take_number = 1, course = mutableListOf(OrderSubmitCourseEntity(104, type = 2))))
        }.data?.order_no
        assertTrue(unpaidOrders().any { it.order_no == order })
        val orders = TestUi.open("my_order")
        TestUi.tap(orders.window.decorView, "取消订单")
        TestUi.settle()
        // The dialog's button carries the same text as the list's button, so it is tapped inside
        // the dialog's own view tree.
        TestUi.tap(ShadowDialog.getLatestDialog().window!!.decorView, "取消订单")
        TestUi.settle()
        assertFalse(unpaidOrders().any { it.order_no == order })
    }
}
