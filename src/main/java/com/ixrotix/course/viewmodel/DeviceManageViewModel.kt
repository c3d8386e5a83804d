/*
 * Fetches the account's device list and splits it into two observable lists: entries whose type is
 * "app" go to mobileData and all others go to pcData. loadData clears both lists in place, refills
 * them from the response, and then re-sets each LiveData so observers redraw. offline asks the
 * server to kick one device, shows the server's tip, and on success calls loadData again to
 * refresh both lists.
 */
package com.ixrotix.course.viewmodel

import androidx.lifecycle.MutableLiveData
import app.context.toast.ToastUtil
import com.alvotec.core.base.BaseViewModel
import com.ixrotix.business.data.raw.DeviceManageEntity
import com.ixrotix.business.data.req.OfflineDeviceReq
import com.ixrotix.business.manager.ApiManager

class DeviceManageViewModel : BaseViewModel() {
    init {
        // LiveData created but never kept
        MutableLiveData<Any>()
    }

    val mobileData = MutableLiveData<MutableList<DeviceManageEntity>>()
    val pcData = MutableLiveData<MutableList<DeviceManageEntity>>()

    /**
     * Init blocks and property initializers run in declaration order, so this block has to stay
     * below both declarations. It gives each list a starting value, which lets loadData use the
     * non-null assertions.
     */
    init {
        mobileData.value = ArrayList()
        pcData.value = ArrayList()
    }

    fun loadData() {
        requestSingle({
            ApiManager.Instance.userApi.getDeviceList()
        }, {
            if (it.isSuccess()) {
                if (mobileData.value!!.isNotEmpty()) {
                    mobileData.value!!.clear()
                }
                if (pcData.value!!.isNotEmpty()) {
                    pcData.value!!.clear()
                }
                // When the list is null or empty, neither LiveData is set again, so observers get
                // no new value even though both lists may already have been cleared.
                it.data?.list?.apply {
                    if (this.isNotEmpty()) {
                        // Any type other than "app", including null, is put in pcData.
                        this.forEach { data ->
                            if (data.type == "app") {
                                mobileData.value!!.add(data)
                            } else {
                                pcData.value!!.add(data)
                            }
                        }
                        // The same list instance is passed back in, so observers are notified of
                        // the in-place changes.
                        pcData.setValue(pcData.value)
                        mobileData.setValue(mobileData.value)
                    }
                }
            } else {
                ToastUtil.show(it.tipmsg)
            }
        })
    }


    fun offline(entity: DeviceManageEntity) {
        requestSingle({
            // Throws if device_id is null.
            ApiManager.Instance.userApi.kickOfflineDevice(OfflineDeviceReq(entity.device_id!!))
        }, { response ->
            ToastUtil.show(response.tipmsg)
            if (response.isSuccess()) {
                loadData()
            }
        })
    }
}
