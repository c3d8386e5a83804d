package com.ixrotix.course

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
import org.robolectric.Shadows.shadowOf

/** What the tests and the start runner do as a user, and the per-process state they reset. */
object TestUi {
    /** Runs what is due on the main looper, leaving time for the local server's answers. */
    fun settle(rounds: Int = 20) = repeat(rounds) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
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

    /** The view and all views under it. */
    fun walk(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(walk(view.getChildAt(i)))
    }

    /** The texts shown under [root]. */
    fun texts(root: View): List<String> =
        walk(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() }.toList()

    /** The router, the policy and the session live once per process; each test's App starts again. */
    fun reset() {
        PageRouter::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        PolicyStore.setPolicyAgreed(false)
        PolicyStore.setFirstOpen(true)
        UserCache.token = null
    }
}
