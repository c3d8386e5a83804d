/*
 * Loads the home page subject tabs and reports the outcome as a key string. A successful,
 * non-empty response fills subjects with one locally built entry followed by the server list. The
 * result goes to observers through messageLiveData as "get_subject_success" or
 * "get_subject_error".
 */
package com.selvabex.hly.main.viewmodel

import androidx.lifecycle.MutableLiveData

import app.drawable.StringIds
import app.ui.util.getString2

import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.raw.HLYSubjectEntity
import com.ixrotix.business.manager.ApiManager

class HuiLeYaHomePageViewModel : UpdateViewModel() {
    val subjects = mutableListOf<HLYSubjectEntity>()
    val messageLiveData = MutableLiveData<Event<String>>()


//    获取科目成功 "get_subject_success"
//    获取科目失败 "get_subject_error"
    fun requestSubjectList() {
        requestSingle({ ApiManager.Instance.homePageApi.hlySubjectTabs() }, {
            if (it.isSuccess()) {
                // A null or empty list leaves subjects untouched, but the success event below is
                // still posted.
                if (it.data?.list?.isNullOrEmpty() == false) {
                    // The leading entry is built from a localized string and 0, so it always sits
                    // ahead of the server subjects.
                    subjects.add(HLYSubjectEntity(getString2(StringIds.delicacy_select), 0))
                    subjects.addAll(it.data?.list!!)
                }
                messageLiveData.value = Event("get_subject_success")
            } else {
                messageLiveData.value = Event("get_subject_error")
            }

        }) {
            // This trailing handler posts the same error key as an unsuccessful response.
            messageLiveData.value = Event("get_subject_error")
        }
    }
}
