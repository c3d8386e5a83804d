package com.ixrotix.course.view.web

import android.webkit.WebView
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestServer
import com.ixrotix.course.TestUi
import com.selvabex.hly.order.HLYOrderConfirmActivity
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J24 a server page in the web view; its bridge, registered as the pages call it, buys the course and gives the
 * request headers to the app's own pages only.
 */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest : AppTest() {
    @Test
    fun pageLoadsFromTheServerAndItsBridgeBuysTheCourse() {
        TestUi.login()
        val url = TestServer.server.baseUrl() + "h5/page_courseDetail?courseId=101"
        val page = TestUi.open("huileya://page/web?module_name=APP&web_url=" + URLEncoder.encode(url, "UTF-8"))
        val web = TestUi.walk(page.window.decorView).filterIsInstance<WebView>().single()
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        // The bridge gives the session token to the app's own pages only.
        val bridge = shadowOf(web).getJavascriptInterface("android") as WebActivity.JsInterface
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
        assertTrue(bridge.getHttpRequestHeader().contains("Bearer "))
        shadowOf(web).webViewClient.onPageStarted(web, "https://example.com/page", null)
        assertEquals("{}", bridge.getHttpRequestHeader())

        bridge.toPay("101")
        TestUi.settle()
        assertTrue(TestUi.next() is HLYOrderConfirmActivity)
    }
}
