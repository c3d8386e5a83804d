/*
 * Runs suspend work as coroutines for a ViewModel and drives a one-shot loading flag that a screen
 * can observe. Callback-based requests launch in viewModelScope on Main, set mShowLoading to true,
 * run the work on IO, and call their callbacks back on Main. They reset the flag in finally, so
 * the dismiss event is posted on success, failure and cancellation alike. registerLoading must be
 * called with a lifecycle owner before those events turn into dialog calls on a ViewDisplay. Both
 * noResultRequest overloads launch in the scope from getApplicationScope2 instead, with no loading
 * flag, and only print exceptions.
 */
package com.alvotec.core.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context.toast.ToastUtil
import com.alvotec.core.base.interf.ViewDisplay
import com.alvotec.core.extension.getApplicationScope2
import com.alvotec.core.extension.showToastHandler
import com.alvotec.core.livedata.Event
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {

    /**
     * registerLoading reads each value through getContentIfNotHandled and reacts only to a
     * non-null result.
     */
    val mShowLoading = MutableLiveData<Event<Boolean>>()

    fun <T> noExceptionRequest(
        respInvoker: suspend () -> BaseResponse<T>,
        successCallback: ((T?) -> Unit)? = null,
        failCallback: ((String?) -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                mShowLoading.value = Event(true)
                val resp = withContext(Dispatchers.IO) { respInvoker.invoke() }
                // A failed response passes its code to failCallback, while a thrown exception
                // below passes null.
                if (resp.isSuccess()) {
                    successCallback?.invoke(resp.data)
                } else {
                    failCallback?.invoke(resp.code)
                }
            } catch (e: Exception) {
                // Rethrown so cancellation of the coroutine is not reported to failCallback as a
                // failure.
                if (e is CancellationException) throw e
                failCallback?.invoke(null)
            } finally {
                mShowLoading.value = Event(false)
            }
        }
    }

    fun noResultRequest(list: List<suspend () -> Any?>?) {
        getApplicationScope2().launch(Dispatchers.Main) {
            try {
                if (list.isNullOrEmpty()) return@launch
                val deferredList = ArrayList<Deferred<Any?>>()
                // supervisorScope returns only after every async child has finished, and a failing
                // child does not cancel its siblings.
                supervisorScope {
                    for (invoker in list) {
                        deferredList.add(this.async(Dispatchers.IO) { invoker.invoke() })
                    }
                }
                if (deferredList.isEmpty()) return@launch
                // Awaits in list order, so the first failed entry rethrows into the catch. With
                // three invokers where the second throws, the first awaits normally and the second
                // prints its stack trace.
                for (deferred in deferredList) {
                    deferred.await()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun registerLoading(owner: LifecycleOwner, viewDisplay: ViewDisplay) {
        mShowLoading.observe(owner, Observer {
            it.getContentIfNotHandled()?.let { isLoading ->
                if (isLoading) {
                    viewDisplay.showLoadingDialog()
                } else {
                    viewDisplay.dismissLoadingDialog()
                }
            }
        })
    }

    fun <T> requestSingle(
        respInvoker: suspend () -> T,
        successCallback: ((T) -> Unit)? = null,
        failCallback: ((Exception) -> Unit)? = null
    ) {
        // Delegates with showNoNetTip set to true, so network errors always show the toast.
        requestSingle<T>(respInvoker, true, successCallback, failCallback)
    }

    /**
     * There is no catch here, so an exception from invoker is not handled by this method, though
     * finally still clears the loading flag.
     */
    fun runSingle(invoker: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                mShowLoading.value = Event(true)
                invoker.invoke()
            } finally {
                mShowLoading.value = Event(false)
            }
        }
    }

    fun noResultRequest(respInvoker: suspend () -> Any?) {
        getApplicationScope2().launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) { respInvoker.invoke() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun <T> requestSingle(
        respInvoker: suspend () -> T,
        showNoNetTip: Boolean,
        successCallback: ((T) -> Unit)? = null,
        failCallback: ((Exception) -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                mShowLoading.value = Event(true)
                val resp = withContext(Dispatchers.IO) { respInvoker.invoke() }
                successCallback?.invoke(resp)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // Network errors show the toast only when showNoNetTip is true, then reach
                // failCallback if one is given. Other errors go to failCallback or, when it is
                // null, to showToastHandler.
                if (e is UnknownHostException || e is TimeoutException || e is ConnectException) {
                    if (showNoNetTip) {
                        ToastUtil.showToast("网络不可用，请检查网络后重试")
                    }
                    failCallback?.invoke(e)
                } else {
                    if (failCallback == null) {
                        // No callback given: fall back to the shared error handler
                        showToastHandler.invoke(e)
                    } else {
                        failCallback.invoke(e)
                    }
                }
            } finally {
                mShowLoading.value = Event(false)
            }
        }
    }

}
