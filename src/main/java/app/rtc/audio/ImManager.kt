/*
 * Singleton facade over the V2TIM instant-messaging SDK. It initialises and tears down the SDK,
 * logs in, joins and quits groups, sends custom group messages and syncs the current user's
 * nickname and avatar. Each SDK callback is wrapped in a small adapter class that turns success or
 * error into a Boolean, a result object or an event string for the caller's lambda. The object
 * holds one group listener, one simple-message listener, the current user id and an initialised
 * flag. setCurrentUserId must run before syncUserInfo does anything, and destroySdk acts only
 * after initSdk.
 */
package app.rtc.audio

import android.content.Context
import app.rtc.core.Bootstrap
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alvotec.core.log.L
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMManagerImpl
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.ixrotix.business.util.JoinGroupRes
import com.ixrotix.business.util.ReceiveGroupMessage
import com.ixrotix.business.util.SendGroupMessageRes

object ImManager {
    /**
     * Volatile, so a destroySdk call on another thread sees the value written by initSdk.
     */
    @Volatile
    private var initialized = false
    private var groupListener: V2TIMGroupListener? = null
    private var simpleMsgListener: V2TIMSimpleMsgListener? = null
    private var currentUserId: String? = null

    /**
     * Runs Bootstrap.start() once, the first time any member of this object is accessed.
     */
    init {
        Bootstrap.start()
    }

    fun initSdk(context: Context, sdkAppId: Int, listener: ((String) -> Unit)?) {
        val config = V2TIMSDKConfig().apply {
            logLevel = 4
        }
        // The application context is passed so the SDK never holds an Activity. The flag is set
        // once initialisation has been requested; whether the connection succeeds is reported
        // later through SdkInitListener.
        V2TIMManager.getInstance().initSDK(context.applicationContext, sdkAppId, config, SdkInitListener(listener))
        initialized = true
    }

    /**
     * 设置用户基本信息
     */
    fun syncUserInfo(nickname: String?, faceUrl: String?, successCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        // With no user id set, this returns without calling either callback.
        if (currentUserId.isNullOrEmpty()) {
            return
        }
        V2TIMManager.getInstance().getUsersInfo(mutableListOf<String>().apply {
            add(currentUserId!!)
        }, UserInfoCallback(successCallback, nickname, faceUrl, errorCallback))
    }

    /**
     * 退出群聊
     */
    fun quitGroup2(groupId: String, callback: ((Boolean) -> Unit)? = null) {
         // An empty group id returns early and the callback is never invoked.
         if (groupId.isEmpty()) {
             return
         }
        // Without a callback, null is passed to the SDK, so the quit result goes unobserved.
        if (callback == null) {
            V2TIMManager.getInstance().quitGroup(groupId, null)
            return
        }
        V2TIMManager.getInstance().quitGroup(groupId, QuitGroupCallback(callback))
    }

    fun destroySdk() {
        if (!initialized) return
        try {
            // The message listener is removed first, and the SDK listener field is then nulled by
            // reflection, so that events raised during logout and uninitialisation no longer reach
            // the lambda given to initSdk. If the field lookup throws, logout and unInitSDK are
            // skipped, but finally still resets the flag.
            clearSimpleMsgListener()
            // 清除V2TIMSDKListener
            val instance = V2TIMManager.getInstance() as V2TIMManagerImpl
            val field = V2TIMManagerImpl::class.java.getDeclaredField("mV2TIMSDKListener")
            field.isAccessible = true
            field.set(instance, null)
            V2TIMManager.getInstance().logout(null)
            V2TIMManager.getInstance().unInitSDK()
        } catch (e: Exception) {
            // 反射或注销失败时忽略
        } finally {
            initialized = false
        }
    }

    fun isLoggedIn(): Boolean {
        return V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED
    }

    fun login2(userId: String?, userSig: String?, callback: ((Boolean) -> Unit)? = null) {
        // A blank id or signature reports false immediately, without contacting the SDK.
        if (userId.isNullOrBlank() || userSig.isNullOrBlank()) {
            callback?.invoke(false)
            return
        }
        V2TIMManager.getInstance().login(userId, userSig, LoginCallback(callback))
    }

    /**
     * 自定义数据监听器
     */
    class CustomDataGroupListener(private val listener: ((String) -> Unit)?): V2TIMGroupListener() {
        override fun onReceiveRESTCustomData(groupID: String?, customData: ByteArray?) {
            super.onReceiveRESTCustomData(groupID, customData)
            // A null payload becomes an empty string; otherwise the bytes are decoded as UTF-8.
            listener?.invoke(String(customData ?: byteArrayOf()))
        }
    }

    /**
     * 注册群聊自定义数据监听器
     */
    fun registerGroupListener(listener: ((String) -> Unit)?) {
        // The old listener is cleared first, so only the newest lambda stays registered.
        clearGroupListener()
        groupListener = CustomDataGroupListener(listener)
        V2TIMManager.getInstance().setGroupListener(groupListener)
    }

    /**
     * 清除群聊自定义数据监听器
     */
    fun clearGroupListener() {
        groupListener = null
        V2TIMManager.getInstance().setGroupListener(null)
    }

    /**
     * Forwards only group text and group custom messages to the lambda; one-to-one messages are
     * just logged.
     */
    class SimpleMsgListener(private val listener: ((ReceiveGroupMessage) -> Unit)?): V2TIMSimpleMsgListener() {
        override fun onRecvC2CTextMessage(msgID: String?, sender: V2TIMUserInfo?, text: String?) {
            super.onRecvC2CTextMessage(msgID, sender, text)
            L.debugWithTag(text ?: "---", "2222233333")
        }

        override fun onRecvC2CCustomMessage(msgID: String?, sender: V2TIMUserInfo?, customData: ByteArray?) {
            super.onRecvC2CCustomMessage(msgID, sender, customData)
            L.debugWithTag(String(customData ?: byteArrayOf()), "111111112222222")
        }


        override fun onRecvGroupCustomMessage(
            msgID: String?,
            groupID: String?,
            sender: V2TIMGroupMemberInfo?,
            customData: ByteArray?
        ) {
            super.onRecvGroupCustomMessage(msgID, groupID, sender, customData)
            // The custom payload is decoded as UTF-8 text, so the caller receives the same
            // ReceiveGroupMessage shape as for text messages.
            listener?.invoke(
                ReceiveGroupMessage(
                    msgID = msgID,
                    groupID = groupID,
                    sender = sender,
                    text = String(customData ?: byteArrayOf())
                )
            )
        }

        override fun onRecvGroupTextMessage(
            msgID: String?,
            groupID: String?,
            sender: V2TIMGroupMemberInfo?,
            text: String?
        ) {
            super.onRecvGroupTextMessage(msgID, groupID, sender, text)
            listener?.invoke(
                ReceiveGroupMessage(
                    msgID = msgID,
                    groupID = groupID,
                    sender = sender,
                    text = text
                )
            )
        }
    }

    /**
     * 设置消息监听器
     */
    fun setReceiveMessageListener(listener: ((ReceiveGroupMessage) -> Unit)?) {
        // The previous listener is removed before the new one is added; otherwise calling this
        // twice would deliver every message twice.
        simpleMsgListener?.let {
            V2TIMManager.getInstance().removeSimpleMsgListener(it)
        }
        simpleMsgListener = SimpleMsgListener(listener)
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener)
    }

    /**
     * 清除消息监听器
     */
    fun clearSimpleMsgListener() {
        simpleMsgListener?.let {
            V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener)
        }
        simpleMsgListener = null
    }

    /**
     * 发送群消息
     * [content] 消息内容
     * [groupID] 群ID
     * [messageType] 消息类型。V2TIM_PRIORITY_DEFAULT=0，V2TIM_PRIORITY_HIGH=1，V2TIM_PRIORITY_NORMAL=2，V2TIM_PRIORITY_LOW=3
     */
    fun sendGroupMessage(content: String, groupID: String, messageType: Int = V2TIMMessage.V2TIM_PRIORITY_NORMAL, callback: ((SendGroupMessageRes) -> Unit)? = null): String {
        // The content is sent as UTF-8 bytes, and messageType goes to the SDK's priority
        // parameter. The returned String comes back from the SDK immediately, before the callback
        // fires.
        return V2TIMManager.getInstance().sendGroupCustomMessage(content.toByteArray(), groupID, messageType, SendMessageCallback(callback))
    }

    /**
     * On success the result carries the sent message; on error it carries the code and description
     * with a null message.
     */
    private class SendMessageCallback(private val listener: ((SendGroupMessageRes) -> Unit)?): V2TIMValueCallback<V2TIMMessage> {
        override fun onSuccess(msg: V2TIMMessage?) {
            listener?.invoke(SendGroupMessageRes(success = true, message = msg))
        }

        override fun onError(code: Int, desc: String?) {
            listener?.invoke(SendGroupMessageRes(success = false, code = code, message = null, desc = desc))
        }
    }

    /**
     * Error details are only logged; the caller receives just false.
     */
    private class LoginCallback(private val listener: ((Boolean) -> Unit)?): V2TIMCallback {
        override fun onSuccess() {
            L.debugWithTag("登录成功", "---->")
            listener?.invoke(true)
        }

        override fun onError(code: Int, desc: String?) {
            L.debugWithTag("登录失败 $code  $desc", "---->")
            listener?.invoke(false)
        }
    }

    /**
     * Must be called before syncUserInfo, which returns early while this is null or empty.
     */
    fun setCurrentUserId(userId: String?) {
        currentUserId = userId
    }

    /**
     * The listener is non-null because quitGroup2 builds this only when a callback is given.
     */
    private class QuitGroupCallback(private val listener: ((Boolean) -> Unit)): V2TIMCallback {
        override fun onSuccess() {
            listener.invoke(true)
        }

        override fun onError(code: Int, desc: String?) {
            listener.invoke(false)
            L.debugWithTag("退出群聊失败：$desc", "------>")
        }
    }

    /**
     * 加入群聊
     */
    fun joinGroup2(groupId: String, message: String, callback: ((JoinGroupRes) -> Unit)?) {
        // An empty group id returns early, without calling the callback.
        if (groupId.isEmpty()) {
            return
        }
        V2TIMManager.getInstance().joinGroup(groupId, message, JoinGroupCallback(callback))
    }

    class JoinGroupCallback(private val listener: ((JoinGroupRes) -> Unit)?): V2TIMCallback {
        override fun onSuccess() {
            listener?.invoke(JoinGroupRes(success = true))
        }

        override fun onError(code: Int, desc: String?) {
            listener?.invoke(JoinGroupRes(success = false, code = code, desc = desc))
        }
    }

    /**
     * Translates SDK connection events into fixed strings for the lambda. On kicked_offline, true
     * is also posted on LiveEventBus under the same key, so observers that don't hold the lambda
     * are told too.
     */
    class SdkInitListener(private val listener: ((String) -> Unit)?): V2TIMSDKListener() {
        override fun onConnectSuccess() {
            super.onConnectSuccess()
            listener?.invoke("im_init_success")
        }

        override fun onConnectFailed(code: Int, error: String?) {
            super.onConnectFailed(code, error)
            L.logMessage("IM_INIT_FAILED$code  ====== $error")
            listener?.invoke("im_init_failed")
        }

        override fun onUserSigExpired() {
            super.onUserSigExpired()
            listener?.invoke("user_sig_expired")
        }

        override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
            super.onSelfInfoUpdated(info)
            listener?.invoke("user_info_update")
        }

        override fun onKickedOffline() {
            super.onKickedOffline()
            listener?.invoke("kicked_offline")
            LiveEventBus.get("kicked_offline", Boolean::class.java).post(true)
        }
    }

    /**
     * Holds the nickname and avatar wanted by syncUserInfo, so they can be compared with the
     * fetched profile.
     */
    class UserInfoCallback(
        private val successCallback: (() -> Unit)? = null,
        private val nickname: String?,
        private val faceUrl: String?,
        private val errorCallback: (() -> Unit)? = null): V2TIMValueCallback<List<V2TIMUserFullInfo>> {
        override fun onSuccess(list: List<V2TIMUserFullInfo>?) {
            L.debugWithTag("获取用户信息成功", "----->")
            // The success callback fires as soon as the fetch succeeds, before any setSelfInfo
            // call, so it does not mean the profile was updated.
            successCallback?.invoke()
            if (!list.isNullOrEmpty() && list.size == 1) {
                val userInfo = list[0]
                // An update is made when the remote nickname is blank or either field differs.
                // Remote "A"/"x" with requested "A"/"x" makes no call. Requested "B"/"x" updates.
                // A blank remote nickname updates even when the requested values match.
                if (userInfo.nickName.isNullOrBlank() || !(userInfo.nickName == nickname && userInfo.faceUrl == faceUrl)) {
                    val v2TIMUserInfo = V2TIMUserFullInfo().apply {
                        setNickname(this@UserInfoCallback.nickname)
                        this.faceUrl = this@UserInfoCallback.faceUrl
                    }
                    V2TIMManager.getInstance().setSelfInfo(v2TIMUserInfo, SetSelfInfoCallback())
                }
            }
        }

        override fun onError(code: Int, desc: String?) {
            L.debugWithTag("获取用户信息失败", "----->")
            errorCallback?.invoke()
        }

        /**
         * The outcome of setSelfInfo is only logged and not reported back to the caller.
         */
        class SetSelfInfoCallback: V2TIMCallback {
            override fun onSuccess() {
                L.debugWithTag("设置用户信息成功", "----->")
            }

            override fun onError(code: Int, desc: String?) {
                L.debugWithTag("设置用户信息失败", "----->")
            }
        }
    }
}
