/*
 * Checks that PageRouter.handleUrl opens the page a link names with its query parameters applied,
 * and starts nothing when the page or the module_name is unknown.
 */
package app.router

import androidx.viewpager.widget.ViewPager
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestUi
import com.ixrotix.course.view.personal.HLYMyOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J26 links: a link opens its page with its parameters; an unknown one opens nothing. */
@RunWith(RobolectricTestRunner::class)
class PageRouterTest : AppTest() {
    @Test
    fun linkOpensItsPageWithItsParameters() {
        // Sets a session token through the login API before the link is opened.
        TestUi.login()
        val orders = TestUi.open("huileya://page/my_order?module_name=APP&arg_index=1")
        assertTrue(orders is HLYMyOrderActivity)
        // The link's arg_index=1 arrives as the first ViewPager's selected page, index 1.
        assertEquals(1, TestUi.walk(orders.window.decorView).filterIsInstance<ViewPager>().first().currentItem)
    }

    @Test
    fun unknownLinkOpensNothing() {
        PageRouter.handleUrl(RuntimeEnvironment.getApplication(), "huileya://page/nope?module_name=APP&x=1")
        // A known page under an unknown module_name is turned away as well.
        PageRouter.handleUrl(RuntimeEnvironment.getApplication(), "huileya://page/my_order?module_name=NOPE")
        TestUi.settle()
        // An empty list means neither link reached an activity.
        assertTrue(TestUi.started().isEmpty())
    }
}
