package com.ixrotix.course

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.router.PageRouter
import com.ixrotix.course.view.HLYSplashActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README): boots the app from its manifest under Robolectric and performs the
 * steps given in the system property `steps`, as a user would. Steps, separated by ';':
 * `tap:<id name or visible text>`, `type:<id name>=<text>` (`@sms`, `@captcha`: the last code the server sent), `back`, `grant`, `deny`,
 * `wait:<seconds>`, `open:<route name or link>`. After each step it prints the current activity,
 * fragments and texts on screen, and saves a PNG of the window under app/target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowCameraCapture::class])
class StartApp {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            println("server: " + TestServer.start().baseUrl())
        }
    }

    private val stack = ArrayList<ActivityController<out Activity>>()
    private var shot = 0
    private var lastToast: String? = null

    @Test
    fun start() {
        TestUi.printCrashes()
        TestDevice.setUp()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        stack.add(Robolectric.buildActivity(HLYSplashActivity::class.java, launch).setup())
        settle()
        report("start")
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            perform(step)
            settle()
            report(step)
        }
    }

    private fun perform(step: String) {
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (verb) {
            "tap" -> TestUi.click(findView(arg) ?: error("nothing to tap: $arg"), arg)
            "type" -> (findView(arg.substringBefore('=')) as EditText).setText(typed(arg.substringAfter('=')))
            "back" -> top()?.onBackPressed()
            "grant", "deny" -> answerPermissions(verb == "grant")
            "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((arg.toDouble() * 1000).toLong()))
            "open" -> if (arg.contains("://")) PageRouter.handleUrl(top()!!, arg) else PageRouter.navigate(top()!!, arg)
            else -> error("unknown step: $step")
        }
    }

    /** Runs what is due on the main looper and brings up each activity the app started. */
    private fun settle() {
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            stack.addAll(TestUi.started())
            // A page started for a result hands it back to the page below it as it finishes (from the top, so a
            // page that finishes on a result hands its own on).
            stack.zipWithNext().asReversed().forEach { (below, page) ->
                if (page.get().isFinishing) runCatching { shadowOf(below.get()).receiveResult(page.get().intent, shadowOf(page.get()).resultCode, shadowOf(page.get()).resultIntent) }
            }
            stack.removeAll { it.get().isFinishing || it.get().isDestroyed }
            turn()
        }
    }

    /** Turns the window as a phone held upright does: landscape while the top page asks for it, else portrait. */
    private fun turn() {
        val page = stack.lastOrNull() ?: return
        val land = page.get().requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE
        val device = RuntimeEnvironment.getApplication().resources
        if ((device.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) == land) return
        RuntimeEnvironment.setQualifiers(if (land) "+land" else "+port")
        page.configurationChange(Configuration(device.configuration))
    }

    private fun top(): Activity? = stack.lastOrNull()?.get()

    private fun roots(): List<View> {
        val views = ArrayList<View>()
        top()?.window?.decorView?.let { views.add(it) }
        // A finished activity's windows go with it.
        ShadowDialog.getShownDialogs().filter { it.isShowing && owner(it.context) == top() }.forEach { views.add(it.window!!.decorView) }
        return views
    }

    private fun owner(context: Context?): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.let { owner(it.baseContext) }

    private fun findView(key: String): View? {
        val res = top()!!.resources
        for (root in roots().reversed()) {
            val id = res.getIdentifier(key, "id", top()!!.packageName)
            if (id != 0) root.findViewById<View>(id)?.let { if (it.isShown) return it }
            TestUi.walk(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == key }?.let { return TestUi.clickable(it) }
        }
        return null
    }

    /** `@sms` and `@captcha` stand for the last SMS code and captcha text, as the server's log shows them. */
    private fun typed(text: String) = when (text) {
        "@sms" -> TestServer.server.lastSmsCode()
        "@captcha" -> TestServer.server.lastCaptchaText()
        else -> text
    }

    /** The system's permission dialog covers the page while it asks, so the page pauses and resumes around the answer. */
    private fun answerPermissions(grant: Boolean) {
        val page = stack.lastOrNull { shadowOf(it.get()).lastRequestedPermission != null } ?: error("no permission request")
        val activity = page.get()
        val request = shadowOf(activity).lastRequestedPermission
        if (grant) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val result = IntArray(request.requestedPermissions.size) {
            if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        page.pause()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, result)
        page.resume()
    }

    private fun report(step: String) {
        val activity = top()
        println("=== after '$step'")
        org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.takeIf { it != lastToast }?.let {
            println("toast: $it")
            lastToast = it
        }
        println("activity: ${activity?.javaClass?.name}")
        if (activity is FragmentActivity) {
            val fragments = activity.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.name }
            println("fragments: $fragments")
        }
        for (root in roots()) {
            println("texts: ${TestUi.texts(root)}")
        }
        saveShot(step)
    }

    private fun saveShot(step: String) {
        val decor = top()?.window?.decorView ?: return
        val width = decor.width.coerceAtLeast(1)
        val height = decor.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (root in roots()) {
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        val dir = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
        val file = File(dir, "%02d-%s.png".format(shot++, step.replace(Regex("[^\\w]+"), "_").take(40)))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath}")
    }
}
