/*
 * Exercises the SMS login page, built lazily the first time a test touches it. requestCode types a
 * phone, taps send and returns the code the test server last issued. login accepts the agreement,
 * types a code and taps login. Results are read from UserCache, the latest toast and the server's
 * last code. The WeChat button answers at once with a not-installed toast, while QQ answers
 * through a result activity that the page starts.
 */
package com.ixrotix.qy_login.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.session.UserCache
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestServer
import com.ixrotix.course.TestUi
import com.selvabex.huileya.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J4: SMS login, after one-click login reports that it can't be used here; J8: WeChat and QQ entries. */
@RunWith(RobolectricTestRunner::class)
class VerifyCodeLoginActivityTest : AppTest() {
    /**
     * Built on first use and settled, so its startup work is done before any field is filled.
     */
    private val page by lazy {
        Robolectric.buildActivity(VerifyCodeLoginActivity::class.java).setup().get().also { TestUi.settle() }
    }

    private fun requestCode(phone: String): String? {
        page.findViewById<EditText>(R.id.etPhone).setText(phone)
        page.findViewById<TextView>(R.id.btnSendCode).performClick()
        TestUi.settle()
        // May be null when the server has issued no code yet; callers that need a code assert it
        // with !!.
        return TestServer.server.lastSmsCode()
    }

    private fun login(code: String) {
        page.findViewById<TextView>(R.id.tvAgreement).performClick()
        page.findViewById<EditText>(R.id.etVerifyCode).setText(code)
        page.findViewById<TextView>(R.id.btnLogin).performClick()
        TestUi.settle()
    }

    @Test
    fun smsCodeLogsIn() {
        login(requestCode("13800000000")!!)
        assertNotNull(UserCache.token)
        assertEquals("13800000000", UserCache.phone)
    }

    @Test
    fun wrongCodeShowsTheServersMessage() {
        val code = requestCode("13800000000")!!
        // The wrong code is 1111 if the server sent 0000, otherwise 0000, so it never matches.
        login(if (code == "0000") "1111" else "0000")
        assertNull(UserCache.token)
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shortPhoneIsRefusedBeforeSending() {
        // The server's last code before the click; if it is unchanged afterwards, no SMS was
        // requested.
        val before = TestServer.server.lastSmsCode()
        page.findViewById<EditText>(R.id.etPhone).setText("138")
        page.findViewById<TextView>(R.id.btnSendCode).performClick()
        TestUi.settle()
        assertEquals(page.getString(R.string.input_correct_number_plz), ShadowToast.getTextOfLatestToast())
        assertEquals(before, TestServer.server.lastSmsCode())
    }

    @Test
    fun weChatAndQqReportNotInstalled() {
        page.findViewById<TextView>(R.id.tvAgreement).performClick()
        page.findViewById<View>(R.id.WXLogin).performClick()
        assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast())
        page.findViewById<View>(R.id.QQLogin).performClick()
        val qqPage = shadowOf(page).nextStartedActivity
        // Builds QQResultActivity from the intent the page started, and the not-installed toast
        // comes from that activity.
        Robolectric.buildActivity(com.ixrotix.business.third_api.QQResultActivity::class.java, qqPage).setup()
        TestUi.settle()
        assertEquals("您还没有安装QQ，请先安装QQ客户端", ShadowToast.getTextOfLatestToast())
    }
}
