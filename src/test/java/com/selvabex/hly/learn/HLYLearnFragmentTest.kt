package com.selvabex.hly.learn

import android.view.ViewGroup
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestUi
import com.ixrotix.course.view.HLYMainActivity
import com.selvabex.huileya.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J10 learn: my course opens its after-course list with chapters and lessons. */
@RunWith(RobolectricTestRunner::class)
class HLYLearnFragmentTest : AppTest() {
    @Test
    fun myCourseListsItsChaptersAndLessons() {
        TestUi.login()
        val main = Robolectric.buildActivity(HLYMainActivity::class.java).setup().get()
        TestUi.settle()
        TestUi.touch(main.findViewById<ViewGroup>(R.id.nl_bottom).getChildAt(1).findViewById(R.id.v_click_span))
        TestUi.settle()
        TestUi.tap(main.window.decorView, "4节录播 | 3节直播")
        TestUi.settle()
        val list = TestUi.next()
        val texts = TestUi.texts(list.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("第一章 基本笔画", "第一节 横与竖", "01.横画的写法")))
    }
}
