/*
 * Opens device management while signed in, removes the listed browser device through its confirm
 * dialog, and checks by on-screen text that its row is gone while the entry marked as this device
 * remains.
 */
package com.ixrotix.course.view.personal

import com.ixrotix.course.AppTest
import com.ixrotix.course.TestUi
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J21 devices: the other device is listed and removed, this one stays. */
@RunWith(RobolectricTestRunner::class)
class HLYDeviceManageActivityTest : AppTest() {
    @Test
    fun otherDeviceIsRemoved() {
        TestUi.login()
        val page = TestUi.open("device_manage")
        assertTrue(TestUi.texts(page.window.decorView).contains("Windows 10 Chrome"))
        // Removal goes through a dialog; the list is read again only after its 确定 is tapped and
        // the page settles.
        TestUi.tap(page.window.decorView, "下线")
        TestUi.settle()
        TestUi.tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        TestUi.settle()
        val texts = TestUi.texts(page.window.decorView)
        assertFalse(texts.contains("Windows 10 Chrome"))
        assertTrue(texts.any { it.contains("本机") })
    }
}
