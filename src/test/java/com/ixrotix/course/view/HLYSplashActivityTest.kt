/*
 * Launches the splash activity with a launcher intent and follows it to the welcome page. On a
 * first start the policy dialog shows. Agreeing records the agreement and requests permissions
 * that include READ_PHONE_STATE. The test grants them in the shadow application and feeds a
 * granted result back before reading the next started activity. When the agreement is already
 * stored, no dialog is shown at all, and the main looper is idled after build and after each click
 * so posted work has run before the checks.
 */
package com.ixrotix.course.view

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import app.session.PolicyStore
import com.ixrotix.business.R
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J1: splash, policy dialog, permission request, then the next page. */
@RunWith(RobolectricTestRunner::class)
class HLYSplashActivityTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A MAIN/LAUNCHER intent, as a launcher would send, passed to every build of the splash page.
     */
    private val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    /** The splash stays at least a second (real time, off the main thread) before moving on. */
    private fun nextPage(): String? {
        TestUi.settle(40)
        // Takes only the first start in the queue, and returns null when nothing was started
        // during the settle.
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun firstStartShowsPolicyAndAgreeRequestsPermissions() {
        val splash = Robolectric.buildActivity(HLYSplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // getLatestDialog returns null when no dialog was shown, so the cast fails the test here
        // in that case.
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(R.id.tv_content_bottom).text.isNotEmpty())

        dialog.findViewById<TextView>(R.id.btn_agree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PolicyStore.isPolicyAgreed)
        val request = shadowOf(splash).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_PHONE_STATE))

        // The result callback is invoked directly, with one PERMISSION_GRANTED entry per requested
        // permission, after the grant is recorded in the shadow application.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals(HLYWelcomeActivity::class.java.name, nextPage())
    }

    @Test
    fun agreedPolicySkipsTheDialog() {
        // Set before build so that onCreate already sees the agreement.
        PolicyStore.setPolicyAgreed(true)
        Robolectric.buildActivity(HLYSplashActivity::class.java, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(HLYWelcomeActivity::class.java.name, nextPage())
    }
}
