/*
 * Holds the help-center categories and fetches them from the user API each time loadData is
 * called.
 */
package com.selvabex.hly.feedback

import androidx.lifecycle.MutableLiveData
import com.alvotec.core.base.BaseViewModel
import com.ixrotix.business.data.raw.QuestionListEntity
import com.ixrotix.business.data.req.GetHelpCenterQuestionListReq
import com.ixrotix.business.manager.ApiManager

class HelpCenterViewModel : BaseViewModel() {

    val data = MutableLiveData<MutableList<QuestionListEntity>>()

    /**
     * Starts with an empty list so the fragment can read data.value at once and hand that same
     * list to its adapter.
     */
    init {
        data.value = arrayListOf()
    }

    fun loadData() {
        requestSingle(
            {
                ApiManager.Instance.userApi.getHelpCenterQuestions(
                    GetHelpCenterQuestionListReq()
                )
            }, {
                if (it.isSuccess()) {
                    it.data?.let {
                        // Each successful non-empty response is appended, so a second loadData
                        // call adds the categories again; setting data.value again then notifies
                        // observers.
                        if (!it.list.isNullOrEmpty()) {
                            val list = data.value!!
                            list.addAll(it.list)
                            data.value = data.value
                        }
                    }
                }
            }
        )
    }

}
