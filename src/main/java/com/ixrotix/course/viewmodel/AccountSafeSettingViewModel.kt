/*
 * Backs the account-security settings screen: each open method posts a string key on
 * navigationEvent, and requestLogout posts "logout_success" once the server accepts the logout and
 * AliDownloadUtils.unInit has finished. The third-party login list always starts as a "wechat" and
 * a "qq" item, and server bindings are merged into them by type. Bind and unbind calls reload that
 * list on success. The list is a single mutable instance that is changed in place, and observers
 * hear of changes only when value is reassigned.
 */
package com.ixrotix.course.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.raw.OtherWayLoginItem
import com.ixrotix.business.data.req.BindOtherWayLoginReq
import com.ixrotix.business.data.req.UnbindOtherWayLoginReq
import com.ixrotix.business.download.AliDownloadUtils
import com.ixrotix.business.manager.ApiManager
import app.context.toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountSafeSettingViewModel : BaseViewModel() {
    private val accountText = ObservableField<String>()
    /**
     * Set in init and never replaced, so the !! reads elsewhere rely on that init having run.
     */
    private val otherWayLoginItems = MutableLiveData<MutableList<OtherWayLoginItem>>()
    fun getOtherWayLoginItems(): MutableLiveData<MutableList<OtherWayLoginItem>> {
        return otherWayLoginItems
    }

    private val navigationEvent = MutableLiveData<Event<String>>()
    fun getNavigationEvent(): MutableLiveData<Event<String>> {
        return navigationEvent
    }

    private val enabled = ObservableBoolean()
    fun getEnabled(): ObservableBoolean {
        return enabled
    }

    /**
     * Each open method posts a distinct key; the observer decides what the key opens.
     */
    fun openSettingPassword() {
        //密码设置界面
        navigationEvent.value = Event("to_setting_password")
    }

    fun openDeviceManage() {
        //设备管理界面
        navigationEvent.value = Event("device_manage")
    }

    fun openChangePhone() {
        //修改手机号
        navigationEvent.value = Event("change_phone_num")
    }

    fun openLogoutConfirm() {
        //退出登录
        navigationEvent.value = Event("logout")
    }

    fun unbindAndRebind(item:OtherWayLoginItem){
        /**
         * 解除绑定，成功后再次请求更新
         */
        if (!item.type.isNullOrEmpty()&&item.id!=null){
            requestSingle({
                ApiManager.Instance.userApi.unbindThirdPartyLogin(UnbindOtherWayLoginReq(item.type!!,item.id!!))
            },{
                if (it.isSuccess()){
                    loadOtherWayLogins()

                }
                // The server message is shown whether or not the unbind succeeded.
                ToastUtil.show(it.tipmsg)
            })

        }else{
            ToastUtil.show("数据异常，不可以解除绑定")
        }
    }
    fun loadOtherWayLogins() {
        /**
         * 发起请求，加载其他登陆方式 ,先清空，再重新添加
         */
        requestSingle({
            ApiManager.Instance.userApi.getThirdPartyBindings()
        }, {
            if (it.isSuccess()) {
                // Clearing and re-adding the defaults drops ids from earlier loads. If the server
                // returns only a "qq" binding, the "qq" item gets its id, nickname and avatar
                // while "wechat" keeps a null id.
                otherWayLoginItems.value!!.clear()
                addDefaultLoginItems()
                it.data?.apply {
                    list?.let { data ->
                        for (i in otherWayLoginItems.value!!) {
                            for (bindData in data) {
                                if (i.type == bindData.type) {
                                    i.id = bindData.id
                                    i.nick_name = bindData.nick_name
                                    i.avatar = bindData.avatar
                                    // Only the first server entry per type is used.
                                    break
                                }
                            }
                        }
                    }
                }
                // Reassigning the same list is what notifies observers, since the in-place edits
                // above do not.
                otherWayLoginItems.value = otherWayLoginItems.value
            }
        })
    }

    fun bindOtherLogin(
        type: String,
        code: String? = null,
        openId: String? = null,
        nickname: String? = null
        , gender: String? = null,
        avatarUrl: String? = null
    ) {
        /**
         * 绑定，成功后再次请求更新
         */
        val req =
            BindOtherWayLoginReq(type, code, openId, nickname, gender, avatarUrl)
        requestSingle({
            ApiManager.Instance.userApi.bindThirdPartyLogin(req)
        }, {
            if (it.isSuccess()) {
                loadOtherWayLogins()

            }
            ToastUtil.show(it.tipmsg)
        })
    }

    /**
     * Runs after the property initializers above it, so the list already exists here.
     */
    init {
        otherWayLoginItems.value = mutableListOf()
        addDefaultLoginItems()
    }

    private fun addDefaultLoginItems() {
        otherWayLoginItems.value!!.add(OtherWayLoginItem(type = "wechat"))
        otherWayLoginItems.value!!.add(OtherWayLoginItem(type = "qq"))
    }


    fun getAccountText(): ObservableField<String> {
        return accountText
    }

    fun requestLogout() {
        //发起退出登录请求
        requestSingle({
            ApiManager.Instance.loginApi.logout()
        }, {
            if (it.isSuccess()) {
                // Only a successful logout moves on; a failed one shows the server message
                // instead.
                downloadUnInit()
            } else {
                ToastUtil.show(it.tipmsg)
            }

        }, {
            // Fixed message shown by the third lambda of requestSingle.
            ToastUtil.show("退出登录失败，请稍后重试！")
        })
    }

    private fun downloadUnInit() {
        viewModelScope.launch(Dispatchers.Main) {
            // unInit runs off the main thread; the event is set back on Main, as LiveData.setValue
            // requires.
            withContext(Dispatchers.IO) {
                AliDownloadUtils.unInit()
            }
            navigationEvent.value = Event("logout_success")
        }
    }


}
