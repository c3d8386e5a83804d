/*
 * Relays delete, filter-change and finish actions to the screen as one-shot string events, and
 * deletes class records through the API.
 */
package com.ixrotix.course.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.context.toast.ToastUtil
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event
import com.ixrotix.business.manager.ApiManager

class SeeClassRecordViewModel : BaseViewModel() {
    val events = MutableLiveData<Event<String>>()
    val filterEnabled = ObservableBoolean()
    
    fun postDeleteRecord() {
        events.value = Event("delete_record")
    }

    fun notifyFilterChanged() {
        events.value = Event("filter_changed")
    }

    fun notifyFinishActivity() {
        events.value = Event("finish_activity")
    }

    fun getFilterEnabledCode(): Int {
        // Turns the filter switch into 1 or 0, e.g. checked gives 1.
        val code = if (filterEnabled.get()) 1 else 0
        return code
    }

    fun requestDeleteRecord() {
        requestSingle({ ApiManager.userApi.deleteClassRecord() }, {
            if (it.isSuccess()) {
                // Only success posts delete_record_success; the server's tipmsg is toasted either
                // way.
                events.value = Event("delete_record_success")
            }
            ToastUtil.show(it.tipmsg)
        })
    }
}
