/*
 * Wraps a suspending network call in a NetStatusWrapper, so callers get a status value instead of
 * an exception. The block runs on the given context, Default unless one is passed. When onError is
 * given it decides every outcome; otherwise a successful BaseResponse becomes NORMAL or EMPTY and
 * a failed one becomes EXCEPTION. getApplicationScope2 forwards to the application holder's scope.
 */
package com.alvotec.core.extension

import app.context.AppHolder
import com.alvotec.core.base.BaseListData
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.base.interf.NetStatusWrapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 *
 * desc : 协程相关扩展
 */

fun getApplicationScope2() = AppHolder.instance.getApplicationScope()

/**
 * 自己处理错误
 */
suspend fun <T> getNetResultWithStatus(
        context: CoroutineContext = Dispatchers.Default,
        onError: ((BaseResponse<T>?, Exception?) -> NetStatusWrapper<T>)? = null,
        block: suspend CoroutineScope.() -> BaseResponse<T>
): NetStatusWrapper<T> {
    return try {
        // withContext suspends until block finishes on context and rethrows anything it throws,
        // which the catch clauses below turn into a result.
        val response = withContext(context, block)
        when {
            // A non-null onError receives the response even when it succeeded, so the built-in
            // NORMAL and EMPTY handling is skipped entirely.
            onError != null -> {
                onError(response, null)
            }
            response.isSuccess() -> {
                response.data?.let {
                    when {
                        // The is-check narrows it to List<*>, so the cast gives the wrapper back
                        // its type T.
                        it is List<*> && it.isEmpty() -> {
                            @Suppress("UNCHECKED_CAST")
                            NetStatusWrapper(
                                    NetStatus.EMPTY,
                                    it as T,
                                    response.tipmsg,
                                    httpCode = 200,
                                    code = response.code
                            )
                        }
                        // Paged data counts as EMPTY when its list is null or has no items; a
                        // BaseListData whose list is [] still reports EMPTY with the data
                        // attached.
                        it is BaseListData<*> && (null == it.list || it.list!!.isEmpty()) -> {
                            NetStatusWrapper(
                                    NetStatus.EMPTY,
                                    it,
                                    response.tipmsg,
                                    httpCode = 200,
                                    code = response.code
                            )
                        }
                        else -> {
                            NetStatusWrapper(
                                    NetStatus.NORMAL,
                                    it,
                                    response.tipmsg,
                                    httpCode = 200,
                                    code = response.code
                            )
                        }
                    }
                } ?: NetStatusWrapper(
                        NetStatus.EMPTY,
                        httpCode = 200,
                        code = response.code
                )
            }
            else -> {
                // A business failure still reports httpCode 200 because the request itself
                // completed. The server's code and tipmsg are kept.
                NetStatusWrapper(
                        NetStatus.EXCEPTION,
                        response.data,
                        response.tipmsg,
                        httpCode = 200,
                        code = response.code
                )
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops; without this, the Exception branch
        // below would swallow it and report a failure.
        throw e
    } catch (e: Exception) {
        // If the request or the block throws, onError gets a null response with the exception.
        // Otherwise the wrapper carries only the exception message, with no httpCode or code.
        if (onError != null) {
            onError(null, e)
        } else {
            NetStatusWrapper(
                    NetStatus.EXCEPTION,
                    null,
                    e.message
            )
        }
    }
}
