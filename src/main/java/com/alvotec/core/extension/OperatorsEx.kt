/*
 * Turns errors from network and business calls into text for the user. ignoreHandler drops an
 * error after printing it in debug builds, showToastHandler logs it and toasts the text from
 * throwableToMessage, and getReloadMessage gives the reload prompt.
 */
package com.alvotec.core.extension

import android.util.Log
import app.context.AppHolder
import app.context.StringRes2
import app.context.toast.ToastUtil
import app.ui.util.getString2
import com.alvotec.core.log.L
import com.tencent.bugly.crashreport.CrashReport
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 *
 * desc : 操作符扩展方法
 */

/** 忽略错误，debug时打印堆栈 */
val ignoreHandler: (Throwable?) -> Unit = {
    if (AppHolder.instance.isDebug() && it != null) {
        it.printStackTrace()
    }
}

/** Toast提示onError的处理 */
val showToastHandler: (Throwable) -> Unit = { err ->
    L.warn("error:\n${Log.getStackTraceString(err)}")
    ToastUtil.show(err.throwableToMessage())
}

fun Throwable?.throwableToMessage(): String {
    // 上报异常
    if (this != null) {
        // Every non-null throwable is reported to Bugly, wrapped in a new Exception, even when the
        // caller only wants a message.
        CrashReport.postCatchedException(Exception("throwableToString", this))
    }
    return when {
        // The app's own exceptions keep their own message; connection, timeout, unknown-host and
        // other IO failures map to the generic network_error string.
        this is BizFailedException || this is TokenException ||
                this is NullDataException || this is NullBodyException -> this?.message!!
        this is ConnectException || this is SocketTimeoutException ||
                this is UnknownHostException -> getString2(StringRes2.network_error)
        this is IOException -> getString2(StringRes2.network_error)
        else -> {
            // Any other throwable shows its own message, falling back to network_error when the
            // throwable or its message is null.
            this?.message ?: getString2(StringRes2.network_error)
        }
    }
}

fun Throwable?.getReloadMessage(): String {
    return when {
        this is BizFailedException || this is TokenException ||
                this is NullDataException -> getString2(StringRes2.click_to_reload)
        this is ConnectException || this is SocketTimeoutException ||
                this is UnknownHostException -> getString2(StringRes2.click_to_reload)
        this is IOException ->
            getString2(StringRes2.click_to_reload)
        else -> getString2(StringRes2.click_to_reload)
    }
}
