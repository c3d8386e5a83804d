package com.selvabex.hly.cache

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.session.UserCache
import com.ixrotix.business.database.DBManager
import com.ixrotix.business.download.AliDownloadUtils
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestServer
import com.ixrotix.course.TestUi
import com.selvabex.huileya.R
import com.selvabex.hly.video.vod.HLYVideoOnDemandActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

/**
 * J17 offline cache: lessons picked on a course's cache page download from the server into the
 * cache folder (on mobile data they wait paused, as the setting says), are paused and resumed in
 * the caching tab, listed by course in the cached tab, deleted and played from their files; a
 * download that fails, and a lesson deleted while it downloads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class CacheVideoActivityTest : AppTest() {
    /** A VOD service that takes the request and never answers, so a download stays under way. */
    private val stalled = ServerSocket(0, 10, InetAddress.getLoopbackAddress())

    @After
    fun closeDownloads() {
        // The download manager and the database live once per process; each test's App starts again.
        runBlocking { AliDownloadUtils.unInit() }
        AliDownloadUtils.disable()
        DBManager::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, null)
        vod(TestServer.server.baseUrl())
        stalled.close()
    }

    private fun vod(endpoint: String) {
        System.setProperty("aliyun.vod.endpoint", endpoint)
    }

    /** The open dialog that says [text]. */
    private fun dialog(text: String): View = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .map { it.window!!.decorView }.last { TestUi.texts(it).any { t -> t.contains(text) } }

    private fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Picks all of chapter one, takes its first lesson off again, starts the rest and opens the caching tab. */
    private fun startTwoLessons(): Activity {
        TestUi.login()
        // The cache folder and database are the signed-in user's, as the login page leaves them.
        UserCache.userInfo = runBlocking { ApiManager.userApi.getUserInfo() }.data
        val pick = TestUi.open("huileya://page/offline_cache?module_name=HLY&arg_course_type=1&arg_course_id=101")
        TestUi.settle(60)
        val root = pick.window.decorView
        TestUi.click(root.findViewById(R.id.ivCheck))
        TestUi.settle()
        TestUi.tap(root, "1、横画的写法")
        TestUi.settle()
        TestUi.tap(root, "确定下载（2）")
        TestUi.settle()
        TestUi.tap(dialog("正在使用运营商流量，是否确定下载视频"), "确定")
        TestUi.tap(root, "确定下载（2）")
        TestUi.settle(40)
        TestUi.click(root.findViewById(R.id.tb_right_title))
        val cache = TestUi.next()
        pass(300)
        TestUi.settle()
        // Mobile data without the setting: the tasks wait paused, and the page says why.
        TestUi.tap(dialog("已添加缓存任务，当前设置已关闭运营商网络下载"), "暂不开启")
        assertEquals(listOf("竖画的写法", "撇画的写法"), caching(cache).map { it.second })
        assertTrue(caching(cache).all { it.third == "已暂停" })
        return cache
    }

    /** The caching tab's rows: view, title, status. */
    private fun caching(cache: Activity): List<Triple<View, String, String>> {
        val list = cache.findViewById<RecyclerView>(R.id.rvCaching)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            Triple(it, it.findViewById<TextView>(R.id.title).text.toString(), it.findViewById<TextView>(R.id.status).text.toString())
        }
    }

    /** Taps a row's status icon; a paused row asks first whether to go on over mobile data. */
    private fun toggle(cache: Activity, title: String, confirm: Boolean = true) {
        TestUi.click(caching(cache).first { it.second == title }.first.findViewById(R.id.statusIcon))
        // The question is laid out before a finger can answer it.
        if (confirm) TestUi.settle()
        if (confirm) TestUi.tap(dialog("正在使用运营商流量，已暂停下载，是否继续缓存"), "是")
        TestUi.settle(40)
    }

    /** The lessons the database holds as downloaded (read off the main thread, as the app does). */
    private fun downloaded() = runBlocking(Dispatchers.IO) { DBManager.getUserDatabase()!!.videoDao().getDownloadedVideos() }

    @Test
    fun lessonsAreCachedPausedResumedDeletedAndPlayed() {
        val cache = startTwoLessons()
        // While the server is slow the lesson is under way; pausing it keeps it for later.
        vod("http://127.0.0.1:${stalled.localPort}/")
        toggle(cache, "竖画的写法")
        assertFalse(caching(cache).first { it.second == "竖画的写法" }.third == "已暂停")
        toggle(cache, "竖画的写法", confirm = false)
        assertEquals("已暂停", caching(cache).first { it.second == "竖画的写法" }.third)
        vod(TestServer.server.baseUrl())
        toggle(cache, "竖画的写法")
        toggle(cache, "撇画的写法")
        assertTrue(caching(cache).isEmpty())
        val files = downloaded().map { File(it.filePath) }
        assertEquals(2, files.size)
        assertTrue(files.all { it.isFile && it.length() > 0 })

        TestUi.click(cache.findViewById(R.id.cachedRadio))
        TestUi.settle()
        assertTrue(TestUi.texts(cache.window.decorView).contains("已缓存2个视频/0.13M"))
        TestUi.tap(cache.window.decorView, " 书法全年联报班")
        val course = TestUi.next()
        TestUi.settle()
        val lessons = TestUi.texts(course.window.decorView).filter { it.endsWith("画的写法") }
        assertEquals(listOf("1、竖画的写法", "1、撇画的写法"), lessons)

        TestUi.tap(course.window.decorView, "管理")
        TestUi.settle()
        TestUi.tap(course.window.decorView, lessons[0])
        TestUi.settle()
        TestUi.tap(course.window.decorView, "删除")
        TestUi.settle()
        assertFalse(TestUi.texts(course.window.decorView).contains(lessons[0]))
        assertEquals(listOf("撇画的写法"), downloaded().map { it.title })
        assertEquals(1, files.count { it.exists() })

        TestUi.tap(course.window.decorView, "取消")
        TestUi.settle()
        assertTrue(TestUi.next(course, lessons[1]) is HLYVideoOnDemandActivity)
    }

    @Test
    fun failedDownloadIsShownAndTriedAgain() {
        val cache = startTwoLessons()
        vod("http://127.0.0.1:${stalled.localPort.also { stalled.close() }}/")
        toggle(cache, "竖画的写法")
        assertEquals("下载出错", caching(cache).first { it.second == "竖画的写法" }.third)
        vod(TestServer.server.baseUrl())
        pass(1000)
        toggle(cache, "竖画的写法")
        TestUi.settle(40)
        assertEquals(listOf("撇画的写法"), caching(cache).map { it.second })
        assertEquals(listOf("竖画的写法"), downloaded().map { it.title })
    }

    @Test
    fun lessonDeletedWhileDownloadingIsGone() {
        val cache = startTwoLessons()
        vod("http://127.0.0.1:${stalled.localPort}/")
        toggle(cache, "竖画的写法")
        TestUi.click(cache.findViewById(R.id.manageText))
        TestUi.settle()
        TestUi.click(caching(cache).first { it.second == "竖画的写法" }.first.findViewById(R.id.ivCheck))
        TestUi.click(cache.findViewById(R.id.textTitle))
        TestUi.settle()
        assertEquals(listOf("撇画的写法"), caching(cache).map { it.second })
        // Its download is stopped and its slot free again; nothing of it is left in the database.
        assertFalse(AliDownloadUtils.hasRunningTasks())
        assertEquals(listOf("撇画的写法"), runBlocking(Dispatchers.IO) { DBManager.getUserDatabase()!!.videoDao().getUnfinishedVideos() }!!.map { it.title })
        assertTrue(downloaded().isEmpty())
    }
}
