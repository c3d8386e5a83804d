/*
 * Robolectric tests of API calls made with a login token the server no longer accepts. Each test
 * logs in first; after the server expires the token, getUserInfo still returns code 200 and the
 * account's phone, and after logout it returns an error code and UserCache.token ends up null.
 */
package network

import app.session.UserCache
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestServer
import com.ixrotix.course.TestUi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenInterceptorTest : AppTest() {
    @Test
    fun expiredTokenIsRefreshedAndTheCallSentAgain() {
        TestUi.login()
        TestServer.server.expireToken(UserCache.token)
        val info = runBlocking { ApiManager.userApi.getUserInfo() }
        assertEquals("200", info.code)
        assertEquals("13800000000", info.data?.phone)
    }

    @Test
    fun refusedRefreshEndsTheSession() {
        TestUi.login()
        runBlocking { ApiManager.loginApi.logout() }
        val info = runBlocking { ApiManager.userApi.getUserInfo() }
        assertEquals("00600014010", info.code)
        assertNull(UserCache.token)
    }
}
