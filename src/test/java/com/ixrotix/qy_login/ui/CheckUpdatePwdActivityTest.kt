package com.ixrotix.qy_login.ui

import android.view.View
import android.widget.EditText
import com.ixrotix.business.data.req.AccountLoginReq
import com.ixrotix.business.data.req.ChangePwdReq
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestUi
import com.selvabex.huileya.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J7: change the password with the old one; two different new ones are refused; the success dialog closes the page. */
@RunWith(RobolectricTestRunner::class)
class CheckUpdatePwdActivityTest : AppTest() {
    @Test
    fun mismatchIsRefusedAndAMatchChangesThePassword() {
        TestUi.login()
        val page = Robolectric.buildActivity(CheckUpdatePwdActivity::class.java).setup().get()
        page.findViewById<EditText>(R.id.etOldPwd).setText("abc12345")
        page.findViewById<EditText>(R.id.etNewPwd).setText("Abcd12345")
        page.findViewById<EditText>(R.id.etConfirmPwd).setText("Abcd12399")
        page.findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals("输入的新密码前后不一致！", ShadowToast.getTextOfLatestToast())

        page.findViewById<EditText>(R.id.etConfirmPwd).setText("Abcd12345")
        page.findViewById<View>(R.id.btnConfirm).performClick()
        TestUi.settle()
        // The dialog tells that the password changed; its button closes the page.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(TestUi.texts(dialog).contains("密码修改成功"))
        TestUi.tap(dialog, "知道了")
        assertTrue(page.isFinishing)
        runBlocking {
            assertTrue(ApiManager.loginApi.loginByPassword(AccountLoginReq("13800000000", "Abcd12345")).isSuccess())
            // The seed password again, for the other tests in this process.
            assertTrue(ApiManager.loginApi.changePassword(ChangePwdReq("abc12345", "Abcd12345")).isSuccess())
        }
    }
}
