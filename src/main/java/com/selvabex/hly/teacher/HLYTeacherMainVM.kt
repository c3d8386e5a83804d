/*
 * Fetches the subject list over the network and publishes it as an Event in LiveData. loadSubjects
 * runs the request on the IO dispatcher, then, back on the main thread, either posts the list or
 * shows the server message as a toast.
 */
package com.selvabex.hly.teacher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context.toast.ToastUtil
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.raw.HLYSubjectEntity
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HLYTeacherMainVM : BaseViewModel() {
    private val subjects = MutableLiveData<Event<List<HLYSubjectEntity>>>()

    fun getSubjects() = subjects

    fun loadSubjects() {
        viewModelScope.launch(Dispatchers.Main) {
            val networkResult = getNetResultWithStatus(Dispatchers.IO) {
                ApiManager.Instance.hlyApi.hlySubjectList()
            }
            val list = networkResult.data?.list
            // Both checks must pass: a normal status with a missing or empty list still falls to
            // the toast branch and shows networkResult.msg.
            if (networkResult.netStatus == NetStatus.NORMAL && !list.isNullOrEmpty()) {
                getSubjects().value = Event(list)
            } else {
                ToastUtil.showToast(networkResult.msg)
            }
        }
    }
}
