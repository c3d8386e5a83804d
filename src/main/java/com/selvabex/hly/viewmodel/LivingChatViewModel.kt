package com.selvabex.hly.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event

class LivingChatViewModel: BaseViewModel() {
    val fraUserBodys = MutableLiveData<Event<List<Any>>>()
    /**
     * Unlike the user list, this may be posted as null.
     */
    val fraHistoryBodys = MutableLiveData<List<Any>?>()

    /**
     * Whether the chat shows only the teacher's messages; set by the live room's player controls.
     */
    val onlyTeacherSeeLiveData = MutableLiveData<Boolean>()
}
