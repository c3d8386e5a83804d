package com.selvabex.hly.feedback

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.formatString
import com.alvotec.camera.CameraFragment
import com.alvotec.camera.component.gallery.GalleryFragment
import com.ixrotix.course.AppTest
import com.ixrotix.course.ShadowCameraCapture
import com.ixrotix.course.TestDevice
import com.ixrotix.course.TestServer
import com.ixrotix.course.TestUi
import com.selvabex.huileya.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * J18 feedback with the camera studio: the help centre opens an entry and then the feedback page, which
 * gets a gallery picture (by folder, previewed, cropped) and a camera photo and sends them with its text;
 * an empty text is refused; a picture gone from the device is left out; a large photo is sent within
 * the 2 MB cap; no more than five images. The studio's video page takes a video.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowCameraCapture::class])
class HLYFeedBackActivityTest : AppTest() {
    @Before
    fun device() {
        TestDevice.setUp()
        // The user has allowed the studio's camera, microphone and storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun tiles(feedback: Activity): List<View> =
        feedback.findViewById<RecyclerView>(R.id.rv_photo).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /** Hands a finished page's result to the page that started it, as the system does. */
    private fun back(to: Activity, from: Activity) {
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        TestUi.settle()
    }

    /** The studio, opened from the add tile (the last one). */
    private fun studio(feedback: Activity): FragmentActivity {
        TestUi.click(tiles(feedback).last())
        TestUi.settle()
        return TestUi.next() as FragmentActivity
    }

    private inline fun <reified T : Fragment> page(studio: FragmentActivity): View =
        studio.supportFragmentManager.fragments.first { it is T }.requireView()

    /** Presses the shutter [n] times in the studio's camera tab. */
    private fun takePhotos(studio: FragmentActivity, n: Int): View {
        TestUi.click(studio.findViewById(R.id.tv_photo))
        // The pager slides to the camera tab.
        TestUi.frame(studio.window.decorView)
        val camera = page<CameraFragment>(studio)
        repeat(n) {
            TestUi.click(camera.findViewById(R.id.tv_take_picture))
            TestUi.settle()
        }
        return camera
    }

    @Test
    fun picturesFromTheStudioAreSentWithTheText() {
        TestUi.login()
        val help = TestUi.open("hly_help_center")
        TestUi.tap(help.window.decorView, "忘记密码怎么办？")
        TestUi.settle()
        assertTrue(TestUi.texts(help.window.decorView).contains("在登录页点击忘记密码，用短信验证码重设。"))
        TestUi.click(help.findViewById(R.id.tv_feedback))
        TestUi.settle()
        val feedback = TestUi.next()
        feedback.findViewById<EditText>(R.id.question_desc).setText("上课视频卡顿")
        TestUi.tap(feedback.window.decorView, "系统故障")

        // The gallery, by folder: a screenshot, previewed, turned and cropped in the editor.
        val studio = studio(feedback)
        val gallery = page<GalleryFragment>(studio)
        TestUi.click(gallery.findViewById(R.id.ll_choose_dir))
        TestUi.settle()
        TestUi.tap(gallery, "Screenshots")
        TestUi.settle()
        TestUi.click(gallery.findViewById<RecyclerView>(R.id.rv_photo).getChildAt(0))
        TestUi.click(gallery.findViewById(R.id.tv_preview))
        TestUi.settle()
        val preview = TestUi.next()
        TestUi.click(preview.findViewById(R.id.tv_edit))
        TestUi.settle()
        val editor = TestUi.next()
        TestUi.click(editor.findViewById(R.id.ll_rotate))
        TestUi.click(editor.findViewById(R.id.iv_confirm))
        TestUi.settle()
        back(preview, editor)
        TestUi.click(preview.findViewById(R.id.tv_complete))
        TestUi.settle()
        back(studio, preview)
        back(feedback, studio)

        // The camera: the ratio switched from 3:4 to 9:16, then one photo.
        val studio2 = studio(feedback)
        val camera = takePhotos(studio2, 0)
        TestUi.click(camera.findViewById(R.id.iv_ratio))
        TestUi.settle()
        assertEquals(R.drawable.camera_ic_ratio_9, shadowOf(camera.findViewById<ImageView>(R.id.iv_ratio).drawable).createdFromResId)
        TestUi.click(camera.findViewById(R.id.tv_take_picture))
        TestUi.settle()
        TestUi.click(camera.findViewById(R.id.tv_complete))
        TestUi.settle()
        back(feedback, studio2)
        assertEquals(3, tiles(feedback).size)

        val sent = TestServer.server.feedback().size
        assertTrue(feedback.findViewById<View>(R.id.submit_feedback).isEnabled)
        TestUi.click(feedback.findViewById(R.id.submit_feedback))
        TestUi.settle()
        TestUi.settle()
        val all = TestServer.server.feedback()
        assertEquals(sent + 1, all.size)
        assertTrue(all.last().contains("上课视频卡顿"))
        assertEquals(2, Regex("upload/").findAll(all.last()).count())
    }

    @Test
    fun theStudioTakesAVideo() {
        val studio = TestUi.open("huileya://page/hly_camera?module_name=HLY&camera_mode=2&camera_page_index=2") as FragmentActivity
        // The gallery lists the device's pictures and video, decoded on Glide's threads.
        TestUi.settle()
        val camera = page<CameraFragment>(studio)
        TestUi.click(camera.findViewById(R.id.tv_take_video))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        TestUi.click(camera.findViewById(R.id.v_progress))
        TestUi.settle()
        val preview = TestUi.next()
        TestUi.click(preview.findViewById(R.id.btn_complete))
        val video = shadowOf(preview).resultIntent.getStringArrayListExtra("video_extra_complete_list")!!.single()
        assertTrue(File(video!!).length() > 0)
    }

    @Test
    fun anEmptyTextIsRefused() {
        TestUi.login()
        val feedback = TestUi.open("hly_feedback")
        TestUi.tap(feedback.window.decorView, "系统故障")
        val studio = studio(feedback)
        TestUi.click(takePhotos(studio, 1).findViewById(R.id.tv_complete))
        TestUi.settle()
        back(feedback, studio)

        val submit = feedback.findViewById<View>(R.id.submit_feedback)
        assertFalse(submit.isEnabled)
        feedback.findViewById<EditText>(R.id.question_desc).setText("   ")
        TestUi.settle()
        assertFalse(submit.isEnabled)
        feedback.findViewById<EditText>(R.id.question_desc).setText("闪退")
        TestUi.settle()
        assertTrue(submit.isEnabled)
    }

    /** The feedback page with a text, a type and one studio photo; the studio is not yet closed. */
    private fun feedbackWithOnePhoto(): Triple<Activity, FragmentActivity, File> {
        TestUi.login()
        val feedback = TestUi.open("hly_feedback")
        feedback.findViewById<EditText>(R.id.question_desc).setText("闪退")
        TestUi.tap(feedback.window.decorView, "系统故障")
        val studio = studio(feedback)
        TestUi.click(takePhotos(studio, 1).findViewById(R.id.tv_complete))
        TestUi.settle()
        return Triple(feedback, studio, File(shadowOf(studio).resultIntent.getStringArrayListExtra("extra_photo_list")!!.single()))
    }

    @Test
    fun aPictureGoneFromTheDeviceIsLeftOutAndTheTextSent() {
        val (feedback, studio, photo) = feedbackWithOnePhoto()
        photo.delete()
        back(feedback, studio)

        val sent = TestServer.server.feedback().size
        TestUi.click(feedback.findViewById(R.id.submit_feedback))
        TestUi.settle()
        assertEquals(sent + 1, TestServer.server.feedback().size)
        assertTrue(TestServer.server.feedback().last().contains("闪退"))
    }

    @Test
    fun aLargePhotoIsSentWithinTheTwoMegabyteCap() {
        val (feedback, studio, photo) = feedbackWithOnePhoto()
        // A detailed photo: at full quality its JPEG is over the 2 MB cap.
        val random = java.util.Random(1)
        val pixels = IntArray(2000 * 2000) { random.nextInt() or 0xff000000.toInt() }
        photo.outputStream().use { Bitmap.createBitmap(pixels, 2000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it) }
        assertTrue(photo.length().toString(), photo.length() > 2 * 1024 * 1024)
        back(feedback, studio)

        TestUi.click(feedback.findViewById(R.id.submit_feedback))
        TestUi.settle()
        TestUi.settle()
        val url = Regex("http[^\"]*upload/[^\"]*").find(TestServer.server.feedback().last())!!.value
        assertTrue(URL(url).readBytes().size <= 2 * 1024 * 1024)
    }

    @Test
    fun noMoreThanFiveImages() {
        TestUi.login()
        val feedback = TestUi.open("hly_feedback")
        val studio = studio(feedback)
        val camera = takePhotos(studio, 6)
        assertEquals(formatString(R.string.camera_single_take_photo_max_num, 5), ShadowToast.getTextOfLatestToast())
        TestUi.click(camera.findViewById(R.id.tv_complete))
        TestUi.settle()
        back(feedback, studio)

        val tiles = tiles(feedback)
        assertEquals(5, tiles.size)
        assertTrue(tiles.all { it.findViewById<View>(R.id.ivDelete).isShown })
    }
}
