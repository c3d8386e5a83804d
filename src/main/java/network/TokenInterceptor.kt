/*
 * Inspects successful responses for an application code in the JSON body and reacts to two values.
 * One triggers a synchronous token refresh followed by a single retry of the request. The other
 * clears the user session and routes to the main page. Requests are passed through without
 * inspection when their URL contains a registered substring or when the top activity's class is
 * registered. Both ignore lists can be extended from any thread, hence the synchronized access.
 */
package network

import android.content.Context
import android.content.Intent
import app.session.UserCache
import app.context.AppHolder
import app.lifecycle.ActivityStack
import app.router.PageRouter
import com.google.gson.Gson
import com.alvotec.core.log.upload.LogCreator
import com.ixrotix.business.data.req.RefreshTokenReq
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.course.helper.SimpleResponse
import okhttp3.Interceptor
import okhttp3.Response

/**
 *
 * token 判断
 *
 */

object TokenInterceptor : Interceptor {
    val instance get() = this
    private val gson = Gson()

    private val ignoredClasses = ArrayList<Class<*>>()
    private val ignoredUrls = ArrayList<String>()

    fun addIgnoredUrl(url: String) =
        synchronized(ignoredUrls) {
            ignoredUrls += url
        }

    fun addIgnoredClass(cls: Class<*>) =
        synchronized(ignoredClasses) {
            ignoredClasses += cls
        }

    private fun isIgnoredUrl(url: String) =
        synchronized(ignoredUrls) {
            // Substring match, so registering a path segment ignores every URL containing it.
            ignoredUrls.firstOrNull {
                url.contains(it)
            } != null
        }

    private fun isIgnoredActivity() =
        ActivityStack.getTopActivity()?.let {
            synchronized(ignoredClasses) {
                // Exact class match; a subclass of a registered activity is not ignored.
                ignoredClasses.contains(it::class.java)
            }
        } ?: false

    /**
     * Clears the cached session fields, then navigates with NEW_TASK and CLEAR_TASK so the main
     * page starts on a fresh task.
     */
    private fun logoutToMain(context: Context) {
        UserCache.token = null
        UserCache.phone = null
        UserCache.userInfo = null
        UserCache.imLoginSuccess = false
        PageRouter.navigate(
            context,
            targetPath = "main",
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.toUrl().toString()

        if (!isIgnoredUrl(url) && !isIgnoredActivity()) {
            val response = chain.proceed(chain.request())

            if (response.code == 200) {
                try {
                    // peekBody copies the body without consuming it, so the caller can still read
                    // the returned response.
                    val str = response.peekBody(Long.MAX_VALUE).string()
                    gson.fromJson(str, SimpleResponse::class.java)
                        .code?.run {
                            when (this) {
                                "00600014010" -> {
                                    try {
                                        // The refresh runs synchronously on this interceptor's
                                        // thread; a non-200 result or any exception leads to
                                        // logout.
                                        if (ApiManager.loginApi.refreshToken(RefreshTokenReq(UserCache.refreshToken))
                                                .execute().code() != 200
                                        ) {
                                            throw Exception()
                                        }
                                        // The first response is closed before the retry replaces
                                        // it, and the retry's result is returned without another
                                        // check.
                                        response.close()
                                        return chain.proceed(chain.request().newBuilder().build())
                                    } catch (e: Exception) {
                                        LogCreator.info("TTTT clear token and back main cause http code 00600014010 refresh fail")
                                        logoutToMain(AppHolder.app)
                                    }
                                }

                                "00600014001" -> {
                                    LogCreator.info("TTTT clear token and back main cause http code 00600014001")
                                    // The original response is still returned after logout.
                                    logoutToMain(AppHolder.app)
                                }

                                else -> {}
                            }
                        }
                } catch (e: Exception) {
                    // ignore exception
                }
            }

            return response
        }

        return chain.proceed(chain.request())
    }
}
