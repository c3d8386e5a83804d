/*
 * Drives the welcome and main activities under Robolectric and checks where each action leads. A
 * click on the welcome image clears the first-open flag, finishes the page and starts main. On
 * main, a tab tap while signed out starts the code login page. While signed in, the same tap shows
 * the learn fragment with its course list, whose lessons fold and unfold. Started activities are
 * read by draining the application's shadow queue through startedActivities, so each call returns
 * only the starts since the previous drain.
 */
package com.ixrotix.course.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestUi
import com.ixrotix.qy_login.ui.VerifyCodeLoginActivity
import com.selvabex.hly.learn.HLYLearnFragment
import com.selvabex.hly.main.HLYHomePageFragment
import com.selvabex.huileya.R
import app.session.PolicyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J2 welcome, then main; J3 main's tabs, where learn and mine need a login; J10 my courses' lessons. */
@RunWith(RobolectricTestRunner::class)
class HLYMainActivityTest : AppTest() {
    /**
     * Keeps calling nextStartedActivity until it returns null and drops intents without a
     * component, so the queue is empty afterwards and a second call right after returns an empty
     * list.
     */
    private fun startedActivities(): List<String> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.mapNotNull { it.component?.className }.toList()
    }

    @Test
    fun welcomeImageLeadsToMain() {
        val welcome = Robolectric.buildActivity(HLYWelcomeActivity::class.java).setup().get()
        welcome.findViewById<View>(R.id.iv_img).performClick()
        assertFalse(PolicyStore.isFirstOpen)
        assertTrue(welcome.isFinishing)
        // The list must hold exactly one entry, so any extra start caused by the welcome click
        // fails here.
        assertEquals(listOf(HLYMainActivity::class.java.name), startedActivities())
    }

    @Test
    fun mainShowsHomeAndLearnTabAsksForLogin() {
        val main = Robolectric.buildActivity(HLYMainActivity::class.java).setup().get()
        TestUi.settle()
        assertTrue(main.supportFragmentManager.fragments.any { it is HLYHomePageFragment && it.isVisible })
        // The result is dropped; the call only empties the queue so that lastOrNull below sees
        // just what the tab tap started.
        startedActivities()

        val tabs = main.findViewById<ViewGroup>(R.id.nl_bottom)
        // The touch goes to child 1 of the bottom bar, and to its v_click_span view rather than
        // the tab view itself.
        TestUi.touch(tabs.getChildAt(1).findViewById(R.id.v_click_span))
        TestUi.settle()
        assertEquals(VerifyCodeLoginActivity::class.java.name, startedActivities().lastOrNull())
    }

    @Test
    fun signedInLearnTabListsMyCoursesAndOpensTheirLessons() {
        // Login comes before the activity is built, so main starts signed in and the tab tap shows
        // the fragment instead of starting the login page.
        TestUi.login()
        val main = Robolectric.buildActivity(HLYMainActivity::class.java).setup().get()
        TestUi.settle()
        TestUi.touch(main.findViewById<ViewGroup>(R.id.nl_bottom).getChildAt(1).findViewById(R.id.v_click_span))
        TestUi.settle()
        assertTrue(main.supportFragmentManager.fragments.any { it is HLYLearnFragment && it.isVisible })
        assertTrue(TestUi.texts(main.window.decorView).any { it.contains("书法全年联报班") })

        // J10: my course opens its after-course list with chapters and lessons.
        val after = TestUi.next(main, "4节录播 | 3节直播")
        val lessons = TestUi.texts(after.window.decorView)
        assertTrue(lessons.containsAll(listOf("第一章 基本笔画", "第一节 横与竖", "01.横画的写法")))
        // Two quick taps on a folded section list its two lessons once.
        val rows = after.findViewById<RecyclerView>(R.id.rv_bottom).adapter!!
        TestUi.tap(after.window.decorView, "第一节 横与竖")
        TestUi.settle()
        // The row count with the section folded; for example, if it is 5, the two quick taps
        // together must leave exactly 7, not 9 or 5.
        val folded = rows.itemCount
        repeat(2) { TestUi.tap(after.window.decorView, "第一节 横与竖") }
        TestUi.settle()
        assertEquals(folded + 2, rows.itemCount)
    }
}
