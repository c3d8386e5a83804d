/*
 * Edits the profile and checks the result on the server through the user API, not only on screen.
 * editNickname opens the nickname editor, types into it and saves through the title bar. It then
 * hands the editor's result back to the profile page by hand, because Robolectric does not deliver
 * activity results on its own. The avatar test answers the camera intent with a photo path in the
 * extra_photo_list extra, then reads the stored avatar name back.
 */
package com.ixrotix.course.view.personal

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import app.session.UserCache
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestUi
import com.selvabex.huileya.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** J20 edit profile: a nickname is saved to the server and shown again; an empty one is refused; an avatar is uploaded. */
@RunWith(RobolectricTestRunner::class)
class HLYEditUserInfoActivityTest : AppTest() {
    private fun editNickname(info: android.app.Activity, name: String) {
        TestUi.click(info.findViewById(R.id.nicknameLayout))
        TestUi.settle()
        val item = TestUi.next()
        item.findViewById<EditText>(R.id.content).setText(name)
        TestUi.click(item.findViewById(R.id.tb_right_title))
        TestUi.settle()
        // Passes the editor's result code and intent to the profile page, keyed by the editor's
        // start intent, so its result handling runs.
        shadowOf(info).receiveResult(item.intent, shadowOf(item).resultCode, shadowOf(item).resultIntent)
        TestUi.settle()
    }

    /**
     * Blocks on the user API, so the value is the server's and not the page's.
     */
    private fun nickname() = runBlocking { ApiManager.userApi.getUserInfo() }.data?.nickname

    @Test
    fun nicknameIsSavedAndAnEmptyOneRefused() {
        TestUi.login()
        val info = TestUi.open("edit_user_info")
        editNickname(info, "小明同学")
        assertEquals("小明同学", nickname())
        assertTrue(TestUi.texts(info.window.decorView).contains("小明同学"))

        // An empty name must leave the server's value unchanged.
        editNickname(info, "")
        assertEquals("小明同学", nickname())
    }

    @Test
    fun avatarIsSavedUnderANameWithoutTheSessionToken() {
        TestUi.login()
        val info = TestUi.open("edit_user_info")
        TestUi.click(info.findViewById(R.id.ivHeader))
        TestUi.settle()
        TestUi.click(ShadowDialog.getLatestDialog().findViewById(R.id.takePhoto))
        val camera = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // A temp .jpg holding 64 bytes, so the picked file exists and is not empty.
        val photo = File.createTempFile("avatar", ".jpg").apply { writeBytes(ByteArray(64)) }
        val picked = Intent().putStringArrayListExtra("extra_photo_list", arrayListOf(photo.path))
        // Answers the camera request with RESULT_OK and the photo list, in the shape the page
        // reads.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, picked)
        repeat(3) { TestUi.settle() }
        val avatar = runBlocking { ApiManager.userApi.getUserInfo() }.data?.avatar!!
        // The stored name must keep the .jpg ending and must not contain the session token.
        assertTrue(avatar.endsWith(".jpg"))
        assertFalse(avatar.contains(UserCache.token!!))
    }
}
