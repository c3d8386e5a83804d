/*
 * Opens the code-check page through a deep link in the forget_pwd scene and requests an SMS code
 * for a phone. The code is read back from the test server. A wrong code must produce an error
 * toast and start nothing. The right code must start SetNewPwdActivity.
 */
package com.ixrotix.qy_login.ui

import android.view.View
import android.widget.EditText
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestServer
import com.ixrotix.course.TestUi
import com.selvabex.huileya.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J6 the SMS code check: a wrong code is refused, the right one leads forgotten passwords to a new one. */
@RunWith(RobolectricTestRunner::class)
class CheckVerifyCodeActivityTest : AppTest() {
    @Test
    fun forgottenPasswordCodeIsCheckedBeforeSettingANewOne() {
        val page = TestUi.open("huileya://page/check_verify_code?module_name=QY_LOGIN&check_verify_code_scenes=forget_pwd")
        page.findViewById<EditText>(R.id.etPhone).setText("13800000000")
        page.findViewById<View>(R.id.btnGetCode).performClick()
        TestUi.settle()
        val code = TestServer.server.lastSmsCode()
        // Builds a wrong code from the real one: 111111 if the server sent 000000, otherwise
        // 000000, so the two always differ.
        page.findViewById<EditText>(R.id.etVerifyCode).setText(if (code == "000000") "111111" else "000000")
        page.findViewById<View>(R.id.btnSubmit).performClick()
        TestUi.settle()
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast())
        // The refusal must leave no started activity behind.
        assertTrue(TestUi.started().isEmpty())

        page.findViewById<EditText>(R.id.etVerifyCode).setText(code)
        page.findViewById<View>(R.id.btnSubmit).performClick()
        TestUi.settle()
        assertTrue(TestUi.next() is SetNewPwdActivity)
    }
}
