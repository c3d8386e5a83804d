/*
 * Opens settings pages by route name and checks what each control leaves behind in the session,
 * the preferences, the files and the process. Logging out clears the token and brings main back.
 * An update check against a version published on the test server ends in an install intent and a
 * non-empty update.apk. The debug tool stores an environment name, clears the token and kills the
 * process. The last two tests change process-wide state, the server's published version and the
 * JVM security manager, and restore it in finally blocks.
 */
package com.ixrotix.course.view.mine

import android.os.Process
import app.prefs.SpPrefs
import app.session.UserCache
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestServer
import com.ixrotix.course.TestUi
import com.ixrotix.course.view.HLYMainActivity
import com.selvabex.huileya.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import java.io.File
import java.security.Permission

/** J19 settings: the mobile-data switch, logging out, the update check and the debug tool's environment switch. */
@RunWith(RobolectricTestRunner::class)
class HLYSettingFragmentTest : AppTest() {
    @Test
    fun mobileDataSwitchIsSavedAndLogOutEndsTheSession() {
        TestUi.login()
        val page = TestUi.open("setting")
        // The stored value is read back from UserCache after the settle, not from the checkbox.
        TestUi.click(page.findViewById(R.id.cbSwitch))
        TestUi.settle()
        assertEquals(true, UserCache.useOperatorNetwork)

        TestUi.click(page.findViewById(R.id.clLogout))
        TestUi.settle()
        // Logging out goes through a confirm dialog, answered by tapping its text before the token
        // is checked.
        TestUi.tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        TestUi.settle()
        assertNull(UserCache.token)
        assertTrue(TestUi.started().any { it.get() is HLYMainActivity })
    }

    @Test
    fun publishedVersionIsDownloadedAndHandedToTheInstaller() {
        TestUi.login()
        // Differs from the 1.2.4 restored in finally, so the page has a version to offer, and
        // other tests later see the seed again.
        TestServer.server.publishVersion("1.2.5")
        try {
            val page = TestUi.open("setting")
            // Allows the shadow package manager to report that package installs may be requested.
            shadowOf(page.packageManager).setCanRequestPackageInstalls(true)
            TestUi.click(page.findViewById(R.id.clNet))
            TestUi.settle()
            TestUi.tap(ShadowDialog.getLatestDialog().window!!.decorView, "立即更新")
            TestUi.settle(60)
            val install = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            // The started intent carries the APK MIME type used for installing packages.
            assertEquals("application/vnd.android.package-archive", install.type)
            // The download must have left a non-empty file in the app's files folder.
            assertTrue(File(page.filesDir, "update.apk").length() > 0)
        } finally {
            TestServer.server.publishVersion("1.2.4")
        }
    }

    @Test
    fun debugToolSavesTheEnvironmentAndEndsTheProcess() {
        TestUi.login()
        val page = TestUi.open("debug_tool")
        // The test's JVM stands in for the process: its exit is refused, which the page only prints.
        System.setSecurityManager(object : SecurityManager() {
            // Every other check is allowed, so only the exit call is refused.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            TestUi.click(page.findViewById(R.id.btn_dev))
            TestUi.settle()
        } finally {
            // Restored even if the click throws, so the JVM can exit normally afterwards.
            System.setSecurityManager(null)
        }
        // Read with an empty default, so a missing key fails the comparison.
        assertEquals("DEV环境", SpPrefs.instance.getString("ENV_NAME_KEY", ""))
        assertNull(UserCache.token)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
