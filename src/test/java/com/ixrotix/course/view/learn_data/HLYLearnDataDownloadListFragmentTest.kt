/*
 * Opens the learning-materials list through a deep link for course 101 and judges each download by
 * the latest toast. Both tests share download, which signs in, grants storage write permission,
 * opens the course entry and then taps a material by its title. The toast text tells a file handed
 * to another app apart from a failed download. The h1000dp qualifier gives a screen 1000dp high,
 * so more list rows are laid out and can be reached by text taps.
 */
package com.ixrotix.course.view.learn_data

import android.Manifest
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestUi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J23 learning materials: a course's materials are listed, one is downloaded from the server and handed to another app; a file the server lacks fails. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class HLYLearnDataDownloadListFragmentTest : AppTest() {
    private fun download(material: String): String {
        TestUi.login()
        // Granted up front so the download does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val list = TestUi.open("huileya://page/learn_data_download_list?module_name=APP&arg_course_id=101&arg_course_type=1")
        TestUi.tap(list.window.decorView, " 楷书入门精品课")
        TestUi.settle()
        TestUi.tap(list.window.decorView, material)
        TestUi.settle(60)
        TestUi.next()
        // The latest toast's text is what both tests compare against.
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun materialIsDownloadedAndOpened() = assertEquals("请使用其他应用打开此文件", download("楷书笔画讲义"))

    @Test
    fun missingFileReportsTheFailedDownload() = assertEquals("下载出错", download("笔顺练习表"))
}
