/*
 * Drives the home screen, the works page and two list pages through the shared TestUi helpers,
 * after AppTest's setup. Each test opens its page, settles the main looper so the served lists
 * arrive, and then checks the texts found by walking the view tree. The first test also follows
 * the free-video entry and taps its sign-up text. The last test scrolls an information list until
 * its end footer shows.
 */
package com.selvabex.hly.main

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestUi
import com.ixrotix.course.view.HLYMainActivity
import com.selvabex.huileya.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J9 home: the server's lists; a free video signs up; a list pages to its end; an empty and a failing subject list show their states. */
@RunWith(RobolectricTestRunner::class)
class HLYHomePageFragmentTest : AppTest() {
    @Test
    fun homeListsFromTheServerAndAFreeVideoSignsUp() {
        TestUi.login()
        // setup() takes the activity through create, start and resume, so the home fragment has
        // already asked for its lists before the settle below.
        val main = Robolectric.buildActivity(HLYMainActivity::class.java).setup().get()
        TestUi.settle()
        val texts = TestUi.texts(main.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("王砚秋", " 免费视频：永字八法")))
        // The banner's pages show the server's pictures.
        TestUi.settle(40)
        // The banner is searched among all its descendants for any image whose drawable is a
        // bitmap, as only a loaded picture gives one.
        assertTrue(TestUi.walk(main.findViewById(R.id.banner)).any { it is ImageView && it.drawable is BitmapDrawable })

        val video = TestUi.next(main, " 免费视频：永字八法")
        TestUi.tap(video.window.decorView, "我要学习")
        TestUi.settle()
        assertEquals("报名成功，马上开始学习吧", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyAndUnknownSubjectsShowTheirStates() {
        // No login is done here; the works page and the list pages below are opened without one.
        val works = TestUi.open("hly_production")
        TestUi.tap(works.window.decorView, "声乐")
        TestUi.settle()
        // The empty row fills the list, so its text shows.
        assertTrue(TestUi.walk(works.window.decorView).any { it is TextView && it.text == "暂无数据" && it.height > 0 })

        // The tabs argument goes into the link already percent-encoded and is passed on exactly as
        // written. With subject id 9, the page is expected to show its reload state rather than
        // rows.
        val tabs = "%5B%7B%22name%22%3A%22%E4%B9%A6%E6%B3%95%22%2C%22id%22%3A1%7D%2C%7B%22name%22%3A%22%E7%AF%86%E5%88%BB%22%2C%22id%22%3A9%7D%5D"
        val videos = TestUi.open("huileya://page/see_videos_list?module_name=HLY&arg_subject_ip_id=9&arg_hly_subject_tabs=$tabs")
        assertTrue(TestUi.texts(videos.window.decorView).contains("重新加载"))
    }

    @Test
    fun informationListLoadsItsNextPageAtTheEnd() {
        val news = TestUi.open("huileya://page/hly_information?module_name=HLY&arg_subject_ip_id=1")
        val list = TestUi.walk(news.window.decorView).filterIsInstance<RecyclerView>().first { TestUi.texts(it).contains("书法考级报名开始") }
        assertFalse(TestUi.texts(list).contains("—— 已经到底了 ——"))
        // Each scroll past the bottom is followed by a settle, so the page asked for at the end
        // can arrive before the next scroll.
        repeat(3) {
            list.scrollBy(0, 10000)
            TestUi.settle()
        }
        assertTrue(TestUi.texts(list).containsAll(listOf("书法家进校园活动", "—— 已经到底了 ——")))
    }
}
