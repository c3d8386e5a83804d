package com.ixrotix.course.view.mine

import app.session.UserCache
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestUi
import com.ixrotix.course.view.HLYMainActivity
import com.selvabex.huileya.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J19 settings: the mobile-data switch is saved; logging out ends the session and opens main. */
@RunWith(RobolectricTestRunner::class)
class HLYSettingFragmentTest : AppTest() {
    @Test
    fun mobileDataSwitchIsSavedAndLogOutEndsTheSession() {
        TestUi.login()
        val page = TestUi.open("setting")
        TestUi.click(page.findViewById(R.id.cbSwitch))
        TestUi.settle()
        assertEquals(true, UserCache.useOperatorNetwork)

        TestUi.click(page.findViewById(R.id.clLogout))
        TestUi.tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        TestUi.settle()
        assertNull(UserCache.token)
        assertTrue(TestUi.started().any { it.get() is HLYMainActivity })
    }
}
