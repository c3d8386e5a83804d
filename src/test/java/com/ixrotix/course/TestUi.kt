package com.ixrotix.course

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.router.PageRouter
import app.session.PolicyStore
import app.session.UserCache
import android.view.ViewGroup
import android.widget.TextView
import com.ixrotix.business.data.req.AccountLoginReq
import com.ixrotix.business.manager.ApiManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** What the tests and the start runner do as a user, and the per-process state they reset. */
object TestUi {
    /** Runs what is due on the main looper, leaving time for the local server's answers. */
    fun settle(rounds: Int = 20) = repeat(rounds) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets a second pass and draws the window once, as the screen would: a pager slides only as its frames are drawn. */
    fun frame(root: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    /** A finger's tap at the view's centre, delivered through its window as the screen would. */
    fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** Signs the seed account in through the app's own login API, as the login page does. */
    fun login() {
        UserCache.token = kotlinx.coroutines.runBlocking {
            ApiManager.loginApi.loginByPassword(AccountLoginReq("13800000000", "abc12345"))
        }.data?.token
    }

    /** Builds each activity the app has started since the last call, as the system would. */
    fun started(): List<ActivityController<out Activity>> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.mapNotNull { intent ->
            // An intent with no component (a system screen) is only printed.
            val name = intent.component?.className ?: return@mapNotNull null.also { println("started: $intent") }
            Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup()
        }.toList()

    /** The one page the app started last, built and settled. */
    fun next(): Activity = started().single().get().also { settle() }

    /** The page that tapping [text] on [page] starts. */
    fun next(page: Activity, text: String): Activity {
        tap(page.window.decorView, text)
        settle()
        return next()
    }

    /** Opens a route name or a link through the app's router, as a page or link would. */
    fun open(target: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        if (target.contains("://")) PageRouter.handleUrl(app, target) else PageRouter.navigate(app, target)
        settle()
        return next()
    }

    /** The view, or the nearest clickable view holding it. */
    fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        return v ?: view
    }

    /**
     * A click where the view listens for one, else a finger's tap on it (a view laid over takes it). As a finger, it
     * first brings the view into view where a scrolling parent holds it, and can't reach one with no size or outside
     * the window.
     */
    fun click(view: View, name: String = view.toString()) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        val shown = Rect()
        if (!view.getGlobalVisibleRect(shown) || shown.isEmpty) error("not on screen: $name")
        if (view.hasOnClickListeners()) view.performClick() else touch(view)
    }

    /** Taps the view showing [text] under [root]. */
    fun tap(root: View, text: String) = click(clickable(walk(root).first { it is TextView && it.isShown && it.text.toString() == text }))

    /** The view and all views under it. */
    fun walk(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(walk(view.getChildAt(i)))
    }

    /** The texts shown under [root]. */
    fun texts(root: View): List<String> =
        walk(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() }.toList()

    /** Prints what ends the process before the app's crash handler does. */
    fun printCrashes() {
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            System.err.println("crash in thread ${t.name}:")
            e.printStackTrace()
            crashHandler?.uncaughtException(t, e)
        }
    }

    /** The router, the policy and the session live once per process; each test's App starts again. */
    fun reset() {
        PageRouter::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        PolicyStore.setPolicyAgreed(false)
        PolicyStore.setFirstOpen(true)
        UserCache.token = null
        UserCache.useOperatorNetwork = null
    }
}
