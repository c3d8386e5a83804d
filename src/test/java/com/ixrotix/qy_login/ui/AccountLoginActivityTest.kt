/*
 * Logs in with account and password on a freshly built page. One wrong password shows the server's
 * error toast and leaves no token. Two more wrong tries make the image-captcha row visible. The
 * test then reads the captcha text back from the test server and enters it with the right
 * password. It expects the phone and token to be stored and the page to finish.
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J5: account and password login; the image captcha once the server asks for it. */
@RunWith(RobolectricTestRunner::class)
class AccountLoginActivityTest : AppTest() {
    @Test
    fun wrongPasswordsBringTheCaptchaThenTheRightOneLogsIn() {
        val page = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        page.findViewById<TextView>(R.id.tvAgreement).performClick()
        page.findViewById<EditText>(R.id.etAccount).setText("13800000000")
        page.findViewById<EditText>(R.id.etPwd).setText("wrong1234")
        page.findViewById<View>(R.id.btnLogin).performClick()
        TestUi.settle()
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        assertNull(UserCache.token)

        // Together with the first try, this makes three wrong attempts before the captcha row is
        // checked.
        repeat(2) {
            page.findViewById<View>(R.id.btnLogin).performClick()
            TestUi.settle()
        }
        assertTrue(page.findViewById<View>(R.id.llGraphCode).isShown)

        // The answer comes from the server that made the captcha, so no image has to be read.
        page.findViewById<EditText>(R.id.etGraphCode).setText(TestServer.server.lastCaptchaText())
        page.findViewById<EditText>(R.id.etPwd).setText("abc12345")
        page.findViewById<View>(R.id.btnLogin).performClick()
        TestUi.settle()
        assertEquals("13800000000", UserCache.phone)
        assertTrue(UserCache.token != null && page.isFinishing)
    }
}
